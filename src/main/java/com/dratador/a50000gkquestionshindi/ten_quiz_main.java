/*
 * Lists 50 general-knowledge quiz levels in a RecyclerView and runs an adaptive banner and an
 * interstitial ad around them. onCreate builds the banner hidden and starts the Mobile Ads SDK,
 * and only its completion callback loads the banner and requests the interstitial. Tapping a level
 * stores its position in the static selectedLevel, then shows the interstitial if one is loaded or
 * opens ten_quiz directly. When an ad is shown, its dismissal or show failure opens ten_quiz
 * instead. onResume zeroes the static counters on ten_quiz, and back or up navigation goes to
 * mixed_quiz_main.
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

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsDialog;

public class ten_quiz_main extends AppCompatActivity {
    /**
     * Starts GONE in onCreate and becomes visible only in the banner's onAdLoaded, so no empty
     * strip shows while loading or after a failed load.
     */
    private FrameLayout bannerContainer;

    private AdView bannerView;

    /**
     * Non-null only between a successful load and the moment the ad is shown, fails to show, or
     * fails to load; showInterstitialOrNext uses this null check to choose between the ad and the
     * quiz.
     */
    private InterstitialAd interstitialAd;

    /**
     * Every entry is the same cover image; the array is handed to ItemListAdapter together with
     * levelTitles.
     */
    public static int[] levelIcons = {
            R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1,
            R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1,
            R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1,
            R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1,
            R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1, R.mipmap.book_cover1,
            R.mipmap.book_cover1};

    /**
     * Because both arrays are static, they are shared across activity instances and reachable as
     * ten_quiz_main.levelTitles.
     */
    public static String[] levelTitles = {         // Level names
            "सामान्य ज्ञान - 1", "सामान्य ज्ञान - 2", "सामान्य ज्ञान - 3", "सामान्य ज्ञान - 4", "सामान्य ज्ञान - 5",
            "सामान्य ज्ञान - 6", "सामान्य ज्ञान - 7", "सामान्य ज्ञान - 8", "सामान्य ज्ञान - 9", "सामान्य ज्ञान - 10",
            "सामान्य ज्ञान - 11", "सामान्य ज्ञान - 12", "सामान्य ज्ञान - 13", "सामान्य ज्ञान - 14", "सामान्य ज्ञान - 15",
            "सामान्य ज्ञान - 16", "सामान्य ज्ञान - 17", "सामान्य ज्ञान - 18", "सामान्य ज्ञान - 19", "सामान्य ज्ञान - 20",
            "सामान्य ज्ञान - 21", "सामान्य ज्ञान - 22", "सामान्य ज्ञान - 23", "सामान्य ज्ञान - 24", "सामान्य ज्ञान - 25",
            "सामान्य ज्ञान - 26", "सामान्य ज्ञान - 27", "सामान्य ज्ञान - 28", "सामान्य ज्ञान - 29", "सामान्य ज्ञान - 30",
            "सामान्य ज्ञान - 31", "सामान्य ज्ञान - 32", "सामान्य ज्ञान - 33", "सामान्य ज्ञान - 34", "सामान्य ज्ञान - 35",
            "सामान्य ज्ञान - 36", "सामान्य ज्ञान - 37", "सामान्य ज्ञान - 38", "सामान्य ज्ञान - 39", "सामान्य ज्ञान - 40",
            "सामान्य ज्ञान - 41", "सामान्य ज्ञान - 42", "सामान्य ज्ञान - 43", "सामान्य ज्ञान - 44", "सामान्य ज्ञान - 45",
            "सामान्य ज्ञान - 46", "सामान्य ज्ञान - 47", "सामान्य ज्ञान - 48", "सामान्य ज्ञान - 49", "सामान्य ज्ञान - 50",
    };


    // Selected level, set when the user clicks a level in the list
    public static int selectedLevel = 0;


    /**
     * Converts the screen width from pixels to density-independent units and asks the SDK for an
     * anchored adaptive banner of that width in the current orientation, e.g. 1080 px at density
     * 2.75 gives 392.7, truncated to 392.
     */
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates rather than rounds, so the banner never claims more width than
        // the screen has.
        int adWidth = (int) (widthPixels / density);

        // Determine the ad size to use.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }




    // Inflate the menu items onto the Action Bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the MainScreenMenu; items are added to the action bar
        getMenuInflater().inflate(R.menu.ten_quiz_main_menu, menu);
        return true;
    }

    // Up navigation behaves like the back button
    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through the same path as the back key, so both open
        // mixed_quiz_main.
        onBackPressed();
        return true;
    }

    /**
     * Builds a fresh request each time; in this activity it is called only once the SDK has
     * initialized.
     */
    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Starts mixed_quiz_main first, then lets the default back handling close this screen.
        Intent intent = new Intent(getApplicationContext(), mixed_quiz_main.class);
        startActivity(intent);
        super.onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ten_quiz_main_screen_layout);

        // Remove screen top line
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set our custom toolbar layout
        ActionBar toolbar = getSupportActionBar();
        // getSupportActionBar returns null when the theme provides no action bar, so the toolbar
        // setup is skipped in that case.
        if (toolbar != null) {
            toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            toolbar.setCustomView(R.layout.toolbar);
            toolbar.setDisplayHomeAsUpEnabled(true);   // Back Button will be displayed
        }

        bannerContainer = findViewById(R.id.bannerContainer);
        bannerContainer.setVisibility(View.GONE);

        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.tenQuizBannerId));
        // Unit id and size are set here, before any loadAd call, because the banner cannot load
        // without both.
        bannerView.setAdSize(getAdSize());
        bannerContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.d("Banner", "Loading banner is failed");
                // Hides the container again so a failed load leaves no empty space.
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(){
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });


        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
          @Override
          public void onInitializationComplete(InitializationStatus initializationStatus) {
            // Loading waits for this callback so no banner or interstitial request is sent before
            // the SDK is ready.
            onAdsInitialized(initializationStatus);
          }
        });


        RecyclerView recyclerView = findViewById(R.id.rv);

        // Set the Layout Manager for the RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Clicking a level in the list stores it as the selected level and opens the quiz
        SharedPreferences sharedPreferences = getSharedPreferences("ten_quiz_main", MODE_PRIVATE);
        // The preferences file named "ten_quiz_main" is opened here and passed to the adapter,
        // which receives the titles and icons alongside it.
        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        // The adapter reports the tapped row's number, which is forwarded to onLevelSelected.
        adapter.setItemClickListener(tenQuizLevelNumber -> onLevelSelected(tenQuizLevelNumber));
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitialAd();
    }

    private void loadBanner() {
        AdRequest adRequest =
                new AdRequest.Builder().build();
        // Guards against loading before the AdView exists; onCreate creates it before the SDK init
        // callback can call this.
        if(bannerView != null){
            bannerView.loadAd(adRequest);
        }else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The unit id comes from string resources, and the result arrives asynchronously in one of
        // the two callbacks below.
        InterstitialAd.load(this, getString(R.string.tenQuizInterstitialId), adRequest, new InterstitialAdLoadCallback(){
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd){
                // The parameter shadows the field, so the qualified this is needed to store the
                // loaded ad on the activity.
                ten_quiz_main.this.interstitialAd = interstitialAd;
                Log.d("---AdMob---","onAdLoaded");
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent(){
                        Log.d("---AdMob---","The ad was dismissed.");

                        // Continue to the quiz once the ad is closed
                        Intent intent = new Intent(getApplicationContext(), ten_quiz.class);
                        // Opening the quiz here means a level tap that triggered an ad still
                        // reaches ten_quiz after the user closes the ad.
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---","The ad failed to show.");
                        // Clearing the field makes the next tap skip the ad and open ten_quiz
                        // directly.
                        ten_quiz_main.this.interstitialAd = null;

                        // Continue to the quiz when the ad cannot be shown
                        Intent intent = new Intent(getApplicationContext(), ten_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent(){
                        // An interstitial can be shown only once, so the field is cleared as soon
                        // as it appears; later taps then open ten_quiz directly unless another
                        // load succeeds.
                        ten_quiz_main.this.interstitialAd = null;
                        Log.d("---AdMob---","The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.d("---AdMob----",loadAdError.getMessage());
                // Leaves showInterstitialOrNext on its direct-to-quiz branch.
                ten_quiz_main.this.interstitialAd = null;
            }
        });
    }

    private void onLevelSelected(int position) {
        // Stored before any ad is shown, so the value is already set whichever path later opens
        // ten_quiz; being static, it outlives this activity instance.
        selectedLevel = position;
        showInterstitialOrNext();
    }


    // Returns flag indicating if the click on the selected item is processed by the system menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Menu ids not handled below fall through to the default case.
        switch (item.getItemId()) {
            case R.id.mmRateTheApp:
                // Clicking the rating item in the main menu opens the app's Google Play page
                intent = new Intent(Intent.ACTION_VIEW);
                // The Play listing address comes from a string resource and is opened by whatever
                // app handles ACTION_VIEW for it.
                intent.setData(Uri.parse(getString(R.string.googlePlayAppLink)));
                startActivity(intent);
                return true;
            case R.id.mmPrivacyPolicy:
                // Clicking the privacy policy item in the main menu opens q_b_activity
                intent = new Intent(getApplicationContext(), q_b_activity.class);
                startActivity(intent);
                return true;
            case R.id.mmMoreApps:
                SettingsDialog.show(this);
                return true;
            default:
                // Unhandled items go to the base class, which returns false when nothing consumes
                // them.
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the banner stops its refreshes while the screen is not in front; onResume
        // resumes it.
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        // Runs on first start and on every return from ten_quiz, so each quiz opened from this
        // list begins with fresh counters.
        super.onResume();

        // Reset quiz state when returning to this screen
        ten_quiz.currentQuestion = 0;
        ten_quiz.correctCount = 0;
        ten_quiz.wrongCount = 0;
        ten_quiz.answered = 0;
        // questionNumber restarts at 1 while the other quiz fields restart at 0.
        ten_quiz.questionNumber = 1;

        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, releasing the AdView while the activity
        // is still valid.
        if(bannerView != null){
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Only delegates to the base class; no ad or list state is touched when the screen stops.
        super.onStop();

    }

    /**
     * Both branches end in ten_quiz: directly when no ad is loaded, or through the ad's dismiss or
     * show-failure callbacks when one is.
     */
    private void showInterstitialOrNext(){
        if(interstitialAd != null){
            interstitialAd.show(this);
        }else{
            Intent intent = new Intent(getApplicationContext(), ten_quiz.class);
            startActivity(intent);
        }
    }


}
