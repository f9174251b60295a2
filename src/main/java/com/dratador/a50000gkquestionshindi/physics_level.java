/*
 * Builds the level list for the current physics section, sharing ad setup and list wiring with the
 * other level screens. onCreate creates the hidden adaptive banner, starts MobileAds, then picks
 * both the title array and the preferences file from physics_main.selectedSection before creating
 * the adapter. The init callback loads the banner and a single interstitial. State shared with
 * other classes goes through static fields: this screen writes selectedLevel and
 * physics_main.selectedSection, and resets physics_quiz.questionNumber on every resume.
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

/**
 * Level list for one physics section, picked by physics_main.selectedSection (0..7). Each section
 * has its own title count and its own preferences file. Tapping a level shows the interstitial if
 * one is loaded, and the quiz opens when it is dismissed or directly when no ad is ready.
 */
public class physics_level extends AppCompatActivity {

    /**
     * Kept static so the tapped position survives after this screen is covered. It is written by
     * selectLevel just before the ad or quiz is shown, and reset to 0 on back.
     */
    public static int selectedLevel = 0;

    /**
     * Replaced in each onCreate by the array for the current section. The counts are 22, 17, 9,
     * 18, 10, 5, 9 and 12 for sections 0 to 7.
     */
    public static String[] levelTitles;

    /**
     * Holds 26 identical icons, more than the longest title array (22 in section 0), so every
     * section has an icon at each title index.
     */
    public static int[] levelIcons = new int[]{R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo,
            R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo,
            R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo,R.drawable.physics_logo};
    private AdView bannerView;
    private InterstitialAd interstitialAd;

    @NonNull
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float adWidthPixels = displayMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow is routed through onBackPressed, so it also clears both selections before
        // returning to physics_main.
        onBackPressed();
        return true;
    }

    /**
     * One load per call, and this class requests it only from onInitialized. Once an ad has been
     * shown or has failed to load, later taps go straight to physics_quiz.
     */
    public void requestInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(
                this,
                getString(R.string.testingInterPanelAdUnit), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");

                        // Attached before any show. Dismissal and show failure both start
                        // physics_quiz, so the quiz opens even when the ad cannot be displayed.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("---AdMob---", "The ad was dismissed.");
                                        // After dismissal open the quiz
                                        Intent nextScreen = new Intent(getApplicationContext(), physics_quiz.class);
                                        startActivity(nextScreen);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("---AdMob---", "The ad failed to show.");
                                        // Cleared so the next tap takes the direct path instead of
                                        // trying this ad again.
                                        interstitialAd = null;
                                        Intent nextScreen = new Intent(getApplicationContext(), physics_quiz.class);
                                        startActivity(nextScreen);
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // Called when fullscreen content is shown.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        Log.d("---AdMob---", "The ad was shown.");
                                    }
                                });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // A failed load leaves the reference null, so showInterstitialAd falls
                        // through to opening the quiz directly.
                        interstitialAd = null;
                    }
                }
        );
    }

    /**
     * Resets both this screen's and physics_main's selection to 0 before going back. The
     * superclass is not called; physics_main is started and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        selectedLevel = 0;
        physics_main.selectedSection = 0;
        Intent prePage = new Intent(getApplicationContext(), physics_main.class);
        startActivity(prePage);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // add full screen code
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // custom title and back arrow in the action bar
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Create the AdMob banner view; it stays hidden until an ad is loaded.
        FrameLayout adContainer = findViewById(R.id.adView);
        // Hidden so no empty strip appears until the banner listener reports a load.
        adContainer.setVisibility(View.GONE);

        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.testingBannerAdUnit));
        bannerView.setAdSize(getAdSize());

        // Add the AdView to the view hierarchy.
        adContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // Shown on each successful load and hidden again on failure, so the container only
                // takes space while an ad is present.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });
        // Banner and interstitial requests wait until the SDK reports that it is ready.
        MobileAds.initialize(this, initializationStatus -> onInitialized(initializationStatus));

        // Used only when physics_main.selectedSection is outside 0..7. In that case levelTitles
        // keeps its previous static value, which is null if it was never set.
        SharedPreferences sharedPreferences = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);




        // The preferences file number is the section plus one. For example, section 3 uses
        // physics_level_4 with 18 titles, so each section's list gets its own file.
        switch(physics_main.selectedSection){
            case 0:
                sharedPreferences = getSharedPreferences("physics_level_1", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level - 10","Level - 11","Level - 12","Level - 13","Level - 14","Level - 15","Level - 16","Level - 17","Level - 18","Level - 19","Level - 20","Level - 21","Level -  22"};
                    break;
            case 1:
                sharedPreferences = getSharedPreferences("physics_level_2", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level - 10","Level - 11","Level - 12","Level - 13","Level - 14","Level - 15","Level - 16","Level - 17"};
                break;
            case 2:
                sharedPreferences = getSharedPreferences("physics_level_3", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9"};
                break;
            case 3:
                sharedPreferences = getSharedPreferences("physics_level_4", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level - 10","Level - 11","Level - 12","Level - 13","Level - 14","Level - 15","Level - 16","Level - 17","Level - 18"};
                break;
            case 4:
                sharedPreferences = getSharedPreferences("physics_level_5", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level -  10"};
                break;
            case 5:

                sharedPreferences = getSharedPreferences("physics_level_6", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5"};
                break;
            case 6:
                sharedPreferences = getSharedPreferences("physics_level_7", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level -  9"};
                break;
            case 7:
                sharedPreferences = getSharedPreferences("physics_level_8", Context.MODE_PRIVATE);

                levelTitles = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level -  10","Level -  11","Level - 12"};
                break;

        }
        RecyclerView recyclerView = findViewById(R.id.rv_levels);

        // Each tap reports a 0-based position into the levelTitles array chosen above.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(position -> selectLevel(position));

    }

    private void onInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        requestInterstitialAd();
    }

    private void selectLevel(int level){
        // Stored before the ad is shown, so it is already set when physics_quiz starts, whether
        // from an ad callback or from the direct path.
        selectedLevel = level;
        showInterstitialAd();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showInterstitialAd() {
        // With no ad loaded, physics_quiz is started immediately and no ad callback runs.
        if (interstitialAd != null) {
            interstitialAd.show(physics_level.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), physics_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.oneliner_random_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        // Here super runs first, and then the banner is paused while the screen is not in front.
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first start and after physics_quiz
        // closes. The static counter on physics_quiz is therefore back at 1 before the next level
        // is opened.
        physics_quiz.questionNumber = 1;
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Intent intent;
        // Same menu resource and item ids as the book list. Here action_home opens q_b_activity,
        // and settings returns early without an intent.
        if(id == R.id.action_favorite) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
        }else if(id == R.id.action_home) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        }else if(id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }
}
