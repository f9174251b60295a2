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

/**
 * Lists the four history parts. Tapping a row stores its position in selectedCategory and opens
 * that part's topic list.
 */
public class history_main extends AppCompatActivity {
    /**
     * Row i opens partScreens[i]; world_his_quiz reads the chosen title for its error report.
     */
    public static String[] categoryTitles = {
            "1. प्राचीन भारत",
            "2. मध्यकालीन भारत",
            "3. आधुनिक भारत",
            "4. विश्व इतिहास"
    };
    public static int[] categoryIconIds = {R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon};
    private static final Class<?>[] partScreens = {ancient_main.class, medieval_main.class, modern_main.class, world_his_main.class};
    private AdView adView;
    private FrameLayout bannerContainer;
    public static int selectedCategory;


    /**
     * The adaptive banner API takes its width in dp, so the pixel width is divided by density. For
     * example, 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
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
     * Runs when MobileAds finishes initializing, so the banner request is never sent before the
     * SDK is ready.
     */
    private void onSdkInitialized(InitializationStatus initializationStatus) {
        // Proceed to loading banner
        loadBanner();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow goes through the same path as the system back action.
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
            // setDisplayOptions(int) replaces all display flags, so title and home are cleared and
            // only the custom view shows. The Up flag is added back below.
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
        // The ad unit ID and size must be set before loadAd is called.
        adView.setAdSize(createAdSize());

        // Add the ad view to the container.
        bannerContainer.addView(adView);

        // The container is shown only after a successful load, so no empty space is reserved when
        // no ad arrives.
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
        // This file name keeps the screen's preferences apart from those of the other screens.
        SharedPreferences prefs = getSharedPreferences("history_main", MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(categoryTitles, categoryIconIds, prefs);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(position -> {
            openCategory(position);
        });
    }

    private void openCategory(int position) {
        selectedCategory = position;
        Intent intent = new Intent(getApplicationContext(), partScreens[position]);
        startActivity(intent);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Check if adView is not null before loading the ad.
        if (adView != null) {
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
            // The ad view is released before the activity's own teardown.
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
            // The email string is opened as a URI with ACTION_VIEW. startActivity throws
            // ActivityNotFoundException if no app handles it.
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
            SettingsDialog.show(history_main.this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // The ad pauses after the activity does and resumes before it, so it runs only while
            // the screen is active.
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
        super.onStop();
    }
}
