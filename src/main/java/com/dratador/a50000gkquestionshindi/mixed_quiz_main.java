/*
 * Lists ten mixed quiz parts and opens a separate activity class for each, chosen by the tapped
 * row. onCreate fills the list from partTitles and partIcons with a store named mixed_quiz_main.
 * It also sets up a banner that stays hidden until an ad loads, with its request deferred until
 * Mobile Ads initialization completes. Back and up navigation both start home.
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

public class mixed_quiz_main extends AppCompatActivity {
    /**
     * Positions 0 to 9 are exactly the cases onPartSelected routes; a title at position 10 or
     * beyond would open nothing, since any other position returns early.
     */
    public static String[] partTitles = {
            "भाग  - 1", "भाग  - 2", "भाग  - 3", "भाग  - 4", "भाग  - 5",
            "भाग  - 6", "भाग  - 7", "भाग  - 8", "भाग  - 9", "भाग  - 10"
    };
    /**
     * One icon per title, all the same image.
     */
    public static int[] partIcons = {
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon, R.mipmap.gk_part_icon
    };
    /**
     * Set on every tap before the range check in onPartSelected, so it holds even a position that
     * opens no screen.
     */
    public static int selectedPart = 0;
    private FrameLayout adContainer;
    private AdView bannerAdView;

    /**
     * Pixel width divided by density, truncated to int: 1440 px at density 3.5 gives 411.4, used
     * as 411 dp.
     */
    private AdSize createAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Maps each position to its own activity; for example, 0 opens one_quiz_main and 3 opens
     * four_quiz_main.
     */
    private void onPartSelected(int position) {
        selectedPart = position;
        Intent intent;
        if (position == 0) {
            intent = new Intent(getApplicationContext(), one_quiz_main.class);
        } else if (position == 1) {
            intent = new Intent(getApplicationContext(), two_quiz_main.class);
        } else if (position == 2) {
            intent = new Intent(getApplicationContext(), three_quiz_main.class);
        } else if (position == 3) {
            intent = new Intent(getApplicationContext(), four_quiz_main.class);
        } else if (position == 4) {
            intent = new Intent(getApplicationContext(), five_quiz_main.class);
        } else if (position == 5) {
            intent = new Intent(getApplicationContext(), six_quiz_main.class);
        } else if (position == 6) {
            intent = new Intent(getApplicationContext(), seven_quiz_main.class);
        } else if (position == 7) {
            intent = new Intent(getApplicationContext(), eight_quiz_main.class);
        } else if (position == 8) {
            intent = new Intent(getApplicationContext(), nine_quiz_main.class);
        } else if (position == 9) {
            intent = new Intent(getApplicationContext(), ten_quiz_main.class);
        } else {
            // Any position outside 0 to 9 leaves without navigating; returning here also keeps
            // intent definitely assigned wherever startActivity is reached, as Java requires.
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainer);
        // Hidden until the banner listener reports a loaded ad, and hidden again if loading fails.
        adContainer.setVisibility(View.GONE);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(createAdaptiveBannerSize());
        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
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

        // The banner request waits for this asynchronous initialization while the list is set up.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A store named after this screen, given to the adapter with the titles and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("mixed_quiz_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(partTitles, partIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);

        // Each tap's position is routed by onPartSelected.
        adapter.setItemClickListener(position -> onPartSelected(position));
    }

    /**
     * Called only from onAdsInitialized; with no view it logs an error instead of loading.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same path as back, ending at home.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), home.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.goodApps) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.quizBuilder) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.setting) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The banner resumes before super.onResume and pauses after super.onPause, so it is paused
        // only while this screen is not resumed.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the activity's own teardown.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
