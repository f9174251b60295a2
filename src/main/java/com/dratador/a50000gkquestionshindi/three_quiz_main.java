/*
 * Lists fifty numbered quiz sets in a RecyclerView and opens the three_quiz activity for the row
 * the user taps. A tap stores the row's position in the static selectedIndex, then shows a loaded
 * interstitial ad and starts the quiz once that ad is dismissed or fails to show; with no ad
 * loaded it starts the quiz directly. Mobile Ads initialization triggers both the banner load and
 * the interstitial load, and the banner container stays hidden until a banner arrives. Each
 * onResume clears three_quiz's static score counters, so a quiz started from this list begins from
 * zero. Back and Up both open mixed_quiz_main before this screen closes.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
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

public class three_quiz_main extends AppCompatActivity {
    @Override
    public void onBackPressed() {
        // Starting mixed_quiz_main before the default back handling means Back leads to that list
        // instead of to whatever activity was below this one.
        startActivity(new Intent(getApplicationContext(),mixed_quiz_main.class));
        super.onBackPressed();
    }

    /**
     * Drawable for each row, all the same image; the adapter reads it by row position alongside
     * titles.
     */
    public static int[] iconResIds = {R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,
            R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,
            R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,
            R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,
            R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,
            R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,
            R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,R.drawable.app_image,
            R.drawable.app_image,R.drawable.app_image};

    /**
     * Row labels in display order; position 0 is the quiz numbered 1, so the number shown is
     * always one more than the stored position.
     */
    public static String[] titles = { "सामान्य ज्ञान - 1",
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
            "सामान्य ज्ञान - 50" };
    /**
     * Zero-based position of the tapped row, e.g. tapping the third row stores 2; it is set before
     * three_quiz is started and stays 0 until a row is tapped.
     */
    public static int selectedIndex = 0;
    private AdView bannerView;
    /**
     * Null until a load succeeds and reset to null once the ad shows, fails to show or fails to
     * load, so one loaded ad is shown at most once.
     */
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;

    @Override
    public boolean onSupportNavigateUp() {
        // Up delegates to the back logic, so both paths end on mixed_quiz_main.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_three_quiz_main);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // toolbar
        ActionBar titlebar = getSupportActionBar();
        if(titlebar != null) {
            // setDisplayOptions replaces every display flag, so the default title is dropped; the
            // home-as-up flag is set again on the next lines.
            titlebar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            titlebar.setCustomView(R.layout.activity_quiz_main_rc_options);
            titlebar.setDisplayHomeAsUpEnabled(true);
        }

        // banner ad view
        adContainer = findViewById(R.id.video_container);

        // Kept hidden so no empty strip shows while the banner loads or after it fails.
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The adaptive size is set from the screen width before the view is added and before any
        // load request.
        bannerView.setAdSize(getAdSize());
        adContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");

                adContainer.setVisibility(View.GONE);
            }
        });

// Initialize the Mobile Ads SDK and load banner ad.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // item list view
        RecyclerView itemRecyclerView = findViewById(R.id.list_recyclerview);
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Titles and icons are passed together and read by row position.
        ItemListAdapter adapter = new ItemListAdapter(titles, iconResIds,getSharedPreferences("three_quiz_main", MODE_PRIVATE) );

        // attach adapter to recyclerview
        itemRecyclerView.setAdapter(adapter);

        // Set the item click listener
        adapter.setItemClickListener(position -> onCategorySelected(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_quiz_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            // Releases the banner's resources; the null check covers an activity destroyed before
            // onCreate built the banner.
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        Intent intent;
        // Handled items return true to consume the click; anything else goes to the default
        // handling.
        switch (item.getItemId()) {
            case R.id.action_rateus:
                intent = new Intent(Intent.ACTION_VIEW);
                // Opens the store link from resources in whichever app handles ACTION_VIEW for
                // that URI.
                intent.setData(Uri.parse(getString(R.string.gp_link)));
                startActivity(intent);
                return true;

            case R.id.action_donate:
                // Opens q_b_activity for the donate menu item.
                intent = new Intent(getApplicationContext(), q_b_activity.class);
                startActivity(intent);
                return true;

            case R.id.action_settings:
                SettingsDialog.show(this);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (bannerView != null) {
            // Pauses the banner while this screen is in the background; onResume resumes it.
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset the quiz state before a new quiz is started
        three_quiz.score = 0;
        // onResume also runs when the user comes back from a quiz, so every visit to this list
        // clears the previous run's counts; questionNumber restarts at 1, not 0.
        three_quiz.correctCount = 0;
        three_quiz.wrongCount = 0;
        three_quiz.skippedCount = 0;
        three_quiz.questionNumber=1;

        // Resume the banner ad.
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    private AdSize getAdSize() {
        // Determine the screen width in dp.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    public void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh request is built on each call and passed on to the load.
        requestInterstitial(adRequest);
    }
    private void requestInterstitial(AdRequest adRequest) {
        // Loading is asynchronous, so interstitialAd stays null and taps open the quiz directly
        // until onAdLoaded runs.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
          @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

              interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                  @Override
                  public void onAdDismissedFullScreenContent() {
                      Log.d("---AdMob---", "The ad was dismissed.");
                      // The quiz starts only after the user closes the ad, so the ad sits between
                      // the tap and the quiz.
                      Intent intent = new Intent(getApplicationContext(), three_quiz.class);
                      startActivity(intent);
                    }

                  @Override
                  public void onAdFailedToShowFullScreenContent(AdError adError) {
                      Log.d("---AdMob---", "The ad failed to show.");
                      // The quiz is still started so a failed ad does not swallow the user's tap.
                      interstitialAd = null;
                      startActivity(new Intent(getApplicationContext(), three_quiz.class));
                    }
                  @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, so later taps skip straight to the
                        // quiz instead of reusing this ad.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // With no ad loaded, showInterstitial falls back to starting the quiz directly.
                interstitialAd = null;
            }
        });
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Both loads wait for SDK initialization; the banner goes first so it can appear while the
        // interstitial is still loading.
        loadBanner();
        loadInterstitial();
    }
    private void onCategorySelected(int position) {
        // Start the quiz activity
        selectedIndex = position;
        showInterstitial();
    }
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Make sure that bannerView is initialized before loading the ad.
        if (bannerView != null) {
            // The listener set in onCreate reveals or hides the container when this load finishes.
            bannerView.loadAd(adRequest);
        } else {
            // Log an error message if bannerView is not initialized.
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    private void showInterstitial() {
        // Show the ad if it's ready. Otherwise, open the quiz directly.
        if (interstitialAd != null) {
            // The quiz is not started here; the dismissal or failure callback starts it.
            interstitialAd.show(this);
        } else {
            // to handle the case when the interstitial ad is not ready yet.
            Intent intent = new Intent(getApplicationContext(), three_quiz.class);
            // Quiz opens at once when no ad is ready.
            startActivity(intent);

        }
    }


}
