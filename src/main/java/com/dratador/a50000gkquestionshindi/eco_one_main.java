/*
 * Shows the seven economy subjects as a list and opens eco_one_level for the tapped one. The
 * zero-based index of that row goes into the static selectedSubject, which eco_one_level reads to
 * choose its levels and preferences file. ItemListAdapter builds the list from subjectNames,
 * subjectIcons and the eco_one_main preferences file. A banner ad is created hidden, loaded after
 * the Mobile Ads SDK initializes, and shown only once its listener reports a load. Back and Up
 * return to eco_main and finish this screen.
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

public class eco_one_main extends AppCompatActivity {

    /**
     * Row labels; their order fixes the index stored in selectedSubject, which eco_one_level maps
     * to a level count and a preferences file, so reordering them changes which levels each row
     * opens.
     */
    public static String[] subjectNames = {
            "1. भारतीय अर्थवयवस्था के महत्वपूर्ण पहलू",
            "2. भारत की राष्ट्रीय आय",
            "3. मुद्रा एवं बैंकिंग",
            "4. उद्योग",
            "5. कृषि",
            "6. परिवहन एवं संचार",
            "7. राजस्व"
    };
    /**
     * 22 identical entries, more than the 7 subject names; the whole array is passed to the
     * adapter.
     */
    public static int subjectIcons[] = {
            R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon, R.mipmap.circle_icon,
            R.mipmap.circle_icon, R.mipmap.circle_icon
    };

    /**
     * Zero-based index of the tapped subject (0 to 6); eco_one_level's Back resets it to 0, which
     * is also the first subject's index, so 0 does not mean that nothing is selected.
     */
    public static int selectedSubject = 0;
    private FrameLayout adContainer;
    private AdView bannerAd;

    private AdSize getAdSize() {
        // Adaptive banner width in dp, taken from the screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Load banner after initializing the Mobile Ads SDK
        loadBanner();
    }

    /**
     * Stored before startActivity so eco_one_level's onCreate sees the new value; for example,
     * tapping the third row stores 2, which selects the 32-level list there.
     */
    private void openLevel(int index) {
        selectedSubject = index;
        Intent intent = new Intent(getApplicationContext(), eco_one_level.class);
        startActivity(intent);
    }

    /**
     * Forwards the adapter's row index unchanged to openLevel.
     */
    private class onSubjectSelect implements ItemListAdapter.ItemClickListener {
        public onSubjectSelect() {
        }

        @Override
        public void onItemClick(int index) {
            openLevel(index);

        }
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerAd is assigned in onCreate before initialization starts, so here the null branch
        // only logs.
        if (bannerAd != null)
            bannerAd.loadAd(adRequest);
        else
            Log.e("Banner", "AdView is not initialized.");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up and Back share one exit path; returning true marks the Up event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Goes to eco_main explicitly and then finishes, so this list is not left on the back
        // stack.
        Intent intent = new Intent(getApplicationContext(), eco_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_one_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Display options are replaced wholesale, so Up is enabled again after the custom
            // title view is set.
            actionBar.setCustomView(R.layout.title_bar_full_screen);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // The banner container stays hidden until an ad has loaded.
        adContainer = findViewById(R.id.ad_view_container);
        adContainer.setVisibility(View.GONE);

        // Create a banner ad and add it to the view hierarchy.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner_ad_unit_id));
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);

        // Attached before the SDK is initialized, so the result of the first load reaches it.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize the Mobile Ads SDK, then load the banner.
        MobileAds.initialize(this, initializationStatus -> {
            onAdsInitialized(initializationStatus);
        });

        RecyclerView listView = findViewById(R.id.item_list_view);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Passed to the adapter as the state for the subject rows; it is a separate file from the
        // per-subject eco_one_level_N files.
        SharedPreferences state = getSharedPreferences("eco_one_main", MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter( subjectNames, subjectIcons, state);

        listView.setAdapter(adapter);
        adapter.setItemClickListener(new onSubjectSelect());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.eco_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroy the banner ad.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        Intent intent;
        int id = item.getItemId();
        if( id == R.id.rate_app)
        {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_url)));
            startActivity(intent);
            return true;
        }
        if (id == R.id.q_a_b) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.settings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pause the bannerAd.
        if (bannerAd != null) {
            // Here the banner is paused before super.onPause, while eco_one_level pauses it after
            // super.onPause.
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resume the bannerAd.
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }
}
