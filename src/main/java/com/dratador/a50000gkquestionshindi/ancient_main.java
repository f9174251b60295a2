/*
 * Shows a scrollable list of ancient-history topic titles, each with the same logo icon, and opens
 * ancient_level for the tapped topic. onCreate builds the screen, adds a banner that stays hidden
 * until an ad actually loads, and starts the Mobile Ads SDK, whose completion callback loads that
 * banner. It also connects the list adapter's clicks to openLevel. The chosen row is handed on
 * only through the static selectedTopic field, because the Intent carries no extras. Back and the
 * up arrow both return to history_main and close this screen, and the banner follows the
 * activity's pause, resume and destroy calls.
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

public class ancient_main extends AppCompatActivity
{
    /**
     * Row labels in display order; a row's position in this array is the value written to
     * selectedTopic when that row is tapped.
     */
    public static String[] titles =
            {
                    "1. सामान्य परिचय",
                    "2. ऐतिहासिक स्त्रोत",
                    "3. प्रागैतिहासिक काल (30,00,000 ई. पू. - 600 ई. पू.)",
                    "4. हड\u093cप्पा / सिन्धु सभ्यता (2500 ई०पू०-1750 ई०पू०)",
                    "5. वैदिक संस्कृति (1500 ई०पू०-600 ई०पू०) ",
                    "6. महाजनपद काल (600 ई०पू०-325 ई०पू०)",
                    "6. ii. धार्मिक आंदोलन (6ठी सदी ई० पू०-4 थी सदी ई० पू०)",
                    "7. मौर्य काल (322 ई०पू०-185 ई०पू०)",
                    "8.i मौर्य-उत्तर / गुप्त-पूर्व काल (185 ई०पू०-319 ई०)",
                    "8. ii संगम काल (1ली-3री सदी ई०)",
                    "9. गुप्त काल (319 ई०-540 ई०)",
                    "10. गुप्त-उत्तर काल/वर्धन वंश (647 ई० तक) ",
                    "11. विविध (प्राचीन भारत)"
            };
    /**
     * Icon for each row, read by index alongside titles; all thirteen entries use the same
     * drawable, one per title.
     */
    public static int[] iconIds = {
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo,
            R.drawable.logo
    };
    /**
     * Static, so the value outlives this activity after finish(); it holds the last tapped
     * position and starts at 0.
     */
    public static int selectedTopic = 0;

    /**
     * Banner holder; it starts GONE and is shown or hidden by the ad listener, so no empty strip
     * appears when no ad is available.
     */
    private FrameLayout adContainer;
    /**
     * Created in onCreate and released in onDestroy; the null checks in other methods guard calls
     * made before creation.
     */
    private AdView adView;


    /**
     * Converts the screen width from pixels to density-independent units, which the adaptive
     * banner call expects; for example, 1080 px at density 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs from the MobileAds.initialize callback, so the banner request is only sent after the
     * SDK reports that it has started.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Load banner
        loadBanner();
    }


    /**
     * The position must be stored before ancient_level starts, because this static field is the
     * only place it is passed on.
     */
    private void openLevel(int position) {
        Intent intent;

        ancient_main.selectedTopic = position;
        intent = new Intent(getApplicationContext(), ancient_level.class);
        startActivity(intent);
    }

    /**
     * Builds a default request and loads it into the banner; the listener set in onCreate then
     * shows or hides the container. If adView was never created, only an error is logged.
     */
    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // Check if AdView is initialized
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }


    /**
     * Sends the up arrow through onBackPressed so both lead to the same screen; returning true
     * marks the event as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Starts history_main explicitly and finishes this screen instead of calling super, so back
     * always lands there, whatever is below in the task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), history_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hides the status bar for this window.
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Replaces the default title with a custom layout and shows the up arrow; this is skipped
        // when the theme provides no action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            // Custom action bar layout
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Prepare banner container
        adContainer = findViewById(R.id.adContainer);
        // Kept hidden until onAdLoaded fires, so a slow or failed ad leaves no blank space.
        adContainer.setVisibility(View.GONE);

        // Create a AdView
        adView = new AdView(this);
        // The unit id and size are both set before any load request is sent.
        adView.setAdUnitId(getString(R.string.ads_main_banner_ancient));
        adView.setAdSize(getAdSize());

        // Set AdView to banner container
        adContainer.addView(adView);

        // Configure AdListener
        adView.setAdListener(new AdListener(){
            // Hides the container again after a failure; no retry is made.
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            // Only at this point is the container made visible.
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A private preferences file named after this activity and passed to the adapter, which
        // keeps this list's stored values apart from the other list screens.
        final SharedPreferences prefs = getSharedPreferences("ancient_main", MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(titles, iconIds, prefs);

        recyclerView.setAdapter(adapter);

        // A tap passes the row's adapter position to openLevel.
        adapter.setItemClickListener(position -> {
            openLevel(position);
        });
    }

    /**
     * Uses the shared ancient_main_menu; returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.ancient_main_menu, menu);
        return true;
    }

    /**
     * Releases the banner before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Handles the three menu ids; any other item falls back to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        // Opens the about_us string as a URI in any app that handles ACTION_VIEW for it.
        if (id == R.id.about) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.about_us)));
            startActivity(intent);
            return true;
        }
        else if (id == R.id.about_quiz)
        {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.about_app) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pauses banner work while the screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Resumes the banner before the activity's own resume.
     */
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Only defers to the superclass; the banner is handled in onPause and onDestroy instead.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
