/*
 * Lists 114 General English topics and opens english_quiz when one is tapped, putting a
 * full-screen interstitial ad in front when one has loaded. onCreate sets up a fullscreen window,
 * a custom action bar and a hidden banner container, then starts Mobile Ads initialization; its
 * completion callback requests the banner and the interstitial. A tap records the position in the
 * static selectedTopic and goes through showInterstitialThenQuiz, which either shows the ad, whose
 * callbacks start english_quiz, or starts the quiz at once. onResume sets
 * english_quiz.questionNumber back to 1, and Back or Up opens home.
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

public class english_main extends AppCompatActivity {

    /**
     * Row labels given to ItemListAdapter; the position of a tapped row becomes selectedTopic.
     */
    public static String[] levelTitles = {
            "General English - 1", "General English - 2", "General English - 3",
            "General English - 4", "General English - 5", "General English - 6",
            "General English - 7", "General English - 8", "General English - 9",
            "General English - 10", "General English - 11", "General English - 12",
            "General English - 13", "General English - 14", "General English - 15",
            "General English - 16", "General English - 17", "General English - 18",
            "General English - 19", "General English - 20", "General English - 21",
            "General English - 22", "General English - 23", "General English - 24",
            "General English - 25", "General English - 26", "General English - 27",
            "General English - 28", "General English - 29", "General English - 30",
            "General English - 31"
            , "General English - 32", "General English - 33", "General English - 34",
            "General English - 35", "General English - 36", "General English - 37",
            "General English - 38", "General English - 39", "General English - 40",
            "General English - 41", "General English - 42", "General English - 43",
            "General English - 44", "General English - 45", "General English - 46",
            "General English - 47", "General English - 48", "General English - 49",
            "General English - 50", "General English - 51", "General English - 52",
            "General English - 53", "General English - 54", "General English - 55",
            "General English - 56", "General English - 57", "General English - 58",
            "General English - 59", "General English - 60", "General English - 61",
            "General English - 62", "General English - 63", "General English - 64",
            "General English - 65", "General English - 66", "General English - 67",
            "General English - 68", "General English - 69", "General English - 70",
            "General English - 71", "General English - 72", "General English - 73",
            "General English - 74", "General English - 75", "General English - 76",
            "General English - 77", "General English - 78", "General English - 79",
            "General English - 80", "General English - 81", "General English - 82",
            "General English - 83", "General English - 84", "General English - 85",
            "General English - 86", "General English - 87", "General English - 88",
            "General English - 89", "General English - 90", "General English - 91",
            "General English - 92", "General English - 93", "General English - 94",
            "General English - 95", "General English - 96", "General English - 97",
            "General English - 98", "General English - 99", "General English - 100",
            "General English - 101", "General English - 102", "General English - 103",
            "General English - 104", "General English - 105", "General English - 106",
            "General English - 107", "General English - 108", "General English - 109",
            "General English - 110", "General English - 111", "General English - 112",
            "General English - 113", "General English - 114"
    };

    // Raw resource IDs for each level
    public static int[] levelResIds = {
            R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
            ,R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english, R.raw.general_knowledge_in_english
    };

    /**
     * The click handler here sets selectedTopic, not this field.
     */
    public static int selectedLevel = 0;
    /**
     * Public and static, so the chosen topic index outlives this activity and other classes can
     * read it; this class assigns it only in onTopicSelected.
     */
    public static int selectedTopic = 0;
    private FrameLayout bannerContainer;
    private AdView bannerAdView;
    /**
     * Holds the loaded ad. It is null before a successful load, after the ad is shown, and after a
     * load or show failure; showInterstitialThenQuiz uses null to mean launching the quiz without
     * an ad.
     */
    private InterstitialAd interstitialAd;

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width
        DisplayMetrics display = getResources().getDisplayMetrics();
        // Adaptive banners take their width in dp, so pixels are divided by density; for example,
        // 1440 px at density 3.5 gives 411.4, which the cast truncates to 411.
        int adWidth = (int) (display.widthPixels / display.density);

        // The SDK chooses an anchored banner height that suits this width and the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The request completes asynchronously; until onAdLoaded stores the ad, taps skip straight
        // to english_quiz.
        InterstitialAd.load(this, getString(R.string.interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                Log.d("---AdMob---", "onAdLoaded");
                // These callbacks are where the quiz is started once an ad is involved, so both
                // the dismissal and the show-failure paths must launch english_quiz.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // The field does not need clearing here because
                        // onAdShowedFullScreenContent already did so when the ad appeared.
                        Intent intent = new Intent(getApplicationContext(), english_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // The failed ad is dropped so the next tap does not try to show it again,
                        // and the user still reaches the quiz.
                        interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), english_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Because the field is cleared once the ad appears, each loaded ad is
                        // shown a single time; later taps go straight to the quiz unless
                        // requestInterstitial loads another.
                        interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // With no ad, showInterstitialThenQuiz takes its direct-launch branch.
                interstitialAd = null;
            }
        });
    }

    /**
     * Called from the MobileAds.initialize callback, so no ad is requested before the SDK is
     * ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    private void onTopicSelected(int position) {
        // The topic is stored before the ad step, so it holds the right value however english_quiz
        // is eventually started.
        selectedTopic = position;
        showInterstitialThenQuiz();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // onCreate assigns bannerAdView before starting initialization, so this check only matters
        // if that order changes.
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }


    private void showInterstitialThenQuiz() {
        if (interstitialAd != null) {
            // Control passes to the ad; english_quiz is started from the full-screen callbacks,
            // not from this branch.
            interstitialAd.show(english_main.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), english_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action-bar Up arrow uses the same route as the Back key, ending on the home screen.
        onBackPressed();
        return true;
    }

    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed(){
        // Starts home first; super.onBackPressed then applies the default back behaviour to this
        // activity.
        Intent intent = new Intent(getApplicationContext(), home.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same list layout as the other quiz menus, with a recyclerView and a
        // banner_container inside it.
        setContentView(R.layout.activity_itemlist);

        // Set fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Setup action bar with the custom layout
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar);
            actionBar.setDisplayHomeAsUpEnabled(true); // Show the up (back) button
        }

        // Banner ad setup
        bannerContainer = findViewById(R.id.banner_container);
        // The AdListener further down makes the container visible only when a banner arrives and
        // hides it again if loading fails.
        bannerContainer.setVisibility(View.GONE); // Hide until ad loads

        // Created in code so the adaptive size from getAdSize can be set; the unit id and size are
        // in place before loadBanner calls loadAd.
        bannerAdView = new AdView(english_main.this);
        bannerAdView.setAdUnitId(getString(R.string.banner));
        bannerAdView.setAdSize(getAdSize());

        bannerContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialize Mobile Ads SDK
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // Setup RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The preferences file is named after this screen, so it is kept separate from the one
        // used by eight_quiz_main; it is handed to the adapter with the titles and resource ids.
        SharedPreferences sharedPreferences = getSharedPreferences("english_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelResIds, sharedPreferences);
        recyclerView.setAdapter(adapter);
        // Taps reach onTopicSelected with the adapter position, an index into levelTitles.
        adapter.setItemClickListener(position -> onTopicSelected(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.eight_quiz_main_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();

        Intent intent;

        // Settings returns straight away because it shows a dialog instead of starting an
        // activity.
        if (id == R.id.shetting) {
           SettingsDialog.show(this);
            return true;
        } else if (id == R.id.privacypolicy) {
            // Opens the URL from a string resource in any app that handles ACTION_VIEW.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacyurl)));
        } else if (id == R.id.qandb) {
            // The qandb item opens q_b_en_activity here, while eight_quiz_main sends the same item
            // to q_b_activity.
            intent = new Intent(getApplicationContext(), q_b_en_activity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }

        // Shared by the two branches that leave an intent to launch.
        startActivity(intent);
        return true;
    }

    @Override
    public void onResume(){
        // Runs on every return to this list, so the next english_quiz session starts numbering
        // from question 1.
        english_quiz.questionNumber=1;
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy, while the activity is still being torn
        // down.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }


}
