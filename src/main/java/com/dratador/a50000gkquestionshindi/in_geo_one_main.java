/*
 * Shows the list of Indian geography topics, with an adaptive banner that appears only after an ad
 * loads. onCreate fills a RecyclerView through ItemListAdapter with the 11 topic titles, the
 * shared icons and the in_geo_one_main preferences file. A tap writes the row index to the static
 * selectedTopic and then starts in_geo_one_level, which reads that field in its onCreate to choose
 * its levels. The banner is requested only after MobileAds.initialize calls back. Back and up both
 * return to in_geo and finish this screen.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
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

public class in_geo_one_main extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Eleven Hindi titles, numbered from 1; their zero-based positions 0 to 10 are the topic
     * indexes that in_geo_one_level switches on.
     */
    public static String[] topicNames = {"1. भारत की स्थिति एवं विस्तार",
            "2. भारत के पर्वत",
            "3. भारत के पर्वतीय दर्रे",
            "4. भारत की नदियाँ",
            "5. भारत के प्रमुख नदी बाँध",
            "6. भारत की झीलें",
            "7. भारत के जलप्रपात",
            "8. भारत की बहुद्देश्यीय परियोजनाएं",
            "9. भारत की जलवायु",
            "10. भारत के वन",
            "11. भारत की प्राकृतिक वनस्पति"
    };

    /**
     * Holds 22 copies of one icon, twice the number of topics.
     */
    public static int[] topicIcons = {R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon,
            R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon,
            R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon, R.mipmap.in_geo_icon};

    /**
     * Written before in_geo_one_level starts and reset to 0 by that screen's back handling; values
     * outside 0 to 10 match no branch there.
     */
    public static int selectedTopic = 0;

    /**
     * Kept as a field so the banner listener can show or hide it.
     */
    private FrameLayout bannerContainer;
    private AdView bannerAd;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed(){
        // Does not call the superclass; opens in_geo and finishes this activity instead.
        Intent i = new Intent(getApplicationContext(),in_geo.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Disable the default and enable the custom
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.setVisibility(View.GONE);
        //banner ad
        bannerAd= new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(getAdSize());
        //add banner to our container
        bannerContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        //admob initialization
        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.mainRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Uses its own preferences file, separate from the per-topic in_geo_one__level_N files
        // used on the level screen.
        SharedPreferences prefs = getSharedPreferences("in_geo_one_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(topicNames,topicIcons, prefs);
        recyclerView.setAdapter(itemListAdapter);

        itemListAdapter.setItemClickListener(this::onTopicSelected);

    }

    /**
     * Same calculation as on the level screen: width in pixels divided by density, truncated to
     * whole dp. For example, 720 px at density 2.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        // Determine the screen width in dp
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }

    /**
     * Unlike the level screen, no interstitial is requested here, so topic taps open the level
     * list directly.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Ads SDK is ready: load the banner
        loadBanner();
    }

    /**
     * The field must be set before startActivity, since the level screen reads it in its onCreate.
     */
    private void onTopicSelected(int itemIndex) {
        selectedTopic = itemIndex;
        Intent i = new Intent(getApplicationContext(),in_geo_one_level.class);
        startActivity(i);
    }

    /**
     * bannerAd is created in onCreate before initialization is requested, so the else branch only
     * logs.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if(bannerAd !=null){
            bannerAd.loadAd(adRequest);
        }
        else
        {
            Log.e("Banner","AdView is not initialized.");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    /**
     * Releases the banner before the activity goes away.
     */
    @Override
    protected void onDestroy() {
        // Destroy an AdView before app exit
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        Intent i;
        // Three menu ids are handled here and return true; any other id falls to the superclass.
        if (id == R.id.action_share_app) {
            i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(i);
            return true;
        }
        else if (id == R.id.action_qb) {
            i = new Intent(getApplicationContext(),q_b_activity.class);
            startActivity(i);
            return true;
        }
        else if (id == R.id.action_apps) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause the AdView.
        if (bannerAd != null) {
            bannerAd.pause();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Resumes the banner before calling the superclass, the reverse of onPause, which calls the
     * superclass first.
     */
    @Override
    public void onResume() {
        //banner ad resume
        if (bannerAd != null) {
            bannerAd.resume();
        }

        super.onResume();
    }

}
