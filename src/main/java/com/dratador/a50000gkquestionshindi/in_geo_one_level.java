/*
 * Shows the level list for the geography topic picked on the topic screen, and opens the quiz when
 * a level is tapped. It shows an adaptive banner and an interstitial between the list and the
 * quiz. onCreate reads the static in_geo_one_main.selectedTopic to pick a preferences file and a
 * set of level names, then hands both, with the shared icon array, to ItemListAdapter. A tap
 * stores the row index in the static selectedLevel and shows the interstitial if one is loaded.
 * The quiz starts after that ad is dismissed or fails to show, or at once when no ad is loaded.
 * Both ads are requested only after MobileAds.initialize calls back.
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

public class in_geo_one_level extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Zero-based index of the tapped row, kept static and public so other classes can read it; set
     * in onLevelSelected and reset to 0 when leaving with back.
     */
    public static int selectedLevel = 0;
    /**
     * Replaced in each onCreate for topics 0 to 10, with 2 to 17 entries; for any other topic the
     * earlier array stays, or null if none was ever set.
     */
    public static String[] levelNames;
    /**
     * Holds 22 copies of one icon, more than the longest level list of 17 names.
     */
    public static int[] levelIcons = {R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon,
            R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon,
            R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon};

    private AdView bannerAd;
    /**
     * Null until a load succeeds, and set back to null once an ad is shown, fails to show or fails
     * to load; showInterstitial checks it to choose between the ad and a direct quiz start.
     */
    private InterstitialAd interstitialAd;

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar up arrow through the same back handling as the device back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed(){
        // Clears both static selections, so the next visit to either list starts from index 0.
        selectedLevel = 0;
        in_geo_one_main.selectedTopic = 0;

        // The super method is never called; the topic list is started and this activity is
        // finished.
        Intent i = new Intent(getApplicationContext(),in_geo_one_main.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Disable the default and enable the custom
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Hidden until the banner reports a load, so no empty strip shows while loading or after a
        // failure.
        final FrameLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.setVisibility(View.GONE);
        //banner ad
        bannerAd= new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(getAdSize());
        //add banner to our container
        bannerContainer.addView(bannerAd);

        // The listener is attached before any loadAd call, which happens only in loadBanner after
        // SDK initialization, so the first load result reaches it.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        //admob initialization
        MobileAds.initialize(this, this::onAdsInitialized);

        // Each topic has its own level list and progress store
        SharedPreferences prefs = getSharedPreferences("default_prefs", MODE_PRIVATE);
        // Topics 0 to 10 match the 11 entries of in_geo_one_main.topicNames, and each maps to the
        // file in_geo_one__level_N with N one more than the index. For example, topic 3 opens
        // in_geo_one__level_4 with 13 levels; any other value keeps default_prefs.
        if(in_geo_one_main.selectedTopic == 0){
            prefs = getSharedPreferences("in_geo_one__level_1", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5",
                    "Level - 6", "Level - 7", "Level - 8","Level - 9", "Level - 10",
                    "Level - 11","Level - 12","Level - 13","Level - 14", "Level - 15",
                    "Level - 16","Level - 17"};
        }
        else if (in_geo_one_main.selectedTopic == 1){
            prefs = getSharedPreferences("in_geo_one__level_2", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5",
                    "Level - 6", "Level - 7"};
        }
        else if (in_geo_one_main.selectedTopic == 2){
            prefs = getSharedPreferences("in_geo_one__level_3", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2"};
        }
        else if (in_geo_one_main.selectedTopic == 3){
            prefs = getSharedPreferences("in_geo_one__level_4", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5",
                    "Level - 6", "Level - 7", "Level - 8","Level - 9", "Level - 10",
                    "Level - 11","Level - 12","Level - 13"};
        }
        else if (in_geo_one_main.selectedTopic == 4){
            prefs = getSharedPreferences("in_geo_one__level_5", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2"};
        }
        else if (in_geo_one_main.selectedTopic == 5){
            prefs = getSharedPreferences("in_geo_one__level_6", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2"};
        }
        else if (in_geo_one_main.selectedTopic == 6){
            prefs = getSharedPreferences("in_geo_one__level_7", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2"};
        }
        else if (in_geo_one_main.selectedTopic == 7){
            prefs = getSharedPreferences("in_geo_one__level_8", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5"};
        }
        else if (in_geo_one_main.selectedTopic == 8){
            prefs = getSharedPreferences("in_geo_one__level_9", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5",
                    "Level - 6"};
        }
        else if (in_geo_one_main.selectedTopic == 9){
            prefs = getSharedPreferences("in_geo_one__level_10", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3"};
        }
        else if (in_geo_one_main.selectedTopic == 10){
            prefs = getSharedPreferences("in_geo_one__level_11", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3"};
        }
        RecyclerView recyclerView = findViewById(R.id.mainRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Built only after the branch above has set levelNames and prefs, since it receives them
        // at construction.
        ItemListAdapter itemListAdapter = new ItemListAdapter(levelNames,levelIcons,prefs);
        recyclerView.setAdapter(itemListAdapter);

        // Taps arrive in onLevelSelected as zero-based row indexes.
        itemListAdapter.setItemClickListener(this::onLevelSelected);

    }

    /**
     * Converts the screen width from pixels to dp by dividing by density and truncating. For
     * example, 1080 px at density 2.75 gives 392.7 and so 392 dp. It then asks the SDK for an
     * anchored adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Runs once the SDK reports initialization, so both ad loads start only then.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Ads SDK is ready: load the banner and prefetch the interstitial
        loadBanner();
        requestInterstitial();
    }

    /**
     * Stores the index before either the ad or the quiz starts, so the quiz sees the chosen level
     * on both paths.
     */
    private void onLevelSelected(int itemIndex) {
        selectedLevel = itemIndex;
        showInterstitial();
    }

    /**
     * Builds a default request with no extras; in this class it runs only from onAdsInitialized,
     * so after one ad is shown, later taps go straight to the quiz.
     */
    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---","onAdLoaded");
                        // Callbacks are attached to each loaded ad; both the show failure and the
                        // dismissal start the quiz, so the tap leads to the quiz whether the ad
                        // closes or never appears.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Dropping the reference makes the next tap skip this ad and start
                                // the quiz directly.
                                interstitialAd = null;
                                Intent i = new Intent(getApplicationContext(),in_geo_one_quiz.class);
                                startActivity(i);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // With an ad shown, the quiz opens only after the user closes it.
                                Intent i = new Intent(getApplicationContext(),in_geo_one_quiz.class);
                                startActivity(i);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With no ad held, showInterstitial falls back to starting the quiz at
                        // once; no new load is requested here.
                        interstitialAd = null;
                        Log.d("---AdMob----",loadAdError.getMessage());
                    }
                });
    }

    /**
     * bannerAd is created in onCreate before initialization is requested, so it is set by the time
     * this runs and the else branch only logs.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if (bannerAd != null){
            bannerAd.loadAd(adRequest);
        }
        else
        {
            Log.e("Banner","AdView is not initialized.");
        }
    }

    /**
     * When an ad is ready, the quiz is started later by its show callbacks rather than here;
     * otherwise the quiz starts directly.
     */
    private void showInterstitial(){
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent i = new Intent(getApplicationContext(),in_geo_one_quiz.class);
            startActivity(i);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    /**
     * Releases the banner before the activity goes away; onPause and onResume below stop and
     * restart it with the screen.
     */
    @Override
    protected void onDestroy() {
        // Destroy an AdView before app exit
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        Intent i;
        // Three menu ids are handled and return true. The share item opens the link from resources
        // in whatever app handles a VIEW intent, and any other id falls to the superclass.
        if (id == R.id.action_share_app) {
            i = new Intent(android.content.Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(i);
            return true;
        }
        else if (id == R.id.action_qb) {
            i = new Intent(getApplicationContext(),q_b_activity.class);
            startActivity(i);
            return true;
        }
        else if (id == R.id.action_apps) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the AdView.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void onResume() {
        // Each return to this list, including from the quiz, resets the static quiz question
        // counter to 1 before the banner resumes.
        super.onResume();
        // Resume the AdView.
        in_geo_one_quiz.questionNumber = 1;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

}
