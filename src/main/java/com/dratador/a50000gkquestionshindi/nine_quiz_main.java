/*
 * Shows a full-screen list of 50 numbered quiz sets with an adaptive banner ad below it, and opens
 * nine_quiz when a row is tapped. onCreate builds the banner and the list, then
 * MobileAds.initialize calls onAdsInitialized, which loads the banner and one interstitial. A tap
 * stores the row position in the static selectedLevel and goes through showInterstitial. If an
 * interstitial is ready it is shown and its callbacks start nine_quiz; otherwise nine_quiz starts
 * at once. Each onResume puts nine_quiz's static progress counters back to their starting values
 * before another set is opened.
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

public class nine_quiz_main extends AppCompatActivity {
    /**
     * Row icons and the tapped row position. They are public static, so the value set in
     * onLevelSelected can still be read from other classes after this activity is gone.
     */
    public static int selectedLevel = 0, iconResIds[] = {R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon};
    /**
     * Row titles, 50 entries, passed together with iconResIds to ItemListAdapter in onCreate.
     */
    public static String levelTitles[] = {"सामान्य ज्ञान - 1",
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
            "सामान्य ज्ञान - 50"};

    /**
     * Banner view created in code in onCreate and placed into adContainer. Its pause, resume and
     * destroy calls are made from the matching lifecycle methods.
     */
    private AdView bannerAdView;
    /**
     * Holder for the banner, kept GONE until the banner listener reports a successful load, so no
     * empty strip is shown.
     */
    private FrameLayout adContainer;

    /**
     * Loaded interstitial that has not been shown yet. It is null before loading finishes, after a
     * failed load, and once the ad has been shown or has failed to show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner size takes. For example, 1080 pixels at density 2.75 gives 392.7, which the cast
     * truncates to 392.
     */
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called from onAdsInitialized, and bannerAdView is assigned in onCreate before initialisation
     * starts, so in that path the null branch only logs.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    /**
     * Builds a default request and starts loading an interstitial. Within this class only
     * onAdsInitialized calls it, so one interstitial is requested each time this activity is
     * created.
     */
    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }
    /**
     * Loading is asynchronous and the result arrives through the callback. interstitialAd stays
     * null until onAdLoaded runs, so a tap before then skips the ad.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(nine_quiz_main.this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // After a show, both dismissal and a failed show start nine_quiz, so the
                        // user reaches the quiz whichever way the ad ends.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                Intent intent = new Intent(getApplicationContext(), nine_quiz.class);
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), nine_quiz.class);
                                startActivity(intent);
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad is shown, so a later tap finds null
                                // and opens nine_quiz directly instead of reusing a spent ad.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // Clearing on failure makes showInterstitial fall back to starting
                        // nine_quiz without an ad.
                        interstitialAd = null;

                    }
                });

    }

    /**
     * Runs on the completion callback of MobileAds.initialize, so both ad loads start only after
     * the SDK is initialised.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    /**
     * The position comes from the adapter's click listener. It is stored before navigating, so it
     * is already set when nine_quiz starts.
     */
    private void onLevelSelected(int position) {
        selectedLevel = position;
        showInterstitial();
    }

    /**
     * With an ad ready, navigation waits for the ad's dismiss or fail-to-show callback; without
     * one, nine_quiz starts here. Either way the tap ends in nine_quiz.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(nine_quiz_main.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), nine_quiz.class);
            startActivity(intent);
        }
    }
    /**
     * Sends the action bar's up arrow through onBackPressed, so both lead to mixed_quiz_main.
     * Returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        nine_quiz_main.this.onBackPressed();
        return true;
    }

    /**
     * Starts mixed_quiz_main explicitly, then lets the default handling finish this activity. Back
     * therefore goes to that screen rather than depending on what lies beneath this one in the
     * task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), mixed_quiz_main.class);
        startActivity(intent);
        super.onBackPressed();

    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.list_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // fetch the toolbar reference and set its title
                ActionBar actionBar;
        actionBar=getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag, so home-as-up has to be enabled after
            // it or the up arrow would be cleared.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_container);
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(nine_quiz_main.this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size must be set before the view loads an ad. It is computed from the width in the
        // current orientation.
        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);
        adContainer.addView(bannerAdView);

        // The listener hides the container when a banner fails to load and shows it when one
        // loads.
        bannerAdView.setAdListener(new AdListener() {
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
        // Initialisation is asynchronous, so the banner and interstitial are requested from its
        // callback rather than here.
        MobileAds.initialize(this, (initializationStatus) -> onAdsInitialized(initializationStatus));

        // fetch the list reference and set its adapter
        RecyclerView mainList = findViewById(R.id.mainList);
        mainList.setLayoutManager(new LinearLayoutManager(this));

        // This screen uses its own private preferences file, named after the class, which
        // ItemListAdapter receives along with the titles and icons.
        SharedPreferences preferences = getSharedPreferences("nine_quiz_main",MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(levelTitles, iconResIds, preferences);
        mainList.setAdapter(adapter);

        // handle list click events and launch the activity
        adapter.setItemClickListener((position) -> onLevelSelected(position));
    }
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is
        // present.
        getMenuInflater().inflate(R.menu.list_menu, menu); return true;
    }

    @Override protected void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
    /**
     * Handled items set isConsumed to true. Any other id falls through to the superclass, and its
     * result is returned.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = false;
        Intent intent;

        int id = item.getItemId();
        // Handle item selection
        switch (id) {
            case R.id.action_settings: isConsumed = true;
                SettingsDialog.show(this);
                break;
            case R.id.action_score: isConsumed = true;
                intent = new Intent(getApplicationContext(), q_b_activity.class);
                startActivity(intent); break;
            // Opens the share_app_link string resource as a URI with whatever app handles
            // ACTION_VIEW for it.
            case R.id.action_fb_page: isConsumed = true;
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.share_app_link))); startActivity(intent);
                break;
            default: isConsumed = super.onOptionsItemSelected(item);
        } // return if parent call has consumed or not
        return isConsumed;
    }
    /**
     * Pauses the banner while the activity is out of the foreground; onResume resumes it.
     */
    @Override protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets nine_quiz's static progress fields every time this list returns to the
        // foreground, so coming back from a quiz leaves them at their starting values. The
        // question number starts at 1 while the index starts at 0.
        nine_quiz.questionIndex=0;
        nine_quiz.correctCount=0;
        nine_quiz.wrongCount=0;
        nine_quiz.answered=0;
        nine_quiz.questionNumber=1;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
    @Override protected void onStop() {
        super.onStop();
    }
}
