/*
 * Shows a scrollable list of general-knowledge levels and puts an interstitial ad, when one is
 * loaded, between a tap and the quiz screen. onCreate builds the list from levelTitles, levelIcons
 * and a SharedPreferences file named "two_quiz_main", hides the banner container and starts Mobile
 * Ads. The initialization callback then loads the banner and requests one interstitial. A tap
 * stores the row in selectedLevel and shows the interstitial if one is held; whether the ad is
 * dismissed, fails to show or was never loaded, two_quiz is started. onResume zeroes two_quiz's
 * static progress fields, so each quiz opened from here starts fresh.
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

public class two_quiz_main extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Row labels handed to the list adapter in display order; a row's zero-based position here is
     * the value onLevelSelected stores.
     */
    public static String[] levelTitles = {
            "सामान्य ज्ञान - 1",
            "सामान्य ज्ञान - 2",
            "सामान्य ज्ञान - 3",
            "सामान्य ज्ञान - 4",
            "सामान्य ज्ञान - 5",
            "सामान्य ज्ञान - 6",
            "सामान्य ज्ञान - 7",
            "सामान्य ज्ञान - 8",
            "सामान्य ज्ञान - 9",
            "सामान्य ज्ञान - 10",
            "सामान्य ज्ञान - 11",
            "सामान्य ज्ञान - 12",
            "सामान्य ज्ञान - 13",
            "सामान्य ज्ञान - 14",
            "सामान्य ज्ञान - 15",
            "सामान्य ज्ञान - 16",
            "सामान्य ज्ञान - 17",
            "सामान्य ज्ञान - 18",
            "सामान्य ज्ञान - 19",
            "सामान्य ज्ञान - 20",
            "सामान्य ज्ञान - 21",
            "सामान्य ज्ञान - 22",
            "सामान्य ज्ञान - 23",
            "सामान्य ज्ञान - 24",
            "सामान्य ज्ञान - 25",
            "सामान्य ज्ञान - 26",
            "सामान्य ज्ञान - 27",
            "सामान्य ज्ञान - 28",
            "सामान्य ज्ञान - 29",
            "सामान्य ज्ञान - 30",
            "सामान्य ज्ञान - 31",
            "सामान्य ज्ञान - 32",
            "सामान्य ज्ञान - 33",
            "सामान्य ज्ञान - 34",
            "सामान्य ज्ञान - 35",
            "सामान्य ज्ञान - 36",
            "सामान्य ज्ञान - 37",
            "सामान्य ज्ञान - 38",
            "सामान्य ज्ञान - 39",
            "सामान्य ज्ञान - 40",
            "सामान्य ज्ञान - 41",
            "सामान्य ज्ञान - 42",
            "सामान्य ज्ञान - 43",
            "सामान्य ज्ञान - 44",
            "सामान्य ज्ञान - 45",
            "सामान्य ज्ञान - 46",
            "सामान्य ज्ञान - 47",
            "सामान्य ज्ञान - 48",
            "सामान्य ज्ञान - 49",
            "सामान्य ज्ञान - 50",


    };

    /**
     * Every entry is the same mipmap resource, so all rows share one icon.
     */
    public static int[] levelIcons = {
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon


    };


    /**
     * Zero-based position of the last tapped row, written by onLevelSelected before any
     * navigation. Being static, its value persists across instances of this activity; within this
     * class it is never read back.
     */
    public static int selectedLevel = 0;
    /**
     * Holds the banner and stays GONE until the banner listener reports a load, so an empty strip
     * never takes space.
     */
    private FrameLayout adContainer;
    /**
     * Created in onCreate, then paused in onPause, resumed in onResume and destroyed in onDestroy.
     */
    private AdView bannerAd;

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.625 gives 411.43, which is truncated to 411. The SDK then picks an anchored banner
     * height for that width in the current orientation.
     */
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the action-bar up arrow down the same path as the back key, so both open
        // mixed_quiz_main.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed(){

        // Starts mixed_quiz_main before super.onBackPressed finishes this screen, so back always
        // opens that list as a new activity, whatever lies below in the back stack.
        startActivity(new Intent(getApplicationContext(), mixed_quiz_main.class));
        super.onBackPressed();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_screen);
        // Requests full-screen mode, so the status bar is hidden while the list is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Show a custom layout in the action bar.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Replaces the default title with a custom layout and keeps the up arrow, which
        // onSupportNavigateUp routes to onBackPressed.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.banner_container);
        // Hidden up front; only the banner listener's onAdLoaded makes it visible, and a failed
        // load hides it again.
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size is set here, before loadAd, which runs later from the initialization callback.
        bannerAd.setAdSize(createAdSize());
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d("Banner", "Banner is loaded");
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("Banner", "Loading banner is failed");
                        adContainer.setVisibility(View.GONE);
                    }
                });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, this::onMobileAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Progress storage for this list lives in its own preferences file, separate from the
        // files the vividh level lists use.
        SharedPreferences prefs = getSharedPreferences("two_quiz_main", MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelIcons, prefs);
        recyclerView.setAdapter(adapter);
        // Each row tap reports its adapter position to onLevelSelected.
        adapter.setItemClickListener(this::onLevelSelected);



    }
    /**
     * Null until a load succeeds, and set back to null once the ad shows, fails to show or fails
     * to load. showInterstitialAd treats null as "no ad" and navigates directly.
     */
    private InterstitialAd interstitialAd;

    /**
     * Loads one interstitial asynchronously. On success the callback stores the ad and attaches
     * the full-screen callback, which continues to two_quiz after the ad.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        two_quiz_main.this.interstitialAd = interstitialAd;
                        Log.d("---AdMob---", "onAdLoaded");

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // After a shown ad, this is the only place the quiz is started,
                                // because showInterstitialAd starts nothing itself when it shows
                                // an ad.
                                Intent intent = new Intent(getApplicationContext(), two_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Clears the reference and still opens the quiz, so a failed show
                                // never leaves the user on this list after a tap.
                                two_quiz_main.this.interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), two_quiz.class);
                                startActivity(intent);
                            }

                            // Clearing the reference here means each loaded ad is shown at most
                            // once. Within this class no new interstitial is requested afterwards,
                            // so later taps go straight to two_quiz.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                two_quiz_main.this.interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // Keeps showInterstitialAd on its direct-navigation branch.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * MobileAds.initialize calls this when the SDK reports ready; the banner and interstitial
     * loads both wait for it.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Load an ad into the AdMob banner view.
        loadBannerAd();

        // Prepare the Interstitial Ad
        requestInterstitialAd();


    }

    /**
     * Stores the tapped position first, so it is set before any following screen is started.
     */
    private void onLevelSelected(int position) {
        selectedLevel = position;

        showInterstitialAd();

    }


    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad into the banner view.
        if (bannerAd != null) {
            // The listener attached in onCreate reacts to the result by showing or hiding
            // adContainer.
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Either shows the stored interstitial and leaves navigation to its dismiss or failure
     * callback, or starts two_quiz at once when none is loaded.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            // Intent to the next activity.
            Intent intent = new Intent(getApplicationContext(), two_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each branch that does not return assigns intent, so it is non-null by the startActivity
        // call below.
        Intent intent = null;
        if (id == R.id.menu_more_apps)
        {
            // Opens the share_app_link string resource as a URI with whatever app handles
            // ACTION_VIEW for it.
            intent =   new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share_app_link)));
        }
        else if (id == R.id.menu_bookmarks)
        {
            intent =  new Intent(getApplicationContext(), q_b_activity.class);

        }else if (id == R.id.menu_settings) {

           SettingsDialog.show(this);
            // Settings open in a dialog over this screen, so there is no activity to start.
            return true;
        } else {
            // Unrecognised items fall through to the superclass, and its result is returned.
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while this screen is not in the foreground.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }
    /**
     * Builds a default request with no extra options and starts the asynchronous interstitial
     * load.
     */
    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    @Override
    public void onResume(){

        super.onResume();

        // Resets the quiz's shared static state each time this list comes back to the foreground,
        // such as after leaving two_quiz. The next level then starts at question 1 with zero
        // correct, wrong and answered counts.
        two_quiz.questionIndex = 0;
        two_quiz.correctCount = 0;
        two_quiz.wrongCount = 0;
        two_quiz.answered = 0;
        two_quiz.questionNumber = 1;

        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop(){
        // Only delegates to the superclass; the banner is handled in onPause and onDestroy.
        super.onStop();

    }
}
