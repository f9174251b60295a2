/*
 * Hindi category menu with two cards: tapping one stores 1 or 2 in the static selectedCategory and
 * opens the matching list screen. A banner ad stays hidden until it loads, which happens only
 * after MobileAds initialization completes. Back and Up both open the home screen instead of
 * closing this one. The menu opens the rating link, the bookmark list or the settings dialog.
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

public class hindi_main extends AppCompatActivity {

    /**
     * Shared across the whole process, not sent in the Intent; a card tap sets it just before the
     * next screen starts.
     */
    public static int selectedCategory;

    private AdView bannerAd;
    private FrameLayout adContainer;
    RelativeLayout hindiOneCard;
    RelativeLayout hindiTwoCard;
    /**
     * Sets up the action bar and the banner ad, which stays GONE until the listener reports a
     * load, then wires the two cards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Ad container setup
        adContainer = findViewById(R.id.banner_container);
        adContainer.setVisibility(View.GONE);

        // Banner Ad
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(buildAdSize());
        adContainer.addView(bannerAd);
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
        // The ad request is sent from this callback, so loading waits for SDK initialization.
        MobileAds.initialize(this, this::onAdsInitialized);

        hindiOneCard = findViewById(R.id.hindiOneCard);
        hindiTwoCard = findViewById(R.id.hindiTwoCard);

        hindiOneCard.setOnClickListener(this::openHindiOne);
        hindiTwoCard.setOnClickListener(this::openHindiTwo);
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * The category is stored before startActivity so it is already set when the next screen reads
     * it.
     */
    private void openHindiOne(View view) {
        selectedCategory = 1;
        startActivity(new Intent(getApplicationContext(), hindi_one_main.class));
    }

    private void openHindiTwo(View view) {
        selectedCategory = 2;
        startActivity(new Intent(getApplicationContext(), hindi_two_main.class));
    }

    /**
     * Routes to onBackPressed, so Up also opens the home screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Does not call super, so this screen is not finished; back starts the home activity with a
     * plain Intent on top of it.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), home.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    /**
     * Destroys the ad before super.onDestroy so the ad view is torn down while the activity still
     * exists.
     */
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Rate opens the share link, Bookmark opens the bookmark list screen and Settings shows the
     * shared settings dialog; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate) {
            Intent rateintent = new Intent(Intent.ACTION_VIEW);
            rateintent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(rateintent);
            return true;
        } else if (id == R.id.action_bookmark) {
            startActivity(new Intent(getApplicationContext(), hindi_b_activity.class));
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    /**
     * The ad resumes before super.onResume, the reverse of onPause, which pauses it after super.
     */
    @Override
    public void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example 720 px at
     * density 2.0 gives 360 dp.
     */
    private AdSize buildAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
