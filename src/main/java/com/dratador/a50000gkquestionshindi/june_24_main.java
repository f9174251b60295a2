/*
 * Presents one month's days as a list, newest first, and launches this month's quiz activity when
 * a day is tapped, with a full-screen ad shown first if one has loaded. onCreate creates the list,
 * attaches a hidden banner, and starts the ads SDK, whose callback loads the banner and the
 * interstitial. Each tap stores the row position in clickedIndex and then either shows the
 * interstitial, whose dismiss or show-failure callback opens the quiz, or opens the quiz directly.
 * Whenever the screen resumes, the quiz class's static progress fields are reset so the next quiz
 * begins at question one.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsDialog;

public class june_24_main extends AppCompatActivity {

    private AdView bannerAdView;
    /**
     * Last tapped row position, public and static so it is still available to other classes once
     * the quiz activity is running; every tap overwrites it.
     */
    public static int clickedIndex;
    /**
     * Displayed row labels, newest day first. Position i in the list corresponds to dateLabels[i]
     * and to the itemIcons entry at the same index.
     */
    public static String[] dateLabels = {
            "30 June, 2024",
            "29 June, 2024",
            "28 June, 2024",
            "27 June, 2024",
            "26 June, 2024",
            "25 June, 2024",
            "24 June, 2024",
            "23 June, 2024",
            "22 June, 2024",
            "21 June, 2024",
            "20 June, 2024",
            "19 June, 2024",
            "18 June, 2024",
            "17 June, 2024",
            "16 June, 2024",
            "15 June, 2024",
            "14 June, 2024",
            "13 June, 2024",
            "12 June, 2024",
            "11 June, 2024",
            "10 June, 2024",
            "9 June, 2024",
            "8 June, 2024",
            "7 June, 2024",
            "6 June, 2024",
            "5 June, 2024",
            "4 June, 2024",
            "3 June, 2024",
            "2 June, 2024",
            "1 June, 2024"};
    /**
     * Per-position icons for the adapter; each entry is the same drawable.
     */
    public static int[] itemIcons = {
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48,
            R.drawable.ic_item_48
    };
    /**
     * Set on a successful load and cleared once the ad is shown or fails to show. While it is
     * null, taps open the quiz directly.
     */
    private InterstitialAd interstitialAd;
    /**
     * Made visible only after a banner has loaded.
     */
    private FrameLayout bannerContainer;

    /**
     * Works out the banner width in dp from the screen width, since the anchored adaptive size is
     * requested in dp.
     */
    private AdSize createBannerAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Integer truncation of pixels over density. For example, 1440 px at density 3.5 gives
        // 411.4, so 411 dp is requested.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The load completes asynchronously; until onAdLoaded assigns the field, taps skip the ad.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Saved so showInterstitialAd can find it, then wired to a callback that
                        // handles navigation after the ad.
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // onAdShowedFullScreenContent has cleared the field before this;
                                // the quiz is started only once the user closes the ad.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                Intent intent = new Intent(getApplicationContext(), june_24_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Discards the ad that could not be shown and opens the quiz
                                // anyway, so the tap still leads somewhere.
                                interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), june_24_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // A displayed ad is not reused. This class loads no replacement,
                                // so later taps open the quiz directly.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // A failed load is not retried; taps then use the direct launch in
                        // showInterstitialAd.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Runs once the ads SDK reports initialization; the status argument is unused, and both ad
     * loads start here.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        requestInterstitialAd();
    }

    /**
     * Stores the index before showing anything, so it is set whichever path ends up starting the
     * quiz.
     */
    private void onItemClicked(int index) {
        clickedIndex = index;
        showInterstitialAd();
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The AdView is created in onCreate before initialization starts, so this is normally
        // true; the else branch only logs.
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    /**
     * With an ad held, the quiz opens from the ad's callbacks; without one, it opens immediately.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), june_24_quiz.class);
            startActivity(intent);
        }
    }
    /**
     * Routes the up arrow to the same back handling.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }
    @Override
    public void onBackPressed(){
        // Starts current_main before the default back handling finishes this activity, so leaving
        // the list goes to that screen.
        Intent intent = new Intent(getApplicationContext(), current_main.class );
        startActivity(intent);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_recycler_view_ads);

        // Hide Status Bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Display custom title on the action bar
        ActionBar actionBar = getSupportActionBar();
        // The custom title and up arrow are applied only when an action bar exists.
        if (actionBar != null){
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.app_action_bar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Find the FrameLayout for the banner ad
        bannerContainer = findViewById(R.id.bann_container);
        // Hidden until a banner arrives, so a failed request shows no empty space.
        bannerContainer.setVisibility(View.GONE);

        // Initialize and configure the AdView
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_unit_id));
        // The size is fixed before loading; the actual load happens in onAdsInitialized.
        bannerAdView.setAdSize(createBannerAdSize());

        // Add AdView to the banner container
        bannerContainer.addView(bannerAdView);
        // Set AdListener for the AdView
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // Hides the container again even after an earlier successful load.
                bannerContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Initialize the Google Mobile Ads SDK
        // Both banner and interstitial loading start from this callback, not directly from
        // onCreate.
        MobileAds.initialize(
                this,
                initializationStatus -> onAdsInitialized(initializationStatus));

        // The preferences file is named after this activity, so the adapter reads and writes
        // values separate from other months' lists.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Getting the preferences for the current activity
        SharedPreferences sharedPreferences = getSharedPreferences("june_24_main", MODE_PRIVATE);
        // Pass the dateLabels to the adapter constructor
        ItemListAdapter adapter = new ItemListAdapter(dateLabels, itemIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        // Passes the adapter's tapped position straight to onItemClicked.
        adapter.setItemClickListener(index -> {
            // Handle the click event based on the index
            onItemClicked(index);
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.settings_about_help, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        // Destroy the AdView
        if (bannerAdView != null) {
            // Releases the banner before the activity goes away.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        Intent intent;
        // Check which menu item was selected
        if (id == R.id.about_us) {
            // Opens the URI held in the app_play_store string with whatever app handles it.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_play_store)));
        } else if (id == R.id.help_center) {
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
        } else if (id == R.id.setting_center){
            // The dialog appears over this screen; returning here skips the startActivity call
            // below.
            SettingsDialog.show(this);
            return true;
        } else {
            // Other items fall back to the default handling.
            return super.onOptionsItemSelected(item);
        }
        // Reached only from the about_us and help_center branches, since only they assign intent.
        startActivity(intent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pause the AdView
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }
    /**
     * Called on first display and after every return from the quiz.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resets the quiz class's static state: question index and answer counts to zero and the
        // question number to one, so the next quiz starts fresh.
        june_24_quiz.questionIndex = 0;
        june_24_quiz.correctCount = 0;
        june_24_quiz.wrongCount = 0;
        june_24_quiz.answered = 0;
        june_24_quiz.questionNumber = 1;
        // Resume the AdView
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
    /**
     * No work beyond the default.
     */
    @Override
    protected void onStop() {
        super.onStop();

    }
}
