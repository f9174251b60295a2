/*
 * Lists the levels of the subject picked in eco_one_main and opens eco_one_quiz for the tapped
 * level, showing an interstitial ad first when one has been loaded. onCreate reads
 * eco_one_main.selectedSubject (0 to 6) to choose both the level names and the SharedPreferences
 * file handed to ItemListAdapter along with levelIcons. A tap stores the index in the static
 * selectedLevel, then showInterstitial either shows the ad, whose dismiss or show-failure callback
 * starts the quiz, or starts the quiz directly. Both ads are requested only after the Mobile Ads
 * SDK finishes initializing. onResume resets eco_one_quiz.questionNumber to 1, and Back clears
 * both selections.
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

public class eco_one_level extends AppCompatActivity {

    /**
     * Zero-based index of the tapped level, kept static so it is still available once the quiz
     * screen starts; Back resets it to 0, which is also the first level's index.
     */
    public static int selectedLevel;
    /**
     * 34 identical entries, at least as many as the longest level list (32 names for subject index
     * 2); the whole array goes to the adapter for every subject.
     */
    public static int levelIcons[] = {
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon
    };
    /**
     * Static and reassigned in onCreate; if selectedSubject matches none of the branches, it keeps
     * whatever array an earlier onCreate left, or null if none did.
     */
    public static String[] levelNames;
    /**
     * Holds a loaded interstitial between load and show; it goes back to null when the ad shows,
     * fails to show or fails to load, so showInterstitial then falls back to starting the quiz
     * directly.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    /**
     * Same sizing as the other screens: for example 720 px at density 2.0 gives a 360 dp wide
     * adaptive banner.
     */
    private AdSize getAdSize() {
        // Adaptive banner width in dp, taken from the screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The load is asynchronous: until onAdLoaded runs, interstitialAd stays null and a tap
        // goes straight to the quiz.
        InterstitialAd.load(this, getString(R.string.admob_interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");
                // The callback is attached at load time, so whichever way the show ends, the quiz
                // screen is opened from here and not from showInterstitial.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // The quiz starts only after the user closes the ad, so the next screen
                        // never opens underneath a visible ad.
                        Intent intent = new Intent(getApplicationContext(), eco_one_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // If the ad cannot be shown, the quiz is still started, so a tap never
                        // leaves the user stuck on this list.
                        interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), eco_one_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad is on screen; in this file a new interstitial
                        // is requested only from onAdsInitialized, so later taps in the same
                        // activity instance open the quiz without an ad.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // Leaving the field null makes showInterstitial take the direct path to the quiz.
                interstitialAd = null;
            }
        });
    }

    /**
     * Both requests wait for SDK initialization; the banner is requested first, but the two loads
     * finish independently of each other.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Load banner and interstitial after initializing the Mobile Ads SDK
        loadBanner();
        requestInterstitialAd();
    }

    private void onLevelSelected(int index) {
        // Stored before the ad is shown, because the quiz may start later from the ad callback,
        // and by then only the static value carries the choice.
        selectedLevel = index;
        showInterstitial();
    }

    /**
     * Bridges ItemListAdapter row clicks to onLevelSelected, passing the row's index unchanged.
     */
    private class onSubjectSelect implements ItemListAdapter.ItemClickListener {
        public onSubjectSelect() {
        }

        @Override
        public void onItemClick(int index) {
            onLevelSelected(index);
        }
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null)
            bannerAd.loadAd(adRequest);
        else
            Log.e("Banner", "AdView is not initialized.");
    }

    private void showInterstitial() {
        // A non-null ad was loaded and not yet shown; show() hands control to the
        // FullScreenContentCallback, which starts the quiz.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // No ad is ready (still loading, failed, or already shown), so the quiz opens
            // immediately.
            Intent intent = new Intent(getApplicationContext(), eco_one_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Each call starts a separate asynchronous load, and its result overwrites interstitialAd when
     * it arrives.
     */
    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Both selections are cleared before leaving, so eco_one_main.selectedSubject reads 0
        // until the user taps a subject again.
        selectedLevel = 0;
        eco_one_main.selectedSubject = 0;
        // finish() after starting eco_one_main keeps this level list off the back stack; a new one
        // is created on the next subject pick.
        Intent intent = new Intent(getApplicationContext(), eco_one_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_one_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // setDisplayOptions overwrites all flags, so Up is enabled again after the custom
            // title is set.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.title_bar_full_screen);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // The banner container stays hidden until an ad has loaded.
        FrameLayout adContainer = findViewById(R.id.ad_view_container);
        adContainer.setVisibility(View.GONE);

        // Create a banner ad and add it to the view hierarchy.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_ad_unit_id));
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);

        // The listener is set before MobileAds.initialize, so it is in place for the first banner
        // load.
        bannerAd.setAdListener(new AdListener() {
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

        // Initialize the Mobile Ads SDK, then load the ads.
        MobileAds.initialize(this, initializationStatus -> {
            onAdsInitialized(initializationStatus);
        });

        // Fallback file, used only when selectedSubject is outside 0 to 6; every matching branch
        // below replaces it.
        SharedPreferences allLevelsState = getSharedPreferences("default_prefs", MODE_PRIVATE);
        // selectedSubject is the zero-based row index from eco_one_main, so the preferences files
        // are numbered one higher: index 0 uses eco_one_level_1 and index 6 uses eco_one_level_7.
        // The level counts for indexes 0 to 6 are 5, 6, 32, 15, 24, 11 and 5.
        if (eco_one_main.selectedSubject == 0) {
            allLevelsState = getSharedPreferences("eco_one_level_1", MODE_PRIVATE);
            levelNames = new String[]{
                    "Level - 1"
                    ,"Level - 2"
                    ,"Level - 3"
                    ,"Level - 4"
                    ,"Level - 5"
            };
        }
        else if (eco_one_main.selectedSubject == 1) {
            allLevelsState = getSharedPreferences("eco_one_level_2", MODE_PRIVATE);
            levelNames = new String[]{
                    "Level - 1"
                    ,"Level - 2"
                    ,"Level - 3"
                    ,"Level - 4"
                    ,"Level - 5"
                    ,"Level - 6"
            };
        }
        else if (eco_one_main.selectedSubject == 2) {
            allLevelsState = getSharedPreferences("eco_one_level_3", MODE_PRIVATE);
            levelNames = new String[]{
                    "Level - 1"
                    ,"Level - 2"
                    ,"Level - 3"
                    ,"Level - 4"
                    ,"Level - 5"
                    ,"Level - 6"
                    ,"Level - 7"
                    ,"Level - 8"
                    ,"Level - 9"
                    ,"Level - 10"
                    ,"Level - 11"
                    ,"Level - 12"
                    ,"Level - 13"
                    ,"Level - 14"
                    ,"Level - 15"
                    ,"Level - 16"
                    ,"Level - 17"
                    ,"Level - 18"
                    ,"Level - 19"
                    ,"Level - 20"
                    ,"Level - 21"
                    ,"Level - 22"
                    ,"Level - 23"
                    ,"Level - 24"
                    ,"Level - 25"
                    ,"Level - 26"
                    ,"Level - 27"
                    ,"Level - 28"
                    ,"Level - 29"
                    ,"Level - 30"
                    ,"Level - 31"
                    ,"Level - 32"
            };
        }
        else if (eco_one_main.selectedSubject == 3) {
            allLevelsState = getSharedPreferences("eco_one_level_4", MODE_PRIVATE);
            levelNames = new String[]{
                    "Level - 1"
                    ,"Level - 2"
                    ,"Level - 3"
                    ,"Level - 4"
                    ,"Level - 5"
                    ,"Level - 6"
                    ,"Level - 7"
                    ,"Level - 8"
                    ,"Level - 9"
                    ,"Level - 10"
                    ,"Level - 11"
                    ,"Level - 12"
                    ,"Level - 13"
                    ,"Level - 14"
                    ,"Level - 15"
            };
        }
        else if (eco_one_main.selectedSubject == 4) {
            allLevelsState = getSharedPreferences("eco_one_level_5", MODE_PRIVATE);
            levelNames = new String[]{
                    "Level - 1"
                    ,"Level - 2"
                    ,"Level - 3"
                    ,"Level - 4"
                    ,"Level - 5"
                    ,"Level - 6"
                    ,"Level - 7"
                    ,"Level - 8"
                    ,"Level - 9"
                    ,"Level - 10"
                    ,"Level - 11"
                    ,"Level - 12"
                    ,"Level - 13"
                    ,"Level - 14"
                    ,"Level - 15"
                    ,"Level - 16"
                    ,"Level - 17"
                    ,"Level - 18"
                    ,"Level - 19"
                    ,"Level - 20"
                    ,"Level - 21"
                    ,"Level - 22"
                    ,"Level - 23"
                    ,"Level - 24"
            };
        }
        else if (eco_one_main.selectedSubject == 5) {
            allLevelsState = getSharedPreferences("eco_one_level_6", MODE_PRIVATE);
            levelNames = new String[]{
                    "Level - 1"
                    ,"Level - 2"
                    ,"Level - 3"
                    ,"Level - 4"
                    ,"Level - 5"
                    ,"Level - 6"
                    ,"Level - 7"
                    ,"Level - 8"
                    ,"Level - 9"
                    ,"Level - 10"
                    ,"Level - 11"
            };
        }
        else if (eco_one_main.selectedSubject == 6) {
            allLevelsState = getSharedPreferences("eco_one_level_7", MODE_PRIVATE);
            levelNames = new String[]{
                    "Level - 1"
                    ,"Level - 2"
                    ,"Level - 3"
                    ,"Level - 4"
                    ,"Level - 5"
            };
        }
        // This screen uses the same layout as eco_one_main, so the list view and banner container
        // ids are shared between the two screens.
        RecyclerView listView = findViewById(R.id.item_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));

        // Each subject's levels are backed by their own preferences file, while the icon array is
        // the same for all subjects.
        ItemListAdapter adapter = new ItemListAdapter( levelNames, levelIcons, allLevelsState);

        listView.setAdapter(adapter);
        adapter.setItemClickListener(new onSubjectSelect());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.eco_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroy the banner ad.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;
        int id = item.getItemId();
        // Same menu handling as the subject screens: handled ids return true, and any other id
        // goes to the superclass.
        if( id == R.id.rate_app)
        {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_url)));
            startActivity(intent);
            return true;
        }
        if (id == R.id.q_a_b) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.settings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the bannerAd.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        // Resume the bannerAd.
        super.onResume();
        // Reset every time this screen returns to the foreground, including when coming back from
        // the quiz, so questionNumber is 1 whenever a level is picked from this list.
        eco_one_quiz.questionNumber = 1;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
