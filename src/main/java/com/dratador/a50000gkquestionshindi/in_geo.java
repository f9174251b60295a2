/*
 * Shows a chooser screen for Indian geography with a full-screen window, a custom action bar, an
 * adaptive banner ad and an overflow menu; its one option opens in_geo_one_main. onCreate builds
 * the banner and hides its container until an ad loads. It then asks for the ad through loadBanner
 * once Mobile Ads initialization calls back. onPause, onResume and onDestroy pause, resume and
 * destroy that same AdView. The menu opens the app's listing URL, q_b_activity or the settings
 * dialog.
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

import app.settings.SettingsDialog;

/**
 * Indian geography chooser, like world_geo: its one entry opens in_geo_one_main, which returns
 * here. Back and Up start geo_main.
 */
public class in_geo extends AppCompatActivity {

    /**
     * The clickable row for the only option, found in onCreate.
     */
    RelativeLayout optionOne;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Adaptive banner width in dp is the screen width in pixels divided by density; for example,
     * 1440 px at density 3.5 gives 411 dp.
     */
    private AdSize createAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onOptionOneClicked(View view) {
        Intent intent = new Intent(getApplicationContext(), in_geo_one_main.class);
        startActivity(intent);
    }

    /**
     * Called from the initialization callback. If adView were still null, it would only log, and
     * the container would stay hidden.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up is sent through onBackPressed so both exits take the same path.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), geo_main.class);
        startActivity(intent);
        // Finishing stops this chooser from staying in the back stack under the geo_main screen
        // that was just started.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_geo);
        // The full-screen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag with only the custom-view flag. The up
            // arrow must therefore be enabled after it; in the other order the arrow would be
            // cleared.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_custom);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.bannerContainer);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        // This banner takes its ad unit id from the vividh_main_id string resource.
        adView.setAdUnitId(getString(R.string.vividh_main_id));
        adView.setAdSize(createAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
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
        // The banner is requested only after Mobile Ads has initialized.
        MobileAds.initialize(this, initializationStatus -> loadBanner());

        optionOne = findViewById(R.id.optionOne);
        optionOne.setOnClickListener(this::onOptionOneClicked);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.in_geo_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // ACTION_VIEW on the app_url resource lets the system pick the app that opens it.
        if (id == R.id.rateus) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_url)));
        } else if (id == R.id.qba) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.settings) {
            // Settings returns early because it shows a dialog and builds no intent for the shared
            // startActivity below.
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The ad is paused after super.onPause and resumed before super.onResume, so it runs only
        // while the screen is in the foreground.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
}
