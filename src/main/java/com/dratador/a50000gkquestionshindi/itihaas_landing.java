/*
 * Shows a full-screen list of history one-liners beneath an adaptive banner. onCreate sets the
 * custom action bar and builds the banner with its container kept hidden until an ad loads. It
 * then fills the static questions and answers arrays for the chosen topic and passes them to a
 * BookmarkAdapter on a vertically laid-out RecyclerView. Ad loading is tied to the ads SDK:
 * initialization starts in onCreate, and its callback sends the banner request. The lifecycle
 * methods forward pause, resume and destroy to the banner, and the menu offers a rating link and
 * the settings dialog.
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
 * Question and answer list of the history topic picked in itihaas_main, read from itihaas_main.selectedIndex.
 * Only the first topic's one-liners are here; another topic shows an empty list.
 */
public class itihaas_landing extends AppCompatActivity {
    /**
     * Static and reassigned in each onCreate, so one topic's data never carries over to the next
     * visit.
     */
    public static String[] questions;
    public static String[] answers;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Gives the anchored adaptive banner size for the current orientation from the screen width in
     * dp, which is pixels divided by density: 720 px at density 2.0 gives 360 dp.
     */
    private AdSize getAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Initialization callback; the banner request is sent from here so that it waits until the SDK
     * is ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // Routes the up arrow to the same handling as the system back key.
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
            // Setting the custom-view flag this way clears the other display flags, which is why
            // home-as-up is enabled again afterwards.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        // Kept gone until onAdLoaded shows it; onAdFailedToLoad hides it again, so a failed
        // request leaves no blank strip.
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
        // adView must already exist and sit in its container at this point, since the completion
        // callback loads into it.
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = itihaas_main.selectedIndex;
        // Any other topic leaves both arrays null, and the adapter then shows no rows.
        questions = null;
        answers = null;
        // The two arrays are parallel with 12 entries each and are edited together, so each answer
        // stays at the same position as its question.
        if (idx == 0){
            //सिंधु घाटी सभ्यता
            questions = new String[]{
                    "Q_1. हड़प्पा की खोज किसने और कब की ?",
                    "Q_2. मोहनजोदड़ो की खोज किसने और कब की ?",
                    "Q_3. मोहनजोदड़ो का शाब्दिक अर्थ क्या है ?",
                    "Q_4. हड़प्पा किस नदी के किनारे स्थित है ?",
                    "Q_5. मोहनजोदड़ो किस नदी के किनारे स्थित है ?",
                    "Q_6. विशाल स्नानागार कहाँ मिला है ?",
                    "Q_7. सिंधु सभ्यता का प्रमुख बंदरगाह नगर कौन-सा था ?",
                    "Q_8. जुते हुए खेत के साक्ष्य कहाँ मिले हैं ?",
                    "Q_9. धौलावीरा किस राज्य में स्थित है ?",
                    "Q_10. सिंधु सभ्यता के लोग किस धातु से परिचित नहीं थे ?",
                    "Q_11. सिंधु सभ्यता की लिपि कैसी थी ?",
                    "Q_12. सिंधु सभ्यता किस युग की सभ्यता थी ?"};
            answers = new String[]{
                    "Ans.  दयाराम साहनी, 1921",
                    "Ans.  राखालदास बनर्जी, 1922",
                    "Ans.  मृतकों का टीला",
                    "Ans.  रावी",
                    "Ans.  सिंधु",
                    "Ans.  मोहनजोदड़ो",
                    "Ans.  लोथल (गुजरात)",
                    "Ans.  कालीबंगा (राजस्थान)",
                    "Ans.  गुजरात",
                    "Ans.  लोहा",
                    "Ans.  भावचित्रात्मक (अब तक पढ़ी नहीं जा सकी)",
                    "Ans.  कांस्य युग"};
        }

        //Initialise Adapter
        BookmarkAdapter adapter=new BookmarkAdapter(questions,answers,itihaas_landing.this);
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        // The null check keeps pause from running on a banner that was never created.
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
        // Destroys the banner with the activity; the check skips this when onCreate never got as
        // far as creating it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        // This screen hides the share entry of the shared menu.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id == R.id.rateUs){
            Intent i=new Intent(Intent.ACTION_VIEW);
            // Views the rating URI from a string resource in any app that can open it.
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
