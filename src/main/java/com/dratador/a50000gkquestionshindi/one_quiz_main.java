/*
 * Shows fifty numbered general-knowledge sets in a RecyclerView; tapping one records its position
 * and opens one_quiz, with an interstitial ad first when one is ready. onCreate sets up a hidden
 * adaptive banner and starts the Mobile Ads SDK, whose completion callback loads the banner and a
 * single interstitial. From a tap, onItemSelected stores the index and showInterstitial either
 * launches one_quiz at once or shows the ad, whose callbacks launch it afterwards. onResume clears
 * one_quiz's static progress fields each time this list is shown, and Back or Up both go to
 * mixed_quiz_main.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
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

public class one_quiz_main extends AppCompatActivity {
    /**
     * Index of the tapped set. The launch Intents carry no extras, so the choice is kept in this
     * public static field and must be written before one_quiz starts.
     */
    public static int selectedIndex = 0;

    /**
     * A ready, unshown interstitial, or null. It is cleared after a load failure, after the ad is
     * shown, and after a show failure; showInterstitial branches on it.
     */
    private InterstitialAd interstitialAd;

    /**
     * Starts hidden; the banner listener shows it only when an ad has actually loaded.
     */
    private FrameLayout bannerContainer;

    private AdView bannerAd;

    /**
     * Adaptive banners take their width in dp, so pixels are divided by density. For example, 720
     * px at density 2.0 gives 360 dp, and a fractional result such as 392.7 is truncated to 392 by
     * the cast.
     */
    private AdSize createAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * The result arrives later through the callback. Until then interstitialAd is null, and a tap
     * opens one_quiz without an ad.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // Set right after loading, so every ending of the ad, closed or failed to
                        // display, still takes the user on to one_quiz.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // The field was already nulled in onAdShowedFullScreenContent,
                                // which runs before dismissal, so only the launch is left here.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                Intent intent = new Intent(getApplicationContext(), one_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                // The failed ad is discarded so that the next tap does not try it
                                // again and goes straight to one_quiz.
                                interstitialAd = null;
                                startActivity(new Intent(getApplicationContext(), one_quiz.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // An interstitial can be shown only once. Clearing the field makes
                                // later taps launch one_quiz directly, since this activity
                                // requests only one interstitial after start-up.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // A failed load is not retried, so taps simply open one_quiz without an
                        // ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * SDK start-up callback. Deferring both loads to here means no ad request goes out before
     * initialization finishes.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
        requestInterstitial();
    }

    private void onItemSelected(int position) {
        // Stored first, so the index is in place whichever path later starts one_quiz.
        selectedIndex = position;
        showInterstitial();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The AdView is created in onCreate before MobileAds.initialize, so in normal ordering it
        // exists here and the error log is not reached.
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showInterstitial() {
        // When an ad is shown, the launch of one_quiz is left to the full-screen callbacks rather
        // than done here.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Intent intent = new Intent(getApplicationContext(), one_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action-bar Up arrow through onBackPressed, so Up and Back behave the same
        // way.
        onBackPressed();
        return true;
    }

    /**
     * Builds a default ad request and loads an interstitial. A successful later call overwrites
     * interstitialAd in onAdLoaded.
     */
    public void requestInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Explicitly opens mixed_quiz_main before the default Back handling runs, which normally
        // then finishes this activity.
        Intent intent = new Intent(getApplicationContext(), mixed_quiz_main.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);

        // Full-screen flag hides the status bar while this list is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A custom title layout replaces the default title, and the Up arrow is turned on so
            // that onSupportNavigateUp fires.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.setVisibility(View.GONE);

        // Created in code so the adaptive size from createAdSize and the unit id are both set
        // before the view is added and loaded.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(createAdSize());
        bannerContainer.addView(bannerAd);

        // Shows the container on a successful load and hides it again on failure, so no blank
        // banner area is left behind.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Asynchronous start of the ads SDK. The list setup that follows does not wait for it.
        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Preferences file named after this screen, handed to the adapter with the titles and
        // icons.
        SharedPreferences prefs = getSharedPreferences(
                "one_quiz_main", MODE_PRIVATE);

        // chapterTitles and chapterIcons are read by matching index, and each row click passes its
        // position to onItemSelected.
        ItemListAdapter adapter = new ItemListAdapter(chapterTitles, chapterIcons, prefs);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onItemSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (bannerAd != null) bannerAd.destroy();
        super.onDestroy();
    }

    /**
     * Titles in list order. Index 0 is the first row and the value stored in selectedIndex when it
     * is tapped.
     */
    public static String[] chapterTitles = {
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
            "सामान्य ज्ञान - 50"
    };

    /**
     * Row icons matched to chapterTitles by index; all use the same resource.
     */
    public static int[] chapterIcons = {
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon,
            R.mipmap.gk_part_icon
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        // Opens q_b_activity. The share item opens a link from string resources, settings shows a
        // dialog, and other ids fall through to the superclass.
        if (id == R.id.q_b_c) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.share_app) {
            // ACTION_VIEW with the link as data lets the system pick an app that can open it.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Banner is paused while the activity is not in the foreground, and onResume resumes it.
        if (bannerAd != null) bannerAd.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this list, so the next one_quiz session starts from a clean
        // state: the index and the counters go to 0, while questionNumber restarts at 1.
        one_quiz.currentQuestion = 0;
        one_quiz.correctCount = 0;
        one_quiz.wrongCount = 0;
        one_quiz.answerLocked = 0;
        one_quiz.questionNumber = 1;

        // Resumes the banner paused in onPause.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop() {
        // Only calls through to the superclass and adds no behaviour.
        super.onStop();
    }
}
