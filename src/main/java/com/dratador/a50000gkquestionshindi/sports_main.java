/*
 * Shows the numbered list of sports topics and opens the level screen for the one tapped. A tap
 * stores the topic index in the static selectedTopic, which sports_level reads in its onCreate. It
 * then either shows a preloaded interstitial ad or, with none ready, opens sports_level at once.
 * After MobileAds initializes, one banner load and one interstitial load are requested, and the
 * banner stays hidden until it loads. The titles are handed to ItemListAdapter together with a
 * preferences file named sports_main, and back navigation leads to quiz_main.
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
import android.view.MenuInflater;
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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsDialog;

public class sports_main extends AppCompatActivity {
    /**
     * Holds 19 entries, matching the 19 selectedTopic values, 0 to 18, that sports_level.onCreate
     * handles one branch each.
     */
    public static String[] topicTitles ={
            "1. \u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u0926\u0947\u0936\u094b\u0902 \u0915\u0947 \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u0940\u092f \u0916\u0947\u0932",
            "2. \u0916\u0947\u0932 \u0914\u0930 \u0909\u0928\u0915\u0947 \u091c\u0928\u094d\u092e\u0926\u093e\u0924\u093e \u0926\u0947\u0936",
            "3. \u0916\u093f\u0932\u093e\u095c\u093f\u092f\u094b\u0902 \u0915\u0940 \u0938\u0902\u0916\u094d\u092f\u093e/\u0916\u0947\u0932\u093e\u0935\u093f\u0927\u093f",
            "4. \u0916\u093f\u0932\u093e\u095c\u0940 \u0913\u0930 \u0909\u0928\u0915\u0947 \u0909\u092a\u0928\u093e\u092e",
            "5. \u0959\u093f\u0932\u093e\u095c\u0940 \u0914\u0930 \u0938\u092e\u094d\u092c\u0928\u094d\u0927\u093f\u0924 \u0926\u0947\u0936",
            "6. \u0916\u093f\u0932\u093e\u095c\u0940 \u0914\u0930 \u0938\u092e\u094d\u092c\u0928\u094d\u0927\u093f\u0924 \u0916\u0947\u0932",
            "7. \u0916\u0947\u0932 \u0914\u0930 \u0938\u092e\u094d\u092c\u0928\u094d\u0927\u093f\u0924 \u0916\u0947\u0932 \u092a\u0930\u093f\u0938\u0930",
            "8. \u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u0916\u0947\u0932 \u092e\u0948\u0926\u093e\u0928\u094b\u0902 \u0915\u093e \u092e\u093e\u092a",
            "9. \u0916\u0947\u0932\u094b\u0902 \u0938\u0947 \u0938\u092e\u094d\u092c\u0928\u094d\u0927 \u0938\u094d\u0925\u093e\u0928",
            "10. \u0916\u0947\u0932\u094b\u0902 \u0938\u0947 \u0938\u092e\u094d\u092c\u0928\u094d\u0927 \u0938\u094d\u091f\u0947\u0921\u093f\u092f\u092e",
            "11. \u0916\u0947\u0932\u094b\u0902 \u0938\u0947 \u0938\u092e\u094d\u092c\u0928\u094d\u0927 \u092a\u094d\u0930\u092e\u0941\u0916 \u0915\u092a/\u091f\u094d\u0930\u094b\u095e\u093f\u092f\u093e\u0902",
            "12. \u0916\u0947\u0932 \u0936\u092c\u094d\u0926\u093e\u0935\u0932\u093f\u092f\u093e\u0901",
            "13. \u0916\u093f\u0932\u093e\u095c\u093f\u092f\u094b\u0902 \u0926\u094d\u0935\u093e\u0930\u093e \u0932\u093f\u0916\u093f\u0924 \u092a\u0941\u0938\u094d\u0924\u0915\u0947\u0902",
            "14. \u0916\u0947\u0932\u094b\u0902 \u0938\u0947 \u0938\u092e\u094d\u092c\u0928\u094d\u0927\u093f\u0924 \u092a\u0941\u0930\u0941\u0938\u094d\u0915\u093e\u0930",
            "15. \u0913\u0932\u092e\u094d\u092a\u093f\u0915 \u0916\u0947\u0932",
            "16. \u0930\u093e\u0937\u094d\u091f\u094d\u0930\u092e\u0902\u0921\u0932 \u0916\u0947\u0932/\u090f\u0936\u093f\u092f\u093e\u0908 \u0916\u0947\u0932/\u0905\u0928\u094d\u092f \u0916\u0947\u0932 \u092a\u094d\u0930\u0924\u093f\u092f\u094b\u0917\u093f\u092f\u093e\u090f\u0902",
            "17. \u0916\u0947\u0932 \u0938\u0902\u0938\u094d\u0925\u093e\u090f",
            "18. \u0916\u0947\u0932\u094b \u092e\u0947\u0902 \u092a\u094d\u0930\u0925\u092e",
            "19. \u0916\u0947\u0932 \u0935\u093f\u0935\u093f\u0927"
    };
    /**
     * Holds 22 entries, all the same drawable, three more than topicTitles; the trailing comma
     * adds no element.
     */
    public static int[] topicIcons ={R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,
            R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,};
    /**
     * This static topic index is shared with sports_level, which reads it when building its list;
     * openTopic sets it and sports_level's back handler resets it to 0.
     */
    public static int selectedTopic=0;

    /**
     * Holds at most one loaded interstitial; while it is null, showInterstitialAd opens
     * sports_level directly.
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    /**
     * Uses the same pixel-to-dp conversion as sports_level; e.g. 720 px at density 2.0 gives a
     * 360-wide anchored banner.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The loaded ad is kept in interstitialAd. Navigation to sports_level happens when the ad is
     * dismissed or fails to show; the show-failure path also clears the field. The field is cleared once the ad shows, so it
     * is never shown twice. Within this class a new one is requested only from onAdsInitialized,
     * so later taps go straight to sports_level.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this,getString(R.string.interstitial_Ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                // The ad is stored first so that the content callback is attached to the same
                // object showInterstitialAd will later show.
                sports_main.this.interstitialAd = ad;
                Log.d("---AdMob---","onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("---AdMob---", "The ad was dismissed.");
                        // Navigation waits until the user closes the ad, so the level screen opens
                        // after the ad rather than beneath it.
                        Intent intent = new Intent(getApplicationContext(), sports_level.class);
                        startActivity(intent);
                    }
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("---AdMob---", "The ad failed to show.");
                        sports_main.this.interstitialAd = null;
                        // Even when the ad cannot be displayed, the tap still reaches the level
                        // screen.
                        Intent intent = new Intent(getApplicationContext(), sports_level.class);
                        startActivity(intent);
                    }
                    @Override
                    public void onAdShowedFullScreenContent() {
                        sports_main.this.interstitialAd = null;
                        Log.d("---AdMob---", "The ad was shown.");
                    }
                });
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("---AdMob----",loadAdError.getMessage());
                // Leaving the field null makes a later tap skip the ad and open sports_level
                // directly.
                interstitialAd=null;
            }
        });
    }

    /**
     * Called from the initialization callback, so both ad requests are sent only after the SDK is
     * ready; the status argument is not inspected.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        requestInterstitialAd();
    }
    private void openTopic(int topic) {
        // selectedTopic must be set before showInterstitialAd, because sports_level may be started
        // from inside that call and reads the value in its onCreate.
        selectedTopic=topic;
        showInterstitialAd();
    }
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            // Nulling the field after destroy makes a late initialization callback log an error in
            // loadBannerAd instead of loading into a destroyed view.
            bannerAd.destroy();
            bannerAd = null;
        }
        super.onDestroy();
    }

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerAd is assigned in onCreate before initialization begins, so this branch logs only
        // after onDestroy has cleared it.
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    /**
     * With no ready ad, the level screen opens immediately. With an ad, it opens from the dismiss
     * or show-failure callback.
     */
    private void showInterstitialAd() {
        if (interstitialAd != null) {
            // Passes this activity as the host; the ad covers the screen until it is dismissed or
            // fails.
            interstitialAd.show(sports_main.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), sports_level.class);
            startActivity(intent);
        }
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The action bar's up arrow takes the same path as the back key, leading to quiz_main.
        onBackPressed();
        return true;
    }
    public void requestInterstitialAd() {
        // Builds a default request each time; a successful load replaces whatever ad the field
        // held.
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes this screen; quiz_main is then started as a new
        // activity, whatever lies below it on the stack.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), quiz_main.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same activity_level layout as sports_level, so both find the adView container
        // and item_recyclerView.
        setContentView(R.layout.activity_level);
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.adView);
        // Kept hidden until the banner reports a load, so no empty strip shows without an ad.
        adContainer.setVisibility(View.GONE);

        // The ad unit id and size are set before the view is added and loaded, as the ads SDK
        // requires both before loadAd.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_Ad_unit_id));
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // The listener captures the local container and can run after onCreate has
                // returned.
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization is asynchronous; the banner and interstitial are requested from its
        // completion callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onAdsInitialized(initializationStatus);
            }
        });

        RecyclerView recyclerView = findViewById(R.id.item_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Progress for the topic list lives in its own store named sports_main, apart from the
        // per-topic sports_level_ files.
        SharedPreferences progressData=getSharedPreferences("sports_main",Context.MODE_PRIVATE);

        ItemListAdapter itemListAdapter = new ItemListAdapter(topicTitles, topicIcons, progressData);
        recyclerView.setAdapter(itemListAdapter);
        // Each tap calls openTopic with the int the adapter passes.
        itemListAdapter.setItemClickListener(this::openTopic);


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater =getMenuInflater();
        // Reuses sports_level's menu resource, so both screens handle the same help,
        // privacy_policy and settings ids.
        inflater.inflate(R.menu.sports_level_menu,menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts null; only the help and privacy branches reach startActivity, and both assign it
        // first.
        Intent intent = null;
        int itemId = item.getItemId();
        if (itemId == R.id.help) {
            //Help Activity
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (itemId == R.id.privacy_policy) {
            //Privacy Policy website
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens the privacy policy address, read from a string resource, in whatever app
            // handles ACTION_VIEW for it.
            intent.setData(Uri.parse(getString(R.string.url_privacy_policy)));
        } else if (itemId == R.id.settings) {
            // Settings open as a dialog over this screen, so no activity is started.
            SettingsDialog.show(this);
            return true;
        } else {
            // Any other item is passed to the superclass, which decides the return value.
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }


}
