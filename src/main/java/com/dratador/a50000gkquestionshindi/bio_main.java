/*
 * Shows a subject-picking screen with two cards and an adaptive banner ad. Tapping a card stores 1
 * or 2 in the static selectedSubject and starts bio_one_main or bio_two_main. Back and the up
 * arrow both start pre_science_main and finish this activity. The banner is built and attached in
 * onCreate but kept hidden until loaded; the Mobile Ads SDK initialization callback triggers the
 * load, and the ad listener shows or hides the container depending on the result. The lifecycle
 * overrides pause, resume and destroy the banner along with the activity.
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

public class bio_main extends AppCompatActivity {
    /**
     * Public and static, so the choice outlives this activity instance and can be read by any
     * class; it is 0 until a card is tapped, then 1 or 2.
     */
    public static int selectedSubject = 0;
    private FrameLayout adContainer;
    private AdView bannerView;
    RelativeLayout subjectOneCard,subjectTwoCard;

    /**
     * The adaptive size call takes a width in dp, so the pixel width is divided by density; for
     * example, 1080 px at density 2.625 gives 411.43, which the cast truncates to 411 dp.
     */
    private AdSize getAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float bannerWidth = displayMetrics.widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) bannerWidth);
    }
    /**
     * Runs as the SDK initialization callback, so the first banner request is not sent before the
     * SDK reports that it is ready.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio_main);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar_layout);
            // Add a back button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.ad_container);
        // Hidden until the listener below reports a loaded ad, so no empty strip is shown while
        // loading is pending or after it fails.
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size has to be set before the first loadAd call; it is computed once from the screen
        // width at creation time.
        bannerView.setAdSize(getAdaptiveBannerSize());
        adContainer.addView(bannerView);

        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization is asynchronous; the banner load runs later from this callback, not
        // inline in onCreate.
        MobileAds.initialize(this, status -> onMobileAdsInitialized(status));
        subjectOneCard = findViewById(R.id.subjectOneCard);
        subjectTwoCard = findViewById(R.id.subjectTwoCard);

        subjectOneCard.setOnClickListener(this::openSubjectOne);
        subjectTwoCard.setOnClickListener(this::openSubjectTwo);
    }
    /**
     * selectedSubject is written before startActivity, so the value is already in place when the
     * next activity is created.
     */
    private void openSubjectOne(View view){
        selectedSubject=1;
        Intent nextActivity = new Intent(getApplicationContext(), bio_one_main.class);
        startActivity(nextActivity);
    }
    private void openSubjectTwo(View view){
        selectedSubject=2;
        Intent nextActivity = new Intent(getApplicationContext(), bio_two_main.class);
        startActivity(nextActivity);
    }
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        Intent nextActivity = new Intent(this.getApplicationContext(), pre_science_main.class);
        startActivity(nextActivity);
        finish();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The banner is torn down before the superclass, the reverse of onPause, which calls super
        // first.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (bannerView != null) {
            bannerView.resume();
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent nextActivity;
        int id = item.getItemId();

        if (id == R.id.settings) {
            SettingsDialog.show(bio_main.this);
            return true;
        } else if (id == R.id.rate) {
            // The rate item opens the URL held in the privacy_policy_link string resource through
            // an ACTION_VIEW intent.
            nextActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.privacy_policy_link)));
            startActivity(nextActivity);
            return true;
        } else if (id == R.id.bookmarks) {
            nextActivity = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(nextActivity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
