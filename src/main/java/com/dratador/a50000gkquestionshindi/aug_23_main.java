/*
 * Lists dated quiz entries through ItemListAdapter and opens aug_23_quiz for the chosen row,
 * placing an anchored banner and an optional interstitial ad around that navigation. onCreate
 * builds the banner and the list, then starts Mobile Ads initialization. When initialization
 * completes, the banner is loaded and an interstitial is requested. A row tap stores its position
 * in the static selectedPosition, then either shows the loaded interstitial, which opens the quiz
 * once it is dismissed or fails to show, or opens the quiz at once. Each time the screen resumes,
 * the quiz's static counters are put back to their start values.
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
import android.view.Window;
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

public class aug_23_main extends AppCompatActivity {
    private AdView bannerView;
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;
    /**
     * Static, so the chosen row outlives this instance. No Intent started here carries the
     * position as an extra.
     */
    public static int selectedPosition;

    /**
     * Holds 32 entries against 31 dates, so only the first 31 icons are used by the adapter.
     */
    public static int[] icons = {
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon
    };

    public static String[] dates = {
            "31 August, 2023",
            "30 August, 2023",
            "29 August, 2023",
            "28 August, 2023",
            "27 August, 2023",
            "26 August, 2023",
            "25 August, 2023",
            "24 August, 2023",
            "23 August, 2023",
            "22 August, 2023",
            "21 August, 2023",
            "20 August, 2023",
            "19 August, 2023",
            "18 August, 2023",
            "17 August, 2023",
            "16 August, 2023",
            "15 August, 2023",
            "14 August, 2023",
            "13 August, 2023",
            "12 August, 2023",
            "11 August, 2023",
            "10 August, 2023",
            "9 August, 2023",
            "8 August, 2023",
            "7 August, 2023",
            "6 August, 2023",
            "5 August, 2023",
            "4 August, 2023",
            "3 August, 2023",
            "2 August, 2023",
            "1 August, 2023"
    };

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. Example: 1080 px at
     * density 2.75 gives 392.7, which is truncated to 392 dp.
     */
    private AdSize buildAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void fetchInterstitial(AdRequest adRequest) {
        // Loading is asynchronous, and interstitialAd stays null until onAdLoaded runs. A tap
        // before then goes straight to the quiz through showInterstitial.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

                // The callback is set before any show, so each outcome leads on to the quiz or
                // clears the field.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");

                        // The quiz is started only after the ad closes, so the user sees the ad
                        // before the quiz screen.
                        Intent intent = new Intent(getApplicationContext(), aug_23_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        interstitialAd = null;

                        startActivity(new Intent(getApplicationContext(), aug_23_quiz.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing the field after a show means later taps in this activity open
                        // the quiz directly, unless another load sets the field again.
                        interstitialAd = null;

                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("---AdMob----", adError.getMessage());
                // With the field null, showInterstitial falls back to starting the quiz directly.
                interstitialAd = null;
            }
        });
    }

    /**
     * Runs after the SDK reports that initialization is done, so both ad requests are made only
     * then. The initialization status is not inspected.
     */
    private void onSdkInitialized(InitializationStatus status) {
        loadBanner();
        requestInterstitialAd();
    }

    /**
     * The position is stored before the ad is shown, so it is already set by the time the quiz is
     * started from any path.
     */
    private void onQuizSelected(int position) {
        selectedPosition = position;
        showInterstitial();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerView is created in onCreate before initialization starts, so on the normal path it
        // is non-null here.
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * A non-null field means the ad is loaded and not yet shown, because both the shown and
     * failure callbacks clear it.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(aug_23_main.this);
        } else {
            startActivity(new Intent(getApplicationContext(), aug_23_quiz.class));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Starts current_main, then lets the default handling finish this activity. Both the Up button
     * and system Back take this path.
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
        setContentView(R.layout.list_screen);

        Window window = getWindow();
        // Hides the status bar for this window.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.ad_container);
        // The container stays hidden until the banner listener reports a loaded ad, so a failed or
        // slow load leaves no empty gap.
        adContainer.setVisibility(View.GONE);

        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size must be set before the first loadAd, which happens only after initialization.
        bannerView.setAdSize(buildAdSize());

        adContainer.addView(bannerView);

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner","Loading banner is failed");

                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");

                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization is asynchronous. The list below is set up without waiting for the ads.
        MobileAds.initialize(this, this::onSdkInitialized);

        RecyclerView view = findViewById(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(this));

        // The preferences file is named after this screen, so its click counts and ticks are kept
        // apart from other lists that use the same adapter keys.
        SharedPreferences prefs = getSharedPreferences("aug_23_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(dates, icons, prefs);

        view.setAdapter(adapter);
        // The listener is attached after setAdapter. That causes no gap, because taps read the
        // field only when they happen.
        adapter.setItemClickListener(this::onQuizSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the activity is torn down, to release the ad view's
        // resources.
        if (bannerView != null) {
            bannerView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;

        int id = item.getItemId();

        if (id == R.id.fb){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);

            return true;
        }

        else if (id == R.id.ex){
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
            startActivity(intent);

            return true;
        }

        else if (id == R.id.setting){

            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh request each time it is called. It is called once per creation, from
     * onSdkInitialized.
     */
    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        fetchInterstitial(adRequest);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The banner is paused after the default handling and resumed in onResume, keeping ad
        // refresh in step with visibility.
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Puts the static fields of aug_23_quiz back to index 0, zero counts, answer state 0 and
        // question number 1 each time this list returns to the foreground, before another row can
        // be tapped.
        aug_23_quiz.currentIndex = 0;
        aug_23_quiz.correctCount = 0;
        aug_23_quiz.wrongCount = 0;
        aug_23_quiz.answerState = 0;
        aug_23_quiz.questionNumber = 1;

        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
