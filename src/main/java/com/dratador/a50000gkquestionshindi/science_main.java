/*
 * Lists 38 science topics and opens a screen for the tapped one: the first topic goes straight to
 * science_oneliner_main, and every other topic goes to science_landing, possibly after a
 * full-screen ad. onCreate sets up an adaptive banner that stays hidden until filled, starts
 * Mobile Ads initialization, and binds the topic list; the initialization callback loads the
 * banner and one interstitial. A tap records the topic index in a static field that the ad
 * callbacks read again to pick the next screen once the ad closes or fails. The banner is paused
 * and resumed with the activity and destroyed with it, and back leads to oneliner_main.
 */
package com.dratador.a50000gkquestionshindi;

import android.annotation.SuppressLint;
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

public class science_main extends AppCompatActivity  {

    /**
     * Row icons, index-aligned with levelTitles; both arrays must keep the same length because the
     * adapter receives them as a pair.
     */
    public static int[] levelIcons = {R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon,
            R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon,
            R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon,
            R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon};
    /**
     * Topic captions in list order; position 0 is the topic that skips the ad and opens the
     * one-liner screen, so reordering this array changes which topic is routed there.
     */
    public static String[] levelTitles = {"सामान्य विज्ञान", "प्रमुख अम्लों के प्राकृतिक स्त्रोत", "तत्व एवं उनके अपरूप", "प्रमुख उपकरण एवं उनके कार्य", "मात्रकों की पद्धति", "प्रमुख राशियाँ एवं उनके भौतिक इकाई", "प्रमुख औषधीय एवं उनके स्त्रोत", "प्रमुख उद्योगों में प्रयुक्त उत्प्रेरक", "महत्त्वपूर्ण आविष्कार एवं आविष्कारक", "ऊर्जा रूपांतरित करने वाले उपकरण", "मिश्रधातुएं एवं उनके घटक", "पदार्थ एवं व्यापारिक नाम", "पदार्थ एवं रासायनिक सूत्र", "प्रमुख विटामिनों के रासायनिक नाम", "विटामिनों की कमी से होने वाले रोग", "सेल में प्रयुक्त प्रमुख रायायन", "कुछ जीवधारियों के वैज्ञानिक नाम", "विटामिन और उनके खोजकर्ता", "विभिन्न पैमाने पर कुछ तापमान", "कार्बनिक यौगिकों के सामान्य सूत्र", "पदार्थों के अपवर्तनांक व क्रांतिक कोण", "विद्युत् चुम्बकीय तरंगे एवं उसके खोजकर्ता", "मात्रकों का एक से दूसरे पद्धति में परिवर्तन", "कोशिकीय अंग और उनके खोजकर्ता", "भौतिक राशियाँ एवं उनके विमायें", "प्रमुख धातु / तत्त्व एवं उनके अयस्क", "विभिन्न माध्यमों में ध्वनि की चाल", "विषाणु जनित फसलों के रोग हैं", "जीवाणु जनित पादप रोग", "अजैविक रोग", "विज्ञान की विभिन्न शाखाएं", "कुछ सामान्य पदार्थों के PH मान", "भौतिक राशियाँ (Physical Quantities)", "चिकित्सा संबंधी आविष्कार", "तत्त्वों के लैटिन नाम और संकेत", "मानव शरीर", "विभिन्न कारकों से उत्पन्न रोग", "विभिन्न रोगों से प्रभावित होने वाले अंग"};

    /**
     * Zero-based index of the tapped topic; static so it remains readable from other classes and
     * from the ad callbacks after the tap handler returns.
     */
    public static int selectedTopic;
    /**
     * Null until an interstitial has loaded, and null again once it has been shown or failed to
     * show; onLevelSelected reads null as "go directly".
     */
    private InterstitialAd interstitialAd;
    private AdView bannerAd;

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density, truncated to whole dp: a 720 px screen at density 2.0
        // yields 360 dp for the adaptive banner.
        int adWidth = (int) (widthPixels / density);

