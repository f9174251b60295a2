/*
 * Shows the ten topics of this subject and opens bio_two_level for the tapped one. onCreate builds
 * a hidden adaptive banner, starts Mobile Ads initialization, and binds ItemListAdapter to
 * topicNames, topicIcons and the bio_two_main preferences store. When initialization completes
 * only the banner is loaded; this screen has no interstitial. A tap stores its position in the
 * static selectedTopic, which bio_two_level reads to choose its level list and store. Back and the
 * up arrow open bio_main and finish this screen.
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
 * Topic list for the second subject. A tap stores the topic index and opens bio_two_level.
 */
public class bio_two_main extends AppCompatActivity {
    /**
     * Shown only after the banner loads and hidden again if loading fails, from the listener set
     * in onCreate.
     */
    private FrameLayout adContainer;
    private AdView bannerView;
    /**
     * Order matters. Index i here is the selectedTopic value that bio_two_level maps to its level
     * list and to the store bio_two_level_(i+1). There are 10 entries, indices 0 to 9.
     */
    public static String[] topicNames={"1. जन्तु जगत का वर्गीकरण",
                                        "2. जन्तु ऊतक",
                                        "3. पाचन तंत्र",
                                        "4. परिसंचरण तंत्र",
            "5. श्वसन तंत्र",
            "6. उत्सर्जन तंत्र",
            "7. तंत्रिका तंत्र",
            "8. अंतःस्रावी तंत्र",
            "9. पोषण एवं विटामिन",
            "10. मानव रोग"};



    /**
     * Ten entries, one per topicNames entry in the same order; the adapter receives both arrays
     * together.
     */
    public static int[] topicIcons={R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3,
            R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3,
            R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3,
            R.drawable.rounded_corner_button_chica_3, R.drawable.rounded_corner_button_chica_3};
    /**
     * Static, and read by bio_two_level when it builds its list. It stays 0 until a topic is
     * tapped, and bio_two_level sets it back to 0 on back.
     */
    public static int selectedTopic=0;

    /**
     * Width in dp is pixels over density; e.g. 1440 px at density 3.5 gives 411.43, passed on as
     * 411.
     */
    private AdSize getAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float bannerWidth = displayMetrics.widthPixels / density;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) bannerWidth);
    }

    /**
     * Only the banner is requested once initialization finishes, and the status is not checked.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bio_one_main);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar_layout);
            // Add a back button
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.ad_container);
        // GONE until onAdLoaded, so no empty ad slot shows while the banner is loading or after it
        // fails.
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerView.setAdSize(getAdaptiveBannerSize());
        adContainer.addView(bannerView);

        bannerView.setAdListener(new AdListener() {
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

        MobileAds.initialize(this,
                status -> onMobileAdsInitialized(status));


        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This store is separate from the per-topic level stores used in bio_two_level.
        SharedPreferences sharedPreferences =getSharedPreferences("bio_two_main", Context.MODE_PRIVATE);

        // onclick event handler
        ItemListAdapter adapter = new ItemListAdapter(topicNames, topicIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        // Each tap position is handed to openLevels, which stores it as selectedTopic.
        adapter.setItemClickListener(this::openLevels);
    }
    private void openLevels(int selectedIndex){
        // Stored before startActivity because bio_two_level reads it in its onCreate.
        selectedTopic=selectedIndex;
        // For example, tapping the fifth topic passes position 4, so bio_two_level opens with the
        // store bio_two_level_5.
        Intent nextActivity = new Intent(getApplicationContext(), bio_two_level.class);
        startActivity(nextActivity);
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The up arrow takes the same route as back, to bio_main.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // super is not called here; bio_main is started and finish then removes this screen.
        // selectedTopic is left unchanged here, since bio_two_level resets it on its own back.
        Intent nextActivity = new Intent(this.getApplicationContext(), bio_main.class);
        startActivity(nextActivity);
        finish();
    }

    private void loadBannerAd() {
        // A fresh request each time; the null check only logs if the banner view was never
        // created.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The banner is released before super.onDestroy runs.
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        if (bannerView != null) {
            bannerView.resume();
        }
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent nextActivity;
        int id = item.getItemId();

        // Three ids are handled: settings shows SettingsDialog, rate opens the privacy_policy_link
        // string with ACTION_VIEW, and bookmarks opens q_b_activity; other ids go to the
        // superclass.
        if (id == R.id.settings) {
            SettingsDialog.show(bio_two_main.this);
            return true;
        } else if (id == R.id.rate) {
            nextActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.privacy_policy_link)));
            startActivity(nextActivity);
            return true;
        } else if (id == R.id.bookmarks) {
            nextActivity = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(nextActivity);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
