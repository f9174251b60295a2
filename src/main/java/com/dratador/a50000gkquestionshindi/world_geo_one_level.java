/*
 * Lists the levels of one world geography topic and opens world_geo_one_quiz when a level is
 * tapped, possibly after an interstitial ad. The topic comes from the static
 * world_geo_one_main.selectedTopic, which onCreate maps to a level list and a preference file;
 * both go with the arrow icons to ItemListAdapter. A tap stores the adapter's value in the static
 * selectedLevel. showInterstitial then either shows the loaded ad, leaving the quiz launch to its
 * dismiss or show-failure callback, or starts the quiz directly. Each resume sets
 * world_geo_one_quiz.questionNumber back to 1, and Back clears both selections before returning to
 * world_geo_one_main.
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

public class world_geo_one_level extends AppCompatActivity {

    /**
     * Rebuilt in onCreate from the selected topic. As a static array it is shared across instances
     * and keeps the last list assigned.
     */
    public static String[] levelNames;
    /**
     * Arrow icon for the rows: thirty identical entries, more than the longest level list built in
     * onCreate, which has eight.
     */
    public static int[] levelIcons = new int[]{
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon,
    };
    /**
     * Written by onLevelSelected before the ad or quiz starts, and reset to 0 by onBackPressed.
     */
    public static int selectedLevel;
    /**
     * A loaded interstitial not yet shown. It is null before a load completes, and after a load
     * fails, the ad is shown or it fails to show.
     */
    private InterstitialAd interstitialAd;
    private AdView adView;

    /**
     * Adaptive banner width in dp: 1440 px at density 3.5 gives 411.4, which the int cast
     * truncates to 411.
     */
    private AdSize createAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The parameter shadows the field, hence the qualified assignment;
                // showInterstitial reads this field.
                world_geo_one_level.this.interstitialAd = interstitialAd;
                Log.d("---AdMob---", "onAdLoaded");
                // The callbacks are attached at load time so they are in place before
                // showInterstitial can call show.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // The quiz starts only after the user closes the ad, and by then
                        // onLevelSelected has already set selectedLevel.
                        startActivity(new Intent(getApplicationContext(), world_geo_one_quiz.class));
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Dropped so the next tap does not try this ad again. The quiz still
                        // opens, so the selection is not lost.
                        world_geo_one_level.this.interstitialAd = null;
                        startActivity(new Intent(getApplicationContext(), world_geo_one_quiz.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // An interstitial can be shown only once, so the reference is cleared on
                        // display. Later taps start the quiz directly unless a new load finishes.
                        world_geo_one_level.this.interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // No parameter shadows the name here, so this clears the activity's field.
                interstitialAd = null;
            }
        });
    }

    /**
     * The banner and the interstitial are both requested only after SDK initialization finishes.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        loadInterstitialAd();
    }

    /**
     * Stores the value the adapter reports for the tapped row before any ad or quiz starts, so it
     * is set whichever path follows.
     */
    private void onLevelSelected(int level) {
        selectedLevel = level;
        showInterstitial();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }


    private void showInterstitial() {
        // Both branches end in world_geo_one_quiz: through the ad's callbacks here, and
        // immediately in the else branch.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), world_geo_one_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the Up arrow through onBackPressed so that Up and Back share the same reset and
        // navigation.
        onBackPressed();
        return true;
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the default back handling for this activity happens
        // before the selections are cleared and world_geo_one_main is started.
        super.onBackPressed();
        selectedLevel=0;
        // With the topic reset to 0, if this screen is created again without a new topic choice,
        // onCreate builds the three-level list and preference file of topic 0.
        world_geo_one_main.selectedTopic=0;
        Intent intent = new Intent(getApplicationContext(), world_geo_one_main.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as vividh_main, which supplies the bannerContainer and recycler views used
        // below.
        setContentView(R.layout.new_first_page_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_custom);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Final so the anonymous banner listener can reach it; the banner is hidden until a load
        // succeeds.
        final FrameLayout adContainer = findViewById(R.id.bannerContainer);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.vividh_main_id));
        adView.setAdSize(createAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Ads are requested in onAdsInitialized, and the AdView is built above so it exists by
        // then.
        MobileAds.initialize(this, this::onAdsInitialized);

        // This fallback file is kept only when world_geo_one_main.selectedTopic is outside 0 to
        // 13.
        SharedPreferences sharedPreferences = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);

        // Topic index n selects the preference file world_geo_one_level_(n+1) and its own level
        // count. For example, topic 3 gives world_geo_one_level_4 with eight levels, and topic 9
        // gives world_geo_one_level_10 with one. For a topic outside 0 to 13 no branch runs, so
        // levelNames keeps its previous array, or null if it was never set.
        if (world_geo_one_main.selectedTopic == 0){
            sharedPreferences = getSharedPreferences("world_geo_one_level_1", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
            };
        } else if (world_geo_one_main.selectedTopic == 1){

            sharedPreferences = getSharedPreferences("world_geo_one_level_2", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
            };

        } else if (world_geo_one_main.selectedTopic == 2){

            sharedPreferences = getSharedPreferences("world_geo_one_level_3", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
            };

        } else if (world_geo_one_main.selectedTopic == 3){

            sharedPreferences = getSharedPreferences("world_geo_one_level_4", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
                    "Level - 6",
                    "Level - 7",
                    "Level - 8",
            };

        } else if (world_geo_one_main.selectedTopic == 4){

            sharedPreferences = getSharedPreferences("world_geo_one_level_5", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
            };

        } else if (world_geo_one_main.selectedTopic == 5){

            sharedPreferences = getSharedPreferences("world_geo_one_level_6", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
            };

        } else if (world_geo_one_main.selectedTopic == 6){

            sharedPreferences = getSharedPreferences("world_geo_one_level_7", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
            };

        } else if (world_geo_one_main.selectedTopic == 7){

            sharedPreferences = getSharedPreferences("world_geo_one_level_8", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
            };

        } else if (world_geo_one_main.selectedTopic == 8){

            sharedPreferences = getSharedPreferences("world_geo_one_level_9", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
            };

        } else if (world_geo_one_main.selectedTopic == 9){

            sharedPreferences = getSharedPreferences("world_geo_one_level_10", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
            };

        } else if (world_geo_one_main.selectedTopic == 10){

            sharedPreferences = getSharedPreferences("world_geo_one_level_11", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
            };

        }
        else if (world_geo_one_main.selectedTopic == 11){

            sharedPreferences = getSharedPreferences("world_geo_one_level_12", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
            };

        } else if (world_geo_one_main.selectedTopic == 12){

            sharedPreferences = getSharedPreferences("world_geo_one_level_13", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
            };

        } else if (world_geo_one_main.selectedTopic == 13){

            sharedPreferences = getSharedPreferences("world_geo_one_level_14", Context.MODE_PRIVATE);

            levelNames = new String[]{
                    "Level - 1",
                    "Level - 2",
            };

        }

        // The adapter receives the names, the shared icon array and the topic's preference file,
        // and its tap callback goes to onLevelSelected.
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter adapter = new ItemListAdapter(levelNames, levelIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onLevelSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.in_geo_menu, menu);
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
        int id = item.getItemId();
        Intent intent;

        // Rate-us opens app_url with ACTION_VIEW, and qba opens q_b_activity; both share the
        // startActivity at the end.
        if (id == R.id.rateus) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_url)));
        } else if (id == R.id.qba) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.settings) {
            // Settings is a dialog with no intent, so it returns before startActivity.
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }

    @Override
    protected void onPause() {
        // Banner refresh is paused while the screen is in the background and resumed in onResume.
        // onDestroy releases the AdView before super.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Reset on every resume, including the return from a quiz, so
        // world_geo_one_quiz.questionNumber is 1 whenever a level can be picked from this list,
        // whichever quiz ran before.
        world_geo_one_quiz.questionNumber=1;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
