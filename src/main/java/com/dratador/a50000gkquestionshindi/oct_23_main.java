/*
 * Shows a list of dated rows and, when one is tapped, records its position and opens the
 * oct_23_quiz screen, showing an interstitial ad first if one is loaded. onCreate builds a hidden
 * adaptive banner and starts the Mobile Ads SDK. When the SDK is ready, its callback loads the
 * banner and one interstitial. A tap goes through onItemSelected to showInterstitial, which opens
 * the quiz directly or leaves that to the interstitial's dismiss or show-failure callback.
 * onResume resets the quiz's public static counters whenever this list comes back into view, and
 * both Back and Up lead to current_main.
 */
package com.dratador.a50000gkquestionshindi;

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

public class oct_23_main extends AppCompatActivity {
    /**
     * Position of the last tapped row, set before any ad is shown or the quiz opens. The Intents
     * built here carry no extras, so the chosen position is kept in this public static field.
     */
    public static int selectedIndex = 0;

    /**
     * Holds a loaded interstitial that has not been shown yet. It is null before loading finishes,
     * after a load failure, and once the ad has been shown or has failed to show; showInterstitial
     * tests it to choose between showing an ad and opening the quiz.
     */
    private InterstitialAd interstitialAd;

    /**
     * Kept GONE until the banner listener reports a successful load, so an empty strip never takes
     * up space.
     */
    private FrameLayout bannerContainer;

