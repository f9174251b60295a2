/*
 * Lists thirty day labels as rows and leads to the sep_22_quiz screen, with an adaptive banner and
 * an optional interstitial ad shown first. MobileAds initialization starts both ad loads. A row
 * tap stores its position in a static field, then shows the ready interstitial; its dismissal or a
 * failure to show launches the quiz, and if no ad is ready the quiz is launched at once. Every
 * resume resets sep_22_quiz's static progress fields and resumes the banner, which is paused in
 * onPause and destroyed in onDestroy. The options menu opens a link, the bookmarks screen or the
 * settings dialog, and back or up opens current_main.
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

public class sep_22_main extends AppCompatActivity {
    /**
     * Icon resource for each row, passed to the adapter together with dates; every entry is the
     * same arrow.
     */
    public static int[] itemIcons = {R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon};
    /**
     * Position of the last tapped row. It is static, so it outlives this activity instance and is
     * not carried in the Intent that opens the quiz.
     */
    public static int selectedIndex = 0;
    /**
     * Row labels, newest first; a tapped position indexes into this order.
     */
    public static String[] dates = {"30 September, 2022", "29 September, 2022", "28 September, 2022", "27 September, 2022", "26 September, 2022", "25 September, 2022", "24 September, 2022", "23 September, 2022", "22 September, 2022", "21 September, 2022", "20 September, 2022", "19 September, 2022", "18 September, 2022", "17 September, 2022", "16 September, 2022", "15 September, 2022", "14 September, 2022", "13 September, 2022", "12 September, 2022", "11 September, 2022", "10 September, 2022", "9 September, 2022", "8 September, 2022", "7 September, 2022", "6 September, 2022", "5 September, 2022", "4 September, 2022", "3 September, 2022", "2 September, 2022", "1 September, 2022"};
    /**
     * Holds the banner and stays GONE until a banner load succeeds.
     */
    private FrameLayout adContainer;
    /**
     * The preloaded interstitial. It is null until a load finishes and again after it is shown or
     * fails, and showInterstitial treats null as "open the quiz directly".
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    /**
     * Pixel width divided by density gives the width in dp, which the adaptive size call expects;
     * for example 1080 px at density 2.75 gives 392.7, which the cast cuts to 392.
     */
    private AdSize createAdSize() {
        float density = getResources().getDisplayMetrics().density;
        float width = getResources().getDisplayMetrics().widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) width);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The load is asynchronous, so a row tapped before onAdLoaded runs finds the field still
        // null and skips the ad.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        sep_22_main.this.interstitialAd = interstitialAd;
                        Log.d("---AdMob---", "onAdLoaded");
                        // Each exit from the ad, whether dismissed or failed to show, ends in
                        // starting the quiz, so the user is never left on this list.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Clearing the field makes the next tap go straight to the quiz.
                                sep_22_main.this.interstitialAd = null;
                                Intent intent = new Intent(sep_22_main.this.getApplicationContext(), sep_22_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An interstitial can be shown only once, so the reference is
                                // dropped as soon as it appears.
                                sep_22_main.this.interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // The quiz opens only after the user closes the ad, not when it
                                // first appears.
                                Intent intent = new Intent(sep_22_main.this.getApplicationContext(), sep_22_quiz.class);
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // The field stays null, so row taps fall back to launching the quiz
                        // directly.
                        sep_22_main.this.interstitialAd = null;
                    }
                });
    }

    /**
     * Called by MobileAds.initialize once setup completes, so no ad request is made before the SDK
     * is ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    private void onItemSelected(int position) {
        // The position is saved before the ad is shown because the quiz may be started later from
        // an ad callback that has no access to it.
        selectedIndex = position;
        showInterstitial();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerAd is assigned in onCreate before MobileAds.initialize is called, so the else
        // branch only logs.
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Either shows the ad and lets its callback start the quiz, or starts the quiz at once.
     */
    private void showInterstitial() {
        if (this.interstitialAd != null) {
            this.interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), sep_22_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow follows the same path as back.
        onBackPressed();
        return true;
    }

    public void requestInterstitial() {
        loadInterstitial(new AdRequest.Builder().build());
    }

    @Override
    public void onBackPressed() {
        // current_main is started first, and super.onBackPressed then finishes this activity.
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
            // A custom title view replaces the default title, and home-as-up adds the arrow that
            // onSupportNavigateUp handles.
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(R.layout.action_bar_title_view);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        this.adContainer = findViewById(R.id.fl_adplaceholder);
        // Hidden from the start so no empty strip shows before a banner loads or after one fails.
        this.adContainer.setVisibility(View.GONE);
        this.bannerAd = new AdView(this);
        this.bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size must be set before loadAd runs in loadBanner.
        this.bannerAd.setAdSize(createAdSize());
        this.adContainer.addView(this.bannerAd);
        // The listener switches the container's visibility on each load result.
        this.bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                sep_22_main.this.adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                sep_22_main.this.adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Setup runs asynchronously; ad loading continues in onAdsInitialized.
        MobileAds.initialize(this, this::onAdsInitialized);
        RecyclerView recyclerView = findViewById(R.id.rv_cat_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each list screen passes its own private preferences file, named after the screen.
        ItemListAdapter itemListAdapter = new ItemListAdapter(dates, itemIcons, getSharedPreferences("sep_22_main", MODE_PRIVATE));
        recyclerView.setAdapter(itemListAdapter);
        // The adapter reports the tapped position, which onItemSelected stores and acts on.
        itemListAdapter.setItemClickListener((i) -> this.onItemSelected(i));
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
        // Dispatch: more apps opens the link and returns, bookmarks falls through to the shared
        // startActivity below, settings opens the dialog, and other ids go to super.
        if (itemId == R.id.menu_more_apps) {
            Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
            moreAppsIntent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(moreAppsIntent);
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
        // The banner is paused while the screen is not in the foreground and resumed in onResume.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    /**
     * Runs on first display and on every return, including back from the quiz or an ad, so the
     * next quiz always starts from its first question.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reset quiz progress before a new quiz is started
        sep_22_quiz.questionIndex = 0;
        sep_22_quiz.correctCount = 0;
        sep_22_quiz.wrongCount = 0;
        sep_22_quiz.currentAnswered = 0;
        // The question number restarts at 1 while the other fields return to 0.
        sep_22_quiz.questionNumber = 1;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the default stop handling.
        super.onStop();
    }
}
