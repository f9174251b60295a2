package com.dratador.a50000gkquestionshindi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import app.settings.SettingsDialog;

/**
 * Lists 50 quiz sets. Tapping one stores its position in selectedIndex, shows the interstitial if
 * one is loaded, and then opens seven_quiz.
 */
public class seven_quiz_main extends AppCompatActivity {

    private AdView bannerAdView;
    private FrameLayout bannerContainer;
    private com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd;

    /**
     * This array is passed to the adapter together with questionTitles, and both hold 50 entries.
     * When adding or removing a set, change both arrays so their lengths stay equal.
     */
    public static int[] iconIds = {
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk,
            R.drawable.gk
    };
    /**
     * The array index is the list position. The number in each title is that position plus one, so
     * position 0 shows "- 1" and position 49 shows "- 50".
     */
    public static String[] questionTitles = {
            "सामान्य ज्ञान - 1",        // Title for Position 0
            "सामान्य ज्ञान - 2",         // Title for Position 1
            "सामान्य ज्ञान - 3",      // Title for Position 2
            "सामान्य ज्ञान - 4",             // Title for Position 3
            "सामान्य ज्ञान - 5",        // Title for Position 4
            "सामान्य ज्ञान - 6",       // Title for Position 5
            "सामान्य ज्ञान - 7",       // Title for Position 6
            "सामान्य ज्ञान - 8",        // Title for Position 7
            "सामान्य ज्ञान - 9",            // Title for Position 8
            "सामान्य ज्ञान - 10",          // Title for Position 9
            "सामान्य ज्ञान - 11",       // Title for Position 10
            "सामान्य ज्ञान - 12",        // Title for Position 11
            "सामान्य ज्ञान - 13",          // Title for Position 12
            "सामान्य ज्ञान - 14",                // Title for Position 13
            "सामान्य ज्ञान - 15",        // Title for Position 14
            "सामान्य ज्ञान - 16",         // Title for Position 15
            "सामान्य ज्ञान - 17",         // Title for Position 16
            "सामान्य ज्ञान - 18",           // Title for Position 17
            "सामान्य ज्ञान - 19",     // Title for Position 18
            "सामान्य ज्ञान - 20", // Title for Position 19
            "सामान्य ज्ञान - 21",     // Title for Position 20
            "सामान्य ज्ञान - 22",  // Title for Position 21
            "सामान्य ज्ञान - 23", // Title for Position 22
            "सामान्य ज्ञान - 24",       // Title for Position 23
            "सामान्य ज्ञान - 25",        // Title for Position 24
            "सामान्य ज्ञान - 26",          // Title for Position 25
            "सामान्य ज्ञान - 27",   // Title for Position 26
            "सामान्य ज्ञान - 28",    // Title for Position 27
            "सामान्य ज्ञान - 29", // Title for Position 28
            "सामान्य ज्ञान - 30", // Title for Position 29
            "सामान्य ज्ञान - 31",   // Title for Position 30
            "सामान्य ज्ञान - 32",       // Title for Position 31
            "सामान्य ज्ञान - 33",        // Title for Position 32
            "सामान्य ज्ञान - 34",        // Title for Position 33
            "सामान्य ज्ञान - 35",          // Title for Position 34
            "सामान्य ज्ञान - 36",       // Title for Position 35
            "सामान्य ज्ञान - 37",       // Title for Position 36
            "सामान्य ज्ञान - 38",        // Title for Position 37
            "सामान्य ज्ञान - 39",           // Title for Position 38
            "सामान्य ज्ञान - 40",    // Title for Position 39
            "सामान्य ज्ञान - 41",    // Title for Position 40
            "सामान्य ज्ञान - 42", // Title for Position 41
            "सामान्य ज्ञान - 43",    // Title for Position 42
            "सामान्य ज्ञान - 44",    // Title for Position 43
            "सामान्य ज्ञान - 45", // Title for Position 44
            "सामान्य ज्ञान - 46", // Title for Position 45
            "सामान्य ज्ञान - 47", // Title for Position 46
            "सामान्य ज्ञान - 48",        // Title for Position 47
            "सामान्य ज्ञान - 49",        // Title for Position 48
            "सामान्य ज्ञान - 50",      // Title for Position 49

    };
    /**
     * This field is static, so the last chosen position outlives this activity instance. It is
     * overwritten on every selection, before any navigation happens.
     */
    public static int selectedIndex = 0;


    @Override
    public boolean onSupportNavigateUp() {
        // Up is routed through onBackPressed, so the toolbar arrow also opens mixed_quiz_main
        // instead of using default up navigation.
        onBackPressed();
        return true;
    }

