/*
 * Shows a list of day labels and opens april_24_quiz for the tapped day, sometimes after a
 * full-screen ad. onCreate prepares the hidden banner and the list, then starts the Mobile Ads
 * SDK, whose completion callback requests both the banner and an interstitial. A tap records the
 * row in the static selectedIndex. It then either shows the loaded interstitial, whose dismissal
 * or failed showing opens the quiz, or opens the quiz at once when no ad is held. Each onResume
 * zeroes the quiz screen's static progress fields. Back and the up arrow both start current_main
 * and then let the default back handling close this screen.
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

import androidx.annotation.NonNull;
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

public class april_24_main extends AppCompatActivity
{
    /**
     * Day labels, newest first; the tapped row's position in this array is what selectedIndex
     * receives, so index 0 is the top row.
     */
    public static String[] dates =
            {
                    "30 April, 2024",
                    "29 April, 2024",
                    "28 April, 2024",
                    "27 April, 2024",
                    "26 April, 2024",
                    "25 April, 2024",
                    "24 April, 2024",
                    "23 April, 2024",
                    "22 April, 2024",
                    "21 April, 2024",
                    "20 April, 2024",
                    "19 April, 2024",
                    "18 April, 2024",
                    "17 April, 2024",
                    "16 April, 2024",
                    "15 April, 2024",
                    "14 April, 2024",
                    "13 April, 2024",
                    "12 April, 2024",
                    "11 April, 2024",
                    "10 April, 2024",
                    "9 April, 2024",
                    "8 April, 2024",
                    "7 April, 2024",
                    "6 April, 2024",
                    "5 April, 2024",
                    "4 April, 2024",
                    "3 April, 2024",
                    "2 April, 2024",
                    "1 April, 2024"
            };

    /**
     * The only channel for the tapped position, because gotoQuiz starts the quiz with a plain
     * Intent.
     */
    public static int selectedIndex = 0;

    /**
     * Row icons passed to the adapter with dates; each entry is the same drawable.
     */
    public static int[] iconIds = {
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip,
            R.drawable.pip
    };

    
    /**
     * Banner holder, GONE until a banner loads.
     */
    private FrameLayout adContainer;

    /**
     * Built in onCreate and destroyed in onDestroy.
     */
    private AdView adView;

    /**
     * Non-null only between a successful load and the ad being shown or failing to show; while
     * null, taps go straight to the quiz.
     */
    private InterstitialAd interstitialAd;


    /**
     * Divides pixel width by density to get the width in dp for the adaptive banner call; for
     * example, 1440 px at density 3.5 gives 411.43, truncated to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Loads asynchronously; until onAdLoaded runs, interstitialAd stays null and a tap opens the
     * quiz with no ad.
     */
    private void loadInterstitial(AdRequest adRequest) {
        // Load an ad.
        InterstitialAd.load(
                this,
                this.getString(R.string.ads_main_interstitial_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    // Keeps the ad and sets its full-screen callback before any show, so that
                    // closing the ad continues to the quiz.
                    @Override
                    public void onAdLoaded( InterstitialAd newInterstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = newInterstitialAd;
                        Log.d("---AdMob---", "onAdLoaded");

                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    // The usual way into the quiz after an ad was shown; the field
                                    // was already cleared when the ad appeared.
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("---AdMob---", "The ad was dismissed.");
                                        gotoQuiz();
                                    }

                                    // Clears the ad and still opens the quiz, so a failed show
                                    // does not strand the tap.
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(
                                            AdError adError) {
                                        Log.d("---AdMob---", "The ad failed to show.");
                                        interstitialAd = null;
                                        gotoQuiz();
                                    }

                                    // Cleared on display so the same ad cannot be shown twice;
                                    // taps after this open the quiz directly until another load
                                    // succeeds.
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when ad is shown.
                                        interstitialAd = null;
                                        Log.d("---AdMob---", "The ad was shown.");
                                    }
                                });
                    }

                    // Leaves the field null without retrying, so later taps skip the ad.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.d("---AdMob----", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Reached from the MobileAds.initialize callback, so both ad requests begin only after SDK
     * start-up; they finish independently.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Load banner
        loadBanner();

        // Load interstitial
        this.requestInterstitial();
    }


    /**
     * Saves the position before any ad appears, since the quiz may start later from the ad's
     * dismissal callback and must see this row.
     */
    private void selectItem(int position) {

        april_24_main.selectedIndex = position;
        showInterstitialOrOpenQuiz();
    }

    /**
     * Sends a default request to the banner; the onCreate listener shows or hides the container.
     * If there is no adView, only an error is logged.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Check if AdView is initialized
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * With a held ad, the quiz opens later from the full-screen callback; without one, it opens
     * immediately.
     */
    private void showInterstitialOrOpenQuiz() {
        // If the InterstitialAd is loaded, show interstitial ad, otherwise just open quiz screen
        if(interstitialAd != null) {
            interstitialAd.show(this);
        }
        else {
            gotoQuiz();
        }
    }

    /**
     * Opens the quiz with no extras and leaves this list running beneath it.
     */
    private void gotoQuiz() {
        Intent intent = new Intent(getApplicationContext(), april_24_quiz.class);
        startActivity(intent);
    }

    /**
     * The up arrow takes the same route as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Starts a fresh interstitial load with a default request; onAdsInitialized calls it.
     */
    public void requestInterstitial() {
        loadInterstitial(new AdRequest.Builder().build());
    }

    /**
     * Starts current_main, then the default back handling finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), current_main.class);
        startActivity(intent);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hides the status bar for this window.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Custom title layout and up arrow, applied only when an action bar exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Custom action bar layout
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Prepare banner container
        adContainer = findViewById(R.id.adContainer);
        // Hidden until a banner loads, so no blank strip appears.
        adContainer.setVisibility(View.GONE);

        // Create a AdView
        adView = new AdView(this);
        // Shares its banner unit resource with the ancient topic list.
        adView.setAdUnitId(getString(R.string.ads_main_banner_ancient));
        adView.setAdSize(getAdSize());

        // Set AdView to banner container
        adContainer.addView(adView);

        // Configure AdListener
        adView.setAdListener(new AdListener(){
            // A failed banner hides the container; nothing retries.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            // The container is made visible only after a banner loads.
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A separate private preferences file for this screen, passed to the adapter so its values
        // do not mix with the other lists.
        final SharedPreferences prefs = getSharedPreferences("april_24_main", MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(dates, iconIds, prefs);

        recyclerView.setAdapter(adapter);

        // Each tap forwards the row position to selectItem.
        adapter.setItemClickListener(position -> {
            selectItem(position);
        });
    }

    /**
     * Reuses ancient_main_menu; returning true shows it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ancient_main_menu, menu);
        return true;
    }

    /**
     * Releases the banner before teardown.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Three ids are handled here; all other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        // Opens the about_us string as a URI with ACTION_VIEW.
        if (id == R.id.about) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.about_us)));
            startActivity(intent);
            return true;
        }
        else if (id == R.id.about_quiz)
        {
            // On this screen, the quiz info entry opens q_b_c_activity.
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.about_app) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses banner work while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Runs on the first start and on every return, so a quiz opened afterwards begins at index 0,
     * with no right or wrong answers, answer state 0 and question number 1.
     */
    @Override
    public void onResume() {
        super.onResume();

        april_24_quiz.currentIndex = 0;
        april_24_quiz.correctCount = 0;
        april_24_quiz.wrongCount = 0;
        april_24_quiz.answerState = 0;
        april_24_quiz.questionNumber = 1;

        // Resumes the banner once the counters are reset.
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Only defers to the superclass; the ads are handled in onPause and onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
