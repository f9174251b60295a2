/*
 * Lists eleven chemistry chapter titles in a RecyclerView and passes a SharedPreferences file
 * named chemistry_one_main to the adapter. Tapping a chapter stores its zero-based position in the
 * static selectedChapter and starts chemistry_one_level, which picks its level list and preference
 * file from that value. Back and the up arrow start chemistry_main and finish this screen. A
 * banner in a hidden container is loaded after MobileAds initialization and shown only when an ad
 * arrives. The AdView follows the activity's pause, resume and destroy.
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

public class chemistry_one_main extends AppCompatActivity {
    /**
     * Holds eleven titles. Their positions 0 to 10 are exactly the values chemistry_one_level
     * branches on, so adding a chapter here also needs a matching branch there.
     */
    static public String[] chapterNames = {
            "1. पदार्थ की अवस्था", "2. परमाणु संरचना", "3. रेडियो सक्रियता", "4. समस्थानिक, समभारिक व् समन्यूट्रॉनिक",
            "5. रासायनिक  बंधन ", "6. ऑक्सीकरण और अवकरण ", "7. अम्ल भस्म और लवण",
            "8. गैसों के सामान्य गुण ", "9. उत्प्रेरण", "10. ईंधन", "11. तत्वों का आवर्ती वर्गीकरण "
    };
    /**
     * Holds 32 entries, all the same icon, which is more than the eleven titles.
     */
    static public int[] chapterIcons = {
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item
    };
    /**
     * Static and shared with chemistry_one_level, which reads it in onCreate and resets it to 0 on
     * back. 0 is also the first chapter's index.
     */
    public static int selectedChapter = 0;
    private AdView bannerAdView;
    private FrameLayout adContainer;
    /**
     * The pixel width is divided by density to get dp, then truncated. For example, 720 px at
     * density 2.0 gives 360 dp for the anchored adaptive banner.
     */
    private AdSize getAdaptiveAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int adWidth = (int) (displayMetrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The status is ignored. Only the banner loads here, while the level screen also requests an
     * interstitial.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }
    private void openLevel( int position ) {
        // Tapping the third title, for example, stores 2. This screen is not finished, so it stays
        // in the back stack beneath the level list.
        selectedChapter = position;
        Intent intent = new Intent(getApplicationContext(), chemistry_one_level.class);
        startActivity(intent);
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // bannerAdView is assigned in onCreate before initialization starts, so the else branch
        // only logs.
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow shares the back behavior, and true marks it handled.
        onBackPressed();
        return true;
    }
    /**
     * Does not call super; a new chemistry_main is started and this screen is finished.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), chemistry_main.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Action bar with custom view
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces all display flags, so the up arrow is enabled after it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Banner ad, hidden until loaded
        adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_view_key));
        bannerAdView.setAdSize(getAdaptiveAdSize());
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Initialization is asynchronous; the list below is set up without waiting for ads.
        MobileAds.initialize(this, this::onMobileAdsInitialized);
        // RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerViewLevel);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // One preference file serves the whole chapter list, separate from the per-chapter level
        // files.
        SharedPreferences sharedPreferences = getSharedPreferences("chemistry_one_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(chapterNames, chapterIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::openLevel);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nav_menu, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int itemId = item.getItemId();
        // The privacy and download branches set intent, which is started once below. Settings and
        // unrecognized items return early.
        if (itemId == R.id.privacy_policy) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacy_policy_link)));
        } else if (itemId == R.id.download_app) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (itemId == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }
    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, the reverse of chemistry_one_level's order;
        // onResume also resumes it before super.onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }
}
