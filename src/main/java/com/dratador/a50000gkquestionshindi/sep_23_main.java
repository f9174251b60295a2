/*
 * Lists thirty day labels as rows and leads to the sep_23_quiz screen, with an adaptive banner and
 * an interstitial ad that may come before it. Once MobileAds finishes initializing, the banner and
 * the interstitial are requested. Tapping a row saves its position statically, then shows the
 * loaded interstitial, whose dismissal or failure to show starts the quiz; with no ad ready the
 * quiz starts immediately. Each resume clears sep_23_quiz's static progress state and resumes the
 * banner, which pause and destroy pause and release. Menu items open a link, bookmarks or
 * settings, and back or up leads to current_main.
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

public class sep_23_main extends AppCompatActivity {
    /**
     * One arrow icon per row, passed to the adapter along with dates.
     */
    public static int[] itemIcons = {R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon};
    /**
     * Last tapped row position, static so it survives this instance and does not travel in the
     * quiz Intent.
     */
    public static int selectedIndex = 0;
    /**
     * Row labels, newest first; adapter positions follow this order.
     */
    public static String[] dates = {"30 September, 2023", "29 September, 2023", "28 September, 2023", "27 September, 2023", "26 September, 2023", "25 September, 2023", "24 September, 2023", "23 September, 2023", "22 September, 2023", "21 September, 2023", "20 September, 2023", "19 September, 2023", "18 September, 2023", "17 September, 2023", "16 September, 2023", "15 September, 2023", "14 September, 2023", "13 September, 2023", "12 September, 2023", "11 September, 2023", "10 September, 2023", "9 September, 2023", "8 September, 2023", "7 September, 2023", "6 September, 2023", "5 September, 2023", "4 September, 2023", "3 September, 2023", "2 September, 2023", "1 September, 2023"};
    /**
     * Banner holder, GONE until a banner loads successfully.
     */
    private FrameLayout adContainer;
    /**
     * Ready interstitial, or null when none has loaded or after it was shown or failed; null means
     * the quiz opens without an ad.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    /**
     * Converts pixel width to dp for the adaptive banner; for example 720 px at density 2.0 gives
     * 360.
     */
    private AdSize createAdSize() {
        float density = getResources().getDisplayMetrics().density;
        float width =  getResources().getDisplayMetrics().widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) width);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // Loading happens in the background; until onAdLoaded sets the field, taps skip the ad.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        sep_23_main.this.interstitialAd = interstitialAd;
                        Log.d("---AdMob---", "onAdLoaded");
                        // Every way out of the ad leads to the quiz, so the user cannot get stuck
                        // on the list.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Cleared so the next tap launches the quiz directly.
                                sep_23_main.this.interstitialAd = null;
                                Intent intent = new Intent(sep_23_main.this.getApplicationContext(), sep_23_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An interstitial is single-use, so the reference is released once
                                // it is on screen.
                                sep_23_main.this.interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // The quiz starts only when the ad is closed.
                                Intent intent = new Intent(sep_23_main.this.getApplicationContext(), sep_23_quiz.class);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // Keeps the field null so taps go straight to the quiz.
                        sep_23_main.this.interstitialAd = null;
                    }
                });
    }

    /**
     * Invoked after SDK setup, so ad requests never run before initialization.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    private void onItemSelected(int position) {
        // Saved before the ad shows, since the quiz may be started from an ad callback that has no
        // position.
        selectedIndex = position;
        showInterstitial();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Assigned in onCreate ahead of MobileAds.initialize, so normally non-null here.
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showInterstitial() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), sep_23_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back.
        onBackPressed();
        return true;
    }

    public void requestInterstitial() {
        loadInterstitial(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // Opens current_main, then super.onBackPressed finishes this screen.
        startActivity(new Intent(this.getApplicationContext(), current_main.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.list_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // Custom title view, plus the up arrow handled by onSupportNavigateUp.
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(R.layout.action_bar_title_view);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.adContainer = findViewById(R.id.fl_adplaceholder);
        // Kept hidden so no blank strip appears before a load succeeds or after a failure.
        this.adContainer.setVisibility(View.GONE);
        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size is set before the banner's first loadAd call.
        this.bannerAd.setAdSize(createAdSize());
        this.adContainer.addView(this.bannerAd);
        this.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                sep_23_main.this.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                sep_23_main.this.adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Asynchronous setup; onAdsInitialized continues with ad loads.
        MobileAds.initialize(this, this::onAdsInitialized);
        RecyclerView recyclerView = findViewById(R.id.rv_cat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes this screen its own private preferences file, named after the screen.
        ItemListAdapter itemListAdapter = new ItemListAdapter(dates, itemIcons, getSharedPreferences("sep_23_main", MODE_PRIVATE));
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener((position) -> this.onItemSelected(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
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
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent;
        int itemId = menuItem.getItemId();
        // more apps returns early, bookmarks falls through to the shared launch, settings shows
        // the dialog, other ids go to super.
        if (itemId == R.id.menu_more_apps) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW);
            viewIntent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(viewIntent);
            return true;
        } else if (itemId == R.id.menu_bookmarks) {
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
        } else if (itemId != R.id.menu_settings) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            SettingsDialog.show(this);
            return true;
        }
        startActivity(intent);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused while in the background, resumed in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    /**
     * Runs on every return, including back from the quiz, so each new quiz starts fresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reset quiz progress before a new quiz is started
        sep_23_quiz.currentIndex = 0;
        sep_23_quiz.correctCount = 0;
        sep_23_quiz.lifelineCount = 0;
        sep_23_quiz.answerState = 0;
        // currentQuestion restarts at 1 while the other fields go back to 0.
        sep_23_quiz.currentQuestion = 1;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop() {
        // Only the default stop handling runs.
        super.onStop();
    }
}
