/*
 * Lists the medieval history chapters and opens medieval_level for the one tapped, passing the
 * choice through the public static selectedChapter rather than the intent. onCreate builds the
 * list with a store named medieval_main and sets up a banner that stays hidden until an ad loads,
 * with the banner request waiting for Mobile Ads initialization. Back and up navigation both go to
 * history_main.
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

public class medieval_main extends AppCompatActivity {
    /**
     * Each title's row position, 0 to 9, is the chapter index that medieval_level maps to its
     * level list and store.
     */
    public static String[] chapterTitles = {"1. राजपूत काल", "2. चोल साम्राज्य व अन्य", "3. दिल्ली सल्तनत", "4. विजयनगर व अन्य प्रांतीय राज्य", "5. भक्ति आंदोलन", "6. सूफी आंदोलन", "7. मुगल काल", "8. मराठा राज्य", "9. यूरोप वासीयों का आगमन", "10. विविध (मध्यकालीन भारत)"};
    /**
     * Passed with chapterTitles to the adapter; every entry is the same icon.
     */
    public static int[] chapterIcons = {R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon};
    /**
     * Written by onChapterSelected and read by medieval_level.onCreate; back navigation on the
     * level screen resets it to 0.
     */
    public static int selectedChapter = 0;
    private FrameLayout adContainer;
    private AdView bannerAdView;

    /**
     * Width in dp is the pixel width divided by density, truncated: 720 px at density 2.0 gives
     * 360.
     */
    private AdSize createAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * The field must be assigned before startActivity, since the new screen reads it in onCreate
     * instead of from intent extras.
     */
    private void onChapterSelected(int position) {
        selectedChapter = position;
        Intent intent = new Intent(getApplicationContext(), medieval_level.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainer);
        // Hidden until the banner listener reports a loaded ad, and hidden again after a failed
        // load.
        adContainer.setVisibility(View.GONE);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(createAdaptiveBannerSize());
        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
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

        // Loading the banner waits for the initialization callback; the list below is built
        // without waiting.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // This screen's own store, separate from the per-chapter medieval_level stores used on the
        // level screen.
        SharedPreferences sharedPreferences = getSharedPreferences("medieval_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(chapterTitles, chapterIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);

        // The tapped row's position becomes selectedChapter in onChapterSelected.
        adapter.setItemClickListener(position -> onChapterSelected(position));
    }

    /**
     * Called only after initialization; if the view was never created, it logs instead of loading.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same route as back, to history_main.
        onBackPressed();
        return true;
    }

    /**
     * super is not called; history_main is started and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), history_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.goodApps) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.quizBuilder) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.setting) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The banner is resumed before super.onResume, the reverse of onPause, which pauses it
        // after super.onPause.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity's own teardown.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
