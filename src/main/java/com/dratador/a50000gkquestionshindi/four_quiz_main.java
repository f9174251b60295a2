/*
 * Shows a scrollable list of 50 quiz sets and opens the quiz screen for the tapped row, with AdMob
 * banner and interstitial ads around it. onCreate builds the list and starts SDK initialization,
 * and onAdsInitialized then loads the banner and one interstitial. A tap stores the row in the
 * static selectedIndex and passes through showInterstitial. The quiz opens right away when no ad
 * is loaded, or after the ad is dismissed or fails to show. onResume resets the static counters of
 * four_quiz, so each quiz started from here begins fresh.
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsDialog;

public class four_quiz_main extends AppCompatActivity {
    private AdView bannerView;
    private FrameLayout adContainer;
    /**
     * Row labels handed to the adapter in order: 50 entries, numbered 1 to 50. A row's position in
     * this array is the index later passed to selectItem.
     */
    public static String[] titles = new String[]{"सामान्य ज्ञान - 1", "सामान्य ज्ञान - 2", "सामान्य ज्ञान - 3", "सामान्य ज्ञान - 4", "सामान्य ज्ञान - 5", "सामान्य ज्ञान - 6", "सामान्य ज्ञान - 7", "सामान्य ज्ञान - 8", "सामान्य ज्ञान - 9", "सामान्य ज्ञान - 10", "सामान्य ज्ञान - 11", "सामान्य ज्ञान - 12", "सामान्य ज्ञान - 13", "सामान्य ज्ञान - 14", "सामान्य ज्ञान - 15", "सामान्य ज्ञान - 16", "सामान्य ज्ञान - 17", "सामान्य ज्ञान - 18", "सामान्य ज्ञान - 19", "सामान्य ज्ञान - 20", "सामान्य ज्ञान - 21", "सामान्य ज्ञान - 22", "सामान्य ज्ञान - 23", "सामान्य ज्ञान - 24", "सामान्य ज्ञान - 25", "सामान्य ज्ञान - 26", "सामान्य ज्ञान - 27", "सामान्य ज्ञान - 28", "सामान्य ज्ञान - 29", "सामान्य ज्ञान - 30", "सामान्य ज्ञान - 31", "सामान्य ज्ञान - 32", "सामान्य ज्ञान - 33", "सामान्य ज्ञान - 34", "सामान्य ज्ञान - 35", "सामान्य ज्ञान - 36", "सामान्य ज्ञान - 37", "सामान्य ज्ञान - 38", "सामान्य ज्ञान - 39", "सामान्य ज्ञान - 40", "सामान्य ज्ञान - 41", "सामान्य ज्ञान - 42", "सामान्य ज्ञान - 43", "सामान्य ज्ञान - 44", "सामान्य ज्ञान - 45", "सामान्य ज्ञान - 46", "सामान्य ज्ञान - 47", "सामान्य ज्ञान - 48", "सामान्य ज्ञान - 49", "सामान्य ज्ञान - 50"};
    /**
     * Every entry here is the same lock image. The adapter also receives the preferences, so any
     * per-row change of icon is left to the adapter.
     */
    public static int[] itemIcons = new int[]{R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock,
            R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock, R.mipmap.ic_lock};
    private InterstitialAd interstitialAd;
    /**
     * The Intents started from this screen carry no extras, so this static field is the only
     * record this screen keeps of which row was picked. It is 0 until the first tap.
     */
    public static int selectedIndex = 0;
    /**
     * Converts the screen width from pixels to dp for the adaptive banner, e.g. 1080 px at density
     * 2.75 gives 392.7, and the int cast truncates it to 392 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float widthPixels = metrics.widthPixels;
        float density = metrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed()
    {
        // Opens mixed_quiz_main first; the default back handling in super then finishes this
        // activity.
        Intent intent =new Intent(getApplicationContext(),mixed_quiz_main.class);
        startActivity(intent);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_four_quiz_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainer);
        // The container stays hidden until the banner listener reports a loaded ad, so no empty ad
        // strip is shown when loading fails or has not finished.
        adContainer.setVisibility(View.GONE);

        // Create an ad view.
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerView.setAdSize(getAdSize());
        adContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // Initialize mobile ads sdk
        MobileAds.initialize(this, (InitializationStatus initializationStatus) -> onAdsInitialized(initializationStatus));

        // Populating the recycler view
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A private preferences file named "four_quiz_main" goes to the adapter together with the
        // titles and icons, so the adapter itself decides how the stored values affect each row.
        SharedPreferences sharedPref = getSharedPreferences("four_quiz_main", Context.MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPref);
        recyclerView.setAdapter(itemListAdapter);
        // The adapter reports the tapped row's position, which becomes selectedIndex.
        itemListAdapter.setItemClickListener((int position) -> {
            selectItem(position);
        });
    }

    @Override
    public boolean onSupportNavigateUp(){
        // Sends the action bar Up arrow through the same back path, so both open mixed_quiz_main.
        onBackPressed();
        return true;
    }

    /**
     * Runs only once SDK initialization completes, so until then interstitialAd is null and taps
     * open the quiz without an ad.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }
    private void selectItem(int index) {
        // Stored before anything else, because the quiz may start at once or only after the ad
        // closes, and both paths rely on this value already being set.
        selectedIndex = index;
        showInterstitial();
    }

    private void loadBanner() {
        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Called only from onAdsInitialized, so one interstitial is requested per creation of this
     * activity; once it is shown and cleared, later taps open the quiz directly.
     */
    public void requestInterstitial() {
        // Create an ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        String interstitialAdId = getString(R.string.interstitial_ad_unit_id);
        // The load runs asynchronously; interstitialAd is set only in onAdLoaded, so a tap that
        // comes before that finds null and skips the ad.
        InterstitialAd.load(this, interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad){
                // The interstitialAd reference will be null until
                // an ad is loaded.
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");

                // These callbacks decide when the quiz opens after a show attempt, because
                // showInterstitial itself starts nothing when an ad exists.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // Start the other activity
                        Intent intent = new Intent(getApplicationContext(), four_quiz.class);
                        // Dismissal is the only route into the quiz after an ad was actually
                        // shown.
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("---AdMob---", "The ad failed to show.");
                        interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), four_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                // Handle the error
                Log.d("---AdMob----", loadAdError.getMessage());
                // With the reference cleared, showInterstitial falls through to opening the quiz
                // directly.
                interstitialAd = null;
            }
        });
    }

    private void showInterstitial() {
        // An ad is present only if it loaded and has not been shown yet. In every other case the
        // quiz starts at once.
        if (interstitialAd != null) {
            interstitialAd.show((four_quiz_main.this));
        } else {
            // Start the other activity
            Intent intent = new Intent(getApplicationContext(), four_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.five_quiz_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            // Releases the banner before the activity is torn down.
            bannerView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_exit) {
            Intent intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        }else if(id == R.id.share){
            // The share item opens the share_link string with ACTION_VIEW, so it goes to whatever
            // app handles that link rather than to a share chooser.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData( Uri.parse(getString(R.string.share_link)));
            startActivity(intent);
            return true;

        }else if(id == R.id.privacy){
            SettingsDialog.show(this);
            return true;

        }

        // Any other item, such as home, falls back to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on every return to this list, including coming back from the quiz. The next quiz
        // starts at question 1, with zero correct and wrong counts and no answer checked.
        four_quiz.questionIndex=0;
        four_quiz.correctCount=0;
        four_quiz.wrongCount=0;
        four_quiz.answerChecked=0;
        four_quiz.questionNumber=1;
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
