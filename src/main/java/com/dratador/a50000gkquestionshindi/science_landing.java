/*
 * Builds a list screen for one science topic. onCreate sets up the custom action bar and creates
 * an adaptive banner that stays hidden until an ad arrives. It then fills the static questions and
 * answers arrays from science_main.selectedTopic and hands them to a BookmarkAdapter on a vertical
 * RecyclerView. The AdView made here is then driven through onPause, onResume and onDestroy, and
 * the first ad request waits for the MobileAds initialization callback. The options menu offers
 * rating and settings, with its share entry hidden.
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
 * Question and answer list of the science topic picked in science_main, read from science_main.selectedTopic.
 * Only the first topic's one-liners are here; another topic shows an empty list.
 */
public class science_landing extends AppCompatActivity {
    /**
     * Static, so both arrays outlive this activity and onCreate overwrites them on each creation;
     * they stay index-aligned, row i pairing questions[i] with answers[i].
     */
    public static String[] questions;
    public static String[] answers;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Converts the screen width from pixels to density-independent pixels, as the adaptive banner
     * call expects; 1080 px at density 3.0 gives 360 dp, and the cast truncates, so 1080 px at
     * 2.75 gives 392 rather than 392.7.
     */
    private AdSize getAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs as the MobileAds initialization callback, so the banner request is sent only after the
     * SDK reports it is ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_recyclerview);
        // Hides the status bar for this window so the list gets the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar ab=getSupportActionBar();
        if (ab!=null)
        {
            // DISPLAY_SHOW_CUSTOM alone replaces the default title with the activity_title layout
            // set on the next line.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        // Kept hidden so no empty space shows before an ad arrives; only onAdLoaded makes it
        // visible, and a failed load hides it again.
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
        // The AdView must already be sized and attached before this, since the callback loads
        // straight into it.
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = science_main.selectedTopic;
        // Any other topic leaves both arrays null, and the adapter then shows no rows.
        questions = null;
        answers = null;
        if (idx == 1){
            //प्रमुख अम्लों के प्राकृतिक स्त्रोत
            questions = new String[]{
                    "Q_1. सिरका ?",
                    "Q_2. नींबू ?",
                    "Q_3. संतरा ?",
                    "Q_4. इमली ?",
                    "Q_5. अंगूर ?",
                    "Q_6. खट्टा दूध (दही) ?",
                    "Q_7. चींटी का डंक ?",
                    "Q_8. टमाटर ?",
                    "Q_9. सेब ?",
                    "Q_10. जठर रस (आमाशय) ?",
                    "Q_11. सोडा वाटर ?",
                    "Q_12. चाय ?",
                    "Q_13. मूत्र ?"};
            answers = new String[]{
                    "Ans.  एसिटिक अम्ल",
                    "Ans.  साइट्रिक अम्ल",
                    "Ans.  साइट्रिक अम्ल",
                    "Ans.  टार्टरिक अम्ल",
                    "Ans.  टार्टरिक अम्ल",
                    "Ans.  लैक्टिक अम्ल",
                    "Ans.  फॉर्मिक अम्ल",
                    "Ans.  ऑक्जेलिक अम्ल",
                    "Ans.  मैलिक अम्ल",
                    "Ans.  हाइड्रोक्लोरिक अम्ल",
                    "Ans.  कार्बोनिक अम्ल",
                    "Ans.  टैनिक अम्ल",
                    "Ans.  यूरिक अम्ल"};
        }

        //Initialise Adapter
        BookmarkAdapter adapter=new BookmarkAdapter(questions,answers,science_landing.this);
        // A RecyclerView lays out no rows without a layout manager; LinearLayoutManager gives a
        // single vertical column.
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        // Pausing the banner stops its refresh while the screen is not in the foreground; onResume
        // restarts it and onDestroy releases it.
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
        // Reuses the main menu but hides its share entry on this screen.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id == R.id.rateUs){
            // ACTION_VIEW on the rateLink URI lets the system pick whichever app handles that
            // link.
            Intent i=new Intent(Intent.ACTION_VIEW);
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
