/*
 * Lists the days of one month as quiz entries and opens march_24_quiz for the chosen one.
 * ItemListAdapter receives the dates, icons and a preference file named after this activity. A tap
 * stores the position, then shows a loaded interstitial or starts the quiz directly; after an ad,
 * its dismiss or show-failure callback starts the quiz. Banner and interstitial loads wait for
 * MobileAds initialization. Each resume also requests a new banner and resets march_24_quiz's
 * shared static progress fields.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

/**
 * Lists the March 2024 dates. Picking one stores its index in selectedIndex and opens march_24_quiz,
 * showing an interstitial first when one is loaded.
 */
public class march_24_main extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Static drawable ids passed to ItemListAdapter together with dates; every entry is the same
     * progress drawable.
     */
    public static int[] iconIds = {
            R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress,
            R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress,
            R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress,
            R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress,
            R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress,
            R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress, R.drawable.progress,
            R.drawable.progress, R.drawable.progress,
    };
    // Index of the date the user picked last
    public static int selectedIndex;
    /**
     * The dates run newest first, so selectedIndex is a position in this array, not a day number. For
     * example, picking "29 March, 2024" sets selectedIndex to 2.
     */
    public static String[] dates = {
            "31 March, 2024",
            "30 March, 2024",
            "29 March, 2024",
            "28 March, 2024",
            "27 March, 2024",
            "26 March, 2024",
            "25 March, 2024",
            "24 March, 2024",
            "23 March, 2024",
            "22 March, 2024",
            "21 March, 2024",
            "20 March, 2024",
            "19 March, 2024",
            "18 March, 2024",
            "17 March, 2024",
            "16 March, 2024",
            "15 March, 2024",
            "14 March, 2024",
            "13 March, 2024",
            "12 March, 2024",
            "11 March, 2024",
            "10 March, 2024",
            "9 March, 2024",
            "8 March, 2024",
            "7 March, 2024",
            "6 March, 2024",
            "5 March, 2024",
            "4 March, 2024",
            "3 March, 2024",
            "2 March, 2024",
            "1 March, 2024",
    };

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow uses the overridden onBackPressed, so it also opens current_main.
        onBackPressed();
        return true;
    }

    /**
     * Created in onCreate; each lifecycle method and loadBannerAd checks it for null before use.
     */
    private AdView adView;
    /**
     * Kept as a field so the banner listener can show or hide the strip.
     */
    private FrameLayout bannerContainer;


    private AdSize computeAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive banner; for example 1440 px at density 3.5 gives 411.4,
        // which the cast truncates to 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Both ad loads wait for the SDK; within this class, this is the only place an interstitial is
     * requested.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        loadInterstitialAd();
    }

    /**
     * selectedIndex is set before the quiz starts, whether the quiz opens right away or after the ad
     * is dismissed.
     */
    private void onItemSelected(int index) {
        selectedIndex = index;

        // The quiz starts from showInterstitialAd or from one of the ad callbacks, never here.
        showInterstitialAd();
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        // Without an AdView, only an error is logged.
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Holds a loaded interstitial that has not been shown yet; null sends the next pick straight
     * to the quiz.
     */
    private InterstitialAd interstitialAd;

    private void loadInterstitial(AdRequest adRequest) {
        // The ad unit id comes from the intestist string resource; until this callback fires,
        // picks open the quiz without an ad.
        InterstitialAd.load(this, getString(R.string.intestist), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

                // The callbacks are attached at load time, so they are in place before show is
                // called.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");

                        // When an ad was shown, this dismissal is what opens the quiz; the
                        // show-failure callback below covers an ad that never appears.
                        Intent intent = new Intent(getApplicationContext(), march_24_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Cleared so the failed ad is not shown again.
                        interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), march_24_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared because an interstitial can be shown only once; later picks go
                        // straight to the quiz.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // With no ad loaded, showInterstitialAd starts the quiz itself.
                interstitialAd = null;
            }
        });
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void showInterstitialAd() {
        // Either the ad callbacks or the else branch starts the quiz, never both for one pick.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), march_24_quiz.class);
            startActivity(intent);
        }
    }

    @Override

    public void onBackPressed(){

        // Back always opens current_main before the default back handling runs.
        Intent i = new Intent(getApplicationContext(), current_main.class);
        startActivity(i);
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.resycler_view);

        //this will hide statusbar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(R.layout.toolbar);
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.banner_container);
        // Hidden until the banner listener reports a successful load.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.mybannerid));
        adView.setAdSize(computeAdSize());
        bannerContainer.addView(adView);

        adView.setAdListener(

                new AdListener() {
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("Banner", "Loading banner is failed");
                        bannerContainer.setVisibility(View.GONE);
                    }

                    public void onAdLoaded() {
                        Log.d("Banner", "Banner is loaded");
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                }
        );

        // Asynchronous; completion runs onAdsInitialized, which loads both ads.
        MobileAds.initialize(
                this,
                initializationStatus -> onAdsInitialized(initializationStatus)
        );

        RecyclerView listView = findViewById(R.id.rv_bookmark);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // A preference file named after this activity, so entries kept for this list stay separate
        // from march_23_main's file.
        SharedPreferences storedScores = getSharedPreferences("march_24_main",
                Context.MODE_PRIVATE);

        // The adapter receives the date labels, the matching icon ids and this screen's preference
        // file.
        ItemListAdapter listAdapter = new ItemListAdapter(
                dates, iconIds, storedScores);

        listView.setAdapter(listAdapter);


        // The tapped position reaches onItemSelected and becomes selectedIndex.
        listAdapter.setItemClickListener(
                index -> onItemSelected(index)
        );

    }

    @Override
    public  boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.landingpage_menu, menu);
        // All menu items stay visible here, including the bookmark entry.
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
        // Handle item selection
        Intent intent;

        int id = item.getItemId();

        //Navigate to privacy policy.
        if (id == R.id.q_privacy_policy) {
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens the privacy policy address from a string resource in any app that handles
            // ACTION_VIEW.
            intent.setData(Uri.parse(getString(R.string.q_privacy)));
            startActivity(intent);
            return true;

        }
        //Navigate to bookmark.
        else if (id == R.id.q_bookmark) {
            // The bookmark entry opens q_b_c_activity.
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
            startActivity(intent);
            return true;

        } else if (id == R.id.q_settings) {
            // Handle the settings action
            SettingsDialog.show(this);
            return true;
        }
        // Items not matched above go to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // The banner is paused after the superclass call; onResume restarts it.
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        // Each resume sends a new banner request, on top of the one made after SDK initialization.
        super.onResume();
        //On resume question set to 0,
        //bye this user start from start
        loadBannerAd();
        // These static fields of march_24_quiz are shared with the quiz screen. Returning here
        // sets currentIndex, correctCount, timeLeft and answerLocked to 0 and currentQuestion to
        // 1, so the next date starts over.
        march_24_quiz.currentIndex = 0;
        march_24_quiz.correctCount = 0;
        march_24_quiz.timeLeft = 0;
        march_24_quiz.answerLocked = 0;
        march_24_quiz.currentQuestion = 1;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStop() {
        // Only defers to the superclass; the banner is paused in onPause.
        super.onStop();

    }

}
