/*
 * Shows the list of sets for one math topic, chosen earlier in math_main, and puts an interstitial
 * ad in front of the quiz. onCreate reads the static math_main.selectedSet to pick both a
 * SharedPreferences file and the set titles, which go with iconIds to ItemListAdapter. A tap
 * stores the reported number in the static selectedSet, then shows the preloaded interstitial.
 * math_quiz starts when the ad is dismissed, when it fails to show, or at once if no ad was
 * loaded. Ads load only after MobileAds initialization completes, and onResume clears math_quiz's
 * static progress fields each time this list returns.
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

public class math_level extends AppCompatActivity {
    private AdView bannerView ;
    /**
     * Holds at most one preloaded interstitial; it is cleared once shown, on a show failure or on
     * a load failure, and while it is null a tap goes straight to math_quiz.
     */
    private InterstitialAd interstitialAd = null ;
    /**
     * Shared icon array of 22 identical entries, passed whole to the adapter together with
     * setTitles, which has between two and five entries depending on the topic.
     */
    public static int[] iconIds = {
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon
    };

    /**
     * Rebuilt in onCreate from math_main.selectedSet; being static, it keeps its last value across
     * instances of this activity.
     */
    public static String[] setTitles;
    /**
     * Set by a tap in the list and reset to 0 on back navigation; nothing in this class reads it
     * back.
     */
    public static int selectedSet = 0;

    /**
     * Runs as the MobileAds initialization callback, so both ad requests wait until the SDK is
     * ready; bannerView already exists because onCreate creates it before calling initialize.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        loadInterstitial();
    }

    /**
     * Records the number the adapter's click listener reports before any ad shows, so it is
     * already set on every path that starts math_quiz.
     */
    private void onSetSelected(int setNumber) {
        selectedSet = setNumber;
        showInterstitialAd();
    }

    /**
     * With onCreate creating bannerView before MobileAds.initialize, the logging branch is not
     * reached in the current call order.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Requests an interstitial under the ad unit in R.string.ips_loader_key; on success it stores
     * the ad and attaches the full-screen callbacks that decide when math_quiz opens.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.ips_loader_key), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");

                        // Dismissal and show failure both start math_quiz, so the user reaches the
                        // quiz whether or not the ad appeared.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
                                Intent intent = new Intent(getApplicationContext(), math_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), math_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Clearing the reference once shown makes the ad single-use;
                                // nothing here requests a new one, so later taps in this activity
                                // instance go straight to math_quiz.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // A failed load leaves interstitialAd null, which makes showInterstitialAd
                        // skip the ad.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * With a loaded ad, math_quiz is started later from its full-screen callbacks; without one it
     * starts immediately.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(math_level.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), math_quiz.class);
            startActivity(intent);
        }
    }

    /**
     * Routes the Up arrow through onBackPressed, so both paths reset the selections and reopen
     * math_main.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds a fresh request on each call; it is called from onAdsInitialized.
     */
    public void loadInterstitial(){
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    /**
     * Calls super first, then sets this class's and math_main's static selections to 0 and
     * explicitly starts math_main.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        selectedSet = 0;
        math_main.selectedSet = 0; // Reset math_main selection as well
        Intent intent = new Intent(getApplicationContext(), math_main.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Hides the status bar for this activity.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Initialize toolbar
        ActionBar actionBar = getSupportActionBar();
        // Replaces the default title with the custom bar layout and enables the Up arrow that
        // onSupportNavigateUp handles.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.activity_custom_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set up banner ads
        FrameLayout adContainer = findViewById(R.id.bannerContainer);
        // Starts hidden so no empty strip takes space before a banner arrives or when none does.
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.ind_banner_id));
        // The size is derived from the screen width by getAdSize and set before the view is added
        // and loaded.
        AdSize adSize = getAdSize();
        bannerView.setAdSize(adSize);
        adContainer.addView(bannerView);

        // Show the banner container only when the banner has loaded
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });
        // Both ad loads start only inside this initialization callback.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Fallback file, kept only if math_main.selectedSet is outside 0 to 21; in that case
        // setTitles also keeps whatever it held before.
        SharedPreferences prefs = getSharedPreferences("default_prefs", MODE_PRIVATE);

        // Each topic index N selects the preferences file math_three_level_(N+1) and a title list
        // of its own length. For example, index 0 gives math_three_level_1 with five titles, and
        // index 18 gives math_three_level_19 with two.
        if (math_main.selectedSet == 0) {

            prefs = getSharedPreferences("math_three_level_1", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 1) {

            prefs = getSharedPreferences("math_three_level_2", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if (math_main.selectedSet == 2) {

            prefs = getSharedPreferences("math_three_level_3", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 3) {

            prefs = getSharedPreferences("math_three_level_4", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 4) {

            prefs = getSharedPreferences("math_three_level_5", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if (math_main.selectedSet == 5) {

            prefs = getSharedPreferences("math_three_level_6", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if (math_main.selectedSet == 6) {

            prefs = getSharedPreferences("math_three_level_7", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if (math_main.selectedSet == 7) {

            prefs = getSharedPreferences("math_three_level_8", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if (math_main.selectedSet == 8) {

            prefs = getSharedPreferences("math_three_level_9", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 9) {

            prefs = getSharedPreferences("math_three_level_10", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 10) {

            prefs = getSharedPreferences("math_three_level_11", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if (math_main.selectedSet == 11) {

            prefs = getSharedPreferences("math_three_level_12", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 12) {

            prefs = getSharedPreferences("math_three_level_13", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 13) {

            prefs = getSharedPreferences("math_three_level_14", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 14) {

            prefs = getSharedPreferences("math_three_level_15", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        else if (math_main.selectedSet == 15) {

            prefs = getSharedPreferences("math_three_level_16", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 16) {

            prefs = getSharedPreferences("math_three_level_17", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if (math_main.selectedSet == 17) {

            prefs = getSharedPreferences("math_three_level_18", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 18) {

            prefs = getSharedPreferences("math_three_level_19", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2"};
        }
        else if (math_main.selectedSet == 19) {

            prefs = getSharedPreferences("math_three_level_20", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4","सेट -5"};
        }
        else if (math_main.selectedSet == 20) {

            prefs = getSharedPreferences("math_three_level_21", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3"};
        }
        else if (math_main.selectedSet == 21) {

            prefs = getSharedPreferences("math_three_level_22", MODE_PRIVATE);
            setTitles = new String[]{"सेट -1","सेट -2","सेट -3","सेट -4"};
        }
        // The adapter gets the topic's titles, the shared icons and the chosen prefs file, and its
        // click listener is wired after setAdapter.
        RecyclerView recyclerView = findViewById(R.id.your_list_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter adapter = new ItemListAdapter(setTitles, iconIds, prefs);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onSetSelected);
    }

    /**
     * Both activities inflate the same math_level_menu resource.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.math_level_menu, menu);
        return true;
    }

    /**
     * The banner is destroyed before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // The support link opens in whatever app handles ACTION_VIEW for that URI, and bugs opens
        // q_b_math_activity. Settings shows a dialog and returns without an Intent, and any other
        // id falls through to super.
        Intent intent = null;
        if (id == R.id.aupdate) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.support_contact_link)));
        } else if (id == R.id.bugs) {
            intent = new Intent(getApplicationContext(), q_b_math_activity.class);
        }
        else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }
        // Only the two intent-building branches reach here with a non-null intent.
        if (intent != null) {
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Pauses the banner while the activity is out of the foreground.
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the math_quiz index, both counters and the lock to 0 and the question number to 1
        // whenever this list comes back to the foreground, so the next quiz started from here
        // begins with cleared progress.
        math_quiz.currentIndex = 0;
        math_quiz.correctCount = 0;
        math_quiz.wrongCount = 0;
        math_quiz.answerLocked = 0;
        math_quiz.questionNumber = 1;
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Converts pixel width to dp and truncates it. A 1080 px wide screen at density 2.75 gives
     * 392.7, so 392 dp is requested, and the adaptive size then chooses a height for that width in
     * the current orientation.
     */
    private AdSize getAdSize() {
        // Ad width in dp, taken from the screen width
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // Adaptive banner for the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
