/*
 * Shows the ten Hindi topic titles as a list and opens hindi_one_level for the topic the user
 * taps. The tapped position is stored in the static selectedTopic, which hindi_one_level reads in
 * onCreate to choose its level list and preferences file, so it must be set before that screen
 * starts. The banner is created in onCreate, loaded once MobileAds initialization finishes, and
 * paused, resumed and destroyed with the activity. Back and up both lead to hindi_main.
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

public class hindi_one_main extends AppCompatActivity {

    /**
     * Ten titles, one per topic. Their order defines the index stored in selectedTopic, and the
     * switch in hindi_one_level covers the same indexes, 0 to 9.
     */
    public static String[] topicTitles = {"1. हिंदी भाषा : मुख्य तथ्य", "2. वर्णमाला", "3. वर्तनी", "4. संधि", "5. उपसर्ग - प्रत्यय", "6. समास",
            "7. शब्द भेद", "8. संज्ञा से अव्यय तक", "9. पर्यायवाची शब्द", "10. विलोम शब्द"};

    /**
     * Holds 25 entries of one icon, more than the ten titles.
     */
    public static int[] topicIcons = {R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon};

    /**
     * Read by hindi_one_level to choose the levels, and reset to 0 there when the user goes back.
     */
    public static int selectedTopic = 0;

    //AdMob
    private FrameLayout adContainer;
    /**
     * Created in onCreate; onDestroy destroys it and sets it to null.
     */
    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_layout);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.app_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Hidden until the listener reports a loaded banner, and hidden again if loading fails.
        adContainer = findViewById(R.id.banner_container);
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(createAdSize());
        adContainer.addView(bannerAd);

        // The listener is attached before initialization can trigger loadBanner, so the first
        // result is seen.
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

        RecyclerView topics = findViewById(R.id.topics);
        topics.setLayoutManager(new LinearLayoutManager(this));
        // This list has its own preferences file, separate from the hindi_one_level_N files that
        // the level screens use.
        SharedPreferences sharedPreferences = getSharedPreferences("hindi_one_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(topicTitles, topicIcons, sharedPreferences);
        topics.setAdapter(adapter);
        adapter.setItemClickListener(pos -> onTopicSelected(pos));
    }

    /**
     * Divides the pixel width by density to get the banner width in dp. For example, 720 px at
     * density 2.0 gives 360.
     */
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Only the banner is loaded here; this screen has no interstitial.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBanner();
    }

    /**
     * selectedTopic must be written before hindi_one_level starts, since that screen reads it in
     * onCreate.
     */
    private void onTopicSelected(int pos) {
        selectedTopic = pos;
        Intent intent = new Intent(getApplicationContext(), hindi_one_level.class);
        startActivity(intent);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    protected void onPause() {
        // Pauses the banner before super.onPause runs.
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
        // Destroys the banner and drops the reference before the activity is torn down.
        bannerAd.destroy();
        bannerAd = null;
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so both lead to hindi_main.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, then hindi_main is started explicitly; selectedTopic is not
        // changed here.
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
        // Offers the same three menu actions as the level screens; an unknown item goes to the
        // superclass.
        int id = item.getItemId();
        Intent intent;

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
