/*
 * Shows the list of 24 basic geography topics and opens the level screen for the one tapped, with
 * an adaptive banner ad below. onCreate builds the banner and starts Mobile Ads initialization,
 * whose callback loads the banner. It also binds the titles and icons to an ItemListAdapter backed
 * by the basic_geo_main preference file. A tap stores its position in the static selectedTopic,
 * which basic_geo_level reads in its onCreate to choose levels, so it must be set before that
 * screen starts. Back navigation returns to geo_main and finishes this screen.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

public class basic_geo_main extends AppCompatActivity {
    private AdView bannerView;
    /**
     * Kept as a field so the banner listener can show it on load and hide it on failure.
     */
    private FrameLayout bannerContainer;
    /**
     * List order defines the topic index. The first title is index 0, which basic_geo_level maps
     * to the preference file basic_geo_level_1.
     */
    public static String[] titles = {
            "1. भूगोल : अर्थ एवं विषय क्षेत्र", "2. सौरमंडल", "3. पृथ्वी की आंतरिक संरचना", "4. महाद्वीप एवं महासागरीय नितल की उत्पत्ति", "5. अक्षांश व देशांतर",
            "6. अंतर्राष्ट्रीय तिथि रेखा व समय", "7. चट्टान", "8. भूकंप", "9. ज्वालामुखी", "10. महासागरीय जलधाराएँ",
            "11. महासागरीय लवणता", "12. प्रवाल भित्ति", "13. महासागरीय नितल", "14. ज्वार-भाटा", "15. डेल्टा", "16. मानचित्रों पर अंकित रेखाएं",
            "17. पर्वत, पठार एवं मैदान", "18. वायुमंडल की संरचना", "19. पवन", "20. चक्रवात एवं प्रतिचक्रवात",
            "21. मेघ एवं वर्षण", "22. भौगोलिक स्थलाकृतियाँ", "23. भौगोलिक यंत्र", "24. भौगोलिक ग्रन्थ एवं उनके लेखक"
    };

    /**
     * Twenty-nine identical entries, five more than there are titles.
     */
    public static int[] icons = {R.mipmap.quread, R.mipmap.quread, R.mipmap.quread
            , R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread
            , R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread,
            R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread, R.mipmap.quread,
            R.mipmap.quread, R.mipmap.quread, R.mipmap.quread,R.mipmap.quread,R.mipmap.quread
            , R.mipmap.quread,R.mipmap.quread,R.mipmap.quread,R.mipmap.quread,R.mipmap.quread,R.mipmap.quread
            , R.mipmap.quread,R.mipmap.quread
    };

    /**
     * Position of the tapped topic. basic_geo_level resets it to 0 in its back handling.
     */
    public static int selectedTopic = 0;

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        // Width in density-independent units, truncated: for example, 720 pixels at density 2.0
        // gives 360.
        int adWidth = (int) (widthPixels / density);

        // Return the ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                , WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.logo5);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.adContainer);
        // Hidden until onAdLoaded, so no blank strip appears while the banner loads or after it
        // fails.
        bannerContainer.setVisibility(View.GONE);

        // Create an AdView and set the ad unit ID on it.
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.BannerId));
        bannerView.setAdSize(getAdSize());
        bannerContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, this::onMobileAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This preference file is separate from the per-topic level files used on the level
        // screen.
        SharedPreferences sharedPreferences = this.getSharedPreferences(
                "basic_geo_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, icons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onTopicSelected);
    }

    /**
     * The banner is requested only once the SDK reports initialization.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    private void onTopicSelected(int position) {
        selectedTopic = position;
        Intent intent = new Intent(getApplicationContext(), basic_geo_level.class);
        startActivity(intent);
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if(bannerView!=null)
            bannerView.loadAd(adRequest);
        else
            Log.e("Banner","AdView is not initialized.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow uses the same handling as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is not called. geo_main is started as a new screen and this one finishes, instead
        // of relying on the back stack.
        Intent intent = new Intent(getApplicationContext(), geo_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.options_menu, menu);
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
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Intent intent;

        //noinspection SimplifiableIfStatement
        if (id == R.id.rate_app) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.url)));
        } else if(id == R.id.update_app){
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(basic_geo_main.this);
            return true;

        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }
    @Override
    public void onResume() {
        // The banner resumes with the activity, matching the pause in onPause.
        if (bannerView != null) {
            bannerView.resume();
        }
        super.onResume();
    }
}
