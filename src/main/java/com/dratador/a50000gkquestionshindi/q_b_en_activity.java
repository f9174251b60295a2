/*
 * Shows the user's saved English bookmarks from the "eng_Bookmarks" preferences as a selectable
 * list, opens a detail screen for a tapped item, deletes selected items, and shows a banner ad at
 * the bottom. onCreate wires the views and starts ad initialization. onResume rebuilds the list
 * from preferences each time, and the delete, select-all and back handlers act on the adapter
 * built there. The preferences, bookmarks and bookmarkAdapter fields are shared by every handler
 * and are only valid after the first loadBookmarks call.
 */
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

import app.settings.ActivityListenerQbEn;
import app.settings.SettingsDialog;

public class q_b_en_activity extends AppCompatActivity {
    private RecyclerView recyclerView;
    private SelectableListAdapter bookmarkAdapter;
    /**
     * Texts shown in the list, in the same order as the array handed to the adapter, so an adapter
     * position is also an index here.
     */
    private List<String> bookmarks;
    private SwipeRefreshLayout refreshLayout;
    private SharedPreferences preferences;
    private FrameLayout adContainer;
    private AdView adView;

    /**
     * onCreate runs this before onResume calls loadBookmarks, which sets an adapter on this view.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupSwipeRefresh() {
        refreshLayout = findViewById(R.id.refreshLayout);
        // A pull-to-refresh rebuilds the list and adapter from preferences, and loadBookmarks then
        // stops the spinner.
        refreshLayout.setOnRefreshListener(() -> loadBookmarks());
    }

    /**
     * Both buttons are wired after show(), and only the delete button changes data, through
     * onConfirmDeleteClick.
     */
    private void showConfirmDeleteDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_custom_alert_box, null);
        TextView title = dialogView.findViewById(R.id.dialogTitle);
        TextView message = dialogView.findViewById(R.id.dialogMessage);
        Button cancelBtn = dialogView.findViewById(R.id.btnCancel);
        Button deleteBtn = dialogView.findViewById(R.id.btnDelete);

        title.setText(R.string.dialog_delete_confirmation_title);
        message.setText(R.string.dialog_delete_bookmarks_message);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();

        deleteBtn.setOnClickListener(v -> onConfirmDeleteClick(dialog, v));
        cancelBtn.setOnClickListener(v -> onCancelDialogClick(dialog, v));
    }

    /**
     * Reuses the delete dialog layout, hides its delete button and relabels cancel as OK; pressing
     * it also closes the activity, since an empty list has nothing to show.
     */
    private void showNoBookmarksDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_alert_box, null);
        TextView title = dialogView.findViewById(R.id.dialogTitle);
        TextView message = dialogView.findViewById(R.id.dialogMessage);
        Button okBtn = dialogView.findViewById(R.id.btnDelete);
        Button cancelBtn = dialogView.findViewById(R.id.btnCancel);

        title.setText(R.string.dialog_title_no_bookmarks);
        message.setText(R.string.dialog_message_no_bookmarks);
        cancelBtn.setText(R.string.dialog_btn_ok_label);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cancelBtn.setOnClickListener(v -> onNoBookmarksClick(dialog, v));
        okBtn.setVisibility(View.GONE);
        dialog.show();
    }

    /**
     * Shown when delete is pressed outside selection mode; it only informs and dismisses, changing
     * neither data nor mode.
     */
    private void showDeleteModeDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_alert_box, null);
        TextView title = dialogView.findViewById(R.id.dialogTitle);
        TextView message = dialogView.findViewById(R.id.dialogMessage);
        Button okBtn = dialogView.findViewById(R.id.btnDelete);
        Button cancelBtn = dialogView.findViewById(R.id.btnCancel);

        title.setText(R.string.dialog_title_delete_options);
        message.setText(R.string.dialog_message_delete_options);
        cancelBtn.setText(R.string.dialog_btn_ok_label);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        cancelBtn.setOnClickListener(v -> onDismissDialogClick(dialog, v));
        okBtn.setVisibility(View.GONE);
        dialog.show();
    }

    private AdSize getAdSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Converts the screen width from pixels to density-independent units, as the adaptive
        // banner API expects; for example 1080 px at density 2.625 gives 411.43, truncated to 411.
        int densityWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, densityWidth);
    }

    private String getAnswer(String key) {
        // Answers are stored beside the bookmark under the key plus "_Answer"; for key "q12" this
        // reads "q12_Answer", and the fallback text is returned if it is absent.
        return preferences.getString(key + "_Answer", "Answer Not Available");
    }

    private String getDescription(String key) {
        return preferences.getString(key + "_Description", "Description Not Available");
    }

    /**
     * Scans every stored entry and returns the first key whose value equals the given text, in the
     * map's iteration order; if several keys hold the same text, which one wins depends on that
     * order, and null means no match.
     */
    private String findKeyByValue(String value) {
        Map<String, ?> allEntries = preferences.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (entry.getValue().equals(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * Enters selection mode first so a select-all also starts selection; a second call with
     * everything selected clears the selection instead.
     */
    private void toggleSelectAll() {
        if (!bookmarkAdapter.isSelectionMode()) bookmarkAdapter.setSelectionMode(true);
        if (bookmarkAdapter.isAllSelected()) bookmarkAdapter.clearSelection();
        else bookmarkAdapter.selectAll();
    }

    /**
     * Callback for MobileAds.initialize; onResume also requests a banner, so a request can be made
     * before or after initialization finishes.
     */
    private void onAdsInitialized(InitializationStatus ignore) {
        loadBannerAd();
    }

    private void onConfirmDeleteClick(AlertDialog dialog, View ignore) {
        // After deletion the list is rebuilt from preferences rather than edited in place; if
        // nothing remains, loadBookmarks shows the no-bookmarks dialog.
        bookmarkAdapter.deleteSelected();
        dialog.dismiss();
        loadBookmarks();
    }

    private static void onCancelDialogClick(AlertDialog dialog, View ignore) {
        dialog.dismiss();
    }

    private void onNoBookmarksClick(AlertDialog dialog, View ignore) {
        dialog.dismiss();
        finish();
    }

    private static void onDismissDialogClick(AlertDialog dialog, View ignore) {
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Logs rather than throws when called before onCreate has created the banner view.
        if (adView != null) adView.loadAd(adRequest);
        else Log.e("Banner", "AdView is not initialized.");
    }

    /**
     * The preferences field is replaced here, and getAnswer, getDescription and findKeyByValue
     * read it, so this must run before any of them; onResume calls it before the list can be
     * tapped.
     */
    private void loadBookmarks() {
        preferences = getSharedPreferences("eng_Bookmarks", MODE_PRIVATE);
        Map<String, ?> allEntries = preferences.getAll();

        // Keys are sorted so the list order is stable across reloads, since the map from getAll
        // has no set order.
        List<String> keys = new ArrayList<>(allEntries.keySet());
        Collections.sort(keys);

        bookmarks = new ArrayList<>();
        for (String key : keys) {
            // Entries whose key contains "_Option" are left out; every other entry becomes a list
            // item, so keys "a" and "a_Option1" yield one item, the value of "a".
            if (!key.contains("_Option")) {
                Object value = allEntries.get(key);
                if (value != null) bookmarks.add(value.toString());
            }
        }

        // A new adapter is built on each load, so selection state and selection mode from before a
        // reload are dropped.
        bookmarkAdapter = new SelectableListAdapter(bookmarks.toArray(new String[0]), preferences);
        recyclerView.setAdapter(bookmarkAdapter);
        bookmarkAdapter.setItemClickListener(this::openBookmarkDetail);
        bookmarkAdapter.setSelectionListener(new ActivityListenerQbEn(this));

        refreshLayout.setRefreshing(false);

        // Runs after the spinner is stopped so the dialog is the last thing shown for an empty
        // list.
        if (bookmarks.isEmpty()) showNoBookmarksDialog();
    }

    private void openBookmarkDetail(int position) {
        // The key is recovered from the displayed text, because only the texts are kept in the
        // list.
        String bookmarkText = bookmarks.get(position);
        String key = findKeyByValue(bookmarkText);

        if (key != null) {
            Intent intent = new Intent(this, q_b_en_detail.class);
            intent.putExtra("bookmarkKey", key);
            intent.putExtra("bookmarkText", bookmarkText);
            intent.putExtra("bookmarkAnswer", getAnswer(key));
            intent.putExtra("bookmarkDescription", getDescription(key));
            intent.putExtra("bookmarkIndex", position);
            // The full list of displayed texts is passed along with the index, so the detail
            // screen receives the whole ordered list and the current position.
            intent.putStringArrayListExtra("bookmarkKeys", new ArrayList<>(bookmarks));
            startActivity(intent);
        } else {
            Toast.makeText(this, "Invalid Bookmark Data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routed through onBackPressed so the toolbar up arrow also exits selection mode before
        // leaving the screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // In selection mode the first back press only leaves that mode and redraws every row; a
        // later press closes the activity.
        if (bookmarkAdapter.isSelectionMode()) {
            bookmarkAdapter.exitSelectionMode();
            bookmarkAdapter.notifyDataSetChanged();
        } else super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_b_en);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // action bar layout resource
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.id_layout_banner);
        // The banner slot stays hidden until onAdLoaded shows it, and is hidden again if loading
        // fails, so no empty space is left.
        adContainer.setVisibility(View.GONE);

        adView  = new AdView(this);
        // The banner view is created in code rather than the layout because its size depends on
        // the screen width worked out at runtime.
        adView.setAdUnitId(getString(R.string.Admob_Banner_q_b_en_activity_bottom_banner));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // The banner request is made in the initialization callback.
        MobileAds.initialize(this, this::onAdsInitialized);

        setupRecyclerView();
        setupSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu_items, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The checks run in order: an empty list gives a toast, outside selection mode the
        // instructions dialog appears, and in selection mode with at least one item chosen the
        // confirmation dialog appears; otherwise a toast says nothing is selected.
        if (id == R.id.action_delete) {
            if (bookmarks.isEmpty()) {
                Toast.makeText(this, "No Bookmarks To Delete", Toast.LENGTH_SHORT).show();
                return true;
            } else if (!bookmarkAdapter.isSelectionMode()) {
                showDeleteModeDialog();
                return true;
            } else if(!bookmarkAdapter.isNoneSelected()) {
                showConfirmDeleteDialog();
                return true;
            } else {
                Toast.makeText(this, "No items selected", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (id == R.id.action_delete_original) {
            if (bookmarks.isEmpty()) {
                Toast.makeText(this, "No Bookmarks To Delete", Toast.LENGTH_SHORT).show();
                return true;
            } else if (!bookmarkAdapter.isSelectionMode()) {
                showDeleteModeDialog();
                return true;
            } else if(!bookmarkAdapter.isNoneSelected()) {
                showConfirmDeleteDialog();
                return true;
            } else {
                Toast.makeText(this, "No items selected", Toast.LENGTH_SHORT).show();
                return true;
            }
        } else if (id == R.id.action_select_all) {
            // The state is read before toggling, so the title names the next action: if all were
            // selected, the toggle clears them and the title returns to "Select All".
            boolean wasAllSelected = bookmarkAdapter.isAllSelected();
            toggleSelectAll();
            item.setTitle(wasAllSelected ? "Select All" : "Deselect All");
            return true;
        } else if(item.getItemId() == R.id.qb_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused while the activity is not in the foreground and resumed in
        // onResume.
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
        // Reloading on every resume reads preferences afresh, so the list reflects what is stored
        // when the screen returns to the front.
        loadBookmarks();
        loadBannerAd();
    }
}
