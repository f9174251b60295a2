/*
 * Fills the static questions and answers arrays in onCreate from the topic index and hands them,
 * with this activity, to BookmarkAdapter for the list. A banner ad follows the usual pattern: it
 * is hidden at first, loaded after the ads SDK initializes, and shown only when the load succeeds.
 * The arrays are cleared and refilled on every onCreate, so they always match the topic picked
 * last. The menu hides its share item and handles rating and settings.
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
 * Question and answer list of the constitution topic picked in constitution_main, read from constitution_main.selectedIndex.
 * Only the first topic's one-liners are here; another topic shows an empty list.
 */
public class constitution_landing extends AppCompatActivity {
    /**
     * Public static pair, rewritten on each onCreate. Entry i of questions is answered by entry i
     * of answers; topic 0 has 16 of each.
     */
    public static String[] questions;
    public static String[] answers;
    private FrameLayout bannerContainer;
    private AdView adView;

    private AdSize getAdSize() {
        // Width in dp is the pixel width divided by density, truncated; for example, 720 px at
        // density 2.0 gives 360. The SDK chooses the banner height for that width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The status is ignored; the callback only starts the first banner load.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // adView is assigned in onCreate before MobileAds.initialize is called, so it exists by
        // the time this callback runs.
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    @Override
    protected void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume below.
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
            // The banner is destroyed before super.onDestroy.
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_recyclerview);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar ab=getSupportActionBar();
        // Without an action bar the custom title and Up arrow are skipped.
        if (ab!=null)
        {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        // Hidden until the listener reports a successful load, so a failed load leaves no empty
        // gap.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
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
        // Initialization is asynchronous; onAdsInitialized sends the banner request when it
        // completes.
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = constitution_main.selectedIndex;
        // Any other topic leaves both arrays null, and the adapter then shows no rows.
        questions = null;
        answers = null;
        if (idx == 0){
            //महत्वपूर्ण अनुच्छेद
            questions = new String[]{
                    "Q_1. अनुच्छेद 1 ?",
                    "Q_2. अनुच्छेद 14 ?",
                    "Q_3. अनुच्छेद 17 ?",
                    "Q_4. अनुच्छेद 21 ?",
                    "Q_5. अनुच्छेद 32 ?",
                    "Q_6. अनुच्छेद 44 ?",
                    "Q_7. अनुच्छेद 51A ?",
                    "Q_8. अनुच्छेद 72 ?",
                    "Q_9. अनुच्छेद 110 ?",
                    "Q_10. अनुच्छेद 123 ?",
                    "Q_11. अनुच्छेद 280 ?",
                    "Q_12. अनुच्छेद 343 ?",
                    "Q_13. अनुच्छेद 352 ?",
                    "Q_14. अनुच्छेद 356 ?",
                    "Q_15. अनुच्छेद 360 ?",
                    "Q_16. अनुच्छेद 368 ?"};
            // Must keep the same order and count as questions. For example, the fifth answer
            // belongs to Q_5.
            answers = new String[]{
                    "Ans.  भारत, अर्थात इंडिया, राज्यों का संघ होगा",
                    "Ans.  विधि के समक्ष समता",
                    "Ans.  अस्पृश्यता का अंत",
                    "Ans.  प्राण और दैहिक स्वतंत्रता का संरक्षण",
                    "Ans.  संवैधानिक उपचारों का अधिकार",
                    "Ans.  नागरिकों के लिए समान सिविल संहिता",
                    "Ans.  मौलिक कर्तव्य",
                    "Ans.  राष्ट्रपति की क्षमादान की शक्ति",
                    "Ans.  धन विधेयक की परिभाषा",
                    "Ans.  राष्ट्रपति की अध्यादेश जारी करने की शक्ति",
                    "Ans.  वित्त आयोग",
                    "Ans.  संघ की राजभाषा (देवनागरी लिपि में हिन्दी)",
                    "Ans.  राष्ट्रीय आपात की उद्घोषणा",
                    "Ans.  राज्यों में संवैधानिक तंत्र विफल होने पर राष्ट्रपति शासन",
                    "Ans.  वित्तीय आपात",
                    "Ans.  संविधान संशोधन की शक्ति और प्रक्रिया"};
        }

        //Initialise Adapter
        BookmarkAdapter adapter=new BookmarkAdapter(questions,answers,constitution_landing.this);
        // The adapter is built before the RecyclerView is looked up; the list appears once it is
        // attached here.
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        // The share item from menu_main is hidden on this screen. findItem returns null for an id
        // the menu lacks, so the id must exist in that menu.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        // Opens the rating link from resources with ACTION_VIEW.
        if(id == R.id.rateUs){
            Intent i=new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.rateLink)));
            startActivity(i);
            return  true;
        }
        if(id==R.id.settings){
            SettingsDialog.show(this);
            return true;
        }
        // Ids not handled here go to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
