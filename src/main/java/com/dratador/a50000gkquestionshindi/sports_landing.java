/*
 * Shows a scrolling list of sports questions with their answers under a custom action bar, with an
 * adaptive banner ad at the bottom. onCreate builds the banner and starts the Mobile Ads SDK,
 * whose completion callback loads the ad. It then fills the static questions and answers arrays
 * from sport_main.selectedIndex and hands both to a BookmarkAdapter on the RecyclerView. The
 * banner container stays hidden until the listener reports a loaded ad, and the ad view is paused,
 * resumed and destroyed along with the activity.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.BookmarkAdapter;
import app.settings.SettingsDialog;

/**
 * Question and answer list of the sports topic picked in sport_main, read from sport_main.selectedIndex.
 * Only the first topic's one-liners are here; another topic shows an empty list.
 */
public class sports_landing extends AppCompatActivity {
    /**
     * Static, so each onCreate overwrites whatever an earlier instance left here; questions[i] is
     * shown with answers[i], so both arrays must keep the same length and order.
     */
    public static String[] questions;
    public static String[] answers;
    /**
     * Holds the AdView; it is hidden at start, shown by onAdLoaded and hidden again by
     * onAdFailedToLoad.
     */
    private FrameLayout bannerContainer;
    private AdView adView;

    private AdSize getAdSize() {
        // The adaptive banner size takes a width in dp, so the screen width in pixels is divided
        // by the density; for example, 1080 px at density 3.0 gives 360.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Passed to MobileAds.initialize, so the first ad request is sent only after the SDK reports
     * it has initialised.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The up arrow in the action bar takes the same path as the back button.
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_recyclerview);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar ab=getSupportActionBar();
        if (ab!=null)
        {
            // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so
            // home-as-up is switched back on afterwards to keep the back arrow beside the
            // activity_title layout.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        // Hidden before any request, so no empty strip shows while the ad loads or if it never
        // loads.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size is set before the view is added and before loadAd runs, which the ad view needs
        // in order to load.
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(){
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = sport_main.selectedIndex;
        // Any other topic leaves both arrays null, and the adapter then shows no rows.
        questions = null;
        answers = null;
        // Only topic index 0 has data: thirteen questions paired by position with thirteen
        // answers.
        if (idx == 0){
            //खेल दर्पण
            questions = new String[]{
                    "Q_1. ओलंपिक खेलों का आयोजन कितने वर्षों के अंतराल पर होता है ?",
                    "Q_2. आधुनिक ओलंपिक खेलों की शुरुआत कब और कहाँ हुई ?",
                    "Q_3. ओलंपिक ध्वज में कितने वलय होते हैं ?",
                    "Q_4. भारत में राष्ट्रीय खेल दिवस कब मनाया जाता है ?",
                    "Q_5. 'हॉकी का जादूगर' किसे कहा जाता है ?",
                    "Q_6. क्रिकेट की एक टीम में कितने खिलाड़ी होते हैं ?",
                    "Q_7. फीफा फुटबॉल विश्व कप की शुरुआत कब हुई ?",
                    "Q_8. पहले एशियाई खेल कब और कहाँ हुए ?",
                    "Q_9. भारत का सर्वोच्च खेल सम्मान कौन-सा है ?",
                    "Q_10. द्रोणाचार्य पुरस्कार किसे दिया जाता है ?",
                    "Q_11. भारत ने पहली बार क्रिकेट विश्व कप कब जीता ?",
                    "Q_12. विंबलडन टेनिस प्रतियोगिता कहाँ होती है ?",
                    "Q_13. शतरंज के खेल में कुल कितने मोहरे होते हैं ?"};
            answers = new String[]{
                    "Ans.  4 वर्ष",
                    "Ans.  1896, एथेंस (यूनान)",
                    "Ans.  5",
                    "Ans.  29 अगस्त (मेजर ध्यानचंद जयंती)",
                    "Ans.  मेजर ध्यानचंद",
                    "Ans.  11",
                    "Ans.  1930 (उरुग्वे)",
                    "Ans.  1951, नई दिल्ली",
                    "Ans.  मेजर ध्यानचंद खेल रत्न पुरस्कार",
                    "Ans.  खेल प्रशिक्षकों को",
                    "Ans.  1983",
                    "Ans.  लंदन (इंग्लैंड)",
                    "Ans.  32"};
        }

        //Initialise Adapter
        BookmarkAdapter adapter=new BookmarkAdapter(questions,answers,sports_landing.this);
        // A vertical LinearLayoutManager lists the rows in array order.
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity pauses and resumed only after it resumes.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adView.resume();
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view together with the activity.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        // The shared menu_main layout is inflated, and its share item is hidden on this screen.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id == R.id.rateUs){
            Intent i=new Intent(Intent.ACTION_VIEW);
            // The rateLink string is opened by whichever app handles ACTION_VIEW for that URI.
            i.setData(Uri.parse(getString(R.string.rateLink)));
            startActivity(i);
            return  true;
        }
        if(id==R.id.settings){
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
