/*
 * Lists the three levels of the chapter picked on chemistry_two_main and sends a tap to
 * chemistry_two_quiz. onCreate sets up a hidden adaptive banner, starts Mobile Ads initialization,
 * then chooses a preferences store and levelNames from chemistry_two_main.selectedChapter and
 * binds ItemListAdapter with levelIcons. When initialization completes, onMobileAdsInitialized
 * loads the banner and requests one interstitial through loadInterstitialAd and
 * requestInterstitial. A tap records selectedLevel and calls showInterstitialOrOpenQuiz, and the
 * ad's callbacks open the quiz when it closes or fails to show. Static fields tie this screen to
 * its neighbours: selectedChapter is read and reset, and chemistry_two_quiz.questionNumber is set
 * to 1 on each resume.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsDialog;

/**
 * Level list for the chapter picked in chemistry_two_main. A level tap shows a loaded interstitial
 * and opens chemistry_two_quiz when it is dismissed, or opens the quiz at once if no ad is loaded.
 */
public class chemistry_two_level extends AppCompatActivity {
    /**
     * Null until requestInterstitial's load succeeds, and cleared again when the ad shows, fails
     * to show or fails to load; showInterstitialOrOpenQuiz reads null as no ad ready.
     */
    private InterstitialAd interstitialAd;
    /**
     * Has no initializer, so it starts at Java's default of 0; onLevelSelected writes the tapped
     * position and onBackPressed resets it to 0.
     */
    public static int selectedLevel;
    /**
     * Replaced in onCreate according to chemistry_two_main.selectedChapter; static, so it keeps the
     * last chapter's list between instances.
     */
    static public String[] levelNames;
    /**
     * Created in onCreate before MobileAds.initialize, so loadBannerAd, which the initialization
     * callback calls, finds it set.
     */
    private AdView bannerAdView;
    /**
     * Screen width in pixels divided by density gives dp; e.g. 1080 px at density 3.0 gives 360.
     */
    private AdSize getAdaptiveAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int adWidth = (int) (displayMetrics.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * 32 entries, more than the levelNames lists set in onCreate (3).
     */
    static public int[] levelIcons = {
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item, R.mipmap.ic_item,
            R.mipmap.ic_item, R.mipmap.ic_item
    };

    /**
     * Loads with the interstitial_after_level ad unit string; the ad is only stored here, and
     * showing it is left to showInterstitialOrOpenQuiz.
     */
    private void requestInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_after_level), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");
                // Attached on load, so the callbacks that open chemistry_two_quiz are in place
                // before any show call.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // The quiz starts once the ad is closed; onAdShowedFullScreenContent has
                        // already cleared the field.
                        Intent intent = new Intent(getApplicationContext(), chemistry_two_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // The failed ad is dropped and the quiz opened here, since this path
                        // reaches no dismissal.
                        interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), chemistry_two_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Clearing on show means each loaded ad is shown once; nothing in this
                        // class loads another, so later taps in this instance open the quiz
                        // directly.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // No ad stays available, so taps open the quiz without one.
                interstitialAd = null;
            }
        });
    }
    /**
     * Runs after Mobile Ads initialization finishes; the status is not checked.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Banner
        loadBannerAd();
        // Full Page
        loadInterstitialAd();
    }
    private void onLevelSelected(int position) {
        // Set before showing or navigating, so selectedLevel is ready whichever path opens the
        // quiz.
        selectedLevel = position;
        showInterstitialOrOpenQuiz();
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAdView != null) { bannerAdView.loadAd(adRequest);
        } else { Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showInterstitialOrOpenQuiz() {
        // With an ad loaded, the quiz opens from its FullScreenContentCallback and not from this
        // method.
        if (interstitialAd != null) { interstitialAd.show(this); }
        else { Intent intent = new Intent(getApplicationContext(), chemistry_two_quiz.class); startActivity(intent); }
    }

    @Override
    public boolean onSupportNavigateUp() { onBackPressed(); return true; }
    /**
     * Builds a new AdRequest for requestInterstitial; within this class it is called only from
     * onMobileAdsInitialized.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        requestInterstitial(adRequest);
    }
    @Override
    public void onBackPressed() {
        // Finishes this screen, then resets both selections to 0 so the next chapter pick starts
        // from a known value, and opens a new chemistry_two_main.
        super.onBackPressed();   selectedLevel = 0; chemistry_two_main.selectedChapter = 0;
        Intent intent = new Intent(getApplicationContext(), chemistry_two_main.class); startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_list);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Initialize AdMob components
        final FrameLayout adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);  // Initially hide the ad container
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_view_key));
        bannerAdView.setAdSize(getAdaptiveAdSize());
        adContainer.addView(bannerAdView);
        // The listener shows the container when the banner loads and hides it again if loading
        // fails.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Initialization is asynchronous; ad loading waits for its callback while onCreate goes on
        // to build the list.
        MobileAds.initialize(this, this::onMobileAdsInitialized);
        // default_prefs is used only if the chapter position matches none of 0 to 9; levelNames
        // then keeps whatever it held before.
        SharedPreferences sharedPreferences; sharedPreferences = getSharedPreferences("default_prefs", MODE_PRIVATE);
        // Chapter position n selects the preferences file chemistry_two_level_(n+1) and a fixed
        // level count; e.g. position 2 uses chemistry_two_level_3. Each chapter
        // keeps its own file.
        if (chemistry_two_main.selectedChapter == 0) { sharedPreferences = getSharedPreferences("chemistry_two_level_1", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 1) { sharedPreferences = getSharedPreferences("chemistry_two_level_2", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 2) { sharedPreferences = getSharedPreferences("chemistry_two_level_3", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 3) { sharedPreferences = getSharedPreferences("chemistry_two_level_4", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 4) { sharedPreferences = getSharedPreferences("chemistry_two_level_5", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 5) { sharedPreferences = getSharedPreferences("chemistry_two_level_6", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 6) { sharedPreferences = getSharedPreferences("chemistry_two_level_7", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 7) { sharedPreferences = getSharedPreferences("chemistry_two_level_8", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 8) { sharedPreferences = getSharedPreferences("chemistry_two_level_9", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        else if (chemistry_two_main.selectedChapter == 9) { sharedPreferences = getSharedPreferences("chemistry_two_level_10", MODE_PRIVATE); levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"}; }
        RecyclerView recyclerView; recyclerView = findViewById(R.id.recyclerViewLevel); recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // After a matched chapter the adapter gets three level names along with the 32-entry
        // levelIcons and the chosen store.
        ItemListAdapter adapter; adapter = new ItemListAdapter(levelNames, levelIcons, sharedPreferences); recyclerView.setAdapter(adapter);
        // The tapped position goes to onLevelSelected as the level index.
        adapter.setItemClickListener(this::onLevelSelected);  // Set the click listener
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items from nav_menu are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.nav_menu, menu); return true;
    }
    @Override
    protected void onDestroy() {
        // The banner is released before super.onDestroy runs.
        if (bannerAdView != null) { bannerAdView.destroy(); }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        Intent intent;
        // Only the privacy_policy and download_app branches assign intent; settings and unknown
        // ids return first, so the shared startActivity at the end always has an intent.
        if (itemId == R.id.privacy_policy) {
            // ACTION_VIEW with the privacy_policy_link string resource as its data URI.
            intent = new Intent(Intent.ACTION_VIEW); intent.setData(Uri.parse(getString(R.string.privacy_policy_link)));
        } else if (itemId == R.id.download_app) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (itemId == R.id.menu_settings) {
            SettingsDialog.show(this); return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent); return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Paused after the superclass call; paired with the resume in onResume.
        if (bannerAdView != null) { bannerAdView.pause(); }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reset on every return to this screen, so each quiz opened from here starts with
        // questionNumber 1.
        chemistry_two_quiz.questionNumber = 1;
        // Resumed after the quiz counter is reset, matching the pause in onPause.
        if (bannerAdView != null) { bannerAdView.resume(); }
    }
    @Override
    protected void onStop() { super.onStop(); }
}
