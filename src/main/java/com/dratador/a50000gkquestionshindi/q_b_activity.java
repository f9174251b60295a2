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

import app.settings.ActivityListenerQb;
import app.settings.SettingsDialog;

/**
 * Lists the entries stored in the "Bookmarks" preferences file and opens the one tapped in
 * q_b_detail. Selection and deletion go through SelectableListAdapter. The banner ad stays hidden
 * until an ad has loaded.
 */
public class q_b_activity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_);

        // Set the activity to full-screen mode
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The action bar may be absent, and then the custom bar layout is simply skipped.
        ActionBar actionBar = this.getSupportActionBar();

        // Customize the ActionBar
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.bookmarks_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Banner
        adContainer = findViewById(R.id.adContainer);
        // The container starts hidden so no space is taken before an ad arrives. Only the listener
        // below makes it visible again.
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
        // The AdView is fully set up before this call, so the callback can load into it at once.
        // onResume also requests an ad on every resume.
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
        // Converts physical pixels to dp and drops the fraction. For example, 1080 px at density
        // 2.625 gives 411 dp.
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
     * Bookmark texts in sorted-key order. Positions reported by the adapter index into this list,
     * so the list is rebuilt together with the adapter.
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
        // A pull-to-refresh rereads the preferences and replaces the adapter. loadBookmarks ends
        // the spinner.
        swipeRefresh.setOnRefreshListener(this::loadBookmarks);
    }

    /**
     * Collects every value whose key does not contain "_Option", ordered by key, and installs a
     * fresh adapter over them. It runs from onResume, pull-to-refresh and after deleting
     * selected items.
     */
    private void loadBookmarks() {
        prefs = getSharedPreferences("Bookmarks", MODE_PRIVATE);
        Map<String, ?> allPrefs = prefs.getAll();

        List<String> keys = new ArrayList<>(allPrefs.keySet());
        // getAll promises no order, so sorting keeps the list stable. This is plain String order,
        // so "q10" comes before "q2".
        Collections.sort(keys);
        bookmarks = new ArrayList<>();
        for (String key : keys) {
            if (!key.contains("_Option")) {
                Object value = allPrefs.get(key);
                // Values of any stored type become text, and null values are skipped.
                if (value != null) bookmarks.add(value.toString());
            }
        }

        adapter = new SelectableListAdapter(
                bookmarks.toArray(new String[0]), prefs);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::openBookmarkDetail);
        adapter.setSelectionListener(new ActivityListenerQb(this));
        // Stops the refresh spinner. When no refresh is running, this has no effect.
        swipeRefresh.setRefreshing(false);
        if (bookmarks.isEmpty()) {
            showEmptyDialog();
        }
    }

    // This method handles the dialog for empty bookmarks
    private void showEmptyDialog() {
        // One-button notice: the cancel button is relabelled OK and the confirm button is hidden.
        // Pressing OK closes the dialog and also finishes the activity.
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
            // A transparent window background lets only the custom layout's own background
            // show.
            deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cancelButton.setOnClickListener(view -> {
            deleteDialog.dismiss();
            finish();
        });

        confirmButton.setVisibility(View.GONE);
        deleteDialog.show();
    }

    // This method is used to show a dialog for deleting selected items.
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
            // Deleting comes before the reload, so loadBookmarks reads the preferences after the
            // selected items are gone and builds a new adapter.
            adapter.deleteSelected();
            deleteDialog.dismiss();
            loadBookmarks();
        });

        // Handle cancel button press
        cancelButton.setOnClickListener(view -> deleteDialog.dismiss());
    }

    // Shows an information dialog when delete is requested outside selection mode
    private void showDeleteAllDialog() {
        // This dialog only informs: the confirm button is hidden and OK just closes it, so nothing
        // is deleted on this path.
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
        // The preference key is found by searching values, not by position. The result is null
        // when no stored entry holds exactly this text, and then the toast below is shown.
        String bookmarkKey = findKeyByValue(bookmarkText);
        if (bookmarkKey != null) {
            Intent detailIntent = new Intent(this, q_b_detail.class);
            detailIntent.putExtra("bookmarkKey", bookmarkKey);
            detailIntent.putExtra("bookmarkText", bookmarkText);
            detailIntent.putExtra("bookmarkAnswer", getAnswer(bookmarkKey));
            detailIntent.putExtra("bookmarkDescription", getDescription(bookmarkKey));
            detailIntent.putExtra("bookmarkIndex", index);
            // The detail screen receives the whole list of texts in their current order, together
            // with this index into it.
            detailIntent.putStringArrayListExtra("bookmarkKeys", new ArrayList<>(bookmarks));
            startActivity(detailIntent);
        } else {
            Toast.makeText(this, "Invalid Bookmark Data", Toast.LENGTH_SHORT).show();
        }
    }

    private String findKeyByValue(String value) {
        Map<String, ?> allPrefs = prefs.getAll();
        for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
            // Returns the first key whose value equals the text, in whatever order getAll yields
            // entries. Returns null when nothing matches.
            if (entry.getValue().equals(value)) return entry.getKey();
        }
        return null;
    }

    private String getDescription(String key) {
        // Companion entries live under the bookmark key plus a suffix. When one is missing, the
        // fixed fallback text is returned.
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
            // Each call sends a new request. This runs after SDK initialization and on every
            // resume.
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

        // action_delete and action_dot3 behave the same way. An empty list gives a toast. Outside
        // selection mode the info dialog appears. In selection mode a confirmation appears only
        // when something is selected.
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
            // The state is read before toggling. If all items were selected, the toggle clears
            // them and the title offers "Select All" again; otherwise it offers "Deselect All".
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
        // Select all switches selection mode on first, so a later delete takes the selected-items
        // path.
        if (!adapter.isSelectionMode()) adapter.setSelectionMode(true);
        if (adapter.isAllSelected()) adapter.clearSelection();
        else adapter.selectAll();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same rule as Back, so it also leaves selection mode first.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // While selecting, Back leaves selection mode and redraws the rows instead of closing the
        // screen.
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
        if (adView != null) {
            adView.resume();
        }
        // Reloads on every return, so preference changes made while away show up. With an empty
        // list this shows the empty dialog.
        loadBookmarks();
        this.loadBannerAd();

    }

    @Override
    protected void onPause() {
        if (adView != null) {
            // The ad is paused while the activity is not in the foreground.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The AdView is released before super.onDestroy, while the activity is still intact.
            adView.destroy();
        }
        super.onDestroy();
    }
}
