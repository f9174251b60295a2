/*
 * Builds a full-screen list screen with a custom action bar, an adaptive banner and a
 * BookmarkAdapter on a vertical RecyclerView, which receives the static questions and answers
 * arrays filled for the chosen topic. The banner is created inside a container that stays hidden
 * until an ad actually loads. The ads SDK is initialized in onCreate, and its completion callback
 * sends the single banner request, so loading always waits for initialization. The banner is
 * paused, resumed and destroyed with the activity, and the menu offers a rating link and the
 * settings dialog.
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
 * Question and answer list of the India topic picked in india_oneliner_main, read from india_oneliner_main.selectedTopic.
 * Only the first topic's one-liners are here; another topic shows an empty list.
 */
public class india_oneliner_landing extends AppCompatActivity {
    /**
     * Static, so these arrays outlive the instance; onCreate assigns both again on every start so
     * that a previous topic's data is not shown.
     */
    public static String[] questions;
    public static String[] answers;
    private FrameLayout bannerContainer;
    private AdView adView;

    /**
     * Converts the screen width from pixels to dp because the adaptive size call takes dp; for
     * example 1080 px at density 2.75 is 392.7, which the cast truncates to 392 dp.
     */
    private AdSize getAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs once the ads SDK reports that initialization is done, and only then requests the
     * banner.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The action bar's up arrow takes the same path as the back button.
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
            // setDisplayOptions replaces every display flag with the custom-view flag alone, so
            // the up arrow has to be turned back on afterwards by setDisplayHomeAsUpEnabled.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        // Hidden from the start so no empty strip shows while no ad has loaded; the listener below
        // shows it on load and hides it again on failure.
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
        // adView is built and placed in its container before this call because the completion
        // callback loads straight into it.
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = india_oneliner_main.selectedTopic;
        // Any other topic leaves both arrays null, and the adapter then shows no rows.
        questions = null;
        answers = null;
        // Both arrays hold 12 entries in the same order, so answer i belongs to question i; adding
        // a one-liner means adding to both arrays at the same position.
        if (idx == 0){
            //भारत : एक परिचय
            questions = new String[]{
                    "Q_1. भारत का कुल क्षेत्रफल कितना है ?",
                    "Q_2. विश्व के कुल क्षेत्रफल का कितना प्रतिशत भाग भारत के पास है ?",
                    "Q_3. क्षेत्रफल की दृष्टि से विश्व में भारत का कौन-सा स्थान है ?",
                    "Q_4. भारत की राजधानी कौन-सी है ?",
                    "Q_5. भारत की उत्तर से दक्षिण तक लंबाई कितनी है ?",
                    "Q_6. भारत की पूर्व से पश्चिम तक चौड़ाई कितनी है ?",
                    "Q_7. भारत की स्थलीय सीमा की लंबाई कितनी है ?",
                    "Q_8. मुख्य भूमि एवं द्वीपों सहित भारत की तटरेखा की लंबाई कितनी है ?",
                    "Q_9. कर्क रेखा भारत के कितने राज्यों से होकर गुजरती है ?",
                    "Q_10. भारतीय मानक समय किस देशांतर से निर्धारित होता है ?",
                    "Q_11. भारत का सबसे दक्षिणी बिंदु कौन-सा है ?",
                    "Q_12. भारत की मुख्य भूमि का सबसे दक्षिणी बिंदु कौन-सा है ?"};
            answers = new String[]{
                    "Ans.  32,87,263 वर्ग किमी",
                    "Ans.  2.4 प्रतिशत",
                    "Ans.  सातवाँ",
                    "Ans.  नई दिल्ली",
                    "Ans.  3,214 किमी",
                    "Ans.  2,933 किमी",
                    "Ans.  लगभग 15,200 किमी",
                    "Ans.  7,516.6 किमी",
                    "Ans.  8",
                    "Ans.  82½° पूर्वी देशांतर (मिर्जापुर के निकट)",
                    "Ans.  इंदिरा पॉइंट (ग्रेट निकोबार)",
                    "Ans.  कन्याकुमारी (तमिलनाडु)"};
        }

        //Initialise Adapter
        BookmarkAdapter adapter=new BookmarkAdapter(questions,answers,india_oneliner_landing.this);
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        // Pauses the banner's processing while the activity is not in front; onResume undoes it.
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
        // Releases the banner along with the activity.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main,menu);
        // The share item of the shared menu is hidden on this screen.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        if(id == R.id.rateUs){
            // Opens the rating link held in a string resource in whatever app handles that URI.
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
