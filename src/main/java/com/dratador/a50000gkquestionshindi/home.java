/*
 * Shows the app's main list of sections and opens the matching screen when a row is tapped, with
 * an adaptive banner ad under the list and a settings menu. The tapped row's position indexes
 * sectionScreens, so the two static arrays run in parallel and must keep the same length and
 * order. The banner is built in code and placed in a container that stays hidden until an ad
 * arrives. It is requested only once Mobile Ads finishes initializing and is destroyed along with
 * the activity.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/**
 * The hub that splash opens: one row a section. Every section's back button starts home again;
 * the manifest keeps a single home (singleTask), so back from here leaves the app.
 */
public class home extends AppCompatActivity {
    /**
     * Row labels in list order. Position i opens sectionScreens[i]; for example row 5 ("गणित")
     * opens math_main.
     */
    public static String[] sectionTitles = {
            "विषयवार प्रश्नोत्तरी", "करेंट अफेयर्स", "वन लाइनर प्रश्नोत्तर", "वन लाइनर पुस्तकें",
            "मिश्रित सामान्य ज्ञान", "गणित", "रीजनिंग", "अंग्रेज़ी", "हिन्दी व्याकरण"
    };
    /**
     * The screen each row opens, in the order of sectionTitles.
     */
    public static Class<?>[] sectionScreens = {
            quiz_main.class, current_main.class, oneliner_main.class, oneliner_random.class,
            mixed_quiz_main.class, math_main.class, reasoning_main.class, english_main.class, hindi_main.class
    };
    private AdView bannerAd;
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the views inflated
        // below pick it up.
        ThemeSettings.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hub);

        adContainer = findViewById(R.id.banner_container);
        // Hidden until a banner loads, and hidden again if loading fails.
        adContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Adaptive banners need the width in dp, which is pixels divided by density. For example,
        // 1080 px at density 2.75 gives 392 dp, and the SDK derives the banner height from that
        // width.
        bannerAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (displayMetrics.widthPixels / displayMetrics.density)));
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The request waits for the initialization callback, so the banner is loaded only after
        // the SDK is ready.
        MobileAds.initialize(this, initializationStatus -> bannerAd.loadAd(new AdRequest.Builder().build()));

        ListView sectionList = findViewById(R.id.section_list);
        sectionList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, sectionTitles));
        sectionList.setOnItemClickListener((parent, view, position, id) -> openSection(position));
    }

    private void openSection(int position) {
        // The position comes straight from the list click; if sectionScreens were shorter than
        // sectionTitles, a tap on a later row would throw ArrayIndexOutOfBoundsException.
        startActivity(new Intent(getApplicationContext(), sectionScreens[position]));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hub_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here; every other item falls through to the
        // superclass.
        if (item.getItemId() == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so the ad stops its work along with the
        // screen.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
