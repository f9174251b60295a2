/*
 * Sets up a full-screen topic list driven by the titles and icons arrays and an ItemListAdapter
 * that also receives this screen's private preferences; the adapter's click callback hands over to
 * the detail screen. A banner is built hidden, shown when it loads and hidden on failure, and it
 * is requested only after the ads SDK finishes initializing. Back, including the up arrow, first
 * starts oneliner_main and then finishes this screen. The menu opens a rating page, the
 * o_b_Activity screen or the settings dialog.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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
 * History one-liner topics. A tapped row's position goes to selectedIndex, which itihaas_landing reads.
 */
public class itihaas_main extends AppCompatActivity {
    /**
     * Titles and icons are kept at ten entries each so the two line up by index; a new topic needs
     * an entry in both arrays.
     */
    public static String[] titles = {
            "सिंधु घाटी सभ्यता",
            "वैदिक काल",
            "बौद्ध एवं जैन धर्म",
            "मौर्य साम्राज्य",
            "गुप्त साम्राज्य",
            "दिल्ली सल्तनत",
            "मुगल साम्राज्य",
            "मराठा साम्राज्य",
            "1857 की क्रांति",
            "भारतीय राष्ट्रीय आंदोलन"};
    public static int[] icons = {R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1};
    /**
     * Static so the next screen can read it; it starts at 0 and keeps its last value until another
     * row is tapped.
     */
    public static int selectedIndex = 0;
    private FrameLayout bannerContainer;
    private AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Computes the banner width in dp as pixel width over density (for example 1440 px at density
     * 3.5 gives 411 dp) and asks for the anchored adaptive size for that width in the current
     * orientation.
     */
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed() {
        // Starts oneliner_main explicitly, then the default handling finishes this activity; the
        // up arrow takes the same path.
        startActivity(new Intent(getApplicationContext(), oneliner_main.class));
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The custom-view flag replaces the other display options, so the up arrow is turned
            // on separately afterwards.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_main1);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = findViewById(R.id.rvWorld);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preferences file named after this screen is handed to the adapter.
        SharedPreferences preferences = getSharedPreferences("itihaas_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, icons, preferences);
        recyclerView.setAdapter(adapter);
        // The index is written before the next screen starts, which reads it in its onCreate.
        adapter.setItemClickListener(position -> {
            selectedIndex = position;
            startActivity(new Intent(getApplicationContext(), itihaas_landing.class));
        });
        bannerContainer = findViewById(R.id.adContainer);
        // Hidden until the listener below reports that an ad has loaded.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(createAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Ad loading waits for this initialization; onAdsInitialized sends the request.
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main1, menu);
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
        Intent myIntent;
        int id = item.getItemId();
        // The rating and share branches only build an intent; the single startActivity below
        // launches whichever one was built.
        if (id == R.id.action_rate){
            myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(getString(R.string.app_page)));
        } else if (id == R.id.action_share) {
            myIntent = new Intent(getApplicationContext(), o_b_Activity.class);
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            // Items this screen does not handle go to the default handling.
            return super.onOptionsItemSelected(item);
        }
        startActivity(myIntent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the screen is in the background; the null check covers a
            // banner that was never created.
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
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        if (adView != null) {
            // Called once initialization completes; the null check skips the request when no
            // banner exists.
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
