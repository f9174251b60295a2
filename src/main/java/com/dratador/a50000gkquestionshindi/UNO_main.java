/*
 * Main screen for the UNO section: it lists the titles array with icons through ItemListAdapter,
 * backed by the private preference store named UNO_main, and opens UNO_landing when a row is
 * tapped. An adaptive banner sits in a container that stays hidden until an ad actually loads, and
 * the ad request waits for MobileAds initialization. The options menu leads to the website, the
 * bookmarks screen or the settings dialog, and both back and Up go to oneliner_main.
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

/**
 * The six UNO sections of UNO_landing, in its order. A tapped row's position goes to selectedIndex, which UNO_landing reads.
 */
public class UNO_main extends AppCompatActivity {
    /**
     * Paired by position with icons, so both arrays must keep the same length and order; the
     * tapped position stored in selectedIndex refers to this order.
     */
    public static String[] titles = {
            "संयुक्त राष्ट्र संघ : प्रश्नोत्तरी",
            "संयुक्त राष्ट्र संघ : एक नजर में",
            "संयुक्त राष्ट्र संघ एवं उसके अंग",
            "प्रमुख अंतर्राष्ट्रीय संगठन",
            "अंतर्राष्ट्रीय संगठनों के मुख्यालय एवं स्थापना वर्ष",
            "संयुक्त राष्ट्र द्वारा घोषित अंतर्राष्ट्रीय वर्ष"};
    public static int[] icons = {R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports, R.mipmap.ic_sports};
    /**
     * Static so it outlives this activity and can be read by the next screen; it keeps its last
     * value until another row is tapped.
     */
    public static int selectedIndex = 0;
    private FrameLayout bannerContainer;
    private AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * The width in dp is the pixel width divided by density, truncated: 720 px at density 2.0
     * gives 360 dp. The banner height is then chosen for that width in the current orientation.
     */
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed() {
        // oneliner_main is started before super finishes this screen, so back opens it as a new
        // activity rather than only returning to the previous one.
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
        SharedPreferences preferences = getSharedPreferences("UNO_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, icons, preferences);
        recyclerView.setAdapter(adapter);
        // The index is written before the next screen starts, which reads it in its onCreate.
        adapter.setItemClickListener(position -> {
            selectedIndex = position;
            startActivity(new Intent(getApplicationContext(), UNO_landing.class));
        });
        bannerContainer = findViewById(R.id.banner_container);
        // Kept GONE so no empty strip shows before a load succeeds; only the listener's onAdLoaded
        // makes it visible, and a failed load hides it again.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(createAdSize());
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
        // Loading is deferred to onAdsInitialized, which runs once the SDK reports it is ready.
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
        // Each handled item either builds myIntent and falls through to the shared startActivity,
        // or returns early. Unknown ids go to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_rateapp){
            myIntent = new Intent(Intent.ACTION_VIEW);
            myIntent.setData(Uri.parse(getString(R.string.website_url)));
        } else if (id == R.id.action_bookmarks) {
            myIntent = new Intent(getApplicationContext(), o_b_Activity.class);
        } else if (id == R.id.action_appearance) {
            // Settings opens a dialog in place and returns before startActivity below, since
            // myIntent is never set on this path.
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
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        // The banner resumes before super.onResume, mirroring onPause, which pauses it after
        // super.onPause.
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
