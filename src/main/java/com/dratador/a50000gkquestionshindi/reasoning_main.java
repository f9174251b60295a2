/*
 * Lists 41 reasoning levels in a scrolling list and routes a tapped level to the quiz screen,
 * sometimes showing a full-screen ad first. onCreate builds an adaptive banner, then starts Mobile
 * Ads initialization; its callback, onAdsInitialized, loads the banner and an interstitial. A tap
 * stores the level index in a static field, then either shows the loaded interstitial or opens
 * reasoning_quiz directly. When the ad is shown, navigation is deferred to the ad's dismissed or
 * failed-to-show callback, so the quiz opens only after the ad is gone. Back and the Up arrow both
 * go to home.
 */
package com.dratador.a50000gkquestionshindi;

import android.annotation.SuppressLint;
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

public class reasoning_main extends AppCompatActivity  {

    /**
     * Icon per list row; index i pairs with levelTitles[i], so both arrays must keep the same
     * length (41 each) when levels are added or removed.
     */
    public static int[] levelIcons = {R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon,
            R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon,
            R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon,
            R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon, R.mipmap.reasoning_level_icon,
            R.mipmap.reasoning_level_icon};
    /**
     * Row captions, one per level, shown in list order; the zero-based row position is what
     * reaches selectedLevel.
     */
    public static String[] levelTitles = {"Level  -  1", "Level  -  2", "Level  -  3", "Level  -  4", "Level  -  5", "Level  -  6", "Level  -  7", "Level  -  8", "Level  -  9", "Level  -  10",
            "Level  -  11", "Level  -  12", "Level  -  13", "Level  -  14", "Level  -  15", "Level  -  16", "Level  -  17", "Level  -  18", "Level  -  19", "Level  -  20",
            "Level  -  21", "Level  -  22", "Level  -  23", "Level  -  24", "Level  -  25", "Level  -  26", "Level  -  27", "Level  -  28", "Level  -  29", "Level  -  30",
            "Level  -  31", "Level  -  32", "Level  -  33", "Level  -  34", "Level  -  35", "Level  -  36", "Level  -  37", "Level  -  38", "Level  -  39", "Level  -  40",
            "Level  -  41"};

    /**
     * Zero-based index of the last tapped row (row "Level  -  1" gives 0); it is static, so it
     * stays readable from other classes after this activity is gone.
     */
    public static int selectedLevel;
    private AdView bannerAd;
    private FrameLayout bannerContainer;
    // The AdSize must be dynamically determined to be fluid
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent width, truncating the fraction, e.g.
        // 1080 px at density 2.75 gives 392.7, cast to 392 dp, which the adaptive banner API
        // expects.
        int adWidth = (int) (widthPixels / density);

        // Setup the fluid banner based on the device's screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

//    interstitial ad
    private InterstitialAd interstitialAd;

