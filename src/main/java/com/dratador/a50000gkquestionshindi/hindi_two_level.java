/*
 * Lists the levels of the topic chosen on hindi_two_main and opens hindi_two_quiz for the level
 * the user taps. onCreate reads the static hindi_two_main.selectedIndex to choose one of ten level
 * lists, ranging from one to seventeen entries, plus the matching SharedPreferences file, and
 * hands both to ItemListAdapter. MobileAds initialization then triggers one banner load and one
 * interstitial load. A tap records the row in selectedLevel and either shows the interstitial,
 * starting the quiz when it is dismissed, or starts the quiz at once. Back clears both indexes and
 * reopens hindi_two_main.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

public class hindi_two_level extends AppCompatActivity {

    /**
     * Twenty-five copies of one icon for the adapter; the longest level list here, for index 9,
     * has 17 entries.
     */
    public static int[] levelIcons = {R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon};

    /**
     * Zero-based row of the tapped level. It is written before the ad or quiz starts and reset to
     * 0 on back.
     */
    public static int selectedLevel = 0;
    /**
     * Static, so it outlives the activity. If selectedIndex matches no case, it keeps whatever the
     * last run assigned, or stays null before any assignment.
     */
    public static String[] levelNames;

    // AdMob
    private AdView bannerAd;
    /**
     * Null whenever no usable ad is held: before loading completes, after a failed load or show,
     * or once the ad has been shown.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_layout);

        // The full-screen window flag hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The null check covers themes without an action bar; otherwise the bar shows app_bar with
        // an up arrow that onSupportNavigateUp handles.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.app_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Declared final so the listener below can reference it. The container becomes visible
        // only after a successful banner load.
        final FrameLayout adContainer = findViewById(R.id.banner_container);
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(createAdSize());
        adContainer.addView(bannerAd);

        // Attached before initialization can start loadBanner, so no load result is missed.
        bannerAd.setAdListener(new AdListener() {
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

        // Ad requests wait until initialization completes; onAdsInitialized issues them.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // This default file is used only if selectedIndex falls outside 0 to 9. Each case takes
        // the file numbered one above the index; for example, index 3 gives hindi_two_level_4 and
        // fourteen levels.
        SharedPreferences sharedPreferences = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);
        switch(hindi_two_main.selectedIndex)
        {
            case 0:
                sharedPreferences = getSharedPreferences("hindi_two_level_1",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10", "Level - 11"};
                break;
            case 1:
                sharedPreferences = getSharedPreferences("hindi_two_level_2",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4"};
                break;
            case 2:
                sharedPreferences = getSharedPreferences("hindi_two_level_3",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9"};
                break;
            case 3:
                sharedPreferences = getSharedPreferences("hindi_two_level_4",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10", "Level - 11", "Level - 12", "Level - 13", "Level - 14"};
                break;
            case 4:
                sharedPreferences = getSharedPreferences("hindi_two_level_5",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4", "Level - 5", "Level - 6", "Level - 7"};
                break;
            case 5:
                sharedPreferences = getSharedPreferences("hindi_two_level_6",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1"};
                break;
            case 6:
                sharedPreferences = getSharedPreferences("hindi_two_level_7",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3"};
                break;
            case 7:
                sharedPreferences = getSharedPreferences("hindi_two_level_8",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2"};
                break;
            case 8:
                sharedPreferences = getSharedPreferences("hindi_two_level_9",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2"};
                break;
            case 9:
                sharedPreferences = getSharedPreferences("hindi_two_level_10",Context.MODE_PRIVATE);
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8", "Level - 9", "Level - 10", "Level - 11", "Level - 12", "Level - 13", "Level - 14", "Level - 15", "Level - 16", "Level - 17"};
                break;
        }

        RecyclerView topics = findViewById(R.id.topics);
        topics.setLayoutManager(new LinearLayoutManager(this));
        // The level names, the shared icon array and the chosen preferences file go to the
        // adapter; the click listener is set after attaching it.
        ItemListAdapter adapter = new ItemListAdapter(levelNames, levelIcons, sharedPreferences);
        topics.setAdapter(adapter);
        adapter.setItemClickListener(pos -> onLevelSelected(pos));
    }

    /**
     * Screen width in pixels divided by density gives dp. For example, 1440 px at density 3.5
     * gives 411.4, which is truncated to 411.
     */
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs once SDK initialization completes and starts both ad loads.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBanner();
        loadInterstitialAd();
    }

    /**
     * Stores the row before showInterstitial runs, so the value is already set when the quiz
     * opens, whether directly or after the ad.
     */
    private void onLevelSelected(int pos) {
        selectedLevel = pos;
        showInterstitial();
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        requestInterstitialAd(adRequest);
    }

    /**
     * This is the only interstitial load per activity instance. Once that ad is used, every later
     * tap opens the quiz without an ad.
     */
    private void requestInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---","onAdLoaded");
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("---AdMob---", "The ad was dismissed.");
                                // The quiz opens here, after the ad closes, rather than in
                                // showInterstitial.
                                Intent intent = new Intent(getApplicationContext(), hindi_two_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Dropping the ad that failed to show lets the next tap go
                                // straight to the quiz.
                                interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), hindi_two_quiz.class);
                                startActivity(intent);
                            }

                            // Clears the field once the ad appears so it is not shown twice; the
                            // dismiss callback still opens the quiz.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Logs the load error and leaves no ad, so taps open the quiz directly.
                        Log.d("---AdMob----", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }

    /**
     * With an ad held, the quiz waits for the dismiss callback; without one, it starts
     * immediately.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(hindi_two_level.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), hindi_two_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same path as back, including the index reset.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity. The chained assignment then sets
        // hindi_two_main.selectedIndex and selectedLevel to 0 before hindi_two_main is started.
        super.onBackPressed();
        selectedLevel = hindi_two_main.selectedIndex = 0;
        Intent intent = new Intent(getApplicationContext(), hindi_two_main.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_hindi_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Privacy opens the policy URL through ACTION_VIEW, help opens hindi_b_activity, and
        // settings shows a dialog. Each returns true, and other items go to the superclass.
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.action_privacy) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.url_privacy_policy)));
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_help) {
            intent = new Intent(getApplicationContext(), hindi_b_activity.class);
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs every time this screen comes back to the front, including from the quiz, so
     * questionNumber restarts at 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        hindi_two_quiz.questionNumber = 1;
        // Resumes the banner paused in onPause, if it was created.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses banner activity while this screen is not in front.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
