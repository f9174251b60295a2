/*
 * Shows a list of October 2022 dates, and a tap stores the row position in the static
 * selectedIndex before opening oct_22_quiz. When an interstitial ad is already loaded, it is shown
 * first and its callbacks open the quiz after it closes or fails to show. onCreate sets up the
 * list, a banner hidden until it loads, and MobileAds initialization, whose completion callback
 * loads the banner and requests the interstitial. Back and the up arrow both lead to current_main.
 * onResume resets oct_22_quiz's static state every time the list becomes visible.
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

public class oct_22_main extends AppCompatActivity {
    /**
     * Newest first: position 0 is 31 October and position 30 is 1 October. Only the position is
     * stored when a row is tapped.
     */
    public static String[] dates = {
            "31 October, 2022",
            "30 October, 2022",
            "29 October, 2022",
            "28 October, 2022",
            "27 October, 2022",
            "26 October, 2022",
            "25 October, 2022",
            "24 October, 2022",
            "23 October, 2022",
            "22 October, 2022",
            "21 October, 2022",
            "20 October, 2022",
            "19 October, 2022",
            "18 October, 2022",
            "17 October, 2022",
            "16 October, 2022",
            "15 October, 2022",
            "14 October, 2022",
            "13 October, 2022",
            "12 October, 2022",
            "11 October, 2022",
            "10 October, 2022",
            "9 October, 2022",
            "8 October, 2022",
            "7 October, 2022",
            "6 October, 2022",
            "5 October, 2022",
            "4 October, 2022",
            "3 October, 2022",
            "2 October, 2022",
            "1 October, 2022"
    };


    /**
     * Icon resource for each row, given to ItemListAdapter alongside dates; all entries are the
     * same arrow icon.
     */
    public static int[] iconIds = {
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
            R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon
    };

    /**
     * Set by onDateSelected before the quiz is opened. Being static, it keeps the last tapped
     * position after this activity is gone and until the next tap.
     */
    public static int selectedIndex;
    private FrameLayout bannerContainer;


    /**
     * Assigned in onCreate; the lifecycle methods still guard against null before using it.
     */
    private AdView bannerView;
    /**
     * Holds a ready ad from onAdLoaded until it is shown or fails to show; null means taps go
     * straight to oct_22_quiz.
     */
    private InterstitialAd interstitialAd;



    /**
     * Pixel width divided by density, truncated to whole dp: 1440 px at density 3.5 gives 411.4,
     * so 411. The SDK picks an anchored adaptive banner height for that width in the current
     * orientation.
     */
    private AdSize computeAdSize() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int dpWidth = (int) (dm.widthPixels / dm.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, dpWidth);
    }


    /**
     * Routes the up arrow through onBackPressed so it also opens current_main; true reports the
     * event as consumed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Go back to the previous activity on toolbar back arrow press
        onBackPressed();
        return true;
    }

    /**
     * A plain request with no extras. In this class only onAdsInitialized calls it, so at most one
     * interstitial is requested per creation.
     */
    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    private void loadInterstitial(AdRequest adRequest) {
        // The result arrives later through the callback; taps before then find the field null and
        // skip the ad.
        InterstitialAd.load(this, getString(R.string.question_and_answer_interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The parameter hides the field of the same name, hence the explicit
                        // outer-instance reference.
                        oct_22_main.this.interstitialAd = interstitialAd;
                        Log.d("---AdMob---", "onAdLoaded");

                        // Attached immediately, so each possible outcome of show() has a handler
                        // that continues to the quiz.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // This is where the quiz starts when an ad was shown;
                                // showInterstitialOrStartQuiz leaves that to this callback.
                                Intent intent = new Intent(getApplicationContext(), oct_22_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Cleared so a later tap does not retry this ad and opens the quiz
                                // directly.
                                oct_22_main.this.interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), oct_22_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                oct_22_main.this.interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // With no local of that name, this assignment targets the activity's field
                        // and keeps taps on the direct path.
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Starts current_main before the default handling finishes this activity, so leaving this
        // list always opens current_main.
        Intent intent = new Intent(getApplicationContext(), current_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        // Full-screen flag hides the status bar while this list is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();

        // Skipped when the theme supplies no action bar, leaving no custom title or up arrow.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        // Initialize the FrameLayout for the banner ad
        bannerContainer = findViewById(R.id.banner_container);

        // Hide the FrameLayout by default
        bannerContainer.setVisibility(View.GONE);

        // Initialize the banner ad
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.one_liner_banner_ad_unit_id));
        // Sized once from the width at creation, before any ad is requested.
        bannerView.setAdSize(this.computeAdSize());

        // Add the banner view to the FrameLayout
        bannerContainer.addView(bannerView);
        // Visibility follows the last load result: GONE after a failure and VISIBLE after success,
        // so an empty banner never takes space.
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // If the banner fails to load, hide the FrameLayout
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // If the banner loads successfully, show the FrameLayout
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Asynchronous; ad requests wait for the completion callback so none are sent before the
        // SDK is ready.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A preferences file named after this screen, separate from the November list's file,
        // handed to ItemListAdapter, which decides its use.
        SharedPreferences sharedPreferences = getSharedPreferences(
                "oct_22_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(dates, iconIds, sharedPreferences);
        recyclerView.setAdapter(adapter);

        // The position passed here indexes dates, so row 0 means 31 October.
        adapter.setItemClickListener(position -> onDateSelected(position));
    }

    /**
     * Ignores the status and requests both ads as soon as initialization reports completion.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        requestInterstitial();
    }

    private void onDateSelected(int position) {
        // Recorded first, so selectedIndex is set before the quiz starts on either path.
        selectedIndex = position;
        showInterstitialOrStartQuiz();
    }

    // Load AdMob banner
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showInterstitialOrStartQuiz() {
        // Show the interstitial ad only if it is loaded
        if (interstitialAd != null) {
            // Only the first tap after creation can reach this branch, because the shown ad clears
            // the field and no new one is requested here.
            interstitialAd.show(oct_22_main.this); // onDismiss will start the quiz.
        } else {
            // Proceed to quiz if ad is not loaded yet
            Intent intent = new Intent(getApplicationContext(), oct_22_quiz.class);
            // Starts the quiz directly when no ad is ready, including while the first load is
            // still pending.
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mymenu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroy banner ad
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The link and quiz items build an intent launched by the single startActivity below.
        // Settings returns early after opening its dialog, and other items fall through to the
        // superclass.
        int itemId = item.getItemId();
        Intent intent;

        if (itemId == R.id.cdsmenu) {
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens the link stored in the string resource in any app that handles ACTION_VIEW.
            intent.setData(Uri.parse(getString(R.string.SSCCPF_Telegram)));
        } else if (itemId == R.id.quizquestionper) {
            intent = new Intent(getApplicationContext(), q_b_c_activity.class);
        } else if (itemId == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent); // Start the activity
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            // Paused after the superclass call; onResume reverses it.
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counters are reset on every return to this list, so the next date starts fresh. The
        // fields reset here differ from those of nov_23_quiz, and questionNumber restarts at
        // 1, not 0.
        oct_22_quiz.currentIndex = 0;
        oct_22_quiz.correctCount = 0;
        oct_22_quiz.wrongCount = 0;
        oct_22_quiz.answerLocked = 0;
        oct_22_quiz.questionNumber = 1;
        if (bannerView != null) {
            // Resumes banner refreshing once the list is back in the foreground.
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
