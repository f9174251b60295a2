/*
 * Lists the culture quiz topics and opens a level screen for the tapped topic, with a banner ad
 * that stays hidden until it loads. Before starting culture_level, the tapped index is stored in a
 * public static field. onCreate builds the ad view and starts the Mobile Ads SDK, and the banner
 * is requested only from the SDK's initialization callback. The ad view's pause, resume and
 * destroy calls follow the activity lifecycle. The back key and the up arrow both lead to
 * quiz_main and close this screen.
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

public class culture_main extends AppCompatActivity {
    /**
     * A topic's position in this array is the index that the list passes to openTopic.
     */
    public  static String[] topicTitles = {
            "1. भारतीय संस्कृति के प्रमुख उन्नायक",
            "2. शास्त्रीय नृत्य शैलियाँ",
            "3. शास्त्रीय नृत्य शैली एवं नर्तक/नर्तकी",
            "4. लोक कला शैली एवं लोक नृत्य",
            "5. शास्त्रीय संगीत के घराने एवं शैलियाँ",
            "6. वाद्ययन्त्र और उनके वादक",
            "7. चित्रकला एवं मूर्तिकला",
            "8. विश्व के प्रमुख धर्म",
            "9. भारतीय दर्शन, दार्शनिक मत और उनके प्रवर्तक",
            "10. भारत के प्रमुख पर्व-त्योहार एवं मेले",
            "11. भारत के मंदिर, मस्जिद एवं गुरूद्वारे",
            "12. भारत के प्रसिद्ध ऐतासाहिक एवं दार्शिनिक स्थल",
            "13. विश्व के ऐतिहासिक एवं दार्शनिक स्थल",
            "14. भारत के सांस्कृतिक केंद्र",
            "15. भारत में शिक्षा का विकास",
            "16. भारत की भाषाएं",
            "17. भारत की लिपियाँ",
            "18. आकाशवाणी एवं दूरदर्शन",
            "19. संचार के साधन"
    };
    /**
     * These icons are passed with the titles to the list adapter, and every entry is the same
     * mipmap.
     */
    public static int[] topicIconIds = {
            R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,
            R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,R.mipmap.culture_icon,
            R.mipmap.culture_icon,R.mipmap.culture_icon
    };
    private AdView adView;
    private FrameLayout bannerContainer;
    /**
     * A zero-based index that is static, so it is shared by every instance in the process and
     * survives this activity being finished.
     */
    public static int selectedTopic;


    /**
     * Converts the screen width to dp, truncating the result. For example, 1080 px at density 2.75
     * gives 392.7, which becomes 392 dp.
     */
    private AdSize createAdSize() {
        // Screen width in dp
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // Return the current orientation anchored adaptive banner ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loading waits for this callback so that no ad request is made before initialization
     * completes.
     */
    private void onSdkInitialized(InitializationStatus initializationStatus) {
        // Proceed to loading banner
        loadBanner();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow delegates to onBackPressed so both paths navigate the same way; returning
        // true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back starts quiz_main and finishes this screen; super is not called.
        Intent intent = new Intent(getApplicationContext(), quiz_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gk);

        // Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.toolbar_custom);

            // Show back button on action bar
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Banner container, hidden until an ad loads
        bannerContainer = findViewById(R.id.banner);
        bannerContainer.setVisibility(View.GONE);

        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size comes from the screen width at the moment onCreate runs.
        adView.setAdSize(createAdSize());

        // Add the ad view to the container.
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");

                // Show banner container
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");

                // Hide banner container
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the SDK, then load the banner.
        MobileAds.initialize(this, this::onSdkInitialized);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This private preferences file, named after the screen, is handed to the adapter along
        // with the titles and icons.
        SharedPreferences prefs = getSharedPreferences("culture_main", MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(topicTitles,topicIconIds, prefs);
        recyclerView.setAdapter(adapter);

        // The lambda ignores everything but the position, which openTopic treats as the topic
        // index.
        adapter.setItemClickListener(position -> {
            // Handle the card click here
            openTopic(position);
        });
    }

    private void openTopic(int position) {
        // Handle card click here
        selectedTopic = position;
        // The Intent only names the target class; startActivity runs on this activity, so the new
        // screen joins this task.
        Intent intent = new Intent(getApplicationContext(), culture_level.class);
        startActivity(intent);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Check if adView is not null before loading the ad.
        if (adView != null) {
            // adView is assigned in onCreate before initialization starts, so by the time this
            // callback arrives it is already set.
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.culture_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The ad view is destroyed before super.onDestroy so that its resources are released
            // while the activity still exists.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.support) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The target URI is read from a string resource, and the system picks an app that can
            // view it. If none can, startActivity throws ActivityNotFoundException, which is not
            // caught here.
            intent.setData(Uri.parse(getString(R.string.email)));
            startActivity(intent);
            return true;
        }
        else if (id == R.id.reportMistake) {
            Intent intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.settings) {
            // Show dialog
            SettingsDialog.show(culture_main.this);
            return true;
        }

        // Any other item, including the up arrow, falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // The ad view is paused after super here, and resumed before super in onResume, so the
            // two calls mirror each other.
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass's stop handling.
        super.onStop();
    }
}
