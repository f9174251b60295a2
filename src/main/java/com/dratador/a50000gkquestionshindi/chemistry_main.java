/*
 * Shows a two-card menu screen with an adaptive banner ad. Tapping a card stores 1 or 2 in the
 * static selectedCategory and starts chemistry_one_main or chemistry_two_main. Back and the up
 * arrow instead start pre_science_main and finish this screen. The banner is built in onCreate
 * inside a container kept GONE and is loaded only after MobileAds initialization reports back; its
 * listener shows the container when an ad loads and hides it on failure.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

public class chemistry_main extends AppCompatActivity {
    RelativeLayout levelOneCard, levelTwoCard;
    /**
     * Static, so the value outlives this activity. It is set to 1 or 2 just before the matching
     * screen starts and is never reset in this class.
     */
    public static int selectedCategory;
    private AdView bannerAdView;
    private FrameLayout adContainer;
    /**
     * The adaptive size API takes a width in dp, so the pixel width is divided by density and
     * truncated. For example, 1080 px at density 2.75 gives 392.7, which becomes 392; the banner
     * height is then chosen for the current orientation.
     */
    private AdSize getAdaptiveAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int adWidth = (int) (displayMetrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * The initialization status is ignored. Waiting for this callback keeps the first banner
     * request from being sent before the SDK is ready.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }
    /**
     * The View argument is unused; it is there so the method fits a click listener method
     * reference.
     */
    private void openLevelOne(View view) {
        selectedCategory = 1;
        startActivity(new Intent(getApplicationContext(), chemistry_one_main.class));
    }
    private void openLevelTwo(View view) {
        selectedCategory = 2;
        startActivity(new Intent(getApplicationContext(), chemistry_two_main.class));
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerAdView is assigned in onCreate before initialization starts, so the else branch
        // only logs and nothing is retried.
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Does not call super; back and the up arrow always start pre_science_main as a new activity
     * and finish this one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), pre_science_main.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chemistry_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag, so the up arrow has to be enabled
            // after it or this call would clear it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Initialize AdMob components
        adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);  // Initially hide the ad container
        bannerAdView = new AdView(this);
        // The unit ID and size are set before any loadAd call, which AdView needs before it can
        // load.
        bannerAdView.setAdUnitId(getString(R.string.banner_view_key));
        bannerAdView.setAdSize(getAdaptiveAdSize());
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Initialization runs asynchronously. onCreate carries on and wires the card listeners
        // before the banner loads.
        MobileAds.initialize(this, this::onMobileAdsInitialized);
        levelOneCard = findViewById(R.id.levelOneCard);
        levelTwoCard = findViewById(R.id.levelTwoCard);
        levelOneCard.setOnClickListener(this::openLevelOne);
        levelTwoCard.setOnClickListener(this::openLevelTwo);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nav_menu, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true; any other ID falls through to the superclass.
        int itemId = item.getItemId();
        if (itemId == R.id.privacy_policy) {
            Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW);
            // The privacy link comes from a string resource and is opened with ACTION_VIEW by
            // whatever app handles it.
            privacyPolicyIntent.setData(Uri.parse(getString(R.string.privacy_policy_link)));
            startActivity(privacyPolicyIntent);
            return true;
        } else if (itemId == R.id.download_app) {
            Intent downloadAppIntent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(downloadAppIntent);
            return true;
        } else if (itemId == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        // The banner is resumed before super.onResume, while onPause pauses it after
        // super.onPause.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}
