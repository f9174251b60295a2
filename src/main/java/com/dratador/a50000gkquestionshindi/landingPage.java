/*
 * Shows a list of question and answer pairs passed in by whoever starts this screen, with an
 * adaptive banner ad under it. onCreate builds a hidden banner and starts MobileAds. It then binds
 * the "CustomQuestion" and "NewAnswer" string arrays from the launching Intent to a
 * BookmarkAdapter on a vertical RecyclerView. The banner is requested once the SDK reports
 * initialization and again on every resume, and its container becomes visible only after a load
 * succeeds. The menu offers the privacy policy and settings, and the up arrow behaves like back.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.BookmarkAdapter;
import app.settings.SettingsDialog;

public class landingPage extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Created in onCreate and then used by the load, pause, resume and destroy paths, each of
     * which checks it for null first.
     */
    private AdView adView;

    private AdSize computeAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent pixels, which the adaptive size call
        // expects; for example 1080 px at density 2.75 gives 392.7, which the cast truncates to
        // 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs as the MobileAds.initialize callback, so the first banner request waits until the SDK
     * is ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

         // A new request is built on every call; if there is no AdView, the request is dropped and
         // only an error is logged.
         if (adView != null) {
             adView.loadAd(adRequest);
         } else  {
             Log.e("Banner", "AdView is not initialized.");
         }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow does exactly what the system back button does.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resycler_view);

        //this will hide statusbar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null){
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(R.layout.toolbar);
            actionbar.setDisplayHomeAsUpEnabled(true);
        }




        final FrameLayout bannerContainer = findViewById(R.id.banner_container);
        // Hidden until a banner actually loads, so an empty ad strip takes no space.
        bannerContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.mybannerid));
        // The unit id and size are set before the view is added and before any request is made,
        // since an AdView needs both to load.
        adView.setAdSize(computeAdSize());
        bannerContainer.addView(adView);

        adView.setAdListener(

                new AdListener() {
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.d("Banner", "Loading banner is failed");
                        bannerContainer.setVisibility(View.GONE);
                    }

                    public void onAdLoaded() {
                        Log.d("Banner", "Banner is loaded");
                        bannerContainer.setVisibility(View.VISIBLE);
                    }
                }
        );

        // Initialization is asynchronous; the lambda passes its completion to onAdsInitialized.
        MobileAds.initialize(
                this,
                initializationStatus -> onAdsInitialized(initializationStatus)
        );

    // start recycler view

        Intent intent = getIntent();
        // Both arrays come straight from the caller's extras and go to the adapter as received.
        String[] questions = intent.getStringArrayExtra("CustomQuestion");
        String[] answers = intent.getStringArrayExtra("NewAnswer");

        // The adapter gets this activity as its context.
        BookmarkAdapter listAdapter = new BookmarkAdapter(questions, answers, landingPage.this);
        RecyclerView listView = findViewById(R.id.rv_bookmark);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(listAdapter);
     }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.landingpage_menu, menu);
        // The bookmark entry is hidden on this screen, while the date list screens keep it
        // visible.
        menu.findItem(R.id.q_bookmark).setVisible(false);
        return true;
    }


    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.q_privacy_policy){
            //Navigate to privacy policy.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The privacy policy address comes from a string resource and opens in whatever app
            // handles ACTION_VIEW for it.
            intent.setData(Uri.parse(getString(R.string.q_privacy)));
            startActivity(intent);
            return true;

        }


        if (id == R.id.q_settings) {
            // Handle the settings action
            SettingsDialog.show(this);
            return true;
        }

        // Items not matched above go to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // This resumes the banner and sends a new banner request on each resume.
        if (adView != null) {
            adView.resume();
        }
        loadBannerAd();
        super.onResume();
    }
}
