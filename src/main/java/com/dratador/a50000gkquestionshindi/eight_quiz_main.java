/*
 * Presents a scrollable list of 50 Hindi general-knowledge levels and opens the eight_quiz screen
 * when one is tapped, showing a full-screen interstitial ad first if one is ready. onCreate builds
 * an anchored adaptive banner and starts Mobile Ads initialization; when initialization finishes,
 * onAdsInitialized requests both the banner and the interstitial. A tap stores the index in the
 * static selectedLevel, then showInterstitialThenQuiz either shows the loaded ad, whose callbacks
 * launch the quiz, or launches it directly. Each resume resets eight_quiz's static score and
 * position fields, so the next quiz starts from question 1.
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

public class eight_quiz_main extends AppCompatActivity {

    /**
     * Row labels handed to ItemListAdapter; a row's position is the index that ends up in
     * selectedLevel.
     */
    public static String[] levelTitles = {
            "सामान्य ज्ञान - 1", "सामान्य ज्ञान - 2", "सामान्य ज्ञान - 3",
            "सामान्य ज्ञान - 4", "सामान्य ज्ञान - 5", "सामान्य ज्ञान - 6",
            "सामान्य ज्ञान - 7", "सामान्य ज्ञान - 8", "सामान्य ज्ञान - 9",
            "सामान्य ज्ञान - 10", "सामान्य ज्ञान - 11", "सामान्य ज्ञान - 12",
            "सामान्य ज्ञान - 13", "सामान्य ज्ञान - 14", "सामान्य ज्ञान - 15",
            "सामान्य ज्ञान - 16", "सामान्य ज्ञान - 17", "सामान्य ज्ञान - 18",
            "सामान्य ज्ञान - 19", "सामान्य ज्ञान - 20", "सामान्य ज्ञान - 21",
            "सामान्य ज्ञान - 22", "सामान्य ज्ञान - 23", "सामान्य ज्ञान - 24",
            "सामान्य ज्ञान - 25", "सामान्य ज्ञान - 26", "सामान्य ज्ञान - 27",
            "सामान्य ज्ञान - 28", "सामान्य ज्ञान - 29", "सामान्य ज्ञान - 30",
            "सामान्य ज्ञान - 31", "सामान्य ज्ञान - 32", "सामान्य ज्ञान - 33",
            "सामान्य ज्ञान - 34", "सामान्य ज्ञान - 35", "सामान्य ज्ञान - 36",
            "सामान्य ज्ञान - 37", "सामान्य ज्ञान - 38", "सामान्य ज्ञान - 39",
            "सामान्य ज्ञान - 40", "सामान्य ज्ञान - 41", "सामान्य ज्ञान - 42",
            "सामान्य ज्ञान - 43", "सामान्य ज्ञान - 44", "सामान्य ज्ञान - 45",
            "सामान्य ज्ञान - 46", "सामान्य ज्ञान - 47", "सामान्य ज्ञान - 48",
            "सामान्य ज्ञान - 49", "सामान्य ज्ञान - 50"
    };

/**
 * Every entry names the same raw resource, so the levels do not differ by file here.
 */
public static int[] levelResIds = {
        R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi, R.raw.general_knolowdge_in_hindi
        ,R.raw.general_knolowdge_in_hindi
};
    /**
     * Public and static, so the chosen index outlives this activity instance and other classes can
     * read it; this class writes it only in onLevelSelected.
     */
    public static int selectedLevel = 0;
    private FrameLayout bannerContainer;
    private AdView bannerAdView;
    /**
     * Null until a load succeeds, and set back to null once the ad is shown or fails to load or
     * show; showInterstitialThenQuiz treats null as "skip the ad".
     */
    private InterstitialAd interstitialAd;

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Converts pixels to dp, because the adaptive size takes a width in dp; for example, 1080
        // px at density 2.75 gives 392.7, and the cast truncates it to 392.
        int adWidth = (int) (display.widthPixels / display.density);

        // The SDK picks the banner height for this width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

    }

    /**
     * The quiz launch after an ad is wired in here: eight_quiz opens when a shown ad is
     * dismissed or fails to show.
     */
    private void loadInterstitial(AdRequest adRequest) {
        // The load is asynchronous, so interstitialAd stays null, and taps go straight to the
        // quiz, until onAdLoaded runs.
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // Nothing is nulled here because onAdShowedFullScreenContent has already
                        // cleared the field.
                        Intent intent = new Intent(getApplicationContext(), eight_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Clearing the ad means the next tap launches the quiz directly rather
                        // than retrying a broken ad.
                        interstitialAd = null;
                        startActivity(new Intent(getApplicationContext(), eight_quiz.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // After one showing the field is null, so later taps skip the ad unless
                        // requestInterstitial loads another.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }

    /**
     * Runs once SDK initialization completes; both ad requests wait for it, so a tap before then
     * opens the quiz without an ad.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    private void onLevelSelected(int position) {
        // The index is stored before any ad is shown, so it is already set whichever path ends up
        // starting eight_quiz.
        selectedLevel = position;
        showInterstitialThenQuiz();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // onCreate creates the view before starting initialization, so this branch only logs if
        // that order changes.
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }


    private void showInterstitialThenQuiz() {
        if (interstitialAd != null) {
            // Showing hands control to the ad; the quiz starts later from the dismiss or
            // failed-to-show callback, not here.
            interstitialAd.show(eight_quiz_main.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), eight_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action-bar Up button through the same back handling.
        onBackPressed();
        return true;
    }

    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed(){
        // Opens mixed_quiz_main; super then runs the default back behaviour for this activity.
        Intent intent = new Intent(getApplicationContext(), mixed_quiz_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_itemlist);

        // Set fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Setup action bar with the custom layout
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar);
            actionBar.setDisplayHomeAsUpEnabled(true); // Show the up (back) button
        }

        // Banner ad setup
        bannerContainer = findViewById(R.id.banner_container);
        // The banner's AdListener makes the container visible on load and hides it again on
        // failure.
        bannerContainer.setVisibility(View.GONE); // Hide until ad loads

        // The view is built in code so its size can come from getAdSize; the unit id and size are
        // set before any loadAd call.
        bannerAdView = new AdView(eight_quiz_main.this);
        bannerAdView.setAdUnitId(getString(R.string.banner));
        bannerAdView.setAdSize(getAdSize());

        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // Setup RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A preferences file named for this screen is passed to the adapter along with the titles
        // and ids.
        SharedPreferences sharedPreferences = getSharedPreferences("eight_quiz_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelResIds, sharedPreferences);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(position -> onLevelSelected(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.eight_quiz_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        Intent intent;

        // Settings returns early because it opens a dialog rather than an activity.
        if (id == R.id.shetting) {

           SettingsDialog.show(this);
            return true;
        } else if (id == R.id.privacypolicy) {
            // Opens the URL held in a string resource with whatever app handles ACTION_VIEW.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacyurl)));
        } else if (id == R.id.qandb) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }

        // Shared launch for the privacy-policy and qandb branches, which both leave an intent to
        // start.
        startActivity(intent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused while the activity is not in the foreground and resumed in
        // onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // The quiz's counters are static, so they are cleared on every return here; otherwise the
        // next level would carry over the previous score and position.
        eight_quiz.correctCount=0;
        eight_quiz.wrongCount=0;
        eight_quiz.questionIndex=0;
        eight_quiz.answered=0;
        eight_quiz.questionNumber=1;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    protected void onStop() {
       super.onStop();
    }
}
