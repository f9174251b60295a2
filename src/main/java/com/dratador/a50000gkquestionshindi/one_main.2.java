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

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

public class one_main extends AppCompatActivity {

    private static final int PAGE_SIZE = 50;

    public static int[] categoryIcons = {
        R.drawable.iconbook, R.drawable.iconbook, R.drawable.iconbook,
        R.drawable.iconbook, R.drawable.iconbook, R.drawable.iconbook,
        R.drawable.iconbook, R.drawable.iconbook, R.drawable.iconbook,
        R.drawable.iconbook, R.drawable.iconbook, R.drawable.iconbook,
        R.drawable.iconbook, R.drawable.iconbook, R.drawable.iconbook,
        R.drawable.iconbook, R.drawable.iconbook, R.drawable.iconbook,
        R.drawable.iconbook, R.drawable.iconbook
    };

    public static int isFirstSet = 0;

    // HOLDS THE CURRENT SET RANGE
    public static int selectedSet = 0;
    /**
     * rangeEnd is exclusive and is always rangeStart plus PAGE_SIZE.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;

    // Arrays for the questions and answers
    public static String[] customQuestions = new String[PAGE_SIZE];
    public static String[] newAnswers = new String[PAGE_SIZE];

    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;

    private AdSize getAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts pixels to dp for the adaptive banner, e.g. 1080 px at density 2.75 gives 392
        // dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The status is not read; any completed initialisation triggers the first banner request.
     */
    private void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * Overwrites every slot of the shared static arrays, so the previous set's contents never
     * carry over into the new page.
     */
    private void openQuestionSet(int set) {
        selectedSet = set;

        // Set 0 gives the same range as the general formula; only this branch sets isFirstSet to
        // 1.
        if (set == 0) {
            isFirstSet = 1;
            rangeStart = 0;
            rangeEnd = PAGE_SIZE;

            int i = 0;
            for (int s = 0; s < rangeEnd; s++) {
                customQuestions[i] = allQuestions[s];
                newAnswers[i++] = allAnswers[s];
            }
        } else {
            // Set n covers indices n*50 up to but not including n*50+50, so set 3 copies 150..199.
            // allQuestions and allAnswers must hold at least rangeEnd entries, or the copy throws
            // ArrayIndexOutOfBoundsException.
            rangeStart = set * PAGE_SIZE;
            rangeEnd = rangeStart + PAGE_SIZE;

            int i = 0;
            for (int s = rangeStart; s < rangeEnd; s++) {
                customQuestions[i] = allQuestions[s];
                newAnswers[i++] = allAnswers[s];
            }
        }

        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", newAnswers);

        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow follows the same path as the back key.
        onBackPressed();
        return true;
    }

    /**
     * Back never finishes this screen through super; it always opens oneliner_random instead.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), oneliner_random.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.menu_custom);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainer);
        // Stays hidden until a banner actually loads, so no empty space shows when ads fail.
        adContainer.setVisibility(View.GONE);

        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.bannerAdUnitId));
        adView.setAdSize(getAdaptiveBannerSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));

        SharedPreferences sharedPref = getSharedPreferences("one_main", Context.MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(categoryTitles, categoryIcons, sharedPref);
        rv.setAdapter(adapter);

        adapter.setItemClickListener(this::openQuestionSet);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources; onPause pauses it the same way.
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        Intent intent;

        if (itemId == R.id.moreApps) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.moreAppsLink)));
        } else if (itemId == R.id.share) {
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
        } else if (itemId == R.id.about) {
            // Returns early because the dialog needs no intent to start.
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }

    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // A fresh banner is requested on every resume, in addition to the one requested once the
        // SDK finishes initialising.
        loadBannerAd();
        super.onResume();
    }
}