    private AdSize getAdaptiveBannerSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // The adaptive banner API takes a width in dp, not pixels. For example, 1080 px at density
        // 3.0 gives 360 dp. The cast truncates any fraction.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitialAdWithRequest(AdRequest interstitialAdRequest) {

        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                getString(R.string.interstitial_ad_unit_id1), // Ad Unit ID
                interstitialAdRequest,
                new com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd ad) {
                        // The loaded ad is kept until it is shown, fails to show, or a load fails.
                        // showInterstitialAd treats a non-null field as "ready".
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");

                        // Set the full-screen content callback to handle real ad events
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // Clearing the reference as soon as the ad shows means each loaded ad
                            // is shown at most once. Nothing in this class loads another one
                            // afterwards, so later selections go straight to the quiz.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when an ad failed to show fullscreen content.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad failed to show.");
                                Intent intent = new Intent(getApplicationContext(), seven_quiz.class);
                                startActivity(intent);
                            }

                            // When an ad is shown, the quiz starts only here, after the user
                            // closes the ad.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // Proceed with your action after the ad is dismissed
                                Intent intent = new Intent(getApplicationContext(), seven_quiz.class);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // A null field makes showInterstitialAd skip the ad and start the quiz
                        // directly.
                        interstitialAd = null;
                    }
                }
        );
    }

    // Method called when Google Ads SDK has been initialized
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Load banner and interstitial ads
        loadBannerAd();
        // Both loads run only after the SDK finishes initializing. bannerAdView is already created
        // in onCreate before initialize is called, so the banner load finds it non-null.
        loadInterstitialAd();
    }

    // Method to handle quiz selection logic
    private void onQuizSelected(int selectedIndex) {
        // The index is stored before the ad is shown, because the quiz may start later from the
        // dismissal callback.
        seven_quiz_main.selectedIndex = selectedIndex;
        showInterstitialAd();
    }

    // Load the banner ad
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest); // Load the banner ad
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    // Show the interstitial ad or proceed to the quiz if ad is not loaded
    private void showInterstitialAd() {
        // The field is null if the ad never loaded, if loading failed, or if the ad was already
        // shown.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // If the interstitial ad isn't ready, proceed directly to the quiz
            Intent intent = new Intent(getApplicationContext(), seven_quiz.class);
            startActivity(intent);
        }
    }


    public void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        loadInterstitialAdWithRequest(adRequest);
    }


    @Override
    public void onBackPressed() {
        // Back always opens mixed_quiz_main and then finishes this activity through super,
        // whatever screen came before.
        Intent intent = new Intent(getApplicationContext(), mixed_quiz_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seven_quiz_main);

        // Hide the status bar and enable fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Configure the toolbar
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); // Show the custom view
            ab.setCustomView(R.layout.actionbar); // Set custom toolbar layout
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Initialize banner ad container
        bannerContainer = findViewById(R.id.banner_container);
        // The container stays hidden until onAdLoaded runs. A failed load keeps it hidden, so an
        // empty banner space never appears.
        bannerContainer.setVisibility(View.GONE); // Initially hidden until the ad loads

        // Initialize AdView
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size is fixed once, at creation, and must be set before the first loadAd call.
        bannerAdView.setAdSize(getAdaptiveBannerSize());

        // Add the AdView to the FrameLayout
        bannerContainer.addView(bannerAdView);

        // Ad listener to handle ad events
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Google Ads SDK
        MobileAds.initialize(this, initializationStatus -> {
            // Ads SDK initialized
            onAdsInitialized(initializationStatus);
        });

        // Set up the RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Create the adapter with question titles, icons, and shared preferences
        SharedPreferences sharedPref = getSharedPreferences("seven_quiz_main", Context.MODE_PRIVATE);
        ItemListAdapter itemAdapter = new ItemListAdapter(questionTitles, iconIds, sharedPref);
        recyclerView.setAdapter(itemAdapter);

        // Set click listener for RecyclerView items
        itemAdapter.setItemClickListener(selectedIndex -> onQuizSelected(selectedIndex));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.seven_quiz_main_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so the AdView releases its resources
        // while the activity is still alive.
        if (bannerAdView != null) {
            bannerAdView.destroy(); // Properly destroy the banner ad
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Check for item selection in the options menu
        int id = item.getItemId();
        Intent intent = null;

        if (id == R.id.action_share) {
            // Open the app's link from the string resources
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.url)));
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_bookmarked) {
            // Navigate to bookmarked questions
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_setting) {
            // Show settings dialog
            SettingsDialog.show(this);
            return true;
        }

        // Default behavior for other menu items
        return super.onOptionsItemSelected(item);
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Pause the banner ad
        if (bannerAdView != null) {
            // Pausing the banner in onPause is matched by resume in onResume.
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset quiz-related variables
        seven_quiz.currentIndex = 0;
        seven_quiz.correctCount = 0;
        seven_quiz.wrongCount = 0;
        seven_quiz.answered = 0;
        seven_quiz.questionNumber = 1;

        // Resume the banner ad
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