    /**
     * Requests one interstitial asynchronously; the field stays null until onAdLoaded fires, and
     * onLevelSelected treats null as "no ad ready".
     */
    private void loadInterstitial(AdRequest adRequest){
        InterstitialAd.load(this, this.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The content callback is attached right away so that whichever tap later
                        // shows this ad gets the navigation handlers below.
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // The quiz is started here rather than in onLevelSelected, so the
                                // user sees the quiz only after closing the ad.
                                Intent intent = new Intent(reasoning_main.this.getApplicationContext(), reasoning_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                // A failed show must still move the user forward, otherwise the
                                // tap would appear to do nothing; clearing the field makes later
                                // taps skip the ad path.
                                interstitialAd = null;
                                Intent intent = new Intent(reasoning_main.this.getApplicationContext(), reasoning_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An interstitial can be shown once; clearing it here means a
                                // second tap while this ad is on screen or after it falls into the
                                // direct-navigation branch.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // Leaving the field null keeps onLevelSelected on its direct path; no
                        // retry is made here.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Runs only after MobileAds.initialize completes, so both ad loads are issued against an
     * initialized SDK; bannerAd already exists by then because onCreate creates it before calling
     * initialize.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // The Google Mobile Ads SDK is initialized; start loading banner and interstitial ads.
        loadBanner();
        loadAds();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar Up arrow through the same back handling, so both end on home.
        onBackPressed();
        return true;
    }

    //    when item is clicked
    private void onLevelSelected(int position) {
        // Written before any branch so the value is set whether the quiz opens now or after the ad
        // closes.
        selectedLevel = position;
        if (interstitialAd != null) {
            // No navigation here; the FullScreenContentCallback attached in loadInterstitial
            // starts the quiz once the ad is dismissed or fails to show.
            interstitialAd.show(reasoning_main.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            // No ad loaded (still loading, failed, or already used): open the quiz immediately.
            Intent intent = new Intent(getApplicationContext(), reasoning_quiz.class);
            startActivity(intent);
        }
    }
    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
//      activate full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
//        code for action bar
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(R.layout.action_bar_title);
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
//        banner container
        bannerContainer = findViewById(R.id.banner_ad_container2);
        // Kept hidden so no empty space shows until a banner actually arrives; the listener below
        // toggles it.
        bannerContainer.setVisibility(View.GONE);

//        banner ad
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Size must be set before the first loadAd; getAdSize reads the current screen width.
        bannerAd.setAdSize(getAdSize());
        // Add the adView to the view hierarchy
        bannerContainer.addView(bannerAd);

// Set its listener
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");

                // The banner space only appears once an ad has filled it.
                bannerContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner","Loading banner is failed");

                // Collapses the space again if loading fails, including on a later refresh.
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, this::onAdsInitialized);

//        rv
        RecyclerView listView = findViewById(R.id.levels_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        SharedPreferences levelsPrefs =  getSharedPreferences("reasoning_main", MODE_PRIVATE);
        // Passes a preferences file named for this screen so stored per-level data stays separate
        // from other subject lists.
        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelIcons, levelsPrefs);
        listView.setAdapter(adapter);
        // The adapter reports the row position, which onLevelSelected uses as the level index.
        adapter.setItemClickListener(position -> onLevelSelected(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favourite, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Opens the app link from string resources with ACTION_VIEW, letting the system choose a
        // handler.
        if(id == R.id.app_bar_share_app_mode){
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.app_link)));
            startActivity(i);
            return true;
        }if (id == R.id.menu_favourite) {
            Intent intent = new Intent(getApplicationContext(), reasoning_b_activity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.settings_menu_green) {
            SettingsDialog.show(this);
            return true;
        }

        // Ids not matched above fall through to the default handling, which also covers the
        // home/Up item.
        return super.onOptionsItemSelected(item);
    }

//    interstitial ad
//loading the interstitial ad
public void loadAds() {
    // A fresh, empty request each call; loadInterstitial replaces the stored ad when the new one
    // arrives.
    AdRequest adRequest = new AdRequest.Builder().build();
    loadInterstitial(adRequest);
}
//    back pressed event
@Override
public void onBackPressed() {
    // Starts home explicitly, then the default back handling closes this screen, so the user lands
    // on home regardless of what is under this activity.
    Intent back = new Intent(this.getApplicationContext(), home.class);
    startActivity(back);
    super.onBackPressed();
}
//load banner
private void loadBanner() {
    // Create an ad request.
    AdRequest adRequest = new AdRequest.Builder().build();

    // Start loading the ad in the background.

    if (bannerAd != null)
        bannerAd.loadAd(adRequest);
        else
        Log.e("Banner","AdView is not initialized.");
    }

    @Override
    public void onResume(){
        // Resets the quiz class's static question counter to 1 each time this list becomes
        // visible, so returning from a quiz and picking a level starts at its first question.
        reasoning_quiz.questionNumber=1;
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources before the activity goes away; the null check covers a
        // destroy before onCreate finished creating it.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
