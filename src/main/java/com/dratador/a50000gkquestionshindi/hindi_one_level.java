/*
 * Lists the levels of the topic chosen on hindi_one_main and opens hindi_one_quiz for the level
 * the user taps, with a banner and an interstitial ad around that step. onCreate reads the static
 * hindi_one_main.selectedTopic to choose both the level names and the SharedPreferences file that
 * it hands to ItemListAdapter, then starts MobileAds initialization. When initialization
 * completes, onAdsInitialized loads the banner and one interstitial. A tap stores the row in the
 * static selectedLevel and goes through showInterstitial, which either shows the loaded ad and
 * starts the quiz once it closes, or starts the quiz at once. Going back clears both static
 * indexes and reopens the topic list.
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

public class hindi_one_level extends AppCompatActivity {

    /**
     * Filled in onCreate from the topic index. Because it is static, it keeps the previous topic's
     * names if no switch case matches, and it stays null before any assignment.
     */
    public static String[] levelNames;
    /**
     * Twenty-five copies of one icon, passed to the adapter alongside levelNames; the longest
     * level list in this screen has ten entries.
     */
    public static int[] levelIcons = {R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,R.mipmap.vividh_icon};
    /**
     * Zero-based index of the tapped row. onLevelSelected writes it before the ad or quiz starts,
     * and onBackPressed resets it to 0.
     */
    public static int selectedLevel = 0;

    //AdMob
    private AdView bannerAd;
    /**
     * Holds at most one loaded interstitial. It is set in onAdLoaded and cleared when the ad
     * shows, fails to show or fails to load, so showInterstitial can treat null as "open the quiz
     * directly".
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_layout);

        // Hides the status bar on this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // getSupportActionBar returns null when the theme has no action bar, hence the check;
        // otherwise the bar shows the custom app_bar layout plus an up arrow, which
        // onSupportNavigateUp handles.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.app_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The container stays hidden until the banner listener reports a load, so no blank strip
        // appears when no ad arrives.
        final FrameLayout adContainer = findViewById(R.id.banner_container);
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(createAdSize());
        adContainer.addView(bannerAd);

        // The listener is attached here, before loadBanner can run from the initialization
        // callback, so the first load result is not missed.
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

        // Both ad requests wait for SDK initialization; onAdsInitialized issues them.
        MobileAds.initialize(this, status -> onAdsInitialized(status));

        // This default file is used only if the topic index matches none of the cases. Each case
        // takes the file numbered one above the index; for example, topic 2 gets ten level names
        // and the file hindi_one_level_3.
        SharedPreferences sharedPreferences = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);
        switch(hindi_one_main.selectedTopic)
        {
            case 0:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4"};
                sharedPreferences = getSharedPreferences("hindi_one_level_1",Context.MODE_PRIVATE);
                break;
            case 1:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4"};
                sharedPreferences = getSharedPreferences("hindi_one_level_2",Context.MODE_PRIVATE);
                break;
            case 2:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level - 10"};
                sharedPreferences = getSharedPreferences("hindi_one_level_3",Context.MODE_PRIVATE);
                break;
            case 3:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9"};
                sharedPreferences = getSharedPreferences("hindi_one_level_4",Context.MODE_PRIVATE);
                break;
            case 4:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4"};
                sharedPreferences = getSharedPreferences("hindi_one_level_5",Context.MODE_PRIVATE);
                break;
            case 5:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5"};
                sharedPreferences = getSharedPreferences("hindi_one_level_6",Context.MODE_PRIVATE);
                break;
            case 6:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3"};
                sharedPreferences = getSharedPreferences("hindi_one_level_7",Context.MODE_PRIVATE);
                break;
            case 7:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level - 10"};
                sharedPreferences = getSharedPreferences("hindi_one_level_8",Context.MODE_PRIVATE);
                break;
            case 8:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8"};
                sharedPreferences = getSharedPreferences("hindi_one_level_9",Context.MODE_PRIVATE);
                break;
            case 9:
                levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6"};
                sharedPreferences = getSharedPreferences("hindi_one_level_10",Context.MODE_PRIVATE);
                break;
        }

        RecyclerView topics = findViewById(R.id.topics);
        topics.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the level names, the shared icon array and the per-topic preferences;
        // the click listener is set after the adapter is attached.
        ItemListAdapter adapter = new ItemListAdapter(levelNames, levelIcons, sharedPreferences);
        topics.setAdapter(adapter);
        adapter.setItemClickListener(pos -> onLevelSelected(pos));
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392.7, which is truncated to 392.
     */
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus status) {
        loadBanner();
        loadInterstitialAd();
    }

    /**
     * The index is kept in the static field rather than put into the Intent; showInterstitial then
     * decides between the ad and the quiz.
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
     * Only one load is started per activity instance, from onAdsInitialized. After the ad has been
     * shown once, the field stays null, so later taps open the quiz without an ad.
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
                                // The quiz starts only after the ad closes, not in
                                // showInterstitial, so the ad and the quiz never appear together.
                                Intent intent = new Intent(getApplicationContext(), hindi_one_quiz.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Clearing the reference makes the next tap skip the ad and open
                                // the quiz directly.
                                interstitialAd = null;
                                Intent intent = new Intent(getApplicationContext(), hindi_one_quiz.class);
                                startActivity(intent);
                            }

                            // The field is cleared as soon as the ad is on screen so a later tap
                            // does not try to show it again; the quiz still opens from the dismiss
                            // callback.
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
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // With no ad held, showInterstitial falls through to starting the quiz
                        // directly.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Null means no ad is ready: it is still loading, failed, or was already used. In each case
     * the quiz opens immediately.
     */
    private void showInterstitial() {
        if (interstitialAd != null) {
            interstitialAd.show(hindi_one_level.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), hindi_one_quiz.class);
            startActivity(intent);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow reuses the back logic, so both reset the indexes and return to the topic
        // list.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity first. The chained assignment then sets
        // hindi_one_main.selectedTopic and selectedLevel to 0, and a new topic list screen is
        // started explicitly.
        super.onBackPressed();
        selectedLevel = hindi_one_main.selectedTopic = 0;
        Intent intent = new Intent(getApplicationContext(), hindi_one_main.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the same menu resource as hindi_one_main.
        getMenuInflater().inflate(R.menu.menu_hindi_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the event. Privacy opens the policy URL in an
        // outside viewer through ACTION_VIEW, help opens hindi_b_activity, settings shows a dialog
        // over this screen, and any other item goes to the superclass.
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
    public void onResume() {
        super.onResume();
        // Runs every time this screen returns to the front, including when coming back from the
        // quiz, so questionNumber restarts at 1 each time.
        hindi_one_quiz.questionNumber = 1;
        // The banner follows the activity lifecycle: it is resumed here, paused in onPause and
        // destroyed in onDestroy.
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity itself is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
}
