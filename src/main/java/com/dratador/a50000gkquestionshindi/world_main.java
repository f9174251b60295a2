/*
 * Shows a scrolling list of world general-knowledge topic titles with icons, and opens the landing
 * screen for whichever row is tapped, storing the row index in a static field before launching it.
 * An adaptive banner ad sits in a container that starts hidden and is shown only after an ad
 * loads. The ad request is sent only once the Mobile Ads SDK finishes initializing, and the banner
 * is paused, resumed and destroyed along with the activity. Back and Up navigation both start the
 * one-liner main screen before this one closes.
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

public class world_main extends AppCompatActivity {

    /**
     * Topic titles shown in the list. A row's position is its index into this array, and that
     * index is what gets stored in selectedPosition.
     */
    public static String[] titles = {"विश्व :  दर्शन", "विश्व : एक नजर में", "विश्व में प्रथम",
            "विश्व में सबसे बड़ा/छोटा/लम्बा", "विदेशी पुस्तकें एवं उनके लेखक", "विश्व की प्रमुख गुप्तचर संस्थाएं",
            "प्रमुख चिन्ह एवं प्रतिक", "विश्व के प्रमुख मरुस्थल", "विश्व के प्रमुख जलडमरू मध्य",
            "प्रमुख देशों के समाचार एजेंसियाँ", "देश के बीच महत्वपूर्ण सीमा रेखाएँ", "प्रमुख देशों के राष्ट्रीय फूल",
            "प्रमुख देशों के राष्ट्रीय पशु", "प्रमुख देशों के राष्ट्रीय चिन्ह", "प्रमुख देशों के सरकारी दस्तावेज",
            "प्रमुख आंतकवादी / उग्रवादी संगठन", "प्रमुख देशों के सर्वोच्च सम्मान", "भौगोलिक जगह, वर्ष एवं खोजकर्त्ता",
            "विभिन्न देशों के प्रथम कृत्रिम उपग्रह", "प्रमुख जल अंतराल", "महाद्वीपों में सबसे बड़ा और सबसे छोटा देश",
            "विभिन्न देशों के स्वतंत्रता दिवस", "विश्व की प्रमुख पर्वत श्रेणियाँ", "प्रमुख क्षेत्र एवं उनके जनक",
            "विश्व की प्रमुख वनस्पतियाँ", "विश्व के प्रमुख खनिज एवं उत्पादक देश", "विश्व के प्रमुख फसलें एवं उत्पादक देश",
            "प्रमुख देशों की राजधानी एवं मुद्रा", "विश्व की प्रमुख झीलें", "विश्व के प्रमुख घास के मैदान",
            "प्रमुख पर्वत एवं उसके प्रकार", "विश्व के प्रमुख अंतर्राष्ट्रीय संगठनो के नाम और उनके मुख्यालय",
            "विश्व के प्रमुख चित्रकार", "विश्व के प्रमुख समाचार - पत्र", "विश्व के प्रमुख जनजाति एवं क्षेत्र",
            "देशों के प्राचीन एवं नवीन नाम", "विश्व के संसदों के नाम", "विश्व की प्रमुख नहरें",
            "विश्व के प्रसिद्ध स्थल", "विश्व प्रसिद्ध व्यक्तियों के लोकप्रिय / उपनाम", "विश्व के शीर्ष 10 सुपर कंप्यूटर",
            "विश्व के प्रमुख शेयर मूल्य सूचकांक", "विश्व के प्रमुख देशों के राष्ट्रीय गान", "राष्ट्राध्यक्षों / शासनाध्यक्षों के निवास स्थान",
            "प्रमुख देशों के राष्ट्रीय स्मारक", "विश्व के तीन सबसे बड़े देश", "विश्व के तीन सबसे छोटे देश", "विश्व के महासागर",
            "विश्व के महाद्वीप", "भारत/विश्व का इतिहास", "भारत/विश्व का भूगोल", "विश्व में प्रथम महिला", "विश्व के प्रमुख उद्योग",
            "विश्व में परिवहन व्यवस्था", " नोबेल पुरस्कार", "प्रथम नोबेल पुरस्कार"};

    /**
     * Icons paired by index with titles. Every entry is the same mipmap, and both arrays are
     * handed to the adapter together, so they are kept the same length.
     */
    public static int[] iconIds = {R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1, R.mipmap.ic_world_1,
            R.mipmap.ic_world_1, R.mipmap.ic_world_1
    };

    /**
     * Index of the last tapped row. openLanding sends no extras, so this static field is the only
     * way the chosen index leaves this screen. It starts at 0 and keeps its value across activity
     * instances.
     */
    public static int selectedPosition = 0;

    private FrameLayout adContainer;
    private AdView adView;
    /**
     * Converts the screen width from pixels to dp, because the adaptive banner API takes a width
     * in dp. For example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to
     * 392.
     */
    private AdSize getAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called by the SDK once initialization completes, so the first ad load never runs before the
     * SDK is ready.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Load a banner ad.
        loadBannerAd();
    }

    private void openLanding(int position){
        Intent intent = new Intent(getApplicationContext(), world_landing.class);
        // The position is stored before startActivity so that it is in place when the landing
        // screen is created.
        selectedPosition = position;
        startActivity(intent);
    }

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();

        // adView is built in onCreate before MobileAds.initialize is called, so it is normally
        // non-null when the init callback reaches this point. The else branch only logs.
        if (adView != null){
            adView.loadAd(adRequest);
        }else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar Up arrow through the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Starts the one-liner main screen first, then lets super finish this activity. Back
        // therefore lands on that screen rather than on whatever was beneath this one.
        Intent intent = new Intent(getApplicationContext(), oneliner_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Initialize
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Replaces the default title with a custom layout while still showing the Up arrow.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_main1);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // AdView
        adContainer = findViewById(R.id.adContainer);
        // Kept hidden until onAdLoaded, so no empty gap shows while no ad has arrived.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size must be set before the first loadAd call, and it uses the width computed in
        // getAdSize.
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Hides the container again in case an earlier load had made it visible.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The first ad request is made from the initialization callback rather than here.
        MobileAds.initialize(this, this::onMobileAdsInitialized);


        RecyclerView recyclerView = findViewById(R.id.rvWorld);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A private preferences file named after this screen, passed to the adapter.
        SharedPreferences sp = getSharedPreferences("world_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, iconIds, sp);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(position -> {
            openLanding(position);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main1, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy tears down the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_rate) {
            // Opens the app page address from resources in whichever app handles a view intent for
            // it.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_page)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_share) {

            intent = new Intent(getApplicationContext(), o_b_Activity.class);
            startActivity(intent);

            return true;
        } else if (id == R.id.action_settings) {

            SettingsDialog.show(this);
            return true;

        }

        // Any other item id falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    // Pause the AdView.
    @Override
    protected void onPause() {
        super.onPause();
        // The banner is paused after the activity pauses and, in onResume, resumed before it, so
        // the two calls mirror each other.
        if (adView != null) {
            adView.pause();
        }
    }

    // Resume the AdView.
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {

        // Only defers to the base class. No ad or list work happens on stop.
        super.onStop();
    }
}
