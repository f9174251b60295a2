/*
 * Shows the level list for the geography topic chosen on the topic screen, then leads from a level
 * into the quiz, with banner and interstitial ads around it. onCreate reads the static
 * basic_geo_main.selectedTopic to pick both a SharedPreferences file and a list of level names,
 * and hands them with the icons to an ItemListAdapter. A level click stores the static
 * selectedLevel. It then shows a ready interstitial, whose dismissal or failure to show starts
 * basic_geo_quiz, or it starts the quiz at once. Ads are requested only after the Mobile Ads SDK
 * reports initialization, and back or up navigation clears both static selections before returning
 * to the topic list.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

public class basic_geo_level extends AppCompatActivity {
    /**
     * Banner created in onCreate and paused, resumed and destroyed along with the activity's
     * lifecycle.
     */
    private AdView bannerView;
    /**
     * Holds a loaded interstitial that has not yet been shown. It is null before loading finishes,
     * after a failed load or show, and once the ad has been shown.
     */
    private InterstitialAd interstitialAd;

    /**
     * Twenty-seven entries, all the same image, which is more than the longest level list below
     * (21 names, for topic 1).
     */
    public static int[] icons = new int[]{R.mipmap.quread, R.mipmap.quread, R.mipmap.quread,
            R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread
            , R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread,
            R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread,
            R.mipmap.quread, R.mipmap.quread, R.mipmap.quread,R.mipmap.quread,R.mipmap.quread
            , R.mipmap.quread,R.mipmap.quread,R.mipmap.quread,R.mipmap.quread,R.mipmap.quread,R.mipmap.quread
    };
    /**
     * Index of the clicked level, set in onLevelClicked and reset to 0 on back navigation. It is
     * public static, so other classes can read it without an Intent extra.
     */
    public static int selectedLevel;

    /**
     * Replaced in each onCreate by the branch that matches the selected topic. Because it is
     * static, it keeps the previous list when no branch matches.
     */
    public static String[] levelNames;

    /**
     * Computes an anchored adaptive banner size for the display width, converting pixels to
     * density-independent units: a 1080-pixel width at density 2.625 gives 411.4, which is
     * truncated to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();

        // getSupportActionBar returns null when the theme provides no action bar, so the custom
        // logo view and the up arrow are set only when one exists.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.logo5);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.adContainer);
        // The container stays hidden until the banner actually loads, so no empty strip shows
        // while the ad loads or after it fails.
        adContainer.setVisibility(View.GONE);

        // Create an AdView and set the ad unit ID on it.
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.BannerId));
        bannerView.setAdSize(getAdSize());
        adContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this,this::onMobileAdsInitialized);

        // Fallback file, used only when basic_geo_main.selectedTopic matches none of the branches
        // below.
        SharedPreferences sharedPreferences = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);

        // Topic index n maps to the preference file basic_geo_level_(n+1) and a fixed number of
        // levels. For example, topic 1 uses basic_geo_level_2 with 21 levels, and topic 3 uses
        // basic_geo_level_4 with a single level. A topic added on the main screen needs its own
        // branch here; otherwise it gets default_prefs and the previous levelNames.
        if (basic_geo_main.selectedTopic == 0) {
            sharedPreferences = getSharedPreferences("basic_geo_level_1", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2"};
        } else if (basic_geo_main.selectedTopic == 1) {
            sharedPreferences = getSharedPreferences("basic_geo_level_2", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"
                    , "Level - 8", "Level - 9", "Level - 10", "Level - 11", "Level - 12", "Level - 13",
                    "Level - 14", "Level - 15", "Level - 16", "Level - 17", "Level - 18", "Level - 19"
                    , "Level - 20", "Level - 21"};
        } else if (basic_geo_main.selectedTopic == 2) {
            sharedPreferences = getSharedPreferences("basic_geo_level_3", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4"};
        } else if (basic_geo_main.selectedTopic == 3) {
            sharedPreferences = getSharedPreferences("basic_geo_level_4", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1"};
        } else if (basic_geo_main.selectedTopic == 4) {
            sharedPreferences = getSharedPreferences("basic_geo_level_5", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4"};
        } else if (basic_geo_main.selectedTopic == 5) {
            sharedPreferences = getSharedPreferences("basic_geo_level_6", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"};
        } else if (basic_geo_main.selectedTopic == 6) {
            sharedPreferences = getSharedPreferences("basic_geo_level_7", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4"};
        } else if (basic_geo_main.selectedTopic == 7) {
            sharedPreferences = getSharedPreferences("basic_geo_level_8", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"};
        } else if (basic_geo_main.selectedTopic == 8) {
            sharedPreferences = getSharedPreferences("basic_geo_level_9", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
        } else if (basic_geo_main.selectedTopic == 9) {
            sharedPreferences = getSharedPreferences("basic_geo_level_10", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4"};
        } else if (basic_geo_main.selectedTopic == 10) {
            sharedPreferences = getSharedPreferences("basic_geo_level_11", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2"};
        } else if (basic_geo_main.selectedTopic == 11) {
            sharedPreferences = getSharedPreferences("basic_geo_level_12", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2"};
        } else if (basic_geo_main.selectedTopic == 12) {
            sharedPreferences = getSharedPreferences("basic_geo_level_13", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4"};
        } else if (basic_geo_main.selectedTopic == 13) {
            sharedPreferences = getSharedPreferences("basic_geo_level_14", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1"};
        } else if (basic_geo_main.selectedTopic == 14) {
            sharedPreferences = getSharedPreferences("basic_geo_level_15", Context.MODE_PRIVATE);
            levelNames= new String[]{"Level - 1"};
        } else if (basic_geo_main.selectedTopic == 15) {
            sharedPreferences = getSharedPreferences("basic_geo_level_16", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2"};
        } else if (basic_geo_main.selectedTopic == 16) {
            sharedPreferences = getSharedPreferences("basic_geo_level_17", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
        } else if (basic_geo_main.selectedTopic == 17) {
            sharedPreferences = getSharedPreferences("basic_geo_level_18", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
        } else if (basic_geo_main.selectedTopic == 18) {
            sharedPreferences = getSharedPreferences("basic_geo_level_19", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4"};
        } else if (basic_geo_main.selectedTopic == 19) {
            sharedPreferences = getSharedPreferences("basic_geo_level_20", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"};
        } else if (basic_geo_main.selectedTopic == 20) {
            sharedPreferences = getSharedPreferences("basic_geo_level_21", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"};
        } else if (basic_geo_main.selectedTopic == 21) {
            sharedPreferences = getSharedPreferences("basic_geo_level_22", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
        } else if (basic_geo_main.selectedTopic == 22) {
            sharedPreferences = getSharedPreferences("basic_geo_level_23", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"};
        } else if (basic_geo_main.selectedTopic == 23) {
            sharedPreferences = getSharedPreferences("basic_geo_level_24", Context.MODE_PRIVATE);
            levelNames = new String[]{"Level - 1"};
        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each topic's level rows are backed by their own preference file, so the level screens of
        // different topics don't share stored values.
        ItemListAdapter adapter = new ItemListAdapter(levelNames, icons, sharedPreferences);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(this::onLevelClicked);
    }

    /**
     * Runs as the SDK initialization callback, so the banner and the interstitial are requested
     * only after initialization completes.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        loadInterstitialAd();
    }

    /**
     * Within this class it is called only from the initialization callback. One interstitial is
     * therefore loaded each time this screen is created, and nothing here reloads it after it has
     * been shown.
     */
    public void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest){
        InterstitialAd.load(this,getString(R.string.InterstitialID), adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The ad is kept so that showInterstitial uses it on the next level click instead
                // of going straight to the quiz.
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // A dismissed ad leads on to the quiz. The quiz is started from here
                        // rather than from showInterstitial, so the ad finishes first.
                        Intent intent = new Intent(getApplicationContext(), basic_geo_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Dropping the failed ad sends later clicks straight to the quiz, and the
                        // quiz still opens now, so this click is not lost.
                        interstitialAd = null;
                        startActivity(new Intent(getApplicationContext(), basic_geo_quiz.class));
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
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                Log.d("---AdMob----", loadAdError.getMessage());
                // With no ad stored, showInterstitial starts the quiz directly.
                interstitialAd = null;
            }
        });
    }

    /**
     * The level is stored before either path runs. It is therefore already set whether the quiz
     * starts here or later from the ad's dismissal callback.
     */
    private void onLevelClicked(int level) {
        selectedLevel = level;
        showInterstitial();
    }

    /**
     * Called from the initialization callback. bannerView was assigned in onCreate before
     * MobileAds.initialize was called.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if(bannerView!=null)
            bannerView.loadAd(adRequest);
        else
            Log.e("Banner","AdView is not initialized.");
    }

    /**
     * When an ad is ready, it is shown and the quiz launch is left to its dismissal or failure
     * callback. Otherwise the quiz opens at once.
     */
    private void showInterstitial(){
        if(interstitialAd!=null)
           interstitialAd.show(this);
        else
            startActivity(new Intent(getApplicationContext(), basic_geo_quiz.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through the same custom back handling, so both clear the selections
        // and reopen the topic list.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Clears both this screen's and the topic screen's selections. super is not called; the
        // topic list is started as a new screen instead and this one is finished.
        selectedLevel = 0;
        basic_geo_main.selectedTopic = 0;
        Intent intent = new Intent(getApplicationContext(), basic_geo_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy runs.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Intent intent;

        //noinspection SimplifiableIfStatement
        if (id == R.id.rate_app) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.url)));
        } else if(id == R.id.update_app){
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(basic_geo_level.this);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner pauses with the activity and is resumed in onResume.
        if (bannerView != null) {
            bannerView.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resets the quiz's static question counter to 1 each time this screen returns to the
        // foreground, including on return from a quiz.
        basic_geo_quiz.questionNumber = 1;
        if (bannerView != null) {
            bannerView.resume();
        }
    }
}
