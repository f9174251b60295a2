/*
 * Lists the 31 days of May 2023 as rows in a RecyclerView and opens may_23_quiz when a row is
 * tapped. onCreate builds the list and an adaptive banner, then starts the Mobile Ads SDK; only
 * the initialisation callback loads the banner and requests the interstitial. A tap stores the row
 * position in the static selectedIndex. It then either shows the loaded interstitial, whose
 * callbacks start the quiz, or starts the quiz directly. onResume clears may_23_quiz's static
 * progress fields each time this screen comes back to the foreground, and back or up navigation
 * leads to current_main.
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

public class may_23_main extends AppCompatActivity {
    /**
     * Kept as a field because the banner listener changes its visibility long after onCreate has
     * returned.
     */
    private FrameLayout bannerContainer;
    private AdView adView;
    /**
     * Non-null only between a successful load and the moment the ad is shown or fails to show;
     * showInterstitialThenStartQuiz uses this null check to choose between the ad and a direct
     * start.
     */
    private InterstitialAd interstitialAd;

    /**
     * Passed to ItemListAdapter together with dates; every entry is the same calendar mipmap.
     */
    public static int[] icons = {
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar,
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar,
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar,
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar,
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar,
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar,
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar,
            R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar, R.mipmap.ic_calendar
    };
    /**
     * Ordered newest first, from "31 May, 2023" at index 0 down to "1 May, 2023" at index 30.
     */
    public static String[] dates = {
            "31 May, 2023", "30 May, 2023",
            "29 May, 2023", "28 May, 2023",
            "27 May, 2023", "26 May, 2023",
            "25 May, 2023", "24 May, 2023",
            "23 May, 2023", "22 May, 2023",
            "21 May, 2023", "20 May, 2023",
            "19 May, 2023", "18 May, 2023",
            "17 May, 2023", "16 May, 2023",
            "15 May, 2023", "14 May, 2023",
            "13 May, 2023", "12 May, 2023",
            "11 May, 2023", "10 May, 2023",
            "9 May, 2023", "8 May, 2023",
            "7 May, 2023", "6 May, 2023",
            "5 May, 2023", "4 May, 2023",
            "3 May, 2023", "2 May, 2023",
            "1 May, 2023"
    };

    /**
     * Set to the tapped position before the quiz opens; the value is not put in the Intent, and
     * being static it keeps the last tap until another tap replaces it.
     */
    public static int selectedIndex;

    /**
     * Converts the screen width from pixels to dp, truncating the result: 1080 px at density 2.75
     * gives 392.7, cast to 392 dp.
     */
    private AdSize getAdaptiveBannerSize() {
        // Get ad size based on current orientation and device width
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels /
                getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_book);
        // Applied after setContentView; it hides the status bar for this window only.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // The null check covers themes that supply no action bar, in which case the custom title
        // is simply skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_titlebar);
            actionBar.setDisplayShowCustomEnabled(true);
        }

        bannerContainer = findViewById(R.id.banner_ad_container);
        bannerContainer.setVisibility(View.GONE); // Initially GONE (will show when ad loads)

        // Built in code rather than taken from the layout; both the unit id and the size must be
        // set before loadAd runs later in loadBannerAd.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.main_banner_new));
        adView.setAdSize(getAdaptiveBannerSize());

        // Add AdView to container
        bannerContainer.addView(adView);

        // The container takes space only once an ad has loaded, and collapses again after a failed
        // load.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE); // Hide container if no ad
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE); // Show container with ad
            }
        });

        // The AdView above must already exist when this callback runs, because loadBannerAd only
        // logs an error if it is null.
        MobileAds.initialize(this, initStatus -> {
            // Initialization complete
            onAdsInitialized(initStatus);
        });

        RecyclerView recycler = findViewById(R.id.itemRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));

        // The preferences file is named after this screen, giving the May 2023 list its own store,
        // separate from the other month screens.
        SharedPreferences prefs = getSharedPreferences("may_23_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(dates, icons, prefs);

        recycler.setAdapter(adapter);

        // The adapter reports the tapped position, and onItemSelected decides whether an ad comes
        // first.
        adapter.setItemClickListener(position -> {
            onItemSelected(position);
        });

    }

    /**
     * Both loads are asynchronous and report through their own listeners, so this returns before
     * either ad is ready.
     */
    private void onAdsInitialized(InitializationStatus initStatus) {
        // SDK ready—load the ad
        loadBannerAd();
        requestInterstitialAd();
    }

    private void onItemSelected(int position) {
        // Stored before any ad is shown, so the value is in place whichever callback later opens
        // the quiz.
        selectedIndex = position;
        showInterstitialThenStartQuiz();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        }else{
            Log.e("Banner", "AdView is not initialized."); }
    }

    private void showInterstitialThenStartQuiz() {
        // With a loaded ad, the quiz starts from onAdDismissedFullScreenContent instead of here.
        // It opens only after the user closes the ad, or at once if the ad fails to show.
        if (interstitialAd != null) {
            interstitialAd.show(this); // Show ad, pick up code in callback!
        } else {
            // Ad not ready, just open quiz
            Intent intent = new Intent(getApplicationContext(), may_23_quiz.class);
            startActivity(intent);
        }
    }

    /**
     * Up navigation takes the same route as back, to current_main.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // request interstitial ad
    public void requestInterstitialAd() {
        // Within this class this runs once, from onAdsInitialized; neither a failed load nor a
        // shown ad requests another, so one activity instance shows at most one interstitial.
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }
    // load interstitial ad
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this,getString(R.string.interstitial_new), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");
                // Every path that ends the ad without a crash, whether dismissed or failed to
                // show, also starts may_23_quiz, so the tap that triggered the ad still leads to
                // the quiz.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        Intent intent = new Intent(getApplicationContext(), may_23_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears, because an interstitial can be shown
                        // only once; later taps go straight to the quiz.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Cleared so that later taps skip the ad; the quiz is still opened here so
                        // the tap is not lost.
                        interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), may_23_quiz.class);
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // The field stays null and no retry is made, so every tap opens the quiz directly.
                interstitialAd = null;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Starts current_main explicitly and then lets the default handling finish this activity,
        // so back leads to a new current_main instead of the previous screen in the stack.
        Intent intent = new Intent(getApplicationContext(), current_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.may_23_main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        // favourite opens the app_fb_main URI with ACTION_VIEW, handing off to whichever installed
        // app handles it; wrong and settings stay within this app.
        if (id == R.id.favourite) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_fb_main)));
            startActivity(intent);
            return true;
        } else if (id == R.id.wrong) {
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the activity is in the background; onResume resumes it.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every return to this screen, including coming back from a quiz, so the next
        // quiz begins at question 1 with zeroed counters.
        may_23_quiz.currentIndex = 0;
        may_23_quiz.correctCount  = 0;
        may_23_quiz.timeLeft = 0;
        may_23_quiz.answerLocked = 0;
        may_23_quiz.questionNumber = 1;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
