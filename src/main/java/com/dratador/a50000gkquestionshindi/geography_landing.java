/*
 * Sets up a banner that stays hidden until an ad loads, then fills the static questions and
 * answers arrays for the chosen topic and hands them to BookmarkAdapter in a vertical
 * RecyclerView. The arrays are set to null at every onCreate before being refilled, so a later
 * visit never shows another topic's data. The ad view is created in onCreate and then paused,
 * resumed and destroyed along with the activity. The options menu offers rating and settings, with
 * sharing hidden.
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
 * Question and answer list of the geography topic picked in geo_oneliner_main, read from geo_oneliner_main.selectedIndex.
 * Only the first topic's one-liners are here; another topic shows an empty list.
 */
public class geography_landing extends AppCompatActivity {
    /**
     * Parallel to answers, so the answer to questions[k] is answers[k]; both hold 13 entries for
     * topic 0 and are null for any other topic.
     */
    public static String[] questions;
    public static String[] answers;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Converts the screen width from pixels to dp, e.g. 720 px at density 2.0 gives 360 dp, and
     * asks for an anchored adaptive banner of that width.
     */
    private AdSize getAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs once MobileAds has finished initializing; the status is not checked before loading.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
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
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        // Kept GONE until onAdLoaded, so no blank area shows while the ad loads or after it fails.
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
        // Banner loading waits for this asynchronous initialization to complete.
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = geo_oneliner_main.selectedIndex;
        // Any other topic leaves both arrays null, and the adapter then shows no rows.
        questions = null;
        answers = null;
        // Topic 0 fills 13 questions and 13 answers; the adapter pairs them by index, so both
        // arrays must keep the same length and order.
        if (idx == 0){
            //पृथ्वी : एक परिचय
            questions = new String[]{
                    "Q_1. पृथ्वी की आयु लगभग कितनी है ?",
                    "Q_2. पृथ्वी का विषुवतीय व्यास कितना है ?",
                    "Q_3. पृथ्वी का ध्रुवीय व्यास कितना है ?",
                    "Q_4. पृथ्वी की सूर्य से औसत दूरी कितनी है ?",
                    "Q_5. पृथ्वी अपने अक्ष पर एक घूर्णन कितने समय में पूरा करती है ?",
                    "Q_6. पृथ्वी सूर्य की एक परिक्रमा कितने समय में पूरी करती है ?",
                    "Q_7. पृथ्वी का अक्ष कक्षा तल से कितने अंश का कोण बनाता है ?",
                    "Q_8. आकार में सौरमंडल के ग्रहों में पृथ्वी का कौन-सा स्थान है ?",
                    "Q_9. सूर्य से दूरी के क्रम में पृथ्वी का कौन-सा स्थान है ?",
                    "Q_10. पृथ्वी का एकमात्र प्राकृतिक उपग्रह कौन-सा है ?",
                    "Q_11. पृथ्वी को 'नीला ग्रह' क्यों कहा जाता है ?",
                    "Q_12. पृथ्वी की सतह का कितना भाग जल से ढका है ?",
                    "Q_13. सूर्य का प्रकाश पृथ्वी तक पहुँचने में कितना समय लेता है ?"};
            answers = new String[]{
                    "Ans.  लगभग 4.6 अरब वर्ष",
                    "Ans.  12,756 किमी",
                    "Ans.  12,714 किमी",
                    "Ans.  लगभग 14.96 करोड़ किमी",
                    "Ans.  23 घंटे 56 मिनट 4 सेकंड",
                    "Ans.  365 दिन 5 घंटे 48 मिनट 46 सेकंड",
                    "Ans.  66½°",
                    "Ans.  पाँचवाँ",
                    "Ans.  तीसरा",
                    "Ans.  चंद्रमा",
                    "Ans.  जल की अधिकता के कारण",
                    "Ans.  लगभग 71 प्रतिशत",
                    "Ans.  लगभग 8 मिनट 20 सेकंड"};
        }

        //Initialise Adapter
        BookmarkAdapter ad=new BookmarkAdapter(questions,answers,geography_landing.this);
        // The adapter receives this activity as its context along with the two arrays, which may
        // be null.
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(ad);

    }

    @Override
    protected void onPause() {
        // adView is assigned in onCreate before any of these lifecycle callbacks can run, so they
        // call it directly.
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
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        // The shared menu includes a share item that this screen hides.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id == R.id.rateUs){
            // Rate opens the link held in R.string.rateLink with whatever app handles ACTION_VIEW.
            Intent i=new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.rateLink)));
            startActivity(i);
            return  true;
        }
        if(id==R.id.settings){
            // Settings opens the shared dialog; any other item goes to the default handling.
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
