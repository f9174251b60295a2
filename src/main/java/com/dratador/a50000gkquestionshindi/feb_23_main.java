/*
 * Shows a month's dates as a tappable list. A tap records the chosen row and opens the feb_23_quiz
 * activity, going through an interstitial ad first when one has loaded. onCreate builds the banner
 * view and the list, then starts the ads SDK, whose completion callback requests both the banner
 * and the interstitial. The interstitial callbacks and showInterstitialAd between them start the
 * quiz whether the ad shows, fails to show or was never loaded. The choice and the quiz progress
 * are shared through static fields: selectedIndex is written here, and the quiz counters are reset
 * on every resume.
 */
package com.dratador.a50000gkquestionshindi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

public class feb_23_main extends AppCompatActivity {

    /**
     * Icon resources for the list rows, handed to ItemListAdapter together with dates; every entry
     * is the same arrow icon.
     */
    public static int[] itemIcons = {R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon};

    /**
     * Row labels, newest date first, so row position 0 is the last day of the month.
     */
    public static String[] dates = {"28 February, 2023", "27 February, 2023", "26 February, 2023","25 February, 2023", "24 February, 2023", "23 February, 2023","22 February, 2023", "21 February, 2023", "20 February, 2023", "19 February, 2023", "18 February, 2023", "17 February, 2023",
            "16 February, 2023", "15 February, 2023", "14 February, 2023", "13 February, 2023", "12 February, 2023", "11 February, 2023",
            "10 February, 2023", "9 February, 2023",  "8 February, 2023",  "7 February, 2023","6 February, 2023",  "5 February, 2023",
            "4 February, 2023", "3 February, 2023", "2 February, 2023", "1 February, 2023"};

    /**
     * Position of the tapped row; being public static, it can be read without a reference to this
     * activity, and it is written before the quiz is launched.
     */
    public static int selectedIndex;
    private AdView bannerView;
    /**
     * Holds a loaded interstitial that has not yet been shown; null means none is ready, and taps
     * then go straight to the quiz.
     */
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner,
     * e.g. 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
     */
    private AdSize createAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        String adId = getString(R.string.interstitial_ad_id);
        // The result arrives asynchronously through the callback; until onAdLoaded runs,
        // interstitialAd keeps its previous value.
        InterstitialAd.load(
                this, adId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // This callback handles navigation once the ad is on screen, so the quiz
                        // opens after the user closes the ad rather than behind it.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // interstitialAd is already null by now, having been cleared in
                                // onAdShowedFullScreenContent.
                                Intent intent = new Intent(getApplicationContext(), feb_23_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                interstitialAd = null;
                                // Without this launch, a failed show would leave the tap with no
                                // visible effect.
                                startActivity(new Intent(getApplicationContext(), feb_23_quiz.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared as soon as the ad appears, so a second tap cannot show
                                // the same ad again; in this class a new one is requested only
                                // from onAdsInitialized, so later taps take the direct launch in
                                // showInterstitialAd.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Runs once the ads SDK has finished initializing, so both ad requests go out only after
     * initialization has completed.
     */
    private void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        loadBannerAd();
        loadInterstitial();
    }

    /**
     * Stores the index before showing the ad, so the quiz sees the choice on either path: after
     * the ad is dismissed, or at once when no ad is ready.
     */
    private void onItemSelected(int index) {
        selectedIndex = index;
        showInterstitialAd();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerView is assigned in onCreate before MobileAds.initialize is called, so on the
        // normal path it is already set when this runs.
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Both branches end in starting feb_23_quiz, either immediately here or later from the
     * full-screen callback.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(feb_23_main.this);
        } else {
            startActivity(new Intent(getApplicationContext(), feb_23_quiz.class));
        }
    }

    /**
     * Sends the action bar's up arrow through the same handling as the back button; returning true
     * marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Opens current_main before the default back handling finishes this activity, so back
        // leads there instead of to whatever was underneath.
        startActivity(new Intent(getApplicationContext(), current_main.class));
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
            // Replaces the default title with the custom layout; the up arrow is enabled so that
            // onSupportNavigateUp gets called.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainerView2);
        // The container stays hidden until the banner listener reports a load, so no empty strip
        // appears when no ad arrives.
        adContainer.setVisibility(FrameLayout.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.ad_unit_id));
        // The size is set before the view is added and before any load request.
        AdSize adSize = createAdSize();
        bannerView.setAdSize(adSize);
        adContainer.addView(bannerView);

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(FrameLayout.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(FrameLayout.GONE);
            }
        });

        // Initialization is asynchronous; the method reference runs onAdsInitialized when it
        // completes.
        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.rvItens);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Each month list uses its own preferences file, which is passed to the adapter along with
        // the labels and icons.
        SharedPreferences preferences = getSharedPreferences("feb_23_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(dates, itemIcons, preferences);
        recyclerView.setAdapter(adapter);
        // Row taps reach onItemSelected with the row position.
        adapter.setItemClickListener(this::onItemSelected);
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feb_23_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // share_app and others both fall through to the shared startActivity below, while settings
        // and unknown ids return early, so intent is always assigned when that line is reached.
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.share_app) {
            // Opens the share_url string as a link in whichever app handles viewing it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_url)));
        } else if (id == R.id.others) {
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            // Ids not matched here, including the home/up item, go to the base class.
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with resume in onResume and destroy in onDestroy, so the banner follows the
        // activity lifecycle.
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset the quiz state before a new quiz is started
        feb_23_quiz.currentQuestionIndex = 0;
        // These resets run on every return to the foreground, including the first one right after
        // onCreate, so coming back from a quiz starts the next one with zeroed counters.
        feb_23_quiz.correctAnswers = 0;
        feb_23_quiz.incorrectAnswers = 0;
        feb_23_quiz.answeredQuiz = 0;
        feb_23_quiz.questionNumber = 1;

        // The banner resumes after the base call, mirroring the order in onPause.
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        // Only delegates to the base class.
        super.onStop();
    }
}
