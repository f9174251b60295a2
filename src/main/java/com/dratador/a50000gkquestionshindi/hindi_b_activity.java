package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

import app.settings.ActivityListenerHindiB;
import app.settings.SettingsDialog;

/**
 * Bookmark list backed by the "hindi_Bookmarks" preferences. It supports a selection mode for
 * deleting and opens a detail screen on tap.
 */
public class hindi_b_activity extends AppCompatActivity {


    private SelectableListAdapter adapter;
    private SharedPreferences bookmarkPrefs;
    /**
     * List of the displayed bookmark texts, in the same order as the adapter's array.
     * Positions from the adapter index into this list.
     */
    private List<String> bookmarkTexts;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefresh;
    private FrameLayout bannerContainer;
    private AdView adView;

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.bookmark_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this)); // Initialize the LayoutManager
    }

    private void setupSwipeRefresh() {
        swipeRefresh = findViewById(R.id.swipe_refresh);
        // Pull-to-refresh rereads the preferences and rebuilds the adapter. loadBookmarks clears
        // the spinner.
        swipeRefresh.setOnRefreshListener(this::loadBookmarks);
    }

    private void showDeleteSelectedDialog() {
        // Inflate the dialog layout from the XML file
        View confirmDialogLayout = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);

        // Set the title and message for the dialog from the inflated layout
        TextView dialogTitle = confirmDialogLayout.findViewById(R.id.dialog_title);
        TextView dialogMessage = confirmDialogLayout.findViewById(R.id.dialog_message);
        Button okButton = confirmDialogLayout.findViewById(R.id.button_delete);
        Button cancelButton = confirmDialogLayout.findViewById(R.id.button_cancel);

        // Set the title and message for the dialog
        dialogTitle.setText(R.string.dialog_confirm_delete_selected);
        dialogMessage.setText(R.string.dialog_confirm_delete_selected_message);

        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setView(confirmDialogLayout) // Use the inflated layout
                .create();
        // Make the dialog's background transparent
        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        confirmDialog.show();

        // Confirming deletes the current selection and then reloads the list.
        okButton.setOnClickListener(v -> confirmDeleteBookmarks(confirmDialog, v));
        cancelButton.setOnClickListener(v -> dismissDialog(confirmDialog,v));
    }

    private void showNoBookmarksDialog() {
        // Inflate the dialog layout from the XML file
        View confirmDialogLayout = getLayoutInflater().inflate(R.layout.custom_dialog, null);

        // Set the title and message for the dialog from the inflated layout
        TextView dialogTitle = confirmDialogLayout.findViewById(R.id.dialog_title);
        TextView dialogMessage = confirmDialogLayout.findViewById(R.id.dialog_message);
        Button okButton = confirmDialogLayout.findViewById(R.id.button_delete);
        Button cancelButton = confirmDialogLayout.findViewById(R.id.button_cancel);

        // Set the title and message for the dialog
        dialogTitle.setText(R.string.dialog_no_bookmarks_available);
        dialogMessage.setText(R.string.dialog_no_bookmarks_available_message);
        // Change the text of the cancel button
        cancelButton.setText(R.string.dialog_exit);

        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setView(confirmDialogLayout) // Use the inflated layout
                .create();
        // Make the dialog's background transparent
        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // With nothing to show, dismissing this dialog also closes the screen.
        cancelButton.setOnClickListener(v -> dismissAndExit(confirmDialog, v));
        // Make the Delete button invisible
        okButton.setVisibility(View.GONE);

        // Show the dialog
        confirmDialog.show();
    }

    private void showDeleteAllDialog() {
        // Inflate the dialog layout from the XML file
        View confirmDialogLayout = getLayoutInflater().inflate(R.layout.custom_dialog, null);

        // Set the title and message for the dialog from the inflated layout
        TextView dialogTitle = confirmDialogLayout.findViewById(R.id.dialog_title);
        TextView dialogMessage = confirmDialogLayout.findViewById(R.id.dialog_message);
        Button okButton = confirmDialogLayout.findViewById(R.id.button_delete);
        Button cancelButton = confirmDialogLayout.findViewById(R.id.button_cancel);
        dialogTitle.setText(R.string.dialog_confirm_delete_all);
        dialogMessage.setText(R.string.dialog_confirm_delete_all_message);

        // Change the text of the cancel button
        cancelButton.setText(R.string.dialog_exit);
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setView(confirmDialogLayout) // Use the inflated layout
                .create();
        // Make the dialog's background transparent
        if (confirmDialog.getWindow() != null) {
            confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The delete button is hidden below, so this dialog can only be dismissed.
        cancelButton.setOnClickListener(v -> dismissConfirmDialog(confirmDialog, v));
        // Make the Delete button invisible
        okButton.setVisibility(View.GONE);
        confirmDialog.show();
    }

    /**
     * Width in dp is screen pixels divided by density, truncated. For example, 1440 px at density
     * 3.5 gives 411.4, so the width is 411 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The first back press only leaves selection mode. Another press finishes the activity.
        // This relies on loadBookmarks having set adapter in onResume.
        if (adapter.isSelectionMode()) {
            adapter.exitSelectionMode(); // Reset to default mode without selected items
            adapter.notifyDataSetChanged(); // Refresh the adapter to update UI
        } else {
            super.onBackPressed(); // Call to finish activity if in default mode
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_bookmark);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

// Setup ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        /*************************  Ads Implementation ***************************************/
        bannerContainer = findViewById(R.id.banner_view_container);
        bannerContainer.setVisibility(View.GONE); // Initially hidden
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(getAdSize()); // Set adaptive banner size
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, this::onAdsInitialized);

        /**************************** List Implementation ************************************/
        setupRecyclerView();
        // Both views must be set up before onResume's loadBookmarks, which uses recyclerView and
        // swipeRefresh directly.
        setupSwipeRefresh();
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Runs from onResume, swipe refresh and after a delete. Each run replaces
     * bookmarkPrefs, bookmarkTexts and the adapter, so any selection is lost. Each run that finds
     * no bookmarks shows the empty dialog.
     */
    private void loadBookmarks() {
        bookmarkPrefs = getSharedPreferences("hindi_Bookmarks", Context.MODE_PRIVATE);
        Map<String, ?> allEntries = bookmarkPrefs.getAll();

        // Extract and sort bookmark keys
        List<String> sortedKeys = new ArrayList<>(allEntries.keySet());
        // getAll gives no fixed order, so sorting keeps positions stable between reloads.
        Collections.sort(sortedKeys); // Sort the keys for consistent ordering

        // Reset the bookmark list
        bookmarkTexts = new ArrayList<>();

        // Loop through sorted keys and extract bookmark text
        for (String key : sortedKeys) {
            // Ignore "_Option" keys
            if (key.contains("_Option")) {
                continue; // Skip these keys
            }
            // Every key not containing "_Option" contributes its value as text, whatever the
            // value's stored type.
            Object value = allEntries.get(key);
            if (value != null) {
                bookmarkTexts.add(value.toString());
            }
        }

        // Initialize the adapter with bookmark texts
        adapter = new SelectableListAdapter(bookmarkTexts.toArray(new String[0]), bookmarkPrefs);
        recyclerView.setAdapter(adapter);

        // Handle item clicks to show bookmark details
        adapter.setItemClickListener(this::openBookmarkDetail);

        // Listen for selection changes to update the title dynamically
        adapter.setSelectionListener(new ActivityListenerHindiB(this));

        // Stop refreshing the SwipeRefreshLayout
        swipeRefresh.setRefreshing(false);

        // If the bookmark list is empty, show the dialog
        if (bookmarkTexts.isEmpty()) {
            showNoBookmarksDialog();
        }
    }


    private void openBookmarkDetail(int position) {
        // The text is mapped back to its key by value, because the list keeps no keys. If that
        // lookup fails, only a toast is shown.
        String bookmarkText = bookmarkTexts.get(position);
        String key = findKeyByValue(bookmarkText); // Use helper to find the actual key from the text

        if (key != null) {
            Intent intent = new Intent(this, hindi_b_detail.class);
            intent.putExtra("bookmarkKey", key);
            intent.putExtra("bookmarkText", bookmarkText);
            intent.putExtra("bookmarkAnswer", getAnswer(key));// Separate method for fetching the answer
            intent.putExtra("bookmarkDescription", getDescription(key)); // Separate method for fetching the description
            // bookmarkIndex is the position in the list passed as "bookmarkKeys". That list holds
            // the displayed texts, not preference keys.
            intent.putExtra("bookmarkIndex", position);
            intent.putStringArrayListExtra("bookmarkKeys", new ArrayList<>(bookmarkTexts));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Invalid Bookmark Data", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Falls back to a fixed placeholder string when no "_Answer" entry exists for the key.
     */
    private String getAnswer(String key) {
        // Retrieve the answer stored under the key with the "_Answer" suffix
        return bookmarkPrefs.getString(key + "_Answer", "Answer Not Available");
    }

    private String getDescription(String key) {
        // Retrieve the description stored under the key with the "_Description" suffix
        return bookmarkPrefs.getString(key + "_Description", "Description Not Available");
    }

    /**
     * Linear scan over all entries, including suffixed ones. When several keys hold the same text,
     * the first one in map iteration order wins. Returns null if none match.
     */
    private String findKeyByValue(String value) {
        Map<String, ?> allEntries = bookmarkPrefs.getAll();

        // Loop through entries to find the matching key
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey(); // Return the key if the value matches
            }
        }
        return null; // Return null if no matching key is found
    }

    private void toggleSelectAll() {
        // Turn on selection mode if not already enabled
        if (!adapter.isSelectionMode()) {
            adapter.setSelectionMode(true);
        }

        // Toggle between selecting all and deselecting all
        if (adapter.isAllSelected()) {
            adapter.clearSelection();  // Deselect all items if already all are selected
        } else {
            adapter.selectAll();  // Select all items
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bookmark_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Outside selection mode, either delete item opens the delete-all dialog. Inside selection
        // mode with something selected, the delete-selected dialog opens instead.
        if (id == R.id.action_delete_all || id == R.id.action_delete_selected) {
            // Check if dialog should be shown based on conditions
            if (bookmarkTexts.isEmpty()) {
                // Toast message only if there are no bookmarks to delete
                Toast.makeText(this, "No Bookmarks To Delete", Toast.LENGTH_SHORT).show();
            } else {
                // If delete item is clicked, but not in selection mode
                if (!adapter.isSelectionMode()) {
                    showDeleteAllDialog();
                } else if (!adapter.isNoneSelected()) {
                    // If in selection mode and items are selected
                    showDeleteSelectedDialog();
                } else {
                    // Toast message only if in selection mode and no items are selected
                    Toast.makeText(this, "No items selected", Toast.LENGTH_SHORT).show();
                }
            }

            return true; // Consume the action
        } else if (id == R.id.action_Select_DeSelect_all) {

            // Toggle between select all and deselect all
            boolean isAllSelected = adapter.isAllSelected();
            toggleSelectAll();

            // Update the menu item title based on the toggle state
            item.setTitle(isAllSelected ? "Select All" : "Deselect All");
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void confirmDeleteBookmarks(AlertDialog dialog, View view) {

        adapter.deleteSelected(); // Handle deleting the selected items
        dialog.dismiss();
        // The reload rebuilds the adapter, which also ends selection mode.
        loadBookmarks(); // Refresh the list to show changes
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void dismissAndExit(AlertDialog dialog, View view) {
        dialog.dismiss();
        finish(); // Close the activity
    }

    private static void dismissConfirmDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // Rereads the preferences so changes made while the screen was away show up. A banner is
        // also requested on every resume, in addition to the one made after SDK initialization.
        loadBookmarks();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
