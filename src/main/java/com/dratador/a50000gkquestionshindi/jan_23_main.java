/*
 * Shows a list of dated rows that each open jan_23_quiz, with a bottom banner and a full-screen
 * interstitial shown before the quiz. onCreate builds a hidden banner, starts MobileAds and
 * connects the list adapter. When MobileAds finishes starting, onAdsInitialized loads the banner
 * and one interstitial. A row tap stores its position in the static selectedIndex.
 * showInterstitial then either shows the cached ad, whose callbacks open the quiz afterwards, or
 * opens the quiz at once. onResume resets the quiz's static counters, and the pause, resume and
 * destroy callbacks are passed on to the banner.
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

public class jan_23_main extends AppCompatActivity {

    /**
     * Position of the last tapped row. The Intents that open jan_23_quiz carry no extras, so this
     * public static field is the only place the selection is left. It keeps its value until the
     * next tap.
     */
    public static int selectedIndex;
    /**
     * Loaded interstitial that has not been shown yet. It is null before loading finishes, after a
     * failed load, and once the ad has been shown or has failed to show; showInterstitial treats
     * null as "skip the ad".
     */
    private InterstitialAd interstitialAd;
    /**
     * Icon resource ids handed to ItemListAdapter together with dates; every entry is the same
     * drawable.
     */
    public static int[] icons = {
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
            R.drawable.download2,
    };
    /**
     * Row labels, newest first. Because the tapped position lands in selectedIndex, position 0 is
     * the 31 January row.
     */
    public static String[] dates ={
            "31 January, 2023",
            "30 January, 2023",
            "29 January, 2023",
            "28 January, 2023",
            "27 January, 2023",
            "26 January, 2023",
            "25 January, 2023",
            "24 January, 2023",
            "23 January, 2023",
            "22 January, 2023",
            "21 January, 2023",
            "20 January, 2023",
            "19 January, 2023",
            "18 January, 2023",
            "17 January, 2023",
            "16 January, 2023",
            "15 January, 2023",
            "14 January, 2023",
            "13 January, 2023",
            "12 January, 2023",
            "11 January, 2023",
            "10 January, 2023",
            "9 January, 2023",
            "8 January, 2023",
            "7 January, 2023",
            "6 January, 2023",
            "5 January, 2023",
            "4 January, 2023",
            "3 January, 2023",
            "2 January, 2023",
            "1 January, 2023"
    };

    /**
     * Built in onCreate and added to bannerContainer; the lifecycle overrides check it for null
     * before calling pause, resume or destroy.
     */
    private AdView adView;
    /**
     * Kept GONE until the banner reports a successful load, so the layout gives it no space while
     * no ad is loaded.
     */
    private FrameLayout bannerContainer;

    /**
     * Converts the screen width from pixels to dp and asks for an anchored adaptive banner of that
     * width in the current orientation. For example, 1080 px at density 2.75 gives 392.7 dp, which
     * the int cast truncates to 392.
     */
    private AdSize createAdSize() {
        float density = getResources().getDisplayMetrics().density;
        float widthDp = getResources().getDisplayMetrics().widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) widthDp);
    }

    /**
     * The load is asynchronous. The callback caches the ad in the field and attaches the
     * full-screen callbacks that lead on to the quiz.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The callback parameter shadows the field, so the outer instance is named
                // explicitly.
                jan_23_main.this.interstitialAd = interstitialAd;
                Log.d("---AdMob---", "onAdLoaded");
                jan_23_main.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // When an ad was shown, this is the route to the quiz after the user
                        // closes it.
                        Intent intent = new Intent(jan_23_main.this.getApplicationContext(), jan_23_quiz.class);
                        jan_23_main.this.startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Clearing the field makes later taps skip this ad, and the quiz still
                        // opens so the tap is not lost.
                        jan_23_main.this.interstitialAd = null;
                        Intent intent = new Intent(jan_23_main.this.getApplicationContext(), jan_23_quiz.class);
                        jan_23_main.this.startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Cleared as soon as the ad appears so it cannot be shown twice. No new
                        // load is requested, so later taps in this instance go straight to the
                        // quiz.
                        jan_23_main.this.interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                // No retry is made, so the null field sends every tap straight to the quiz.
                Log.d("---AdMob----", adError.getMessage());
                jan_23_main.this.interstitialAd = null;
            }
        });
    }

    /**
     * Passed to MobileAds.initialize in onCreate, so both ad loads wait until the SDK reports it
     * is ready; the status argument is not inspected.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    /**
     * The parameter shadows the static field, hence the class-qualified assignment. Example:
     * tapping the third row stores 2 before the ad or the quiz appears.
     */
    private void onItemSelected(int selectedIndex) {
        jan_23_main.selectedIndex = selectedIndex;
        showInterstitial();
    }

    /**
     * adView is assigned in onCreate before MobileAds.initialize is called, so the else branch
     * only logs.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * When the ad is shown, the quiz is opened later by the dismiss or show-failure callback
     * instead of here.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), jan_23_quiz.class);
            startActivity(intent);
        }
    }


    /**
     * The up arrow enabled in onCreate behaves exactly like Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    /**
     * Starts current_main before the default handling closes this screen, so leaving always lands
     * there.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), current_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions overwrites every display flag, so the up arrow has to be enabled
            // after it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar2);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Banner setup
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.adaptive_banner));
        adView.setAdSize(createAdSize());
        bannerContainer.addView(adView);

        // The container becomes visible on the first successful load and is hidden again if a load
        // fails.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // MobileAds initialization
        MobileAds.initialize(this, this::onAdsInitialized);

        // RecyclerView setup
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The preferences file carries this class's name, so whatever the adapter stores for this
        // list stays apart from the other list screens.
        SharedPreferences sharedPreferences = getSharedPreferences("jan_23_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(dates, icons, sharedPreferences);
        rv.setAdapter(adapter);
        // The listener is set after setAdapter, and the int it passes becomes selectedIndex.
        adapter.setItemClickListener(this::onItemSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items this menu holds are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.jan_23_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Share and rate build an Intent that is started below. more_apps shows SettingsDialog and
        // returns at once. Any other id goes to the superclass.
        int id = item.getItemId();
        Intent intent = null;

        if (id == R.id.share) {
            // Opens the URI held in the share string resource with ACTION_VIEW.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share)));
        } else if (id == R.id.rate) {
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
        } else if (id == R.id.more_apps) {
            SettingsDialog.show(this);
            return true;
        }

        if (intent != null) {
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused together with the activity and resumed in onResume.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the quiz's static progress every time this list returns to the foreground. The
        // next quiz starts with questionNumber at 1 and the other counters at 0.
        jan_23_quiz.currentIndex = 0;
        jan_23_quiz.correctCount = 0;
        jan_23_quiz.wrongCount = 0;
        jan_23_quiz.answered = 0;
        jan_23_quiz.questionNumber = 1;

        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
