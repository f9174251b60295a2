/*
 * Shows a full-screen list of ten Hindi grammar topics, with an adaptive banner ad below it.
 * onCreate builds the banner in code and keeps its container hidden. It asks for an ad only after
 * the Mobile Ads SDK reports initialisation, and the ad listener then shows or hides the
 * container. A tap on a topic writes its position to the static selectedIndex, which the level and
 * quiz screens read, and then opens hindi_two_level. Back and up both lead to hindi_main, and the
 * menu opens a privacy page, a help screen or the settings dialog.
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

/**
 * Topic list of the second card of hindi_main. A tap stores the position and opens
 * hindi_two_level, which builds its level list from that position.
 */
public class hindi_two_main extends AppCompatActivity {

    /**
     * Position n here is case n in hindi_two_level's switch, which gives each topic its levels.
     */
    public static String[] topicTitles = {"1. अनेक शब्दों के लिए एक शब्द", "2. श्रुतिसम भिन्नार्थक शब्द",
            "3. अनेकार्थी शब्द", "4. मुहावरे", "5. लोकोक्तियाँ", "6. विराम चिह्न", "7. वाक्य भेद",
            "8. वाच्य", "9. रस, छंद एवं अलंकार", "10. वाक्य शुद्धि"};

    /**
     * Parallel to topicTitles and passed with it to the adapter, so it holds one entry per title,
     * ten each; every topic shows the same icon.
     */
    public static int[] topicIcons = {R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon};

    /**
     * Zero-based position of the last tapped topic. hindi_two_level resets it to 0 when it goes
     * back.
     */
    public static int selectedIndex = 0;

    //AdMob
    private FrameLayout adContainer;
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_layout);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Setting the options to DISPLAY_SHOW_CUSTOM alone clears the title flag, so the
            // custom app_bar view takes the title's place; the up-arrow flag is added back on top
            // two lines later.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.app_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Kept in a field because the listener below changes its visibility. It is hidden until a
        // banner loads and hidden again if loading fails.
        adContainer = findViewById(R.id.banner_container);
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The ad size must be set before the view loads an ad, and loading waits for SDK
        // initialisation.
        bannerAd.setAdSize(createAdSize());
        adContainer.addView(bannerAd);

        // The listener is attached before any request, which happens only later in
        // onAdsInitialized, so neither callback can be missed.
        bannerAd.setAdListener(new AdListener() {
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

        // Initialize Ads
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // The list is built right after the initialisation call returns without waiting for it, so
        // topics appear whether or not ads ever initialise.
        RecyclerView topics = findViewById(R.id.topics);
        topics.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets this screen's own private preferences file, together with the titles
        // and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("hindi_two_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(topicTitles, topicIcons, sharedPreferences);
        topics.setAdapter(adapter);
        adapter.setItemClickListener(pos -> onTopicSelected(pos));
    }

    /**
     * Width in dp. For example, 720 px at density 2.0 gives 360.
     */
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        // The cast truncates: 1080 px at density 2.75 is 392.7 dp, so 392 is passed.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The status is not inspected; a banner is requested whenever initialisation finishes,
     * whatever each adapter reported.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBanner();
    }

    private void onTopicSelected(int pos) {
        // Set before startActivity so the next screen sees the new value; hindi_two_quiz also
        // reads it to pick its question arrays and to name the topic in error mails.
        selectedIndex = pos;
        Intent intent = new Intent(getApplicationContext(), hindi_two_level.class);
        startActivity(intent);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Guards the request in case the view was never built; onCreate creates it before
        // initialisation is started.
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * The AdView is paused before the activity's own pause, resumed after its resume, and
     * destroyed before super.onDestroy.
     */
    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Uses the same path as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Besides the default back handling, hindi_main is started with a new intent.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), hindi_main.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hindi_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        // The privacy URL comes from resources and is handed to whatever app handles ACTION_VIEW
        // for it.
        if (id == R.id.action_privacy) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.url_privacy_policy)));
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_help) {
            intent = new Intent(getApplicationContext(), hindi_b_activity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
