/*
 * Shows a full-screen list of world-topic question and answer pairs, with an adaptive banner ad
 * that stays hidden until an ad arrives. onCreate sets up the custom action bar and builds the
 * banner view. It then starts Mobile Ads initialization, whose callback makes the ad request.
 * Last, it fills the static questions and answers arrays for the topic index and hands them to a
 * BookmarkAdapter on the RecyclerView. The banner view follows the activity through pause, resume
 * and destroy, and the options menu hides share while handling rate and settings.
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
 * Question and answer list of the world topic picked in world_main, read from world_main.selectedPosition.
 * Only the first topic's one-liners are here; another topic shows an empty list.
 */
public class world_landing extends AppCompatActivity {
    /**
     * Static, so the arrays outlive any one instance and are overwritten on every onCreate;
     * questions[i] is paired with answers[i] by position.
     */
    public static String[] questions;
    public static String[] answers;
    /**
     * Hidden from the start and switched between GONE and VISIBLE only by the ad listener, so no
     * empty strip shows while no ad is loaded.
     */
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner,
     * e.g. 1080 px at density 2.625 gives 411 dp after the int cast; the SDK then picks the height
     * for that width in the current orientation.
     */
    private AdSize getAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Callback for MobileAds.initialize, so the first ad request is only made once initialization
     * has finished.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    /**
     * A default request; success or failure comes back through the AdListener set in onCreate.
     */
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The action bar's up arrow acts like the back key; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_recyclerview);
        // Hides the status bar so the list uses the full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar ab=getSupportActionBar();
        if (ab!=null)
        {
            // setDisplayOptions with one flag replaces all options, so the default title is
            // dropped in favour of the custom view, and home-as-up is switched back on just below.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        bannerContainer.setVisibility(View.GONE);
        // The ad view is built in code, and its unit id and size are set before it is added to the
        // container or asked to load.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(getAdSize());
        bannerContainer.addView(adView);
        // Failure keeps the container hidden, and a successful load reveals it.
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
        // Initialization runs asynchronously; loading the banner waits for its callback.
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = world_main.selectedPosition;
        // Any other topic leaves both arrays null, and the adapter then shows no rows.
        questions = null;
        // Clearing both arrays before filling them keeps a previous visit's topic from reappearing
        // under a topic that has no data.
        answers = null;
        // Topic index 0 is the only one filled here.
        if (idx == 0){
            //विश्व : दर्शन
            questions = new String[]{
                    "Q_1. पृथ्वी पर कुल कितने महाद्वीप हैं ?",
                    "Q_2. विश्व का सबसे बड़ा महाद्वीप कौन-सा है ?",
                    "Q_3. विश्व का सबसे छोटा महाद्वीप कौन-सा है ?",
                    "Q_4. विश्व का सबसे बड़ा महासागर कौन-सा है ?",
                    "Q_5. विश्व की सबसे ऊँची पर्वत चोटी कौन-सी है ?",
                    "Q_6. विश्व की सबसे लंबी नदी कौन-सी है ?",
                    "Q_7. विश्व का सबसे बड़ा गर्म मरुस्थल कौन-सा है ?",
                    "Q_8. क्षेत्रफल की दृष्टि से विश्व का सबसे बड़ा देश कौन-सा है ?",
                    "Q_9. क्षेत्रफल की दृष्टि से विश्व का सबसे छोटा देश कौन-सा है ?",
                    "Q_10. विश्व का सबसे गहरा गर्त कौन-सा है ?",
                    "Q_11. विश्व की सबसे बड़ी मीठे पानी की झील कौन-सी है ?",
                    "Q_12. विश्व का सबसे बड़ा द्वीप कौन-सा है ?"};
            // Must keep the same length and order as questions, since the adapter pairs them by
            // index.
            answers = new String[]{
                    "Ans.  7",
                    "Ans.  एशिया",
                    "Ans.  ऑस्ट्रेलिया",
                    "Ans.  प्रशांत महासागर",
                    "Ans.  माउंट एवरेस्ट (8,848.86 मीटर)",
                    "Ans.  नील नदी",
                    "Ans.  सहारा",
                    "Ans.  रूस",
                    "Ans.  वेटिकन सिटी",
                    "Ans.  मेरियाना गर्त (प्रशांत महासागर)",
                    "Ans.  सुपीरियर झील",
                    "Ans.  ग्रीनलैंड"};
        }

        //Initialise Adapter
        BookmarkAdapter ad=new BookmarkAdapter(questions,answers,world_landing.this);
        // A vertical LinearLayoutManager shows one question and answer pair per row, in array
        // order.
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(ad);

    }

    @Override
    protected void onPause() {
        // The ad is paused before the superclass pause and destroyed before the superclass
        // destroy, so it stops its work while the activity is still alive.
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed after the superclass, mirroring the order used in onPause.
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
        // The shared menu is reused here, with only its share item hidden on this screen.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id == R.id.rateUs){
            // Opens the rate link from string resources with whatever app handles a view intent
            // for it.
            Intent i=new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.rateLink)));
            startActivity(i);
            return  true;
        }
        if(id==R.id.settings){
            // The settings dialog is shown on top of this activity.
            SettingsDialog.show(this);
            return true;
        }
        // Any other item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
