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

public class sixteen_main extends AppCompatActivity {


    private AdView mAdView;

    private FrameLayout adContainer;

    public static int[] iconResIds = {
            R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app,
            R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app,
            R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app,
            R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app,
            R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app, R.mipmap.lock_app
    };



    public static int isFirstChunk = 0;
    public static int selectedChunk = 0;
    public static int chunkEnd = 0, chunkStart = 0;
    /**
     * These arrays are shared by every chunk. Each open overwrites all 50 slots, so no entries
     * from an earlier chunk remain.
     */
    public static String[] customQuestions = new String[50], newAnswers = new String[50];

    @Override
    protected void onDestroy() {
        // The banner is released before the activity is torn down. The null check covers onCreate
        // failing before the AdView was created.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sixteen_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar topbar = getSupportActionBar();
        if (topbar != null) {
            topbar.setDisplayOptions(androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM);
            topbar.setCustomView(R.layout.topactionbar_theme);
            topbar.setDisplayHomeAsUpEnabled(true);
        }

        // Adaptive banner, hidden until an ad has loaded
        adContainer = findViewById(R.id.mainBannerContainer);
        adContainer.setVisibility(View.GONE);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(getString(R.string.banner_unit_id));
        mAdView.setAdSize(buildAdaptiveAdSize());
        adContainer.addView(mAdView);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                Log.d("Banner","Banner is loaded");
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // The container is hidden again on failure, so no empty banner space stays on
                // screen.
                adContainer.setVisibility(View.GONE);
                Log.d("Banner","Loading banner is failed");
            }

        });

        MobileAds.initialize(sixteen_main.this,
                this::onMobileAdsInitialized);


        RecyclerView recyclerView = findViewById(R.id.sixteen_chapter_titles);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets this screen's own preference file, named "sixteen_main".
        SharedPreferences pref = this.getSharedPreferences("sixteen_main", MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(chapterTitles, iconResIds, pref);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(position -> openQuestionChunk(position));

    }

    private void onMobileAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        requestBannerAd();
    }

    private AdSize buildAdaptiveAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive size expects a width in dp, not pixels. For example, 1080 px at density
        // 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    // Copies the 50 questions and answers of the chosen chunk and opens them
    private void openQuestionChunk(int position) {


        selectedChunk = position;

        // Position 0 yields the same 0 to 50 range as the general formula. Its only difference is
        // setting isFirstChunk to 1, which the else branch never resets.
        if (selectedChunk == 0) {

            isFirstChunk = 1;
            chunkStart = 0;
            chunkEnd = 50;

            for (int i = chunkStart, j = 0; i < chunkEnd; i++, j++) {
                customQuestions[j] = quizQuestions[i];
                newAnswers[j] = quizAnswers[i];
            }


        } else {

            // Chunk n covers questions n*50 to n*50+49. For example, position 3 copies indices 150
            // to 199. quizQuestions and quizAnswers must hold at least chunkEnd entries, or the
            // loop throws ArrayIndexOutOfBoundsException.
            chunkStart = (selectedChunk*50);
            chunkEnd = chunkStart+50;

            for (int i = chunkStart, j = 0; i < chunkEnd; i++, j++) {
                customQuestions[j] = quizQuestions[i];
                newAnswers[j] = quizAnswers[i];
            }
        }

        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", newAnswers);

        startActivity(intent);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        Intent intent;


        if (id == R.id.rate) {

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.MAIN_PACKAGE_NAME)));

        } else if (id == R.id.privacy_action) {
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
        } else if( id == R.id.settings_action){
            // The settings dialog opens over this screen, so there is no intent to start.
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);

        return true;
    }

    private void requestBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {

        // This runs on every resume, including the first one right after onCreate. So a banner is
        // requested each time the screen comes back, possibly before MobileAds initialization has
        // finished.
        requestBannerAd();
        super.onResume();

    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed(){
        // Back never finishes this screen; it always starts oneliner_random. The Up arrow is
        // routed here too.
        startActivity(new Intent(getApplicationContext(),oneliner_random.class));
    }
}
