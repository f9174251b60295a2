/*
 * Presents the dates of a month as a list. A tap stores the row position and opens the feb_24_quiz
 * activity, with an interstitial ad shown in between when one is ready. onCreate creates the
 * banner view, the list and its adapter, then starts the ads SDK; only when that finishes are the
 * banner and interstitial requested. Navigation to the quiz is split between showInterstitialAd,
 * for when no ad is ready, and the full-screen callbacks, for when the ad closes or cannot be
 * shown. State reaches the quiz through statics: selectedIndex is set here, and the quiz counters
 * are reset whenever this screen resumes.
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

public class feb_24_main extends AppCompatActivity {

    /**
     * One icon resource per row, passed to ItemListAdapter with the labels; all of them are the
     * same arrow icon.
     */
    public static int[] itemIcons = {R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon};

    /**
     * Labels in descending date order, so the top row is the month's last day.
     */
    public static String[] dates = {"29 February, 2024", "28 February, 2024", "27 February, 2024","26 February, 2024", "25 February, 2024", "24 February, 2024","23 February, 2024", "22 February, 2024", "21 February, 2024","20 February, 2024", "19 February, 2024", "18 February, 2024",
    "17 February, 2024", "16 February, 2024", "15 February, 2024","14 February, 2024", "13 February, 2024", "12 February, 2024","11 February, 2024", "10 February, 2024", "9 February, 2024","8 February, 2024", "7 February, 2024", "6 February, 2024",
            "5 February, 2024", "4 February, 2024", "3 February, 2024", "2 February, 2024", "1 February, 2024"};

    /**
     * Row position of the latest tap; static, so other classes can reach it without this
     * activity's instance.
     */
    public static int selectedIndex;
    private AdView bannerView;
    /**
     * Non-null only between a successful load and the moment the ad appears on screen.
     */
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;

    /**
     * Gives the adaptive banner the screen width in dp: widthPixels divided by density, e.g. 720
     * px at density 2.0 gives 360.
     */
    private AdSize createAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        String adId = getString(R.string.interstitial_ad_id);
        // The load completes later through the callback; a tap before then finds interstitialAd
        // null and opens the quiz directly.
        InterstitialAd.load(
                this, adId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // Attached right after loading, so every show of this ad reports back
                        // here.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // Runs when the user closes the ad, so the quiz appears only after
                                // that.
                                Intent intent = new Intent(getApplicationContext(), feb_24_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                interstitialAd = null;
                                // Clears the ad and still opens the quiz, so the tap is never
                                // lost.
                                startActivity(new Intent(getApplicationContext(), feb_24_quiz.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Cleared once shown, so the same ad is never shown twice; later
                                // taps open the quiz directly unless a new load is started.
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
     * Callback for MobileAds.initialize; the banner and interstitial requests are issued only from
     * here in this class.
     */
    private void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        loadBannerAd();
        loadInterstitial();
    }

    /**
     * The index is saved first, so it is in place whichever way the quiz is then started.
     */
    private void onItemSelected(int index) {
        selectedIndex = index;
        showInterstitialAd();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Set in onCreate before the SDK starts, so normally non-null here.
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * With no ready ad, the quiz is started at once instead of waiting.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(feb_24_main.this);
        } else {
            startActivity(new Intent(getApplicationContext(), feb_24_quiz.class));
        }
    }

    /**
     * The toolbar's up arrow reuses the back handling; true marks the event as consumed.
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
        // current_main is started, then the base call finishes this activity.
        startActivity(new Intent(getApplicationContext(), current_main.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Makes this window full screen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Shows the custom title layout instead of the default title and turns on the up
            // arrow.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainerView2);
        // Hidden until the banner listener reports a loaded ad, and hidden again on failure.
        adContainer.setVisibility(FrameLayout.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.ad_unit_id));
        // Size is fixed before the view joins the container and before loading.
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

        // Asynchronous; onAdsInitialized is called when setup completes.
        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.rvItens);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Preferences file named for this activity, so its stored data stays apart from the other
        // month lists.
        SharedPreferences preferences = getSharedPreferences("feb_24_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(dates, itemIcons, preferences);
        recyclerView.setAdapter(adapter);
        // Taps deliver the row position to onItemSelected.
        adapter.setItemClickListener(this::onItemSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the menu show.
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
        int id = item.getItemId();
        Intent intent;

        // Only the share and others branches reach startActivity below; settings and unmatched ids
        // return first.
        if (id == R.id.share_app) {
            // The share_url string is opened with a view intent.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_url)));
        } else if (id == R.id.others) {
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            // Unmatched ids, such as the up button, go to the default handling.
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner pausing and resuming track onPause and onResume; it is destroyed in onDestroy.
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset the quiz state before a new quiz is started
        feb_24_quiz.currentIndex = 0;
        // These run on every resume, including right after onCreate and on each return from a
        // quiz, so each quiz begins from zeroed counters.
        feb_24_quiz.wrongCount = 0;
        feb_24_quiz.answered = 0;
        feb_24_quiz.correctCount = 0;
        feb_24_quiz.questionNumber = 1;
        if (bannerView != null) {
            // Resumed after the base call, the reverse of onPause.
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the base behavior.
        super.onStop();
    }
}
