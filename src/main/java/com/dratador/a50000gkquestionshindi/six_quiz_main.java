/*
 * Lists the numbered general knowledge quizzes. When one is picked, it records the position in the
 * static selectedIndex and opens six_quiz, showing an interstitial ad first when one has loaded.
 * Ad setup runs as a chain: onCreate builds a banner AdView hidden inside banner_container, and
 * MobileAds.initialize then calls onAdsInitialized, which loads the banner and requests the
 * interstitial. The interstitialAd field is shared by the load callback, the show callbacks and
 * showInterstitialAd, so a tap before loading finishes, or after the ad has been shown, opens the
 * quiz directly. Each return to this screen resets six_quiz's static score fields, and back
 * navigation opens mixed_quiz_main.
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

import androidx.annotation.NonNull;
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

public class six_quiz_main extends AppCompatActivity {
    /**
     * Set in onAdLoaded and cleared to null after the ad is shown, fails to show or fails to load.
     * showInterstitialAd checks it for null to choose between showing the ad and opening the quiz
     * directly.
     */
    private InterstitialAd interstitialAd;
    /**
     * Passed together with quizTitles to ItemListAdapter in onCreate; every entry is the same
     * quiz_icon mipmap.
     */
    public static int[] quizIcons = { R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon, R.mipmap.quiz_icon,
            R.mipmap.quiz_icon
    };
    /**
     * Row labels handed to ItemListAdapter in onCreate.
     */
    public static String[] quizTitles = {
            "सामान्य ज्ञान - 1",
            "सामान्य ज्ञान - 2",
            "सामान्य ज्ञान - 3",
            "सामान्य ज्ञान - 4",
            "सामान्य ज्ञान - 5",
            "सामान्य ज्ञान - 6",
            "सामान्य ज्ञान - 7",
            "सामान्य ज्ञान - 8",
            "सामान्य ज्ञान - 9",
            "सामान्य ज्ञान - 10",
            "सामान्य ज्ञान - 11",
            "सामान्य ज्ञान - 12",
            "सामान्य ज्ञान - 13",
            "सामान्य ज्ञान - 14",
            "सामान्य ज्ञान - 15",
            "सामान्य ज्ञान - 16",
            "सामान्य ज्ञान - 17",
            "सामान्य ज्ञान - 18",
            "सामान्य ज्ञान - 19",
            "सामान्य ज्ञान - 20",
            "सामान्य ज्ञान - 21",
            "सामान्य ज्ञान - 22",
            "सामान्य ज्ञान - 23",
            "सामान्य ज्ञान - 24",
            "सामान्य ज्ञान - 25",
            "सामान्य ज्ञान - 26",
            "सामान्य ज्ञान - 27",
            "सामान्य ज्ञान - 28",
            "सामान्य ज्ञान - 29",
            "सामान्य ज्ञान - 30",
            "सामान्य ज्ञान - 31",
            "सामान्य ज्ञान - 32",
            "सामान्य ज्ञान - 33",
            "सामान्य ज्ञान - 34",
            "सामान्य ज्ञान - 35",
            "सामान्य ज्ञान - 36",
            "सामान्य ज्ञान - 37",
            "सामान्य ज्ञान - 38",
            "सामान्य ज्ञान - 39",
            "सामान्य ज्ञान - 40",
            "सामान्य ज्ञान - 41",
            "सामान्य ज्ञान - 42",
            "सामान्य ज्ञान - 43",
            "सामान्य ज्ञान - 44",
            "सामान्य ज्ञान - 45",
            "सामान्य ज्ञान - 46",
            "सामान्य ज्ञान - 47",
            "सामान्य ज्ञान - 48",
            "सामान्य ज्ञान - 49",
            "सामान्य ज्ञान - 50" };
    /**
     * Static, so it outlives this activity instance and can be read from other classes once
     * six_quiz is running. It holds the tapped zero-based list position.
     */
    public static int selectedIndex = 0;
    private FrameLayout bannerContainer;
    private AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the toolbar up arrow through onBackPressed, so both paths end on mixed_quiz_main.
        onBackPressed();
        return true;
    }
    private AdSize createAdSize() {
        // Determine the screen width (in pixels) to get the full screen width for the ad
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        // The adaptive banner API takes a width in dp. For example, 1080 px at density 2.75 gives
        // 392.7, which the int cast truncates to 392 dp.
        int adWidth = (int) (widthPixels / displayMetrics.density); // Convert pixels to dp
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Within this class it is called only from onAdsInitialized, so at most one interstitial is
     * requested each time the activity is created.
     */
    public void requestInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }
    private void loadInterstitial(AdRequest adRequest) {
        // Loading is asynchronous, and the result arrives only through the callback, so
        // interstitialAd stays null until onAdLoaded runs.
        InterstitialAd.load(
                this,
                getString(R.string.interstitial_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // The content callback is attached at load time so that both dismissal and
                        // a failed show lead on to six_quiz; without it the user would stay on the
                        // list after the ad closes.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("---AdMob---", "The ad was dismissed.");
                                        // The quiz is opened here rather than in
                                        // showInterstitialAd, so it waits until the user closes
                                        // the ad.
                                        Intent i = new Intent(getApplicationContext(), six_quiz.class);
                                        startActivity(i);
                                    }
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(
                                            @NonNull AdError adError) {
                                        Log.d("---AdMob---","The ad failed to show.");
                                        // Clearing the ad and still opening six_quiz means a
                                        // failed show does not swallow the tap.
                                        interstitialAd = null;
                                        Intent i = new Intent(getApplicationContext(), six_quiz.class);
                                        startActivity(i);
                                    }
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        // A shown interstitial is not reused. Since no new load is
                                        // requested after this, later taps go straight to
                                        // six_quiz.
                                        interstitialAd = null;
                                        Log.d("---AdMob---","The ad was shown.");
                                    }
                                });
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // With the field null, showInterstitialAd skips the ad and opens the quiz
                        // at once.
                        interstitialAd = null;
                    }
                });
    }
    @Override
    public void onBackPressed() {
        // Starts mixed_quiz_main before the base call finishes this activity, so back lands there
        // rather than on whichever screen opened this list.
        startActivity(new Intent(getApplicationContext(), mixed_quiz_main.class));
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // DISPLAY_SHOW_CUSTOM on its own replaces the default title with custom_addbar; the
            // home-as-up flag then adds the arrow that onSupportNavigateUp handles.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_addbar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The preferences file is named after this screen, which keeps the adapter's stored data
        // apart from other lists such as sport_main's.
        SharedPreferences preferences = getSharedPreferences("six_quiz_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(quizTitles, quizIcons, preferences);
        recyclerView.setAdapter(adapter);
        // Taps go through onItemSelected, which records the position and then either shows the ad
        // or opens the quiz.
        adapter.setItemClickListener(position -> onItemSelected(position));
        this.bannerContainer = findViewById(R.id.banner_container);
        // Stays hidden until the listener below reports a loaded banner, so no empty strip shows
        // while loading or after a failure.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_unit_id));
        AdSize adSize = createAdSize(); // Create dynamic ad size
        // The size and unit id are both set before the view is added and before any load request
        // is made.
        adView.setAdSize(adSize);
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Ads are requested only after SDK initialization completes; the callback hands off to
        // onAdsInitialized.
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Releases the banner together with the activity.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent myIntent;
        int id = item.getItemId();
        // Only the rate-app and bookmarks branches assign myIntent and fall through to
        // startActivity. Appearance returns early after showing SettingsDialog, and unknown ids go
        // to the base class.
        if (id == R.id.action_rateapp){
            myIntent = new Intent(Intent.ACTION_VIEW);
            // website_url is opened with ACTION_VIEW, so whichever app handles that URI displays
            // it.
            myIntent.setData(Uri.parse(getString(R.string.website_url)));
        } else if (id == R.id.action_bookmarks) {
            myIntent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.action_appearance) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(myIntent);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // Pauses the banner while the screen is hidden; onResume resumes it.
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time this list comes back to the front, six_quiz's static progress and score fields
        // are reset, so the next quiz launched starts at question 1 with zero counts.
        six_quiz.currentQuestion = 0;
        six_quiz.correctCount = 0;
        six_quiz.wrongCount = 0;
        six_quiz.answered = 0;
        six_quiz.questionNumber=1;
        if (adView != null) {
            adView.resume();
        }
    }
    private void onItemSelected(int position) {
        // The position must be stored before showInterstitialAd, because the no-ad branch starts
        // the quiz immediately.
        selectedIndex = position;
        showInterstitialAd();
    }
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // The only place the banner and interstitial loads start, and it runs once MobileAds has
        // finished initializing.
        loadBannerAd();
        requestInterstitialAd();
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    // Shows the interstitial if one is loaded; otherwise opens the quiz directly
    private void showInterstitialAd() {
        // When an ad is shown, opening six_quiz is left to its FullScreenContentCallback, so this
        // branch starts nothing itself.
        if (interstitialAd != null) {
            interstitialAd.show(six_quiz_main.this
            );
        } else {
            Intent i = new Intent(getApplicationContext(), six_quiz.class);
            startActivity(i);
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

}
