/*
 * Shows the math questions saved in the "math_Bookmarks" preferences file as a selectable list.
 * The user can open one in a detail screen or delete a selection, and the screen also hosts an
 * adaptive banner ad. loadBookmarks rebuilds the text list and a new adapter from the preferences
 * on every resume, on swipe-to-refresh and after a confirmed delete. The list, adapter and
 * preferences fields it sets are read by the menu, back and click handlers. The banner stays
 * hidden until an ad loads; loading starts once the ads SDK finishes initializing and again on
 * each resume.
 */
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
import android.view.MenuInflater;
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

import app.settings.ActivityListenerQbMath;
import app.settings.SettingsDialog;

@SuppressWarnings("deprecation")
public class q_b_math_activity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Question texts in sorted key order; adapter positions index straight into this list, so both
     * must come from the same loadBookmarks call.
     */
    private List<String> bookmarks;
    /**
     * Null until the first loadBookmarks, which onResume triggers; the back and menu handlers call
     * it without a null check.
     */
    private SelectableListAdapter adapter;
    /**
     * Reassigned on every loadBookmarks and read by the lookup helpers below.
     */
    private SharedPreferences prefs;

    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.bookmarkList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull rebuilds the whole list, and loadBookmarks then turns the spinner off.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadBookmarks();
        });
    }

    private void showConfirmDeleteSelectedDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.alert_dialog_3, null);
        TextView titleTextView = dialogView.findViewById(R.id.dialogTitle);
        TextView messageTextView = dialogView.findViewById(R.id.dialogMessage);
        Button confirmButton = dialogView.findViewById(R.id.buttonYes);
        Button cancelButton = dialogView.findViewById(R.id.buttonNo);
        titleTextView.setText(R.string.delete_selected_p);
        messageTextView.setText(R.string.are_you_sure_to_delete_selected_bookmarks);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
        // The listeners are attached after show(), which still works because the buttons belong to
        // the inflated view the dialog already holds.
        confirmButton.setOnClickListener(v -> onConfirmDeleteSelected(alertDialog, v));
        cancelButton.setOnClickListener(v -> onCancelDialog(alertDialog, v));
    }

    private void showNoBookmarksDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_3, null);
        TextView tvTitle = dialogView.findViewById(R.id.dialogTitle);
        TextView tvMessage = dialogView.findViewById(R.id.dialogMessage);
        // The layout's "No" button is relabelled OK and the "Yes" button is hidden, turning the
        // confirm layout into an information dialog.
        Button btnOk = dialogView.findViewById(R.id.buttonNo);
        Button btnYes = dialogView.findViewById(R.id.buttonYes);
        tvTitle.setText(R.string.no_bookmarks);
        tvMessage.setText(R.string.you_don_t_have_any_bookmarks_please_add_some_bookmarks_first);
        btnOk.setText(R.string.ok);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Dismissing also finishes the activity, so an empty bookmark list closes this screen.
        btnOk.setOnClickListener(v -> onNoBookmarksDialogOk(alertDialog, v));
        btnYes.setVisibility(View.GONE);
        alertDialog.show();
    }

    /**
     * Despite the name, this only tells the user nothing is selected; its single OK button just
     * dismisses and deletes nothing.
     */
    private void showConfirmDeleteAllDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_3, null);
        TextView tvTitle = dialogView.findViewById(R.id.dialogTitle);
        TextView tvMessage = dialogView.findViewById(R.id.dialogMessage);
        Button btnOk = dialogView.findViewById(R.id.buttonNo);
        Button btnYes = dialogView.findViewById(R.id.buttonYes);
        tvTitle.setText(R.string.no_selected_items);
        tvMessage.setText(R.string.no_items_selected);
        btnOk.setText(R.string.ok);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        btnOk.setOnClickListener(v -> onCancelConfirmAllDialog(alertDialog, v));
        btnYes.setVisibility(View.GONE);
        alertDialog.show();
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example 1080 px at
     * density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String getAnswer(String key) {
        // Answers are stored under the question key plus "_Answer"; a fixed placeholder text is
        // returned when that entry is absent.
        return prefs.getString(key + "_Answer", "Answer Not Available");
    }

    private String getDescription(String key) {
        return prefs.getString(key + "_Description", "Description Not Available");
    }

    /**
     * Linear scan over every stored entry that returns the first key whose value equals the text,
     * or null if none matches. With duplicate texts, the key returned depends on the map's
     * iteration order.
     */
    private String findKeyForValue(String value) {
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    private void toggleSelectAll() {
        // Selection mode is switched on first so that selectAll or clearSelection acts on a list
        // that shows selection.
        if (!adapter.isSelectionMode()) {
            adapter.setSelectionMode(true);
        }

        boolean allSelected = adapter.isAllSelected();
        if (allSelected) {
            adapter.clearSelection();
        } else {
            adapter.selectAll();
        }
    }

    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * Reloading after the delete replaces the adapter and the bookmarks list, keeping positions
     * aligned with what remains stored.
     */
    private void onConfirmDeleteSelected(AlertDialog dialog, View v) {
        adapter.deleteSelected();
        dialog.dismiss();
        loadBookmarks();
    }

    private static void onCancelDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onNoBookmarksDialogOk(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    private static void onCancelConfirmAllDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            // Only logs; a missing AdView leaves the banner container hidden and nothing else
            // changes.
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void loadBookmarks() {
        // The file is read fresh each time so deletions made here or in the detail screen show up.
        prefs = getSharedPreferences("math_Bookmarks", Context.MODE_PRIVATE);
        Map<String, ?> allEntries = prefs.getAll();
        List<String> keys = new ArrayList<>(allEntries.keySet());
        // Sorting makes the list order stable, since the preferences map has no defined order.
        Collections.sort(keys);
        bookmarks = new ArrayList<>();
        for (String key : keys) {
            // Only keys containing "_Option" are skipped. For example, "q1_OptionA" is dropped
            // while "q1" is kept; every other key's value becomes a list entry.
            if (!key.contains("_Option")) {
                Object value = allEntries.get(key);
                if (value != null) {
                    bookmarks.add(value.toString());
                }
            }
        }
        // A new adapter is built on every load, so any selection state held by the old one is
        // dropped.
        adapter = new SelectableListAdapter(bookmarks.toArray(new String[0]), prefs);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::openBookmarkDetail);
        adapter.setSelectionListener(new ActivityListenerQbMath(this));
        // Stops the swipe spinner whether the load came from a pull or from onResume.
        swipeRefreshLayout.setRefreshing(false);
        if (bookmarks.isEmpty()) {
            showNoBookmarksDialog();
        }
    }

    private void openBookmarkDetail(int position) {
        String bookmarkText = bookmarks.get(position);
        // The key is recovered from the text, not the position, so a text with no matching entry
        // leads to the toast below.
        String bookmarkKey = findKeyForValue(bookmarkText);
        if (bookmarkKey != null) {
            Intent intent = new Intent(q_b_math_activity.this, q_b_math_detail.class);
            intent.putExtra("bookmarkKey", bookmarkKey);
            intent.putExtra("bookmarkText", bookmarkText);
            intent.putExtra("bookmarkAnswer", getAnswer(bookmarkKey));
            intent.putExtra("bookmarkDescription", getDescription(bookmarkKey));
            intent.putExtra("bookmarkIndex", position);
            // The detail screen gets the full ordered text list plus the index, which lets it step
            // through neighbouring bookmarks.
            intent.putStringArrayListExtra("bookmarkKeys", new ArrayList<>(bookmarks));
            startActivity(intent);
        } else {
            Toast.makeText(q_b_math_activity.this, "Invalid Bookmark Data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // In selection mode, Back only leaves that mode and redraws the list instead of closing
        // the screen.
        if (adapter.isSelectionMode()) {
            adapter.exitSelectionMode();
            adapter.notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.admob_actionbar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.banner_container);
        // Hidden until onAdLoaded, so no empty gap shows when no ad is available.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id_a));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The first banner request is made from the initialization callback; onResume also
        // requests one, so a load can start before initialization completes.
        MobileAds.initialize(this, this::onMobileAdsInitialized);
        // The list and refresh views are only looked up here; loadBookmarks uses both, which works
        // because onResume always runs after onCreate.
        setupRecyclerView();
        setupSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu_qb, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The AdView is released before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // This branch and the action_delete branch below follow the same rules. Outside selection
        // mode they only show the nothing-selected notice. With nothing selected they show a
        // toast, and otherwise they ask to delete the selected items.
        if (id == R.id.action_delete_all) {
            if (bookmarks.isEmpty()) {
                Toast.makeText(q_b_math_activity.this, "No Bookmarks To Delete", Toast.LENGTH_SHORT).show();
            } else if (!adapter.isSelectionMode()) {
                showConfirmDeleteAllDialog();
            } else if (adapter.isNoneSelected()) {
                Toast.makeText(q_b_math_activity.this, "No items selected", Toast.LENGTH_SHORT).show();
            } else {
                showConfirmDeleteSelectedDialog();
            }
        } else if (id == R.id.action_delete) {
            if (bookmarks.isEmpty()) {
                Toast.makeText(q_b_math_activity.this, "No Bookmarks To Delete", Toast.LENGTH_SHORT).show();
            } else if (!adapter.isSelectionMode()) {
                showConfirmDeleteAllDialog();
            } else if (adapter.isNoneSelected()) {
                Toast.makeText(q_b_math_activity.this, "No items selected", Toast.LENGTH_SHORT).show();
            } else {
                showConfirmDeleteSelectedDialog();
            }
        } else if (id == R.id.action_select_all) {
            // The state is read before toggling, so the new title describes the next action: if
            // all items were selected, the toggle clears them and the title becomes "Select All".
            boolean allSelected = adapter.isAllSelected();
            toggleSelectAll();
            item.setTitle(allSelected ? "Select All" : "Deselect All");
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            // Pausing the AdView while the activity is in the background; onResume resumes it.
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
        // The list is rebuilt on every return to this screen, then a fresh banner is requested.
        loadBookmarks();
        loadBannerAd();
    }
}
