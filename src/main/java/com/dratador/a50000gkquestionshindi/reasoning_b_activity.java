/*
 * Lists bookmarked reasoning questions read from the "reason_Bookmarks" preferences, lets the user
 * open one in a detail screen, select rows and delete them, and shows an adaptive banner ad that
 * stays hidden until it loads. onCreate sets up the ad, the RecyclerView and pull-to-refresh.
 * onResume then calls loadBookmarks, which fills bookmarkPrefs, bookmarkItems and a new
 * SelectableListAdapter that the other methods rely on. Row taps map the shown text back to its
 * preference key to fetch the answer and description. Menu actions and the back key drive the
 * adapter's selection mode, and deletes go through dialogs built from one shared layout.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import app.settings.ActivityListenerReasoningB;
import app.settings.SettingsDialog;

public class reasoning_b_activity extends AppCompatActivity
{
    /**
     * Assigned in loadBookmarks, not onCreate, so it is null until the first onResume; the key and
     * value lookups below depend on that order.
     */
    private SharedPreferences bookmarkPrefs;
    /**
     * Replaced by a new instance on each loadBookmarks call, so selection state kept by the
     * previous instance is not carried over.
     */
    private SelectableListAdapter bookmarkAdapter;
    /**
     * Displayed texts in list order; a row position indexes straight into this list.
     */
    private List<String> bookmarkItems;
    private RecyclerView bookmarkList;
    private SwipeRefreshLayout refreshLayout;
    private AdView bannerAd;
    private FrameLayout adContainer;

    private void setupRecyclerView()
    {
        bookmarkList = findViewById(R.id.bookmarkList);
        // A vertical linear layout; the adapter itself is attached later by loadBookmarks.
        bookmarkList.setLayoutManager(new LinearLayoutManager(reasoning_b_activity.this));
    }

    private void setupSwipeRefresh()
    {
        refreshLayout = findViewById(R.id.refreshLayout);

        // A pull reloads everything from preferences, and loadBookmarks then stops the spinner.
        refreshLayout.setOnRefreshListener(() -> loadBookmarks());
    }

    private void showDeleteSelectedDialog()
    {
        // Inflate layout
        LayoutInflater inflater = LayoutInflater.from(reasoning_b_activity.this);
        View dialogView = inflater.inflate(R.layout.dialog_reasoning, null);

        // Initialize views
        TextView title = dialogView.findViewById(R.id.dialog_title);
        TextView message = dialogView.findViewById(R.id.dialog_msg);
        // Ids and roles cross here: the button with id dialog_cancel runs the deletion and the one
        // with id dialog_delete only closes the dialog.
        Button deleteButton = dialogView.findViewById(R.id.dialog_cancel);
        Button cancelButton = dialogView.findViewById(R.id.dialog_delete);

        // Set texts for views
        title.setText(R.string.delete_selected);
        message.setText(R.string.confirm_select);

        // Build and show the dialog
        AlertDialog dialog = new AlertDialog.Builder(reasoning_b_activity.this)
                .setView(dialogView)
                .create();

        // Set background transparent
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Listeners are attached after show; a click cannot arrive before this method returns,
        // since both run on the main thread.
        dialog.show();

        // Deletes the selected bookmarks
        deleteButton.setOnClickListener(v -> confirmDeleteSelected(dialog, v));

        // Only closes the dialog
        cancelButton.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private void showEmptyDialog()
    {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_reasoning, null);

        // Initialize views
        TextView title = view.findViewById(R.id.dialog_title);
        TextView message = view.findViewById(R.id.dialog_msg);
        Button cancelBtn = view.findViewById(R.id.dialog_cancel);
        Button ok_btn = view.findViewById(R.id.dialog_delete);

        // Set texts for views
        title.setText(R.string.empty_dialog);
        message.setText(R.string.empty_msg);
        // Reuses the dialog layout, relabelling the dialog_delete button OK and hiding the other,
        // so the one button closes this screen through dismissAndFinish.
        ok_btn.setText(R.string.ok_btn);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null)
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ok_btn.setOnClickListener(v -> dismissAndFinish(dialog, v));

        cancelBtn.setVisibility(View.GONE);

        dialog.show();
    }

    private void showDeleteAllDialog()
    {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_reasoning, null);

        // Initialize views
        TextView title = view.findViewById(R.id.dialog_title);
        TextView message = view.findViewById(R.id.dialog_msg);
        Button cancelBtn = view.findViewById(R.id.dialog_cancel);
        Button ok_btn = view.findViewById(R.id.dialog_delete);

        // Set texts for views
        title.setText(R.string.delete_bookmarks);
        message.setText(R.string.un_bookmark);
        ok_btn.setText(R.string.ok_btn);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);

        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null)
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Same one-button layout as the empty dialog, but here OK only closes the dialog and
        // leaves the screen and the preferences as they are.
        ok_btn.setOnClickListener(v -> dismissEmptyDialog(dialog, v));

        cancelBtn.setVisibility(View.GONE);

        dialog.show();
    }

    private AdSize adaptiveBannerSize()
    {
        android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For example 720 px at density 2.0 gives a 360 dp wide anchored banner.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String getAnswer(String key)
    {
        // Answer and description live in separate entries named by the question's key plus a
        // suffix; a missing entry gives the fixed fallback text instead of null.
        return bookmarkPrefs.getString(key + "_Answer", "Answer Not Available");
    }

    private String getDescription(String key)
    {
        return bookmarkPrefs.getString(key + "_Description", "Description Not Available");
    }

    private String findKeyByValue(String value)
    {
        // Scans every stored entry, answers and descriptions included, and returns the first key
        // whose value equals the text in the map's iteration order, not the sorted list order, so
        // two bookmarks with identical text resolve to the same key; returns null when nothing
        // matches.
        Map<String, ?> allEntries = bookmarkPrefs.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet())
        {
            if (entry.getValue().equals(value))
            {
                return entry.getKey();
            }
        }
        return null;
    }

    private void toggleSelectAll()
    {
        // Selecting needs selection mode, so it is switched on first; the all-selected check then
        // decides whether this call selects every row or clears them.
        if (!bookmarkAdapter.isSelectionMode())
        {
            bookmarkAdapter.setSelectionMode(true);
        }

        if (bookmarkAdapter.isAllSelected())
        {
            bookmarkAdapter.clearSelection();
        } else
        {
            bookmarkAdapter.selectAll();
        }
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        onBackPressed();
        return true;
    }

    private void onAdsInitialized(InitializationStatus initializationStatus)
    {
        loadBannerAd();
    }

    @Override
    public void onBackPressed()
    {
        // While selecting, back leaves selection mode and rebinds the rows instead of closing the
        // screen; only a press outside selection mode goes back.
        if (bookmarkAdapter.isSelectionMode())
        {
            bookmarkAdapter.exitSelectionMode();
            bookmarkAdapter.notifyDataSetChanged();
        } else
        {
            super.onBackPressed();
        }
    }

    private void confirmDeleteSelected(AlertDialog dialog, View v)
    {
        // After the adapter deletes, the list is rebuilt from preferences so the rows and
        // bookmarkItems match what is stored; if nothing is left, the empty dialog follows.
        bookmarkAdapter.deleteSelected();
        dialog.dismiss();
        loadBookmarks();
    }

    /**
     * The View argument only matches the click listener's signature.
     */
    private static void dismissDialog(AlertDialog dialog, View v)
    {
        dialog.dismiss();
    }

    private void dismissAndFinish(AlertDialog dialog, View v)
    {
        dialog.dismiss();
        // Also closes the activity, since an empty list leaves nothing to show.
        finish();
    }

    private static void dismissEmptyDialog(AlertDialog dialog, View v)
    {
        dialog.dismiss();
    }

    private void loadBannerAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Runs from the initialization callback and again on every onResume, each time with a
        // fresh request.
        if (bannerAd != null)
        {
            bannerAd.loadAd(adRequest);
        } else
        {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Re-reads the preferences on every call. It runs from onResume, pull-to-refresh and after a
     * deletion.
     */
    private void loadBookmarks()
    {
        // Load bookmarks from SharedPreferences
        bookmarkPrefs = getSharedPreferences("reason_Bookmarks", MODE_PRIVATE);

        // Fetch all entries
        Map<String, ?> allEntries = bookmarkPrefs.getAll();

        // Extract keys and sort them
        List<String> sortedKeys = new ArrayList<>(allEntries.keySet());
        // Sorting keeps the row order the same between loads; for keys "b", "a_Option1" and "a"
        // the order is "a", "a_Option1", "b".
        Collections.sort(sortedKeys);

        // Prepare bookmark items filtering out keys that contain "_Option"
        bookmarkItems = new ArrayList<>();

        for (String key : sortedKeys)
        {
            // Only keys containing "_Option" are skipped and every other entry's value becomes a
            // row, so in the example above the rows are the values of "a" and "b".
            if (!key.contains("_Option"))
            {
                Object value = allEntries.get(key);
                if (value != null)
                {
                    // toString also covers preference values that are not Strings.
                    bookmarkItems.add(value.toString());
                }
            }
        }

        // Set the adapter with bookmarkItems
        bookmarkAdapter = new SelectableListAdapter(bookmarkItems.toArray(new String[0]), bookmarkPrefs);
        // The adapter gets a snapshot array of the texts along with the preferences, so later
        // changes to bookmarkItems do not change its array.
        bookmarkList.setAdapter(bookmarkAdapter);

        // A tap passes the row position, which openBookmarkDetail uses as an index into
        // bookmarkItems.
        bookmarkAdapter.setItemClickListener(this::openBookmarkDetail);

        bookmarkAdapter.setSelectionListener(new ActivityListenerReasoningB(this));

        // Clears the refresh spinner whether or not a pull started this load.
        refreshLayout.setRefreshing(false);

        // Show an empty dialog if the list is empty
        if (bookmarkItems.isEmpty())
        {
            // Runs on every load, so each return to this screen with no bookmarks shows it again;
            // its OK button finishes the activity.
            showEmptyDialog();
        }
    }

    private void openBookmarkDetail(int position)
    {
        // bookmarkItems and the adapter are rebuilt together in loadBookmarks, so a row position
        // maps to the same index here.
        String question = bookmarkItems.get(position);

        // The list holds only texts, so the key is recovered by value; null means no stored entry
        // has this text, and a toast is shown instead.
        String fullKey = findKeyByValue(question);

        if (fullKey != null)
        {
            String answer = getAnswer(fullKey);
            String description = getDescription(fullKey);

            Intent intent = new Intent(reasoning_b_activity.this, reasoning_b_detail.class);

            // Send bookmark data and full list of keys
            intent.putExtra("bookmarkKey", fullKey);
            intent.putExtra("bookmarkText", question);
            intent.putExtra("bookmarkAnswer", answer);
            intent.putExtra("bookmarkDescription", description);
            intent.putExtra("bookmarkIndex", position);
            // The "bookmarkKeys" extra carries a copy of the displayed texts, not preference keys,
            // alongside the tapped index.
            intent.putStringArrayListExtra("bookmarkKeys", new ArrayList<>(bookmarkItems));

            startActivity(intent);
        } else
        {
            Toast.makeText(this, "Invalid Bookmark Data", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reasoning_b_activity);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            // DISPLAY_SHOW_CUSTOM alone clears the other display flags, which is why the up arrow
            // is re-enabled after it.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.help_custom_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // finds frame layout that contains the banner ad
        adContainer = findViewById(R.id.adsFrameLayout);

        // to keep the ad hidden until it loads
        adContainer.setVisibility(View.GONE);

        // create new banner ad instance
        bannerAd = new AdView(this);

        // assign ad unit id to banner
        bannerAd.setAdUnitId(getString(R.string.quiz_ad_unit_id));

        // adaptive banner size for the current orientation
        bannerAd.setAdSize(adaptiveBannerSize());

        // The view is added before any load, so the listener below only has to toggle the
        // container's visibility.
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Loading waits for this asynchronous callback.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

        // The RecyclerView and refresh layout must exist before onResume calls loadBookmarks,
        // which uses both.
        setupRecyclerView();

        setupSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_b, menu);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Releases the AdView before the activity goes away.
        if (bannerAd != null)
        {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.delete_one)
        {
            // bookmarkItems is set by the onResume load, so it is non-null by the time the menu
            // can be used.
            if (bookmarkItems.isEmpty())
            {
                Toast.makeText(reasoning_b_activity.this, "No Bookmarks To Delete", Toast.LENGTH_SHORT).show();
            } else
            {
                // Outside selection mode the delete-all dialog appears; inside it, the
                // selected-rows dialog appears only when at least one row is selected, otherwise a
                // toast.
                if (!bookmarkAdapter.isSelectionMode())
                {
                    showDeleteAllDialog();
                } else
                {
                    if (!bookmarkAdapter.isNoneSelected())
                    {
                        showDeleteSelectedDialog();
                    } else
                    {
                        Toast.makeText(reasoning_b_activity.this, "No items selected", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            return true;
        }

        // Handled the same way as delete_one.
        if (id == R.id.delete_two)
        {
            if (bookmarkItems.isEmpty())
            {
                Toast.makeText(reasoning_b_activity.this, "No Bookmarks To Delete", Toast.LENGTH_SHORT).show();
            } else
            {
                if (!bookmarkAdapter.isSelectionMode())
                {
                    showDeleteAllDialog();
                } else
                {
                    if (!bookmarkAdapter.isNoneSelected())
                    {
                        showDeleteSelectedDialog();
                    } else
                    {
                        Toast.makeText(reasoning_b_activity.this, "No items selected", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            return true;
        }

        if (id == R.id.select)
        {
            // Read before toggling, so the title names the next action: if all were selected they
            // are now cleared and the title becomes "Select All", otherwise all are now selected
            // and it becomes "Deselect All".
            boolean isAllSelected = bookmarkAdapter.isAllSelected();
            toggleSelectAll();
            item.setTitle(isAllSelected ? "Select All" : "Deselect All");
            return true;
        }

        if (id == R.id.settings)
        {
            SettingsDialog.show(reasoning_b_activity.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        // The banner is paused before the superclass pause and resumed after the superclass
        // resume.
        if (bannerAd != null)
        {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (bannerAd != null)
        {
            bannerAd.resume();
        }

        // Reloading here picks up preference changes made while this screen was hidden and assigns
        // the fields the other methods read.
        loadBookmarks();
        loadBannerAd();
    }
}
