/*
 * Lists the levels of the topic chosen in bio_one_main and sends the user to bio_one_quiz, with an
 * interstitial ad in between when one is ready. onCreate reads bio_one_main.selectedTopic to pick
 * a level-name array and a per-topic SharedPreferences file, then hands both, along with the icon
 * array, to ItemListAdapter. Tapping a row stores the index in the static selectedLevel and calls
 * showInterstitialAd. That method either shows the preloaded ad, whose callbacks then start the
 * quiz, or starts the quiz directly. Banner and interstitial loads both wait for the Mobile Ads
 * SDK initialization callback. Back resets selectedLevel and selectedTopic to 0 and returns to
 * bio_one_main.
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

public class bio_one_level extends AppCompatActivity {
    /**
     * Static, and replaced in onCreate by the chosen topic's array of 2 to 13 names; when
     * selectedTopic matches no branch, it keeps whatever array it held before, or null if none was
     * ever set.
     */
    public static String[] levelNames;
    /**
     * Fourteen identical entries, at least as many as the longest level list (13 names, for topic
     * 1).
     */
    public static int[] levelIcons={R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3,
            R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3,
            R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3,
            R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3,
            R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3};
    /**
     * Public and static, so it survives this activity; onLevelSelected sets it, and onBackPressed
     * resets it to 0.
     */
    public static int selectedLevel=0;

    private AdView bannerView;
    /**
     * Holds a preloaded interstitial; it is null before a load completes, after a failed load or
     * failed show, and once an ad has been shown.
     */
    private InterstitialAd interstitialAd;

    private AdSize getAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float bannerWidth = displayMetrics.widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) bannerWidth);
    }

    /**
     * Both ad requests start only after the SDK reports initialization; a level tapped before the
     * interstitial finishes loading goes straight to the quiz.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        requestInterstitialAd();
    }

    /**
     * The level is saved before any ad appears, so the value is already set on either path,
     * whether the ad callback or the direct start opens the quiz.
     */
    private void onLevelSelected(int selectedIndex){
        selectedLevel=selectedIndex;
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio_one_main);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Fallback file, kept only when selectedTopic matches none of the branches below; each
        // branch replaces it with the topic's own file.
        SharedPreferences sharedPreferences =getSharedPreferences("default_prefs", Context.MODE_PRIVATE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar_layout);
            // Add a back button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        final FrameLayout adContainer = findViewById(R.id.ad_container);
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerView.setAdSize(getAdaptiveBannerSize());
        adContainer.addView(bannerView);

        bannerView.setAdListener(new AdListener() {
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



        MobileAds.initialize(this, status -> onMobileAdsInitialized(status));

        // Topic index t from 0 to 9 maps to the preferences file bio_one_level_(t+1); for example,
        // topic 2 uses bio_one_level_3 and nine level names.
        if (bio_one_main.selectedTopic==0){
            sharedPreferences =getSharedPreferences("bio_one_level_1", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2","Level - 3", "Level - 4"};
        } else if(bio_one_main.selectedTopic==1){
            sharedPreferences =getSharedPreferences("bio_one_level_2", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2","Level - 3", "Level - 4","Level - 5", "Level - 6","Level - 7",
                    "Level - 8","Level - 9", "Level - 10","Level - 11", "Level - 12","Level - 13"};
        }else if(bio_one_main.selectedTopic==2){
            sharedPreferences =getSharedPreferences("bio_one_level_3", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2","Level - 3", "Level - 4","Level - 5", "Level - 6","Level - 7",
                    "Level - 8","Level - 9"};
        }else if(bio_one_main.selectedTopic==3){
            sharedPreferences =getSharedPreferences("bio_one_level_4", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2","Level - 3", "Level - 4","Level - 5", "Level - 6"};
        }else if(bio_one_main.selectedTopic==4){
            sharedPreferences =getSharedPreferences("bio_one_level_5", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2","Level - 3", "Level - 4","Level - 5", "Level - 6","Level - 7",
                    "Level - 8"};
        }else if(bio_one_main.selectedTopic==5){
            sharedPreferences =getSharedPreferences("bio_one_level_6", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2"};
        }else if(bio_one_main.selectedTopic==6){
            sharedPreferences =getSharedPreferences("bio_one_level_7", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2"};
        }else if(bio_one_main.selectedTopic==7){
            sharedPreferences =getSharedPreferences("bio_one_level_8", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2"};
        }else if(bio_one_main.selectedTopic==8){
            sharedPreferences =getSharedPreferences("bio_one_level_9", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2","Level - 3", "Level - 4","Level - 5"};
        }else if(bio_one_main.selectedTopic==9){
            sharedPreferences =getSharedPreferences("bio_one_level_10", Context.MODE_PRIVATE);
            levelNames=new String[]{"Level - 1", "Level - 2","Level - 3", "Level - 4","Level - 5", "Level - 6","Level - 7",
                    "Level - 8","Level - 9"};
        }

        // The adapter receives the topic-specific preferences chosen above, so each topic's list
        // is backed by its own file.
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        //CAN CHNAGE THE LAYOUT
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // onclick event handler
        ItemListAdapter adapter = new ItemListAdapter(levelNames, levelIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        // The listener is attached after setAdapter; the adapter hands it an int index, which
        // onLevelSelected stores as selectedLevel.
        adapter.setItemClickListener(this::onLevelSelected);
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    public void requestInterstitialAd() {
        loadInterstitialAd(new AdRequest.Builder().build());
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The load is asynchronous; the callback stores the ad in interstitialAd on success, and
        // until then showInterstitialAd takes its direct path to the quiz.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

                // When an ad is used, these callbacks move the user on: both dismissal and failure
                // to show start bio_one_quiz, so the quiz opens in either case.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");

                        Intent nextActivity = new Intent(getApplicationContext(), bio_one_quiz.class);
                        startActivity(nextActivity);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Cleared after a failed show so that the next tap skips the ad and opens
                        // the quiz directly.
                        interstitialAd = null;
                        Intent nextActivity = new Intent(getApplicationContext(), bio_one_quiz.class);
                        startActivity(nextActivity);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, because an interstitial instance can
                        // only be shown once; nothing in this class requests another, so later
                        // taps go straight to the quiz until onCreate runs again.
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

    @Override
    public void onBackPressed() {
        // super runs first and ends this activity; the static selections are then reset to 0 and
        // bio_one_main is started anew.
        super.onBackPressed();
        selectedLevel=0;
        bio_one_main.selectedTopic=0;
        Intent nextActivity = new Intent(this.getApplicationContext(), bio_one_main.class);
        startActivity(nextActivity);
    }

    /**
     * With no ad loaded, the quiz starts immediately; with one loaded, the start is deferred to
     * the content callback set in loadInterstitialAd.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent nextActivity = new Intent(getApplicationContext(), bio_one_quiz.class);
            startActivity(nextActivity);
        }
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    protected void onStop() {
        // Nothing beyond the superclass happens here; the banner is paused in onPause and released
        // in onDestroy.
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset every time this screen returns to the foreground, including coming back from the
        // quiz, so the next quiz starts at questionNumber 1.
        bio_one_quiz.questionNumber=1;
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    /**
     * Handles the same three menu_home items as the other screens: settings dialog, link from the
     * privacy_policy_link string, and bookmarks; other ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent nextActivity;
        int id = item.getItemId();

        if (id == R.id.settings) {
            SettingsDialog.show(bio_one_level.this);
            return true;
        } else if (id == R.id.rate) {
            nextActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.privacy_policy_link)));
            startActivity(nextActivity);
            return true;
        } else if (id == R.id.bookmarks) {
            nextActivity = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(nextActivity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