    private AdView bannerAd;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner.
     * For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize createAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * The load finishes asynchronously, so interstitialAd stays null until onAdLoaded runs; a tap
     * before then opens the quiz without an ad.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // The full-screen callback is attached as soon as the ad loads, so the
                        // quiz still opens however the ad ends.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The quiz opens only after the user closes the ad. The field was
                                // already cleared when the ad was shown.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                Intent intent = new Intent(getApplicationContext(), oct_23_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                // With the field cleared, a later tap skips the ad and launches
                                // the quiz directly instead of retrying this one.
                                interstitialAd = null;
                                startActivity(new Intent(getApplicationContext(), oct_23_quiz.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // A shown interstitial cannot be shown again, so it is dropped
                                // here. Within this activity a new load is requested only once,
                                // after SDK start-up, so later taps go straight to the quiz.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // No retry is made here, so showInterstitial falls back to starting the
                        // quiz without an ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Runs once MobileAds.initialize completes, so both ad requests are sent only after the SDK is
     * ready.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
        requestInterstitial();
    }

    private void onItemSelected(int position) {
        // The position is stored before the ad step, so it is already set when the quiz opens,
        // whether from the direct launch or from an ad callback.
        selectedIndex = position;
        showInterstitial();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerAd is created in onCreate before the SDK is initialized, so in normal start-up
        // this branch finds it set and the else branch only logs.
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showInterstitial() {
        // When an ad is ready, this method does not start the quiz itself; the full-screen
        // callbacks set up in loadInterstitial do that.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), oct_23_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the action bar reuses the Back behaviour, so both lead to current_main.
        onBackPressed();
        return true;
    }

    /**
     * Builds a default request and starts a load. When a later load succeeds, onAdLoaded replaces
     * interstitialAd.
     */
    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed() {
        // current_main is started explicitly before the default Back handling, so leaving this
        // list always lands there. The super call then normally finishes this activity.
        Intent intent = new Intent(getApplicationContext(), current_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);

        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only the custom title view is shown, and the Up arrow is enabled so that
            // onSupportNavigateUp is called.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.setVisibility(View.GONE);

        // The banner is built in code so that its unit id and adaptive size, worked out from the
        // current width, are set before it joins the container and before loadAd runs.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(createAdSize());
        bannerContainer.addView(bannerAd);

        // Visibility follows the load result: the container appears on success and stays hidden on
        // failure.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialization is asynchronous. The list below is set up right away, while ad loading
        // waits for onAdsInitialized.
        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A private preferences file named after this screen is passed to the adapter along with
        // the labels and icons.
        SharedPreferences prefs = getSharedPreferences(
                "oct_23_main", MODE_PRIVATE);

        // Labels and icons are two arrays matched by index, and each row tap reports its position
        // to onItemSelected.
        ItemListAdapter adapter = new ItemListAdapter(dateLabels, chapterIcons, prefs);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onItemSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the superclass teardown so that the ad view releases its
        // resources with the activity.
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Supplies the icon for each row by index, in step with dateLabels; every entry is the same
     * arrow resource.
     */
    public static int[] chapterIcons = {
            R.mipmap.list_arrow_icon, // 31 October 2023
            R.mipmap.list_arrow_icon, // 30 October 2023
            R.mipmap.list_arrow_icon, // 29 October 2023
            R.mipmap.list_arrow_icon, // 28 October 2023
            R.mipmap.list_arrow_icon, // 27 October 2023
            R.mipmap.list_arrow_icon, // 26 October 2023
            R.mipmap.list_arrow_icon, // 25 October 2023
            R.mipmap.list_arrow_icon, // 24 October 2023
            R.mipmap.list_arrow_icon, // 23 October 2023
            R.mipmap.list_arrow_icon, // 22 October 2023
            R.mipmap.list_arrow_icon, // 21 October 2023
            R.mipmap.list_arrow_icon, // 20 October 2023
            R.mipmap.list_arrow_icon, // 19 October 2023
            R.mipmap.list_arrow_icon, // 18 October 2023
            R.mipmap.list_arrow_icon, // 17 October 2023
            R.mipmap.list_arrow_icon, // 16 October 2023
            R.mipmap.list_arrow_icon, // 15 October 2023
            R.mipmap.list_arrow_icon, // 14 October 2023
            R.mipmap.list_arrow_icon, // 13 October 2023
            R.mipmap.list_arrow_icon, // 12 October 2023
            R.mipmap.list_arrow_icon, // 11 October 2023
            R.mipmap.list_arrow_icon, // 10 October 2023
            R.mipmap.list_arrow_icon, // 9 October 2023
            R.mipmap.list_arrow_icon, // 8 October 2023
            R.mipmap.list_arrow_icon, // 7 October 2023
            R.mipmap.list_arrow_icon, // 6 October 2023
            R.mipmap.list_arrow_icon, // 5 October 2023
            R.mipmap.list_arrow_icon, // 4 October 2023
            R.mipmap.list_arrow_icon, // 3 October 2023
            R.mipmap.list_arrow_icon, // 2 October 2023
            R.mipmap.list_arrow_icon, // 1 October 2023
            R.mipmap.list_arrow_icon
    };

    /**
     * Row labels in display order, newest first. Index 0 is the top row and is the value
     * onItemSelected stores when that row is tapped.
     */
    public static String[] dateLabels = {
            "31 October, 2023",  // index 0
            "30 October, 2023",  // index 1
            "29 October, 2023",  // index 2
            "28 October, 2023",  // index 3
            "27 October, 2023",  // index 4
            "26 October, 2023",  // index 5
            "25 October, 2023",  // index 6
            "24 October, 2023",  // index 7
            "23 October, 2023",  // index 8
            "22 October, 2023",  // index 9
            "21 October, 2023",  // index 10
            "20 October, 2023",  // index 11
            "19 October, 2023",  // index 12
            "18 October, 2023",  // index 13
            "17 October, 2023",  // index 14
            "16 October, 2023",  // index 15
            "15 October, 2023",  // index 16
            "14 October, 2023",  // index 17
            "13 October, 2023",  // index 18
            "12 October, 2023",  // index 19
            "11 October, 2023",  // index 20
            "10 October, 2023",  // index 21
            "9 October, 2023",   // index 22
            "8 October, 2023",   // index 23
            "7 October, 2023",   // index 24
            "6 October, 2023",   // index 25
            "5 October, 2023",   // index 26
            "4 October, 2023",   // index 27
            "3 October, 2023",   // index 28
            "2 October, 2023",   // index 29
            "1 October, 2023"    // index 30
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.q_b_c) {
            // Opens q_b_c_activity. The other handled ids open a link taken from resources or show
            // the settings dialog, and any other id goes to the default handling.
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.share_app) {
            // ACTION_VIEW with the link as data lets the system choose an app that can open it.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the screen is not in the foreground; onResume resumes it.
        if (bannerAd != null) bannerAd.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this list, so the next quiz begins with zeroed counters.
        // questionNumber restarts at 1, while the other fields restart at 0.
        oct_23_quiz.currentIndex = 0;
        oct_23_quiz.progressCorrect = 0;
        oct_23_quiz.progressWrong = 0;
        oct_23_quiz.answeredQuestion = 0;
        oct_23_quiz.questionNumber = 1;

        // Matches the pause in onPause, so the banner picks up again when the list returns.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop() {
        // Only calls through to the superclass and adds no behaviour.
        super.onStop();
    }
}
