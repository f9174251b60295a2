package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.settings.ActivityListenerC;
import app.settings.SettingsDialog;

/**
 * Same screen as the plain bookmark list, but backed by the "current_Bookmarks" preferences file.
 * It opens q_b_c_detail and uses ActivityListenerC for selection events.
 */
public class q_b_c_activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_);

        // Set the activity to full-screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The action bar may be absent, and then the custom bar layout is skipped.
        ActionBar actionBar = this.getSupportActionBar();

        // Customize the ActionBar
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.bookmarks_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Banner
        adContainer = findViewById(R.id.adContainer);
        // Kept hidden until onAdLoaded, so no empty strip shows when no ad is available.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(this.getString(R.string.bookmark_banner));
        adView.setAdSize(getAdSize());
        // Add the adView to the container
        adContainer.addView(adView);
        // Set the AdListener
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE); // Make the ad visible once loaded
            }
        });
        // adView already exists here, so the initialization callback can request an ad
        // immediately. onResume sends its own request as well.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Initialize the RecyclerView; onResume loads the bookmarks into it
        initRecyclerView();
        initSwipeRefresh();
    }

    // Method to get the ad size
    private AdSize getAdSize() {
        // Determine the screen width in dp to use for the ad width.
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Pixel width divided by density, truncated to whole dp. For example, 720 px at density
        // 2.0 gives 360 dp.
        int adWidth = (int) (widthPixels/density);
        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // This method will be called once the Mobile Ads SDK has been initialized.
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private FrameLayout adContainer;
    private AdView adView;
    private RecyclerView recyclerView;
    private SelectableListAdapter adapter;
    /**
     * Texts in sorted-key order. Adapter positions index into this list, so it and the adapter are
     * always replaced together.
     */
    private List<String> bookmarks;
    private SharedPreferences prefs;
    private SwipeRefreshLayout swipeRefresh;

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initSwipeRefresh() {
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Pull-to-refresh simply reruns the full reload.
        swipeRefresh.setOnRefreshListener(this::loadBookmarks);
    }

    /**
     * Reads "current_Bookmarks", keeps values whose keys do not contain "_Option", sorts by key
     * and installs a new adapter. It runs on resume, refresh and after deleting selected
     * items.
     */
    private void loadBookmarks() {
        prefs = getSharedPreferences("current_Bookmarks", MODE_PRIVATE);
        Map<String, ?> allPrefs = prefs.getAll();

        List<String> keys = new ArrayList<>(allPrefs.keySet());
        // Sorting gives a fixed order that getAll does not. The comparison is by String, so "q10"
        // sorts before "q2".
        Collections.sort(keys);
        bookmarks = new ArrayList<>();
        for (String key : keys) {
            if (!key.contains("_Option")) {
                Object value = allPrefs.get(key);
                // Any stored type is turned into text, and null values are skipped.
                if (value != null) bookmarks.add(value.toString());
            }
        }

        adapter = new SelectableListAdapter(
                bookmarks.toArray(new String[0]), prefs);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::openBookmarkDetail);
        adapter.setSelectionListener(new ActivityListenerC(this));
        // Ends the pull-to-refresh indicator. When no refresh was running, this changes nothing.
        swipeRefresh.setRefreshing(false);
        if (bookmarks.isEmpty()) {
            showEmptyDialog();
        }
    }

    // This method shows an empty dialog when there are no bookmarks.
    private void showEmptyDialog() {
        // Only the relabelled cancel button remains. It closes the dialog and finishes the
        // activity as well.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom, null);

        TextView titleTextView = dialogView.findViewById(R.id.dialogTitle);
        TextView messageTextView = dialogView.findViewById(R.id.dialogMessage);
        Button confirmButton = dialogView.findViewById(R.id.btnOk);
        Button cancelButton = dialogView.findViewById(R.id.btnCancel);

        // Set the message for the empty dialog
        titleTextView.setText(R.string.no_bookmarks_title);
        messageTextView.setText(R.string.no_bookmarks_added);
        cancelButton.setText(R.string.ok);

        AlertDialog deleteDialog  = new AlertDialog.Builder(this).setView(dialogView).create();

        if (deleteDialog.getWindow() != null) {
            // A transparent window leaves just the custom layout's own background.
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cancelButton.setOnClickListener(view -> {
            deleteDialog.dismiss();
            finish();
        });

        confirmButton.setVisibility(View.GONE);
        deleteDialog.show();
    }

    // This method shows a dialog for selected bookmarks deletion.
    private void showDeleteSelectedDialog() {
        // Inflate the custom dialog layout
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_custom, null);

        // Initialize the dialog's UI elements
        TextView titleTextView = dialogView.findViewById(R.id.dialogTitle);
        TextView messageTextView = dialogView.findViewById(R.id.dialogMessage);
        Button confirmButton = dialogView.findViewById(R.id.btnOk);
        Button cancelButton = dialogView.findViewById(R.id.btnCancel);

        // Set the title and message for the delete selected dialog
        titleTextView.setText(R.string.delete_selected_bookmarks_title);
        messageTextView.setText(R.string.are_you_sure_delete_selected_bookmarks);

        // Build the dialog using AlertDialog.Builder
        AlertDialog deleteDialog  = new AlertDialog.Builder(this).setView(dialogView).create();
        // Check if the window is not null and set the background
        if (deleteDialog.getWindow() != null) {
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Show the dialog
        deleteDialog.show();

        // Handle confirm button press
        confirmButton.setOnClickListener(view -> {
            // Deletion must happen before loadBookmarks, so the reload sees the updated
            // preferences and rebuilds the list.
            adapter.deleteSelected();
            deleteDialog.dismiss();
            loadBookmarks();
        });

        // Handle cancel button press
        cancelButton.setOnClickListener(view -> deleteDialog.dismiss());
    }

    // Shows an information dialog when delete is requested outside selection mode.
    private void showDeleteAllDialog() {
        // Informational only: with the confirm button hidden, OK merely dismisses and nothing is
        // removed.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom, null);

        TextView titleTextView = dialogView.findViewById(R.id.dialogTitle);
        TextView messageTextView = dialogView.findViewById(R.id.dialogMessage);
        Button confirmButton = dialogView.findViewById(R.id.btnOk);
        Button cancelButton = dialogView.findViewById(R.id.btnCancel);

        // Set the title and message for this dialog
        titleTextView.setText(R.string.all_bookmarks_title);
        messageTextView.setText(R.string.are_you_sure_delete_all_bookmarks);
        cancelButton.setText(R.string.ok);

        AlertDialog deleteDialog  = new AlertDialog.Builder(this).setView(dialogView).create();
        if (deleteDialog.getWindow() != null) {
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cancelButton.setOnClickListener(view -> deleteDialog.dismiss());
        confirmButton.setVisibility(View.GONE);
        deleteDialog.show();
    }


    private void openBookmarkDetail(int index) {
        String bookmarkText = bookmarks.get(index);
        // The key is recovered by matching the stored text. A null result means no entry holds
        // that text, and the toast below is shown.
        String bookmarkKey = findKeyByValue(bookmarkText);
        if (bookmarkKey != null) {
            Intent detailIntent = new Intent(this, q_b_c_detail.class);
            detailIntent.putExtra("bookmarkKey", bookmarkKey);
            detailIntent.putExtra("bookmarkText", bookmarkText);
            detailIntent.putExtra("bookmarkAnswer", getAnswer(bookmarkKey));
            detailIntent.putExtra("bookmarkDescription", getDescription(bookmarkKey));
            detailIntent.putExtra("bookmarkIndex", index);
            // The detail screen gets every text in current order, plus the tapped index into that
            // list.
            detailIntent.putStringArrayListExtra("bookmarkKeys", new ArrayList<>(bookmarks));
            startActivity(detailIntent);
        } else {
            Toast.makeText(this, "Invalid Bookmark Data", Toast.LENGTH_SHORT).show();
        }
    }

    private String findKeyByValue(String value) {
        Map<String, ?> allPrefs = prefs.getAll();
        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            // The first entry whose value equals the text wins; the order comes from getAll.
            // Returns null when none matches.
            if (entry.getValue().equals(value)) return entry.getKey();
        }
        return null;
    }

    private String getDescription(String key) {
        // Extra fields are stored under the bookmark key with a suffix. A missing field yields the
        // fallback string.
        return prefs.getString(key + "_Description", "Description Not Available");
    }

    private String getAnswer(String key) {
        return prefs.getString(key + "_Answer", "Answer Not Available");
    }

    // This method loads the banner ad.
    private void loadBannerAd() {
        // Request an ad without targeting specific audiences or demographics.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Check if adView is not null before loading the ad.
        if (adView != null) {
            // Issues a new request on each call: after SDK initialization and on every resume.
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bookmarks, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        Toast toast;

        // action_delete and action_dot3 share this logic. An empty list gives a toast, no
        // selection mode gives the info dialog, and selection mode with at least one item selected
        // gives the confirmation.
        if (itemId == R.id.action_delete) {
            // Check if there are any bookmarks
            if (bookmarks.isEmpty()) {
                // No bookmarks to delete
                toast = Toast.makeText(this, "No Bookmarks To Delete", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // Check if selection mode is active
                if (!adapter.isSelectionMode()) {
                    showDeleteAllDialog(); // Show the information dialog if selection mode is off
                } else {
                    // Show delete selected dialog if selection mode is on
                    if (!adapter.isNoneSelected()) {
                        showDeleteSelectedDialog();
                    } else {
                        toast = Toast.makeText(this, "No items selected", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }
            return true;
        }

        else if (itemId == R.id.action_dot3) {
            // Check if there are any bookmarks
            if (bookmarks.isEmpty()) {
                // No bookmarks to delete
                toast = Toast.makeText(this, "No Bookmarks To Delete", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                // Check if selection mode is active
                if (!adapter.isSelectionMode()) {
                    showDeleteAllDialog(); // Show the information dialog if selection mode is off
                } else {
                    // Show delete selected dialog if selection mode is on
                    if (!adapter.isNoneSelected()) {
                        showDeleteSelectedDialog();
                    } else {
                        toast = Toast.makeText(this, "No items selected", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }
            }
            return true;
        }

        else if (itemId == R.id.action_selectall) {
            // Captured before the toggle. If everything was selected, the toggle clears it and the
            // title goes back to "Select All"; otherwise it becomes "Deselect All".
            boolean isAll = adapter.isAllSelected();
            toggleSelectAll();
            item.setTitle(isAll ? "Select All" : "Deselect All");
            return true;
        }

        else if (itemId == R.id.action_dot1) {
            // Open the settings dialog
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void toggleSelectAll() {
        // Turning on selection mode first means a following delete uses the selected-items branch.
        if (!adapter.isSelectionMode()) adapter.setSelectionMode(true);
        if (adapter.isAllSelected()) adapter.clearSelection();
        else adapter.selectAll();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through the same back handling, so it leaves selection mode before leaving
        // the screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // In selection mode Back only exits that mode and refreshes the rows, and the screen stays
        // open.
        if (adapter.isSelectionMode()) {
            adapter.exitSelectionMode();
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload on every resume picks up preference changes made while away. An empty result
        // shows the empty dialog.
        loadBookmarks();
        if (adView != null) {
            adView.resume();
        }
        this.loadBannerAd();

    }

    @Override
    protected void onPause() {
        if (adView != null) {
            // Pauses the ad while the activity is not in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Destroyed before super.onDestroy, while the activity is still usable.
            adView.destroy();
        }
        super.onDestroy();
    }
}
