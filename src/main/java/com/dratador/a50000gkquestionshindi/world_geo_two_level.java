/*
 * Shows the level list for the topic whose index world_geo_two_main left in its static
 * selectedIndex, then hands the tapped level to world_geo_two_quiz, placing an interstitial ad in
 * between when one is ready. onCreate maps that index to a level-name array and a per-topic
 * SharedPreferences file, builds the RecyclerView from them, and starts MobileAds; the
 * initialization callback then requests both the banner and the interstitial. Navigation state
 * lives in static fields: selectedLevel is set here on each tap, world_geo_two_quiz.questionNumber
 * is reset to 1 on every resume, and back navigation sets both selection indexes to zero before
 * reopening world_geo_two_main.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsDialog;

public class world_geo_two_level extends AppCompatActivity {
    private AdView bannerAd;
    /**
     * Null until a load succeeds, and set back to null when the ad is shown, fails to show or
     * fails to load; showInterstitialThenQuiz treats null as the signal to skip the ad and open
     * the quiz directly.
     */
    private InterstitialAd interstitialAd;
    /**
     * Static, set from the tapped row position before the quiz opens; the quiz Intents carry no
     * extras.
     */
    public static int selectedLevel = 0;
    /**
     * Static and reassigned in onCreate from selectedIndex, so for indexes 0 to 13 its length
     * varies per topic from 2 to 18 entries.
     */
    public static String[] levelNames;
    /**
     * 30 identical arrow entries, which covers the longest level list of 18 names.
     */
    public static int[] levelIcons = {
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
    };
    /**
     * Same width conversion as world_geo_one_main: for example, 720 px at density 2.0 gives 360
     * dp, and any fractional result is truncated by the int cast.
     */
    private AdSize getAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) ((widthPixels / density));
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private void requestInterstitialAd(AdRequest adRequest) {
        // The load is asynchronous; until onAdLoaded runs, interstitialAd is still null, so a tap
        // in that window goes straight to the quiz.
        InterstitialAd.load(this,getString(R.string.interstitial_quiz_ads_key), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                interstitialAd = mInterstitialAd;
                Log.d("---AdMob---", "onAdLoaded");

                // The callback is attached at load time so that, whatever happens when the ad is
                // later shown, the user still ends up in the quiz.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // The quiz starts only after the user closes the ad, not when it appears.
                        Intent quiz = new Intent(getApplicationContext(), world_geo_two_quiz.class);
                        startActivity(quiz);

                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("---AdMob---", "The ad failed to show.");
                        // A failed show also leads to the quiz, so the tap still opens it.
                        interstitialAd = null;
                        Intent quiz = new Intent(getApplicationContext(), world_geo_two_quiz.class);
                        startActivity(quiz);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // Handle the error
                Log.d("---AdMob----",  adError.getMessage());
                // Leaves the null signal in place, so taps open the quiz without an ad.
                interstitialAd = null;
            }

        });

    }
    /**
     * Runs as the MobileAds initialization callback; both ad requests wait for it, and the status
     * is not inspected.
     */
    private void onAdsInitialized(InitializationStatus status) {

        loadBannerAd();
        loadInterstitialAd();
    }

    /**
     * Records the position first, so it is already stored before the ad or the quiz takes over.
     */
    private void onLevelSelected(int level) {
        selectedLevel = level;
        showInterstitialThenQuiz();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    /**
     * Either branch ends in world_geo_two_quiz: directly here when no ad is held, or from the
     * full-screen callbacks after the ad.
     */
    private void showInterstitialThenQuiz() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), world_geo_two_quiz.class);
            startActivity(intent);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Builds a fresh AdRequest for each interstitial load.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        requestInterstitialAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // After the default back handling, both selection indexes are reset to 0 so the next entry
        // starts from the first topic and level; world_geo_two_main is then opened explicitly.
        super.onBackPressed();
        world_geo_two_main.selectedIndex=0;
        selectedLevel = 0;
        Intent intentMainActivity = new Intent(getApplicationContext(), world_geo_two_main.class);
        startActivity(intentMainActivity);
    }
    @Override
    protected  void onCreate(@Nullable Bundle savedInstantState){
        super.onCreate(savedInstantState);
        setContentView(R.layout.activity_main2);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.activity_world_geo_one_main);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        //Adview
        final FrameLayout adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.ads_banner_view_key));
        bannerAd.setAdSize(getAdaptiveBannerSize());
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });
        MobileAds.initialize(this, this::onAdsInitialized);
        SharedPreferences levelPrefs;
        // Fallback kept when selectedIndex is outside 0 to 13; in that case levelNames is not
        // reassigned either and keeps the array from the previous onCreate, or null if none ran.
        levelPrefs = getSharedPreferences("default_prefs", MODE_PRIVATE);
        // Each topic index maps to the preference file world_geo_two_level_(index + 1) and its own
        // level count; for example, index 2 selects world_geo_two_level_3 with two levels, and
        // index 1 selects world_geo_two_level_2 with eighteen.
        if (world_geo_two_main.selectedIndex == 0) {
            levelPrefs = getSharedPreferences("world_geo_two_level_1", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10"};
        } else if (world_geo_two_main.selectedIndex == 1) {
            levelPrefs = getSharedPreferences("world_geo_two_level_2", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10", "Level - 11", "Level - 12", "Level - 13", "Level - 14", "Level - 15", "Level - 16", "Level - 17", "Level - 18"};
        } else if (world_geo_two_main.selectedIndex == 2) {
            levelPrefs = getSharedPreferences("world_geo_two_level_3", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2"};
        } else if (world_geo_two_main.selectedIndex == 3) {
            levelPrefs = getSharedPreferences("world_geo_two_level_4", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
        } else if (world_geo_two_main.selectedIndex == 4) {
            levelPrefs = getSharedPreferences("world_geo_two_level_5", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
        } else if (world_geo_two_main.selectedIndex == 5) {
            levelPrefs = getSharedPreferences("world_geo_two_level_6", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
        } else if (world_geo_two_main.selectedIndex == 6) {
            levelPrefs = getSharedPreferences("world_geo_two_level_7", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5"};
        } else if (world_geo_two_main.selectedIndex == 7) {
            levelPrefs = getSharedPreferences("world_geo_two_level_8", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
        } else if (world_geo_two_main.selectedIndex == 8) {
            levelPrefs = getSharedPreferences("world_geo_two_level_9", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6"};
        } else if (world_geo_two_main.selectedIndex == 9) {
            levelPrefs = getSharedPreferences("world_geo_two_level_10", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5"};
        } else if (world_geo_two_main.selectedIndex == 10) {
            levelPrefs = getSharedPreferences("world_geo_two_level_11", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2"};
        } else if (world_geo_two_main.selectedIndex == 11) {
            levelPrefs = getSharedPreferences("world_geo_two_level_12", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5"};
        } else if (world_geo_two_main.selectedIndex == 12) {
            levelPrefs = getSharedPreferences("world_geo_two_level_13", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4"};
        } else if (world_geo_two_main.selectedIndex == 13) {
            levelPrefs = getSharedPreferences("world_geo_two_level_14", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5"};
        }
        //Menu
        RecyclerView levelRecyclerView = findViewById(R.id.levelRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        levelRecyclerView.setLayoutManager(linearLayoutManager);
        // The preference file and names chosen above are passed together, so the adapter works
        // with the selected topic's data.
        ItemListAdapter itemListAdapter = new ItemListAdapter(levelNames, levelIcons, levelPrefs);
        levelRecyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener(this::onLevelSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.world_geo_one_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Null-checked here, unlike in world_geo_one_main, so teardown still works if the AdView
        // was never created.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        // Same menu handling as world_geo_one_main: handled ids return true, and others fall
        // through to super.
        if (id == R.id.rate_support) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.play_store_link)));
            startActivity(intent);
            return true;
        }
        else if(id == R.id.download_pdf){
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;

        }else if(id == R.id.more_app){
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses after the superclass call; the null check mirrors onDestroy.
        if (bannerAd != null) {
            bannerAd.pause();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, including the return from the quiz, so the next quiz opened from
        // this list begins at question 1.
        world_geo_two_quiz.questionNumber = 1;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass behaviour.
        super.onStop();

    }


}
