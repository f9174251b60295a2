/*
 * Lists the saved question and answer pairs kept in the "OneLiner_Bookmarks" preferences under the
 * key "bookmarks". Each pair is stored there as one string with "::" between the question and the
 * answer. onResume rebuilds the shared bookmarks list from preferences and refreshes
 * ItemListAdapter2. When the adapter reports a row, a confirmation dialog opens, and its OK button
 * removes the matching string, saves the set and reloads. When a load leaves the list empty, a
 * dialog says so and its button closes the activity; a banner ad is set up as on the date lists,
 * hidden until it loads.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.settings.SettingsDialog;

public class o_b_Activity extends AppCompatActivity {
    /**
     * A raw List holding a String[] of {question, answer} for each row. The adapter keeps this
     * same instance, so loadBookmarks clears and refills it in place rather than replacing it.
     */
    private List bookmarks;
    private ItemListAdapter2 bookmarkAdapter;
    private FrameLayout bannerContainer;
    /**
     * Read in loadBookmarks and rewritten in removeBookmark; both use the "bookmarks" key.
     */
    private SharedPreferences bookmarkPrefs;
    private AdView bannerView;

    /**
     * Does nothing when there are bookmarks. It runs after every load, including the first one in
     * onResume.
     */
    private void showEmptyState() {
        if (bookmarks.isEmpty()) {
            // The parent is null because the AlertDialog built below becomes the view's container.
            View customLayout = getLayoutInflater().inflate(R.layout.action_box, null);
            TextView dialogTitle = customLayout.findViewById(R.id.action_box_title);
            TextView dialogMessage = customLayout.findViewById(R.id.action_box_message);
            Button dialogOkButton = customLayout.findViewById(R.id.action_box_ok_button);
            Button dialogCancelButton = customLayout.findViewById(R.id.action_box_cancel_button);

            // Set the texts
            dialogTitle.setText(R.string.no_bookmark_found_title);
            dialogMessage.setText(R.string.no_bookmark_found_message);
            dialogCancelButton.setText(R.string.action_box_no_text);
            // Only the cancel button remains, and it closes both the dialog and the activity,
            // since there is nothing to show.
            dialogOkButton.setVisibility(View.GONE);

            // Build and show the AlertDialog
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(customLayout)
                    .create();
            // A transparent window background lets the custom layout's own shape and colours show
            // instead of the default dialog frame.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // This can also run after the last bookmark is deleted, because removeBookmark reloads
            // and reaches showEmptyState. Finishing then returns to the screen that opened this
            // one.
            dialogCancelButton.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });
            dialog.show();

        }
    }

    /**
     * The question and answer rebuild the stored "question::answer" entry to delete; the dialog
     * uses the same custom layout as the empty-state dialog, with both buttons visible.
     */
    private void showDeleteDialog(String question, String answer, int position) {
        View customLayout = LayoutInflater.from(this).inflate(R.layout.action_box, null);
        TextView dialogTitle = customLayout.findViewById(R.id.action_box_title);
        TextView dialogMessage = customLayout.findViewById(R.id.action_box_message);
        Button dialogOkButton = customLayout.findViewById(R.id.action_box_ok_button);
        Button dialogCancelButton = customLayout.findViewById(R.id.action_box_cancel_button);

        // Set the texts
        dialogTitle.setText(R.string.delete_bookmark);
        dialogMessage.setText(R.string.delete_bookmark_confirmation);

        // Build and show the AlertDialog
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(customLayout)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();


        // A failure in removal is logged, and the dialog closes either way, so the user is never
        // left with an open dialog after pressing OK.
        dialogOkButton.setOnClickListener(v -> {
            try {
                removeBookmark(question, answer);
            } catch (Exception e) {
                Log.e("o_b_Activity", "Error confirming bookmark deletion", e);
            }
            dialog.dismiss();
        });

        // Handle "Cancel" button click
        dialogCancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * Width in dp is truncated, e.g. 720 px at density 2.0 gives 360 dp. The banner is sized for
     * that width in the current orientation.
     */
    private AdSize computeAdSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int dpWidth = (int) (dm.widthPixels / dm.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, dpWidth);
    }


    /**
     * Only the banner is loaded here; this screen has no interstitial.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Go back to the previous activity on toolbar back arrow press
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the list layout of the date screens, which supplies both banner_container and
        // recyclerView.
        setContentView(R.layout.list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Initialize the FrameLayout for the banner ad
        bannerContainer = findViewById(R.id.banner_container);

        // Hide the FrameLayout by default
        bannerContainer.setVisibility(View.GONE);

        // Initialize the banner ad
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.one_liner_banner_ad_unit_id));
        bannerView.setAdSize(this.computeAdSize());

        // Add the banner view to the FrameLayout
        bannerContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // If the banner fails to load, hide the FrameLayout
                Log.d("Banner", "Loading banner failed: " + adError.getMessage());
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                // If the banner loads successfully, show the FrameLayout
                Log.d("Banner", "Banner loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization runs asynchronously, and loadBanner is first called from its completion
        // callback.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // Initialize SharedPreferences
        bookmarkPrefs = getSharedPreferences("OneLiner_Bookmarks", MODE_PRIVATE);
        // Created before the adapter, so it and onResume's loadBookmarks work on this one list.
        bookmarks = new ArrayList<>();

        // Whatever row the adapter reports through this callback goes to the confirmation dialog.
        // Nothing is deleted until OK is pressed.
        bookmarkAdapter = new ItemListAdapter2(bookmarks, (question, answer, position) -> {
            // Show dialog to confirm deletion
            showDeleteDialog(question, answer, position);
        });

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows appear only after onResume loads them and notifies.
        recyclerView.setAdapter(bookmarkAdapter);
    }


    // Load AdMob banner
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        MenuItem item = menu.findItem(R.id.quizquestionper);
        // Hides the item that opens q_b_c_activity on the date lists, so the menu here offers only
        // the link and settings.
        item.setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroy banner ad
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Intent intent;

        if (itemId == R.id.cdsmenu) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.SSCCPF_Telegram)));
        } else if (itemId == R.id.quizquestionper) {
            // Targets this activity itself; the item is hidden in onCreateOptionsMenu.
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
        } else if (itemId == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent); // Start the activity
        return true;
    }

    @Override
    protected void onPause() {
        // Pause banner ad
        if (bannerView != null) {
            // The banner is paused before the superclass runs its pause handling.
            bannerView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume banner ad
        if (bannerView != null) {
            bannerView.resume();
        }
        // Reloads on every resume, so the rows reflect the stored set each time the screen comes
        // back. The empty-state check inside loadBookmarks therefore runs on each resume as well.
        loadBookmarks();
        // Needed because loadBookmarks changed the list in place, and the adapter is not told
        // otherwise.
        bookmarkAdapter.notifyDataSetChanged();
        // Each resume also issues a fresh banner request, in addition to the one made when
        // initialization completes.
        loadBanner();
    }

    private void loadBookmarks() {
        // Any failure while reading or splitting is logged, and the list keeps whatever it held
        // after the last successful step.
        try {
            // Retrieve the set of bookmarks from SharedPreferences
            Set<String> bookmarkSet = bookmarkPrefs.getStringSet("bookmarks", new LinkedHashSet<>());
            bookmarks.clear(); // Clear the list to avoid duplication
            for (String bookmark : bookmarkSet) {
                // split takes a regular expression and drops trailing empty parts. "Q::A" gives
                // two parts and is kept, and "a::b::c" gives three and is skipped. "Q::" gives
                // only ["Q"] and is skipped too.
                String[] splitBookmark = bookmark.split("::");
                if (splitBookmark.length == 2) {
                    bookmarks.add(splitBookmark); // Add each bookmark as String[]
                } else {
                    Log.w("o_b_Activity", "Invalid bookmark format: " + bookmark);
                }
            }
            // Show the empty-state dialog if there are no bookmarks
            showEmptyState();
        } catch (Exception e) {
            Log.e("o_b_Activity", "Error loading bookmarks", e);
        }
    }

    /**
     * The set is copied into a new LinkedHashSet before being changed, because Android requires
     * that a set returned by getStringSet not be modified. Removing an entry that is not present
     * leaves the set unchanged, and the set is still saved. apply() writes asynchronously, but the
     * in-memory preferences already hold the new set when loadBookmarks reads it.
     */
    private void removeBookmark(String question, String answer) {
        try {
            // Retrieve the current set of bookmarks
            Set<String> bookmarkSet = new LinkedHashSet<>(bookmarkPrefs.getStringSet("bookmarks", new LinkedHashSet<>()));

            // Construct the bookmark entry to be removed
            String bookmarkEntry = question + "::" + answer;

            // Remove the bookmark entry if it exists
            bookmarkSet.remove(bookmarkEntry);

            // Save the updated set back to SharedPreferences
            bookmarkPrefs.edit().putStringSet("bookmarks", bookmarkSet).apply();

            // Reload the bookmarks and update the RecyclerView adapter
            loadBookmarks();
            // Refreshes the rows from the list that loadBookmarks just refilled in place.
            bookmarkAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.e("o_b_Activity", "Error removing bookmark", e);
        }
    }
}
