/*
 * Shows a full-screen list of 30 day entries with an adaptive banner ad below it, and opens
 * nov_22_quiz for the tapped day. onCreate builds the banner and the list, and
 * MobileAds.initialize then calls onAdsInitialized, which loads the banner and one interstitial. A
 * tap stores the position in the static selectedDay. It then shows the ready interstitial, whose
 * dismiss or fail-to-show callback starts nov_22_quiz, or starts nov_22_quiz directly. Back goes
 * to current_main, the score menu item opens q_b_c_activity, and onResume resets nov_22_quiz's
 * static counters, including its streak.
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

public class nov_22_main extends AppCompatActivity {

    /**
     * Position of the tapped day row, set before nov_22_quiz starts. It is public static, so it
     * stays readable from other classes.
     */
    public static int selectedDay = 0;
    /**
     * Row icons handed to ItemListAdapter together with dayDates.
     */
    public static int dayIconResIds[] = {R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,};
    /**
     * Day labels, 30 entries, running from the last day of the month down to the first, passed to
     * ItemListAdapter as the row text.
     */
    public static String dayDates[] = {"30 November, 2022",
            "29 November, 2022",
            "28 November, 2022",
            "27 November, 2022",
            "26 November, 2022",
            "25 November, 2022",
            "24 November, 2022",
            "23 November, 2022",
            "22 November, 2022",
            "21 November, 2022",
            "20 November, 2022",
            "19 November, 2022",
            "18 November, 2022",
            "17 November, 2022",
            "16 November, 2022",
            "15 November, 2022",
            "14 November, 2022",
            "13 November, 2022",
            "12 November, 2022",
            "11 November, 2022",
            "10 November, 2022",
            "9 November, 2022",
            "8 November, 2022",
            "7 November, 2022",
            "6 November, 2022",
            "5 November, 2022",
            "4 November, 2022",
            "3 November, 2022",
            "2 November, 2022",
            "1 November, 2022",};

    private AdView bannerAdView;
    /**
     * Kept GONE until the banner listener reports a load.
     */
    private FrameLayout adContainer;

    /**
     * Ready, unshown interstitial; null before a load completes, after a failed load, or once it
     * has been shown or failed to show.
     */
    private InterstitialAd interstitialAd;

    /**
     * Adaptive banners take a width in density-independent units. For example, 720 pixels at
     * density 2.0 gives 360.
     */
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Reached from onAdsInitialized, after onCreate has assigned bannerAdView.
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
     * Within this class only onAdsInitialized calls this, so one interstitial is requested each
     * time the activity is created.
     */
    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }
    /**
     * Asynchronous: interstitialAd stays null until onAdLoaded runs, and a tap before then goes
     * straight to nov_22_quiz.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(nov_22_main.this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // Both dismissal and a failed show start nov_22_quiz, so the tap always
                        // ends in the quiz.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                Intent intent = new Intent(getApplicationContext(), nov_22_quiz.class);
                                startActivity(intent);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), nov_22_quiz.class);
                                startActivity(intent);
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown, so the same ad is not shown twice and later
                                // taps navigate directly.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // A null ad makes showInterstitial take the direct-navigation branch.
                        interstitialAd = null;

                    }
                });

    }

    /**
     * Called when SDK initialisation completes; ads are requested only from here.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    /**
     * Stores the position before any navigation, so it is set by the time nov_22_quiz starts.
     */
    private void onDaySelected(int position) {
        selectedDay = position;
        showInterstitial();
    }

    /**
     * If an ad is ready, starting nov_22_quiz is left to the ad's callbacks; otherwise it starts
     * here.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(nov_22_main.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), nov_22_quiz.class);
            startActivity(intent);
        }
    }
    /**
     * The up arrow reuses onBackPressed, so both go to current_main.
     */
    @Override
    public boolean onSupportNavigateUp() {
        nov_22_main.this.onBackPressed();
        return true;
    }

    /**
     * Opens current_main first, then the default handling finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), current_main.class);
        startActivity(intent);
        super.onBackPressed();

    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.list_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // fetch the toolbar reference and set its title
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions overwrites all display flags, so home-as-up must come after it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.ad_container);
        // Hidden until the listener below reports a loaded banner.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(nov_22_main.this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);
        adContainer.addView(bannerAdView);

        // Shows the container only after a successful load and hides it again on failure.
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

        // Both ad loads wait for this asynchronous initialisation to report completion.
        MobileAds.initialize(this, (initializationStatus) -> onAdsInitialized(initializationStatus));
        // fetch the list reference and set its adapter
                RecyclerView mainList = findViewById(R.id.mainList);
        mainList.setLayoutManager(new LinearLayoutManager(this));

        // Private preferences file named after this class, given to ItemListAdapter with the
        // labels and icons.
        SharedPreferences preferences = getSharedPreferences("nov_22_main",MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(dayDates, dayIconResIds, preferences);
        mainList.setAdapter(adapter);

        // handle list click events and launch the activity
        adapter.setItemClickListener((position) -> onDaySelected(position));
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
     * Items handled here return true; any other id falls back to the superclass result.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = false;
        Intent webIntent;

        int id = item.getItemId();
        // Handle item selection
        switch (id) {
            case R.id.action_settings: isConsumed = true;
                SettingsDialog.show(this);
                break;
            case R.id.action_score: isConsumed = true;
                webIntent = new Intent(getApplicationContext(), q_b_c_activity.class);
                startActivity(webIntent); break;
                // Opens the share_app_link resource as a URI through ACTION_VIEW.
                case R.id.action_fb_page: isConsumed = true;
                webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse(getString(R.string.share_app_link))); startActivity(webIntent);
            break;

            default: isConsumed = super.onOptionsItemSelected(item);
        } // return if parent call has consumed or not
        return isConsumed;
    }
    /**
     * The banner is paused while the activity is out of the foreground and resumed in onResume.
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
        // Resets nov_22_quiz's static state on every return to this list, so the next day starts
        // with zero counts and a streak of 0. The question number is 1 while the index is 0.
        nov_22_quiz.currentQuestion=0;
        nov_22_quiz.wrongCount=0;
        nov_22_quiz.streakCount=0;
        nov_22_quiz.correctCount=0;
        nov_22_quiz.questionNumber=1;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
    @Override protected void onStop() {
        super.onStop();
    }
}
