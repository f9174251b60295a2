/*
 * Builds a topic menu with a banner ad beneath it and sends taps to world_geo_one_level. onCreate
 * sets things up in order: it sizes and attaches the AdView, starts MobileAds, and fills the
 * RecyclerView from levelTitles and levelIcons. The banner is requested only from the
 * initialization callback, through loadBannerAd. The chosen row travels through the static
 * selectedTopic rather than through Intent extras, and the lifecycle callbacks pass pause, resume
 * and destroy on to the same AdView.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

/**
 * Lists the 14 world-geography topics. Tapping a row stores its position in selectedTopic and
 * opens world_geo_one_level. A banner ad sits in adContainer, which stays hidden until an ad
 * actually loads.
 */
public class world_geo_one_main extends AppCompatActivity {

    /**
     * Kept as a field so the AdListener created in onCreate can show or hide it when the load
     * result arrives.
     */
    private FrameLayout adContainer;
    /**
     * Created in onCreate; onPause, onResume and onDestroy call it without a null check, so they
     * rely on onCreate having run first.
     */
    private AdView bannerAd;
    /**
     * Static, so the chosen position can be read from other classes after this activity starts the
     * next one; the Intent itself carries no extras.
     */
    public static int selectedTopic = 0;
    public static String[] levelTitles = {
            "1. विश्व की झीलें",
            "2. विश्व के जलप्रपात",
            "3. विश्व की नहरें",
            "4. विश्व के महाद्वीप",
            "5. विश्व के द्वीप",
            "6. विश्व के मरुस्थल",
            "7. विश्व के महासागर एवं सागर",
            "8. विश्व की प्रमुख जलसंधियाँ",
            "9. विश्व की नदियाँ",
            "10. विश्व के नदी बांध",
            "11. विश्व के स्थलरुध्द देश",
            "12. विश्व के बन्दरगाह",
            "13. विश्व की प्राकृतिक वनस्पति",
            "14. विश्व की घासभूमियाँ",
    };
    /**
     * Holds 30 identical arrow entries, more than the 14 titles, so every row gets the same icon
     * whichever index it reads.
     */
    public static int[] levelIcons = {
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
            R.mipmap.ic_baseline_arrow_right, R.mipmap.ic_baseline_arrow_right,
    };

    /**
     * Converts the screen width from pixels to dp, which the adaptive-banner API expects. For a
     * 1080 px wide screen at density 2.75, 1080 / 2.75 = 392.7, and the int cast truncates that to
     * 392 dp; the SDK then picks a height for that width in the current orientation.
     */
    private AdSize getAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) ((widthPixels / density));
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    protected void onPause() {
        // The ad is paused before the activity's own pause work, mirroring onResume, which resumes
        // it only after super.onResume.
        bannerAd.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bannerAd.resume();
    }

    @Override
    protected void onDestroy() {
        bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Passed as the completion callback to MobileAds.initialize, so the banner is requested only
     * once the SDK reports it is ready; the status argument is not inspected.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }
    private void openLevel(int level) {
        selectedTopic = level;
        Intent intent = new Intent(getApplicationContext(), world_geo_one_level.class);
        startActivity(intent);
    }
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // Guards against a call that arrives before onCreate has created the AdView; in that case
        // nothing is requested and the container stays hidden.
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action-bar up arrow through the same path as the hardware back key.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // The default handling finishes this activity, and world_geo is then started explicitly,
        // so back always leads to that screen however this one was reached.
        super.onBackPressed();
        Intent intentMainActivity = new Intent(getApplicationContext(), world_geo.class);
        startActivity(intentMainActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Replaces the default title with a custom view and keeps the up arrow, which triggers
            // onSupportNavigateUp.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.activity_world_geo_one_main);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Adview
        adContainer = findViewById(R.id.adContainer);
        // Hidden before any request is made; the listener below sets it visible on load and back
        // to gone on failure.
        adContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.ads_banner_view_key));
        bannerAd.setAdSize(getAdaptiveBannerSize());
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });
        // Banner loading is deferred to onAdsInitialized rather than called here.
        MobileAds.initialize(this, this::onAdsInitialized);
        //Menu
        RecyclerView levelRecyclerView = findViewById(R.id.levelRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        levelRecyclerView.setLayoutManager(linearLayoutManager);

        // A private preference file named after this screen is handed to the adapter together with
        // the titles and icons.
        SharedPreferences watchedAdsPrefs = getSharedPreferences("world_geo_one_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(levelTitles, levelIcons, watchedAdsPrefs);
        levelRecyclerView.setAdapter(itemListAdapter);
        // The adapter reports the tapped position, which openLevel stores before opening the next
        // screen.
        itemListAdapter.setItemClickListener(this::openLevel);


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.world_geo_one_main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        // Each handled item returns true to consume the event; ids not matched here fall through
        // to the superclass.
        if (id == R.id.rate_support) {
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens the store link from resources in whatever app handles ACTION_VIEW for that
            // URI.
            intent.setData(Uri.parse(getString(R.string.play_store_link)));
            startActivity(intent);
            return true;
        }
        else if(id == R.id.download_pdf){
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;

        }else if(id == R.id.more_app){
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
