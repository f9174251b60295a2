/*
 * Lists sport topic sections. A tap stores the position in the static selectedIndex and opens
 * sports_landing straight away, with no interstitial. A banner AdView is built in onCreate, kept
 * hidden in banner_container until it loads, and requested only once MobileAds.initialize calls
 * onAdsInitialized. Back and the toolbar up arrow both lead to oneliner_main, and the menu offers
 * the rate link, the o_b_Activity bookmarks screen and SettingsDialog.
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

public class sport_main extends AppCompatActivity {
    /**
     * Passed together with sportTitles to ItemListAdapter; every entry is the same ic_sports
     * mipmap.
     */
    public static int[] sportIcons = { R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports,
            R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports,
            R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports,
            R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports};
    /**
     * Row labels handed to ItemListAdapter in onCreate.
     */
    public static String[] sportTitles = {
            "खेल दर्पण",
            "विभिन्न खेलो के मैदानों की माप",
            "खेल सामग्रियों का माप तौल",
            "प्रमुख खेलों का आयोजन स्थल",
            "प्रमुख कप एवं ट्रॉफियाँ",
            "खेलों से संबंधित शब्दावली",
            "खेलों से संबंधित महत्वपूर्ण खिलाड़ी",
            "विभिन्न खेलों में खिलाड़ी की संख्या",
            "खेलों से संबंधित स्टेडियम/मैदान",
            "खेल परिसरों के नाम",
            "विश्व कप क्रिकेट : एक नजर",
            "खिलाड़ियों के उपनाम",
            "खिलाड़ियों की प्रसिद्ध पुस्तकें",
            "प्रमुख देश एवं उनके राष्ट्रीय खेल",
            "खिलाड़ियों से सम्बन्धित देश"};
    /**
     * Static, so it can be read from other classes once sports_landing is open. It holds the
     * tapped zero-based position.
     */
    public static int selectedIndex = 0;
    private FrameLayout bannerContainer;
    private AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the up arrow through onBackPressed, so both end on oneliner_main.
        onBackPressed();
        return true;
    }
    private AdSize createAdSize() {
        // Determine the screen width (in pixels) to get the full screen width for the ad
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        // Converts the screen width to dp for the adaptive banner. For example, 720 px at density
        // 2.0 gives 360 dp; any fraction is dropped by the int cast.
        int adWidth = (int) (widthPixels / displayMetrics.density); // Convert pixels to dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed() {
        // Starts oneliner_main before the base call finishes this activity, so back leads there.
        startActivity(new Intent(getApplicationContext(), oneliner_main.class));
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_addbar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The "sport_main" preferences file keeps this list's adapter data apart from
        // six_quiz_main's.
        SharedPreferences preferences = getSharedPreferences("sport_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(sportTitles, sportIcons ,preferences);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(position -> {
            // The position is written before startActivity, so it is already set when
            // sports_landing is created.
            selectedIndex = position;
            Intent intent = new Intent(getApplicationContext(), sports_landing.class);
            startActivity(intent);
        });
        this.bannerContainer = findViewById(R.id.banner_container);
        // Stays hidden until onAdLoaded makes it visible; a failed load hides it again.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_unit_id));
        AdSize adSize = createAdSize(); // Create dynamic ad size
        adView.setAdSize(adSize);
        // The size and unit id are set before the view is added and before loadAd is called.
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
        // The banner request waits for SDK initialization; the callback hands off to
        // onAdsInitialized.
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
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
        // Only the rate-app and bookmarks branches set myIntent and reach startActivity.
        // Appearance returns after showing SettingsDialog, and other ids go to the base class.
        if (id == R.id.action_rateapp){
            myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(getString(R.string.website_url)));
        } else if (id == R.id.action_bookmarks) {
            myIntent = new Intent(getApplicationContext(), o_b_Activity.class);
        } else if (id == R.id.action_appearance) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(myIntent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the screen is hidden.
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            // Resumes the banner that onPause paused.
            adView.resume();
        }
        super.onResume();
    }
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Only the banner is requested here; no interstitial is loaded on this screen.
        loadBannerAd();
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
}
