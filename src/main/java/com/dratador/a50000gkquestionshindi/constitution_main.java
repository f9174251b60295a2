/*
 * Lists the nineteen constitution topics in a RecyclerView. A tap stores the tapped position in
 * the static selectedIndex and then opens constitution_landing. A banner ad is built in onCreate
 * inside a container that starts hidden; the ad's listener shows the container when the ad loads
 * and hides it when loading fails. The banner is only asked to load once the Mobile Ads SDK
 * reports that it has initialized, and its pause, resume and destroy calls follow the activity
 * lifecycle. The "constitution_main" preferences file is handed to ItemListAdapter together with
 * the titles and icons.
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

public class constitution_main extends AppCompatActivity {

    private AdView bannerAdView;
    private FrameLayout adContainer;

    /**
     * Row titles, indexed by the position that the adapter reports back to onLevelSelected;
     * position 0 is the first entry.
     */
    public static String[] levelTitles = new String[] {
            "महत्वपूर्ण अनुच्छेद",
            "भारतीय संविधान के प्रमुख भाग",
            "मौलिक अधिकार एवं संबंधित अनुच्छेद",
            "पंचवर्षीय योजनाएं",
            "भारतीय संविधान के प्रमुख स्त्रोत",
            "भारतीय संविधान की अनुसूचियां",
            "राष्ट्रीय एवं राजस्तरीय दल एवं चुनाव चिह्न",
            "भारत का संवैधानिक विकास",
            "प्रमुख सूची एवं उनके विषय",
            "निर्धनता निवारण व रोजगार कार्यक्रम",
            "भारतीय कर व्यवस्था",
            "संविधान के प्रमुख समितियाँ एवं अध्यक्ष",
            "वित्त आयोग का गठन",
            "भारत के प्रमुख आयोग",
            "राष्ट्रीय दल एवं उनके संस्थापक",
            "अनिवार्य न्यूनत्तम आयु",
            "प्रमुख संस्थाओं की सदस्य संख्या",
            "राज्यसभा एवं लोकसभा सदस्यों की संख्या",
            "भारतीय राजव्यवस्था"
    };

    /**
     * One icon per row, passed to the adapter beside levelTitles; every entry uses the same
     * mipmap.
     */
    public static int[] levelIcons = new int[] { R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon, R.mipmap.constitution_icon };

    /**
     * Position of the last tapped row. No extra is put on the Intent that opens
     * constitution_landing, so this static field is the only value carried over, and it keeps its
     * value while the process lives.
     */
    public static int selectedIndex = 0;

    /**
     * Runs as the SDK's initialization callback, so no banner request goes out before
     * initialization completes. bannerAdView already exists by then because onCreate creates it
     * before calling MobileAds.initialize.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    /**
     * The index is stored before the next screen starts, so it is already set when
     * constitution_landing opens.
     */
    private void onLevelSelected(int index) {
        selectedIndex = index;
        startActivity(new Intent(getApplicationContext(), constitution_landing.class));
    }

    /**
     * The null branch only logs; an AdView created in onCreate passes this check.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner: 1080 px at density
     * 2.625 gives 411.43, which the int cast truncates to 411 dp.
     */
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow reuses the back handling, so both paths open oneliner_main.
        onBackPressed();
        return true;
    }

    //----------------- For oneliner_main
    @Override
    public void onBackPressed() {
        // Starts oneliner_main before the default back handling finishes this activity, so
        // oneliner_main is the next screen shown.
        startActivity(new Intent(getApplicationContext(), oneliner_main.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag with the custom-view flag, so the up
            // flag must be enabled after it, as below; in the reverse order the arrow would be
            // cleared.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // ----------- Create an ad from an AdUnitId.

        // Get reference to the views
        adContainer = findViewById(R.id.ad_container);

        // Keep the Ad hidden until the ad is successfully loaded.
        adContainer.setVisibility(View.GONE);

        bannerAdView = new AdView(this);
        AdSize adSize = createAdSize();
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(adSize);
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                // Gone the Ad when the ad is failed to load.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

        });

        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.item_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Per-screen preferences file, opened in private mode and passed to the adapter with the
        // titles and icons.
        SharedPreferences pref = getSharedPreferences("constitution_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(levelTitles, levelIcons, pref);
        recyclerView.setAdapter(itemListAdapter);
        // The listener receives the tapped position, which onLevelSelected stores.
        itemListAdapter.setItemClickListener(this::onLevelSelected);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.constitution_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Frees the ad view before the activity is torn down.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // Menu items are matched by id. Any item not listed falls through to the default
        // handler.
        if (id == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        } else if (id == R.id.menu_bookmarks) {
            // Bookmarks open o_b_Activity. This branch and the more-apps branch only build the
            // Intent, and the shared startActivity below launches it.
            intent = new Intent(getApplicationContext(), o_b_Activity.class);

        } else if (id == R.id.menu_more_apps) {
            intent = new Intent(Intent.ACTION_VIEW);
            // The rating_url string is opened by whichever app handles ACTION_VIEW for that URI.
            intent.setData(Uri.parse(getString(R.string.rating_url)));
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
        // Pauses the banner after the activity pauses; onResume resumes it before super.onResume.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();

    }
}
