/*
 * Shows three geography sections as tappable layouts and opens a separate activity for each, with
 * an AdMob banner at the bottom. onCreate hides the banner container, starts SDK initialization,
 * and wires the three click listeners. The banner loads only after initialization, and this screen
 * shows no interstitial. Each tap writes the chosen section to the static selectedIndex and then
 * starts that section's activity.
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

public class geo_main extends AppCompatActivity {
    private AdView bannerView;
    private FrameLayout adContainer;
    /**
     * Set to 1, 2 or 3 by the three open methods and 0 until the first tap. It is static because
     * the Intents carry no extras.
     */
    public static int selectedIndex=0;
    RelativeLayout inGeoLayout, worldGeoLayout,basicGeoLayout;
    /**
     * Same dp conversion as the other list screen, e.g. 720 px at density 2.0 gives a 360 dp
     * banner width.
     */
    private AdSize getAdSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling: quiz_main is opened and this activity is finished.
        Intent intent = new Intent(getApplicationContext(), quiz_main.class);
        startActivity(intent);
        // Finishing here is needed because super.onBackPressed is not called, so without it this
        // activity would stay on the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainer);
        // Hidden until the listener sees a loaded banner, and hidden again if loading fails.
        adContainer.setVisibility(View.GONE);

        // Create an ad view.
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerView.setAdSize(getAdSize());
        adContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // Initialize mobile ads sdk
        MobileAds.initialize(this, (InitializationStatus initializationStatus) -> onAdsInitialized(initializationStatus));

        inGeoLayout = this.findViewById(R.id.inGeoLayout);
        worldGeoLayout = this.findViewById(R.id.worldGeoLayout);
        basicGeoLayout= this.findViewById(R.id.basicGeoLayout);
        inGeoLayout.setOnClickListener((v) -> {
            openInGeo(v);
        });
        worldGeoLayout.setOnClickListener((v) -> {
            openWorldGeo(v);
        });
        basicGeoLayout.setOnClickListener((v) -> {
            openBasicGeo(v);
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow reuses the custom back path, so it also opens quiz_main and finishes this
        // screen.
        onBackPressed();
        return true;
    }

    /**
     * Loads only the banner, so a tap on a section opens its activity immediately.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    private void openInGeo(View v) {
        // Section numbers are fixed per layout: 1 here, 2 for world and 3 for basic.
        selectedIndex=1;
        Intent intent = new Intent(getApplicationContext(), in_geo.class);
        startActivity(intent);
    }

    private void openWorldGeo(View v) {
        selectedIndex=2;
        Intent intent = new Intent(getApplicationContext(), world_geo.class);
        startActivity(intent);
    }

    private void openBasicGeo(View v) {
        selectedIndex=3;
        // Unlike the other two sections, this one starts the basic_geo_main activity.
        Intent intent = new Intent(getApplicationContext(), basic_geo_main.class);
        startActivity(intent);
    }

    private void loadBanner() {
        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.five_quiz_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_exit) {
            Intent intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }else if(id == R.id.share){
            // Opens the share_link string as a view Intent rather than through a share chooser.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData( Uri.parse(getString(R.string.share_link)));
            startActivity(intent);
            return true;

        }else if(id == R.id.privacy){
            SettingsDialog.show(this);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume(){
        // Resumes the banner before calling super, which is the reverse of onPause, where super
        // runs first.
        if (bannerView != null) {
            bannerView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
