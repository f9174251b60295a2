/*
 * Shows a fixed list of titles in a RecyclerView, each with the same icon, and opens
 * geography_landing when one is tapped. The tapped position goes into the static selectedIndex
 * just before that activity starts. A banner ad sits in a container that stays hidden until an ad
 * loads. The ad request is sent only after MobileAds finishes initializing. The adView is paused,
 * resumed and destroyed along with the activity. Back and up both start oneliner_main. The menu
 * opens the app link, another activity or the settings dialog.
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

import androidx.annotation.NonNull;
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

public class geo_oneliner_main extends AppCompatActivity {
    private FrameLayout bannerContainer;

    private AdView adView;
    /**
     * Holds the most recently tapped list position, set in openGeography before geography_landing
     * starts. It is static, so it is shared across instances and stays 0 until the first tap.
     */
    public static int selectedIndex;
    /**
     * Paired by index with iconIds and passed together to ItemListAdapter. Both arrays hold 13
     * entries; keep their lengths equal so every position has both a title and an icon.
     */
    public static String[] titles = {
            "\u092a\u0943\u0925\u094d\u0935\u0940 : \u090f\u0915 \u092a\u0930\u093f\u091a\u092f",
            "\u092c\u094d\u0930\u0939\u094d\u092e\u093e\u0923\u094d\u0921 : \u0938\u092e\u094d\u092a\u0942\u0930\u094d\u0923 \u092a\u0930\u093f\u091a\u092f",
            "\u092a\u0930\u094d\u092f\u093e\u0935\u0930\u0923",
            "\u091c\u094d\u0935\u093e\u0932\u093e\u092e\u0941\u0916\u0940 \u0938\u0947 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0924\u0925\u094d\u092f",
            "\u092a\u094d\u0930\u092e\u0941\u0916 \u092a\u0935\u0928\u0947 \u090f\u0935\u0902 \u0909\u0938\u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f\u092f\u093e\u0902",
            "\u091a\u0915\u094d\u0930\u0935\u093e\u0924 \u090f\u0935\u0902 \u0909\u0928\u0938\u0947 \u0938\u0902\u092c\u0902\u0927\u093f\u0924 \u0938\u094d\u0925\u093e\u0928",
            "\u092e\u093e\u0928\u091a\u093f\u0924\u094d\u0930 \u092a\u0930 \u0905\u0902\u0915\u093f\u0924 \u0915\u0932\u094d\u092a\u093f\u0924 \u0930\u0947\u0916\u093e\u090f\u0902",
            "\u0935\u093e\u092f\u0941\u092e\u0902\u0921\u0932 \u0915\u0940 \u0938\u0930\u0902\u091a\u0928\u093e",
            "\u0935\u093e\u092f\u0941\u092e\u0902\u0921\u0932 \u092e\u0947\u0902 \u0917\u0948\u0938\u094b\u0902 \u0915\u0940 \u092e\u093e\u0924\u094d\u0930\u093e",
            "\u0938\u094c\u0930\u092e\u0902\u0921\u0932",
            "\u0917\u094d\u0930\u0939\u094b\u0902 \u0915\u0940 \u0938\u094d\u0925\u093f\u0924\u093f",
            "\u092d\u0942\u0917\u094b\u0932 \u0938\u093e\u092e\u093e\u0928\u094d\u092f \u091c\u094d\u091e\u093e\u0928",
            "\u092d\u093e\u0930\u0924/\u0935\u093f\u0936\u094d\u0935 \u0915\u093e \u092d\u0942\u0917\u094b\u0932"
    };
    public static int[] iconIds = {
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo,
            R.drawable.oneliner_geo
    };

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Starts oneliner_main explicitly before super finishes this activity. Back therefore
        // always leads to that screen, whatever the back stack holds.
        Intent intent = new Intent(getApplicationContext(), oneliner_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.item_list);
        // Applied after setContentView, so the layout is shown without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

// Setup ActionBar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        /*************************  Ads Implementation ***************************************/
        bannerContainer = findViewById(R.id.banner_view_container);
        // Stays hidden until onAdLoaded runs, so a failed or slow load leaves no empty banner
        // space.
        bannerContainer.setVisibility(View.GONE); // Initially hidden
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size must be set before loadAd is called, and before the view is added and the
        // request sent.
        adView.setAdSize(getAdSize()); // Set adaptive banner size
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization runs asynchronously. onAdsInitialized, and with it the first
        // loadBannerAd, runs only once the SDK reports back, so no request is made before init.
        MobileAds.initialize(this, this::onAdsInitialized);


        /**************************** List Implementation ************************************/
        RecyclerView recyclerView = findViewById(R.id.recycler_ListView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this)); // Initialize the LayoutManager

        // Set up the RecyclerView adapter
        SharedPreferences sharedPreferences = getSharedPreferences("geo_oneliner_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, iconIds, sharedPreferences);
        recyclerView.setAdapter(adapter);
        // The adapter passes the clicked position, an index into titles, to openGeography.
        adapter.setItemClickListener(this::openGeography);

    }

    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to density-independent width. For example, 1080 px at density 2.75 gives
        // 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Only the width is supplied; the SDK picks the banner height for the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void openGeography(int position) {
        selectedIndex = position;
        Intent intent = new Intent(getApplicationContext(), geography_landing.class);
        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Guards the callback path; adView is created in onCreate before initialize is called, so
        // this normally holds.
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        if (id == R.id.action_share) {
            // The share item opens the app link through ACTION_VIEW rather than a share chooser.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_link)));
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_otherapp)
        {
            // Starts o_b_Activity on top of this one; it is not finished here.
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.action_settings) {
            // Every handled item returns true; unmatched items go to the superclass, which handles
            // the up button.
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses ad refresh while the activity is not in the foreground, after super.onPause.
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            // Resumes the ad before super.onResume, mirroring the pause in onPause.
            adView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Releases the ad view before the activity is torn down; the null check covers a
            // destroy after onCreate failed before adView was assigned.
            adView.destroy();
        }
        super.onDestroy();
    }
}
