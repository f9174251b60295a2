/*
 * Shows the levels of the culture topic picked in culture_main. In onCreate it reads the static
 * culture_main.selectedTopic to choose both a list of level names and a matching preferences file
 * for ItemListAdapter. A tap stores the position in the static selectedIndex and then shows an
 * interstitial ad if one is loaded. culture_quiz is started from the ad's dismiss or show-failure
 * callback, or directly when no ad is ready. Ads are set up in onCreate: first a hidden banner
 * container, then MobileAds.initialize, whose callback loads the banner and requests the
 * interstitial. Going back resets the shared selections to 0 and reopens culture_main, and every
 * resume sets culture_quiz.questionNumber to 1.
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

public class culture_level extends AppCompatActivity {

    private AdView bannerAdView;
    /**
     * Holds the loaded interstitial, or null. The load callback sets it; it is cleared once the ad
     * is shown, when showing fails, or when loading fails. The null check in showInterstitial
     * therefore decides whether a tap goes through the ad.
     */
    private InterstitialAd interstitialAd;

    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    /**
     * The load is asynchronous and uses the interstitial unit id; results arrive through the
     * callback below, not as a return value.
     */
    private void loadInterstitial(AdRequest adRequest) {
        // Load an ad.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

                // The callback is attached right after loading and before any show, so a later
                // show reports its dismissal or failure here.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // Starts the quiz only after the user closes the ad, so the quiz opens
                        // once the ad is gone.
                        Intent intent = new Intent(getApplicationContext(), culture_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Clears the ad and still opens the quiz, so a tap still reaches the quiz
                        // when the ad cannot be shown.
                        interstitialAd = null;
                        startActivity(new Intent(getApplicationContext(), culture_quiz.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so one loaded ad is shown at most
                        // once. The only new request in this class comes from onAdsInitialized, so
                        // later taps in the same screen go straight to the quiz unless another
                        // load completes.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // A failed load leaves the field null, so taps fall through to starting
                // culture_quiz directly.
                interstitialAd = null;
            }
        });
    }

    /**
     * Position of the last tapped level. No extra is put on the quiz Intent, so this static field
     * carries the choice; onBackPressed resets it to 0.
     */
    public static int selectedIndex = 0;

    /**
     * Runs after the SDK has initialized, so both ad requests wait for it. bannerAdView already
     * exists because onCreate builds it before calling MobileAds.initialize.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    /**
     * The index is stored before the ad or the quiz starts, so it is already set by the time
     * culture_quiz opens.
     */
    private void onLevelSelected(int index) {
        selectedIndex = index;
        showInterstitial();
    }


    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Each branch leads to culture_quiz: directly here when no ad is loaded, otherwise through the
     * dismiss or show-failure callback.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            startActivity(new Intent(getApplicationContext(), culture_quiz.class));
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    //For interstitial...
    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, but the lines after it still run: both
        // shared selections go back to 0 and culture_main is started explicitly.
        super.onBackPressed();
        selectedIndex = 0;
        culture_main.selectedTopic = 0;
        startActivity(new Intent(getApplicationContext(), culture_main.class));
    }

    /**
     * One icon per row, all the same mipmap; the adapter receives this array beside levelNames.
     */
    public static int[] levelIcons = new int[] { R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon, R.mipmap.culture_icon };

    /**
     * Level labels for the current topic, reassigned in onCreate. Because the field is static, it
     * keeps the last assigned array from one instance to the next.
     */
    public static String[] levelNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // ----------- Create an ad from an AdUnitId.

        // Get reference to the views
        FrameLayout adContainer = findViewById(R.id.ad_container);

        // Keep the Ad hidden until the ad is successfully loaded.
        adContainer.setVisibility(View.GONE);

        bannerAdView = new AdView(this);
        AdSize adSize = createAdSize();
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(adSize);
        adContainer.addView(bannerAdView);
        // The banner stays hidden until a load succeeds, and a failure hides it again.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                // Gone the Ad when the ad is failed to load.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

        });

        // Called after bannerAdView is created, so the initialization callback can load it.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Fallback file, used only when selectedTopic matches none of the branches below; in that
        // case levelNames also keeps its previous value.
        SharedPreferences pref = getSharedPreferences("default_prefs", MODE_PRIVATE);

        //---------Selected Topic
        if(culture_main.selectedTopic == 0) {
            pref = getSharedPreferences("culture_level_1", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
        } else if(culture_main.selectedTopic == 1) {
            pref = getSharedPreferences("culture_level_2", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2"};
        } else if(culture_main.selectedTopic == 2) {
            pref = getSharedPreferences("culture_level_3", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2"};
        } else if(culture_main.selectedTopic == 3) {
            pref = getSharedPreferences("culture_level_4", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
        } else if(culture_main.selectedTopic == 4) {
            pref = getSharedPreferences("culture_level_5", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5"};
        } else if(culture_main.selectedTopic == 5) {
            pref = getSharedPreferences("culture_level_6", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
        } else if(culture_main.selectedTopic == 6) {
            pref = getSharedPreferences("culture_level_7", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
        } else if(culture_main.selectedTopic == 7) {
            pref = getSharedPreferences("culture_level_8", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10", "Level - 11", "Level - 12", "Level - 13", "Level - 14", "Level - 15", "Level - 16", "Level - 17", "Level - 18"};
        } else if(culture_main.selectedTopic == 8) {
            pref = getSharedPreferences("culture_level_9", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3"};
        } else if(culture_main.selectedTopic == 9) {
            pref = getSharedPreferences("culture_level_10", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9"};
        } else if(culture_main.selectedTopic == 10) {
            pref = getSharedPreferences("culture_level_11", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10", "Level - 11", "Level - 12", "Level - 13"};
        } else if(culture_main.selectedTopic == 11) {
            pref = getSharedPreferences("culture_level_12", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10", "Level - 11", "Level - 12", "Level - 13", "Level - 14"};
        } else if(culture_main.selectedTopic == 12) {
            pref = getSharedPreferences("culture_level_13", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3"};
        } else if(culture_main.selectedTopic == 13) {
            pref = getSharedPreferences("culture_level_14", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2"};
        } else if(culture_main.selectedTopic == 14) {
            pref = getSharedPreferences("culture_level_15", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3"};
        } else if(culture_main.selectedTopic == 15) {
            pref = getSharedPreferences("culture_level_16", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6"};
        } else if(culture_main.selectedTopic == 16) {
            pref = getSharedPreferences("culture_level_17", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2"};
        } else if(culture_main.selectedTopic == 17) {
            pref = getSharedPreferences("culture_level_18", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2"};
        } else if(culture_main.selectedTopic == 18) {
            pref = getSharedPreferences("culture_level_19", MODE_PRIVATE);
            levelNames = new String[] {"Level - 1", "Level - 2", "Level - 3"};
        }

        //---------Selected Topic

        RecyclerView recyclerView = findViewById(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the names, the shared icon array and the preferences file chosen above
        // for this topic.
        ItemListAdapter itemListAdapter = new ItemListAdapter(levelNames, levelIcons, pref);
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener(this::onLevelSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.constitution_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // Any item not listed falls through to the default handler.
        if (id == R.id.menu_settings) {
            // Settings returns early. The bookmarks branch (q_b_activity) and the more-apps branch
            // only build the Intent, which the shared startActivity below launches.
            SettingsDialog.show(this);
            return true;
        } else if(id == R.id.menu_bookmarks) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.menu_more_apps) {
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens rating_url in whichever app handles ACTION_VIEW for that URI.
            intent.setData(Uri.parse(getString(R.string.rating_url)));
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
        // The banner pauses with the activity and resumes in onResume after super.onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // culture_quiz.questionNumber is set to 1 each time this screen comes to the foreground,
        // including on return from the quiz, before a level can be tapped again.
        culture_quiz.questionNumber = 1;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