        // Setup the fluid banner based on the device's screen width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void loadInterstitial(AdRequest adRequest){
        // Asynchronous load; the result arrives in onAdLoaded or onAdFailedToLoad on a later
        // callback, never before this method returns.
        InterstitialAd.load(this, this.getString(R.string.interstitial_ad_unit_id), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");
                        // Attached when the ad arrives so the navigation logic below is in place
                        // before any tap can show it.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("---AdMob---", "The ad was dismissed.");
//                                choose the screen for the selected level
                                Intent nextScreen;
                                // Re-reads selectedTopic instead of receiving the position, so the
                                // screen chosen matches the last tap; 0 maps to the one-liner
                                // screen, anything else to science_landing.
                                if(selectedTopic==0) {
                                    nextScreen = new Intent(science_main.this.getApplicationContext(), science_oneliner_main.class);

                                }else {
                                    nextScreen = new Intent(science_main.this.getApplicationContext(), science_landing.class);
                                }
                                startActivity(nextScreen);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("---AdMob---", "The ad failed to show.");
                                interstitialAd = null;
                                // Same choice as the dismissed case, written inline; the user
                                // still moves on when the ad cannot be displayed, and the cleared
                                // field keeps later taps off the ad path.
                                startActivity(new Intent(science_main.this.getApplicationContext(), selectedTopic == 0 ? science_oneliner_main.class : science_landing.class));
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // A shown interstitial cannot be shown again, so the field is
                                // dropped as soon as display starts.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.d("---AdMob----", loadAdError.getMessage());
                        // With the field null, taps on topics other than the first open
                        // science_landing directly.
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Called by MobileAds.initialize when setup completes; bannerAd was created earlier in
     * onCreate, so loadBanner finds it non-null.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // The Google Mobile Ads SDK is initialized; start loading banner and interstitial ads.
        loadBanner();
        loadAds();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow reuses the back logic, so both lead to oneliner_main.
        onBackPressed();
        return true;
    }
//    interstitial method
//    when item is clicked
    private void onLevelSelected(int position) {
        // Stored before branching so the ad callbacks can use it if navigation is deferred.
        selectedTopic=position;
        Intent nextScreen;
        // The first topic never triggers an interstitial; it always opens science_oneliner_main
        // immediately.
        if(position==0) {
           nextScreen = new Intent(getApplicationContext(), science_oneliner_main.class);
        }else {
            if (interstitialAd != null) {
                interstitialAd.show(science_main.this);
                // Returning here skips startActivity below; the FullScreenContentCallback opens
                // the next screen after the ad.
                return;
            }else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            // No ad available, so the topic screen opens at once.
            nextScreen = new Intent(getApplicationContext(), science_landing.class);
                }
        }
        startActivity(nextScreen);
    }
    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        //      activate full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //        code for action bar
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionbar.setCustomView(R.layout.action_bar_title);
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        //        banner container
        FrameLayout bannerContainer = findViewById(R.id.banner_ad_container2);
        // Hidden up front so the layout shows no blank banner area before an ad loads; this local
        // is captured by the listener below, which toggles it.
        bannerContainer.setVisibility(View.GONE);
//        banner ad
        bannerAd = new AdView(this);

        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size has to be set before loading; it is derived from the current screen width.
        bannerAd.setAdSize(getAdSize());
        // Add the adView to the view hierarchy
        bannerContainer.addView(bannerAd);

// Set its listener
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // Reveal the container only once the banner has content.
                bannerContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // Hide it again on failure so no empty strip remains.
                bannerContainer.setVisibility(View.GONE);
            }
        });
//        admob init
        MobileAds.initialize(this, this::onAdsInitialized);

//        rv
        RecyclerView recyclerView = findViewById(R.id.levels_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Preferences stored under this screen's own name, kept apart from other subject lists,
        // handed to the adapter with the titles and icons.
        SharedPreferences levelsPrefs =  getSharedPreferences("science_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(levelTitles, levelIcons, levelsPrefs);
        recyclerView.setAdapter(adapter);
        // Row positions from the adapter are the same indices used for levelTitles and
        // selectedTopic.
        adapter.setItemClickListener(position -> onLevelSelected(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_favourite, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            // Frees the banner before the activity ends; the null check guards a destroy that
            // happens before onCreate assigned it.
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        // Opens the configured app link in an external handler via ACTION_VIEW.
        if(id == R.id.app_bar_share_app_mode){
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.app_link)));
            startActivity(i);
            return true;
        }if (id == R.id.menu_favourite) {
            // The favourites item opens o_b_Activity.
            Intent intent = new Intent(getApplicationContext(), o_b_Activity.class);
            startActivity(intent);
            return true;
        }
        if (id == R.id.settings_menu_green) {
            SettingsDialog.show(this);
            return true;
        }

        // Unhandled ids, including home/Up, go to the default implementation.
        return super.onOptionsItemSelected(item);
    }
    //    interstitial ad
//loading the interstitial ad
    public void loadAds() {
       // Builds a new empty request for each interstitial load.
       AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitial(adRequest);
    }
    //    back pressed event
    @Override
    public void onBackPressed() {
        // Opens oneliner_main first, then the default back handling finishes this activity, so
        // back always returns there rather than to whatever screen launched this one.
        Intent back = new Intent(this.getApplicationContext(), oneliner_main.class);
        startActivity(back);
        super.onBackPressed();
    }
    //load banner
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.

        if (bannerAd != null)
            bannerAd.loadAd(adRequest);
        else
            Log.e("Banner","AdView is not initialized.");
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses banner refresh while the activity is not in the foreground; paired with resume
        // below.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onResume(){
        if (bannerAd != null) {
            // Resumes the banner before the superclass call; null is possible only if onCreate did
            // not reach the AdView creation.
            bannerAd.resume();
        }
        super.onResume();
    }
    @Override
    protected void onStop() {
        // Only delegates to the superclass; the banner's pause and release happen in onPause and
        // onDestroy.
        super.onStop();
    }
}
