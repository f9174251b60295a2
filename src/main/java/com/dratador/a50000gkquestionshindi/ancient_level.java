/*
 * Shows the fixed five-level list for the topic chosen on ancient_main and moves the user into
 * ancient_quiz. onCreate builds a hidden adaptive banner, starts Mobile Ads initialization, and
 * binds ItemListAdapter to levelTitles, levelIcons and a per-topic preferences store. When
 * initialization completes, the banner and one interstitial are requested. A level tap writes
 * selectedLevel and then either shows the loaded interstitial, whose dismissal or show failure
 * starts ancient_quiz, or starts the quiz directly. State is shared with other screens through
 * static fields: ancient_main.selectedTopic is read here and reset on back, and
 * ancient_quiz.questionNumber is set to 1 on every resume.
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

/**
 * Lists the levels of the topic chosen in ancient_main. Tapping a level records its index and
 * opens ancient_quiz, behind an interstitial when one is loaded.
 */
public class ancient_level extends AppCompatActivity {
    /**
     * Five titles, matching levelIcons entry for entry; the adapter receives both arrays, and
     * selectedLevel holds an index into this list.
     */
    public static String[] levelTitles = {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5"};
    public static int[] levelIcons = {R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo, R.drawable.logo};

    /**
     * Index of the tapped level within levelTitles. It is reset to 0 when leaving back to the
     * topic list.
     */
    public static int selectedLevel = 0;
    /**
     * Created in onCreate before Mobile Ads initialization starts, so loadBannerAd, which runs
     * from the initialization callback, finds it set; its null branch only logs.
     */
    private AdView bannerAdView;
    /**
     * Null until a load succeeds, and set back to null when the ad shows, fails to show or fails
     * to load; showInterstitial reads null as a reason to go straight to the quiz.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the screen width from pixels to density-independent pixels, which the anchored
     * adaptive size takes; e.g. 1080 px at density 2.625 gives 411.43, truncated to 411.
     */
    private AdSize createAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads one interstitial asynchronously and only stores it for showInterstitial. Within this
     * class the load runs only from onAdsInitialized through requestInterstitial, so after one ad
     * has been shown, later taps in the same instance open the quiz directly.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

                // Once an ad is loaded, its dismissal is what opens ancient_quiz, in place of the
                // direct start in showInterstitial.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        Intent intent = new Intent(getApplicationContext(), ancient_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // The broken ad is dropped so a later tap skips it, and the quiz is
                        // started here because this path never reaches the dismiss callback that
                        // would otherwise start it.
                        interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), ancient_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so each loaded ad is shown at most
                        // once; the quiz itself is still started by
                        // onAdDismissedFullScreenContent.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // Leaves the field null, so a level tap takes the direct branch of
                // showInterstitial and opens ancient_quiz without an ad.
                interstitialAd = null;
            }
        });
    }

    /**
     * Runs from the MobileAds.initialize callback, so both ad requests wait for initialization to
     * finish.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
        requestInterstitial();
    }

    /**
     * The index is stored before anything navigates. It is already set whether ancient_quiz
     * starts directly or after the ad closes.
     */
    private void onLevelSelected(int position) {
        selectedLevel = position;
        showInterstitial();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.adContainer);
        // Hidden until the banner listener reports a loaded ad, so a pending or failed load leaves
        // no empty slot on screen.
        adContainer.setVisibility(View.GONE);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(createAdaptiveBannerSize());
        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization runs asynchronously and onCreate goes on to build the list; the status is
        // passed along but never inspected.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // Every topic has the same levels, each topic n in its own store ancient_level_(n+1).
        SharedPreferences sharedPreferences = getSharedPreferences("ancient_level_" + (ancient_main.selectedTopic + 1), MODE_PRIVATE);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);

        // The tapped position is passed unchanged to onLevelSelected, which stores it as
        // selectedLevel.
        adapter.setItemClickListener(position -> onLevelSelected(position));
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showInterstitial() {
        if (interstitialAd != null) {
            // The quiz is not started here; the FullScreenContentCallback set in loadInterstitial
            // starts it when the ad is dismissed or fails to show.
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), ancient_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar up arrow through onBackPressed, so both paths reset the selections
        // and reopen ancient_main.
        onBackPressed();
        return true;
    }

    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    /**
     * super finishes this screen first. Both selections are then reset to 0 before the topic
     * list is reopened.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        selectedLevel = 0;
        ancient_main.selectedTopic = 0;
        Intent intent = new Intent(getApplicationContext(), ancient_main.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.goodApps) {
            // Opens the share_app_link string resource with ACTION_VIEW; the app that handles it
            // depends on the URI.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.quizBuilder) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.setting) {
            SettingsDialog.show(this);
            return true;
        }

        // Any other item id is left to the superclass and its result returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, including the return from ancient_quiz.
        ancient_quiz.questionNumber = 1;
        // Resumed here and paused in onPause, both after the superclass call, so the banner
        // follows the activity's foreground state.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAdView != null) {
            // The banner is destroyed before super.onDestroy runs, while in onPause and onResume
            // the superclass call comes first.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
