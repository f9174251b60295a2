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

/**
 * Entry screen of the polity quiz: one part button and a banner ad. Back and Up start quiz_main
 * and finish it.
 */
public class political_gk extends AppCompatActivity {

    RelativeLayout partThreeButton;
    private FrameLayout adContainer;
    private AdView bannerAd;

    /**
     * Converts the screen width from pixels to dp. For example, 1080 px at density 2.75 gives
     * 392.7, which the int cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        // Adaptive banner width in dp, taken from the screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Load banner after initializing the Mobile Ads SDK
        loadBanner();
    }

    private void openPartThree(View view)
    {
        Intent intent = new Intent(getApplicationContext(), polity_three_main.class);
        startActivity(intent);
    }

    /**
     * Runs from the SDK initialization callback. bannerAd is created in onCreate before initialize
     * is called, so the else branch only logs.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null)
            bannerAd.loadAd(adRequest);
        else
            Log.e("Banner", "AdView is not initialized.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up uses the same path as back, so both open quiz_main.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; quiz_main is started and this activity finished.
        Intent intent = new Intent(getApplicationContext(), quiz_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_political_gk);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.title_bar_full_screen);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The banner container stays hidden until an ad has loaded.
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.setVisibility(View.GONE);

        // Create a banner ad and add it to the view hierarchy.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_ad_unit_id));
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);

        // The container is shown only after a successful load and hidden again on any failed load,
        // so a failed refresh also removes the banner's space.
        bannerAd.setAdListener(new AdListener() {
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

        // Initialize the Mobile Ads SDK, then load the banner.
        MobileAds.initialize(this, initializationStatus -> {
            onAdsInitialized(initializationStatus);
        });

        partThreeButton = findViewById(R.id.polity_three_button);

        partThreeButton.setOnClickListener(view -> {
            openPartThree(view);
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.eco_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroy the banner ad.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;
        int id = item.getItemId();
        if( id == R.id.rate_app)
        {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_url)));
            startActivity(intent);
            return true;
        }
        if (id == R.id.q_a_b) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.settings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the bannerAd.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        // Resume the bannerAd.
        if (bannerAd != null) {
            // The banner resumes before super.onResume. In onPause it is paused after
            // super.onPause.
            bannerAd.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
