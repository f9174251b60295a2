/*
 * Offers two world geography options. Tapping the first opens world_geo_one_main and the second
 * opens world_geo_two_main, after 1 or 2 is recorded in the static selectedLevel. An adaptive
 * banner is created hidden in onCreate, requested only after the Mobile Ads SDK reports
 * initialization, and made visible only when it loads. Back and Up both replace this screen with
 * geo_main, and the options menu offers rating, q_b_activity and a settings dialog.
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

public class world_geo extends AppCompatActivity {
    /**
     * Starts at 0 and is set to 1 or 2 by the option handlers just before the matching screen
     * starts. Being static, it keeps that value after this activity is gone.
     */
    public static int selectedLevel;
    RelativeLayout optionOne;    RelativeLayout optionTwo;
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Banner width in dp for the adaptive size: for example, 720 px at density 2.0 gives 360.
     */
    private AdSize createAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    /**
     * Records level 1 and starts world_geo_one_main. finish is not called, so this activity stays
     * on the back stack.
     */
    private void onOptionOneClicked(View view) {
        selectedLevel = 1;
        Intent intent = new Intent(getApplicationContext(), world_geo_one_main.class);
        startActivity(intent);
    }

    /**
     * Same flow as the first option, with level 2 and world_geo_two_main.
     */
    private void onOptionTwoClicked(View view) {
        selectedLevel = 2;
        Intent intent = new Intent(getApplicationContext(), world_geo_two_main.class);
        startActivity(intent);
    }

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
        // Sends the Up arrow through onBackPressed so that Up and Back both reach geo_main.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called; geo_main is started and this activity is finished.
        Intent intent = new Intent(getApplicationContext(), geo_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_world_geo_level);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_custom);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.bannerContainer);
        // Kept hidden until the banner listener reports a load, and hidden again if a load fails.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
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

        // The banner is requested from onAdsInitialized, after the AdView above has been created
        // and attached.
        MobileAds.initialize(this, this::onAdsInitialized);

        optionOne=findViewById(R.id.optionOne);
        optionTwo=findViewById(R.id.optionTwo);

        // Each option view gets its own handler, which sets selectedLevel and starts the matching
        // screen.
        optionOne.setOnClickListener(this::onOptionOneClicked);
        optionTwo.setOnClickListener(this::onOptionTwoClicked);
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

        if (id == R.id.rateus) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_url)));
        } else if (id == R.id.qba) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.settings) {
            // Settings opens a dialog and returns early because there is no intent to start.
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
        // The banner is paused here and resumed in onResume, so ad refresh stops while the screen
        // is not in the foreground. onDestroy releases it before super.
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

    @Override
    protected void onStop() {
        super.onStop();
    }
}
