/*
 * Shows a list of sixteen Hindi topic titles and opens vividh_level when one is tapped, with an
 * adaptive banner below the list and an interstitial ad that may appear first. onCreate builds the
 * banner hidden and initializes the Mobile Ads SDK, and both the banner and the interstitial are
 * requested only in the init callback. A tap records its value in the static selectedIndex. It
 * then either shows the loaded interstitial, leaving navigation to the ad's dismiss or
 * show-failure callback, or starts vividh_level at once. Back and Up both replace this screen with
 * quiz_main.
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

public class vividh_main extends AppCompatActivity {

    /**
     * Row labels handed to ItemListAdapter in onCreate, together with icons and the vividh_main
     * preference file.
     */
    public static String[] titles = {

            "1. शब्द - संक्षेप",
            "2. अंतर्राष्ट्रीय दिवस",
            "3.  राष्ट्रीय दिवस",
            "4. प्रसिद्ध पुस्तकें",
            "5. प्रमुख पुरुस्कार तथा सम्मान",
            "6. भारत के राष्ट्रीय प्रतीक",
            "7. भारत में प्रथम (महिला)",
            "8. भारत में प्रथम (पुरुष)",
            "9. भारत में प्रथम (अन्य)",
            "10. भारत में सर्वाधिक ब\u095cा, लंबा एवं ऊँचा",
            "11. विश्व में प्रथम",
            "12. विश्व में सर्वाधिक ब\u095cा, छोटा, लम्बा एवं ऊंचा",
            "13. प्रमुख देशों के राष्ट्रीय चिह्न",
            "14. विभिन्न देशों की संसद",
            "15. अंतर्राष्ट्रीय सीमाएं",
            "16. प्रमुख देशों के राष्ट्रीय पशु"

    };
    /**
     * Icon resources passed to the adapter alongside titles; every entry is the same mipmap.
     */
    public static int[] icons = {R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon,
            R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon, R.mipmap.vividh_icon};
    /**
     * Static, so other classes can read it after this activity has started vividh_level.
     * onTopicSelected writes it before either navigation path runs, and it stays 0 until the first
     * tap.
     */
    public static int selectedIndex = 0;
    /**
     * Holds a loaded interstitial that has not been shown yet. It is null before loading finishes,
     * after a failed load, and after the ad has been shown or has failed to show.
     */
    private InterstitialAd interstitialAd;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner:
     * 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize createAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Requests one interstitial, and the result arrives asynchronously through the callback. The
     * callback stores the ad and attaches the full-screen callbacks that finish the navigation
     * begun in onTopicSelected.
     */
    private void loadInterstitial(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The ad is stored only once loading completes. Until then onTopicSelected finds
                // null and skips the ad.
                vividh_main.this.interstitialAd = interstitialAd;
                Log.d("---AdMob---", "onAdLoaded");
                // The callbacks are attached at load time so they are in place before
                // onTopicSelected can call show.
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // vividh_level is started here, after the user closes the ad, rather than
                        // in onTopicSelected.
                        Intent intent = new Intent(getApplicationContext(), vividh_level.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        // Clearing the field makes the next tap take the direct path instead of
                        // retrying this ad. The topic still opens, so the tap is not lost.
                        vividh_main.this.interstitialAd = null;
                        Intent intent = new Intent(getApplicationContext(), vividh_level.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // An interstitial can be shown only once, so the reference is dropped as
                        // soon as it is on screen. Later taps go straight to vividh_level unless
                        // another load completes.
                        vividh_main.this.interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("---AdMob----", loadAdError.getMessage());
                // No parameter shadows the name here, so this clears the activity's field.
                interstitialAd = null;
            }
        });
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action bar Up arrow through onBackPressed so that Up and Back both lead to
        // quiz_main.
        onBackPressed();
        return true;
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }

    @Override
    public void onBackPressed() {
        // super is not called; quiz_main is started and this activity is finished.
        Intent intent = new Intent(getApplicationContext(), quiz_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_first_page_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_custom);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.bannerContainer);
        // The banner stays hidden until its listener reports a successful load, so GONE reserves
        // no space when no ad arrives.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.vividh_main_id));
        adView.setAdSize(createAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Ad requests are made only from onAdsInitialized, once the SDK finishes initializing. The
        // AdView is created and attached above, so it exists by then.
        MobileAds.initialize(this, this::onAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Preference file named vividh_main, passed to the adapter together with the titles and
        // icons.
        SharedPreferences sharedPreferences = getSharedPreferences("vividh_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, icons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this::onTopicSelected);
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
        loadInterstitialAd();
    }

    private void onTopicSelected(int position) {
        selectedIndex = position;
        // Example: a tap reported as 4 sets selectedIndex to 4. With an ad loaded, vividh_level
        // opens only when that ad is dismissed or fails to show; otherwise it opens here
        // immediately.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), vividh_level.class);
            startActivity(intent);
        }
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, resumed after super.onResume and destroyed
        // before super.onDestroy, so its lifecycle follows the activity.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.in_geo_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        if (id == R.id.rateus) {
            intent = new Intent(Intent.ACTION_VIEW);
            // Rate-us opens app_url with ACTION_VIEW, letting the system choose the handler.
            intent.setData(Uri.parse(getString(R.string.app_url)));
        } else if (id == R.id.qba) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.settings) {
            // Settings shows a dialog instead of an activity, so it returns early and skips the
            // shared startActivity below.
            SettingsDialog.show(this);
            return true;
        } else {
            // Any other item, including system ones, goes to the default handling.
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }
}
