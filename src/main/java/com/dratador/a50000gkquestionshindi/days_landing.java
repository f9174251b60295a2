/*
 * Shows one month's list of date questions and their answers, picked by days_main.selectedIndex,
 * with an adaptive banner ad above or beside it. onCreate sets up a fullscreen window and a custom
 * action bar, then builds a hidden AdView whose listener shows the container only once an ad
 * loads. Next it starts MobileAds, whose callback sends the first ad request. Last, it fills the
 * shared static question and answer arrays for the chosen month and hands them to a
 * BookmarkAdapter on the RecyclerView. The lifecycle overrides pass pause, resume and destroy on
 * to the ad view, and the options menu handles rating and settings.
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

public class days_landing extends AppCompatActivity {
    /**
     * Static, so each onCreate overwrites the values left by the last opened month. questions[i]
     * and answers[i] belong together by position, so a new date must go into both arrays at the
     * same index.
     */
    public static String[] questions;
    public static String[] answers;
    /**
     * Holds the AdView. It stays GONE until onAdLoaded makes it VISIBLE, so no empty strip shows
     * while loading or after a failure.
     */
    private FrameLayout bannerContainer;
    /**
     * Created in onCreate and released in onDestroy. The lifecycle overrides still check for null
     * before using it.
     */
    private AdView adView;


    /**
     * Turns the screen width from pixels into density-independent units, which the adaptive size
     * call expects. For example, 1080 px at density 2.75 gives 392.7, and the int cast truncates
     * it to 392. The SDK then picks the banner height for that width in the current orientation.
     */
    private AdSize getAdSize() {
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Passed to MobileAds.initialize as the completion callback, so the first ad request goes out
     * only after the SDK reports it is ready. The status argument is ignored.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){loadBannerAd();}

    /**
     * Uses a default request with no extra targeting. The outcome comes back through the
     * AdListener attached in onCreate, not through a return value.
     */
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }
    /**
     * Makes the action bar's up arrow act like the back button. Returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detailed_recyclerview);
        // Hides the status bar so the list uses the full screen height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The action bar can be null when the theme has none, so the custom title setup is skipped
        // in that case.
        ActionBar ab=getSupportActionBar();
        if (ab!=null)
        {
            // setDisplayOptions replaces the whole option set with only the custom view. The
            // following setDisplayHomeAsUpEnabled call adds the up arrow back, which
            // onSupportNavigateUp handles.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.activity_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        bannerContainer = findViewById(R.id.ad_view_container);
        bannerContainer.setVisibility(View.GONE);
        // Built in code rather than in the layout because its size is computed at runtime. The
        // unit id and size must both be set before loadAd is called.
        adView = new AdView(this);
        String ad_key = getString(R.string.days_banner_ad_unit_id);
        adView.setAdUnitId(ad_key);
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        bannerContainer.addView(adView);
        // Attached before MobileAds.initialize starts, so a load result arriving through the init
        // callback always finds the listener in place.
        adView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // A failed load only logs and keeps the container hidden. Nothing here retries the
                // request.
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(){
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // Initialization runs asynchronously. loadBannerAd runs from the callback once it
        // completes, not right after this line.
        MobileAds.initialize(this, this::onAdsInitialized);

        //Initialise Dataset
        int idx = days_main.selectedIndex;
        // Maps the month index to data, with 0 as January through 11 as December, as the branch
        // comments show. If idx falls outside 0 to 11, no branch assigns, so the arrays keep the
        // previous month's values, or stay null if none was ever set.
        if (idx == 0){
            //January
            questions = new String[]{"Q_1. 01 जनवरी ?", "Q_2. 09 जनवरी ?",
                    "Q_3. 10 जनवरी ?", "Q_4. 11 जनवरी ?", "Q_5. 12 जनवरी ?", "Q_6. 15 जनवरी ?",
                    "Q_7. 18 जनवरी ?", "Q_8. 19 जनवरी ?", "Q_9. 21 जनवरी ?",
                    "Q_10. 23 जनवरी ?", "Q_11. 24 जनवरी ?", "Q_12. 25 जनवरी ?",
                    "Q_13. 26 जनवरी ?", "Q_14. 27 जनवरी ?", "Q_15. 28 जनवरी ?",
                    "Q_16. 30 जनवरी ?", "Q_17. 31 जनवरी ?"};
            // Entries sharing an index describe the same date. For example, questions[12], the 26
            // January question, pairs with answers[12], Republic Day and the customs days.
            answers = new String[]{"Ans.  वैश्विक परिवार दिवस", "Ans.  प्रवासी भारतीय दिवस",
                    "Ans.  विश्व हिंदी दिवस, विश्व हास्य दिवस",
                    "Ans.  लाल बहादुर शास्त्री की पूण्यतिथि", "Ans.  राष्ट्रीय युवा दिवस, विवेकानंद जयंती",
                    "Ans.  सेना दिवस", "Ans.  राष्ट्रीय टीकाकरण दिवस (पोलियो दिवस)",
                    "Ans.  महराणा प्रताप पूण्यतिथि",
                    "Ans.  मेघालय स्थापना दिवस , हेमू कालानी पूण्यतिथि [सिन्धी समाज ]",
                    "Ans.  नेताजी सुभाष चंद्र बोस की जयंती,",
                    "Ans.  उत्तर प्रदेश दिवस, राष्ट्रीय बालिका दिवस",
                    "Ans.  राष्ट्रीय पर्यटन दिवस", "Ans.  गणतन्त्र दिवस, अंतर्राष्ट्रीय कस्टम एवं उत्पाद दिवस, अंतर्राष्ट्रीय सीमा शुल्क दिवस",
                    "Ans.  अंतर्राष्ट्रीय प्रलय स्मृति दिवस",
                    "Ans.  लाला लाजपत राय जन्म दिवस, डेटा संरक्षण दिवस",
                    "Ans.  शहीद दिवस, विश्व कुष्ठ उन्मूलन दिवस",
                    "Ans.  विश्व कुष्ठ उन्मूलन दिवस"};
        } else if (idx == 1){
            //February
            questions = new String[]{"Q_1. 01 फरवरी ?", "Q_2. 02 फरवरी ?",
                    "Q_3. 04 फरवरी ?", "Q_4. 05 फरवरी ?",
                    "Q_5. 12 फरवरी ?", "Q_6. 13 फरवरी ?", "Q_7. 14 फरवरी ?",
                    "Q_8. 17 फरवरी ?", "Q_9. 21 फरवरी ?",
                    "Q_10. 24 फरवरी ?", "Q_11. 26 फरवरी ?", "Q_12. 28 फरवरी ?"};
            // Answer strings use the same "Ans." prefix as the other months, and their order
            // follows the question array above.
            answers = new String[]{"Ans.  तटरक्षक दिवस",
                    "Ans.  श्रीलंका राष्ट्रीय दिवस",
                    "Ans.  विश्व कैंसर दिवस", "Ans.  कश्मीर दिवस",
                    "Ans.  उत्पादकता दिवस", "Ans.  सरोजिनी नायडू जयंती",
                    "Ans.  प.दीनदयाल पूण्यतिथि, सेंट वेलेंटाइन दिवस",
                    "Ans.  रामकृष्ण परमहंस जयंती",
                    "Ans.  अंतर्राष्ट्रीय मातृभाषा दिवस",
                    "Ans.  केन्द्रीय उत्पाद शुल्क दिवस", "Ans.  वीर सावरकर पुण्यतिथि",
                    "Ans.  राष्ट्रीय विज्ञान दिवस"};
        } else if (idx == 2){
            //March
            questions = new String[]{"Q_1. 03 मार्च ?", "Q_2. 04 मार्च ?",
                    "Q_3. 08 मार्च ?", "Q_4. 09 मार्च ?", "Q_5. 15 मार्च ?", "Q_6. 16 मार्च ?",
                    "Q_7. 18 मार्च ?", "Q_8. 21 मार्च ?", "Q_9. 22 मार्च ?",
                    "Q_10. 23 मार्च ?", "Q_11. 24 मार्च ?"};
            answers = new String[]{"Ans.  राष्ट्रीय रक्षा दिवस",
                    "Ans.  राष्ट्रीय सुरक्षा दिवस",
                    "Ans.  अंतर्राष्ट्रीय महिला दिवस",
                    "Ans.  सीआईएसएफ स्थापना दिवस",
                    "Ans.  विश्व उपभोक्ता अधिकार दिवस, विश्व विकलांग दिवस",
                    "Ans.  राष्ट्रीय टीकाकरण दिवस",
                    "Ans.  आयुध निर्माण दिवस (भारत)",
                    "Ans.  विश्व वानिकी दिवस",
                    "Ans.  बिहार स्थापना दिवस, विश्व जल संरक्षण दिवस",
                    "Ans.  विश्व मौसम विज्ञान दिवस",
                    "Ans.  विश्व क्षय रोग दिवस"};
        } else if (idx == 3) {
            //April
            questions = new String[]{"Q_1. 01 अप्रैल ?",
                    "Q_2. 07 अप्रैल ?", "Q_3. 13 अप्रैल ?",
                    "Q_4. 14 अप्रैल ?", "Q_5. 17 अप्रैल ?",
                    "Q_6. 22 अप्रैल ?", "Q_7. 23 अप्रैल ?"};
            answers = new String[]{"Ans.   मुर्ख दिवस",
                    "Ans.  विश्व स्वास्थ्य दिवस",
                    "Ans.  जलियांवाला बाग नरसंहार दिवस",
                    "Ans.  बी.आर. अम्बेडकर स्मरण दिवस",
                    "Ans.  विश्व हेमोफेलिया दिवस",
                    "Ans.  विश्व पृथ्वी दिवस",
                    "Ans.  विश्व पुस्तक एवं कॉपीराइट दिवस"};
        } else if (idx == 4) {
            //May
            questions = new String[]{"Q_1. 01 मई ?", "Q_2. 03 मई ?",
                    "Q_3. 04 मई ?", "Q_4. 08 मई ?", "Q_5. 11 मई ?", "Q_6. 12 मई ?",
                    "Q_7. 15 मई ?", "Q_8. 17 मई ?", "Q_9. 21 मई ?",
                    "Q_10. 24 मई ?", "Q_11. 31 मई ?"};
            answers = new String[]{"Ans.  अन्तर्राष्ट्रीय मजदूर दिवस",
                    "Ans.  अंतर्राष्ट्रीय ऊर्जा दिवस, प्रेस स्वतंत्रता दिवस",
                    "Ans.  कोयला खनन दिवस",
                    "Ans.  अंतर्राष्ट्रीय रेड क्रॉस दिवस",
                    "Ans.  राष्ट्रीय प्रौधोगिकी दिवस",
                    "Ans.  विश्व नर्स दिवस",
                    "Ans.  विश्व परिवार दिवस",
                    "Ans.  अंतर्राष्ट्रीय दूरसंचार दिवस",
                    "Ans.  आतंकवाद विरोधी दिवस",
                    "Ans.  राष्ट्रमंडल दिवस",
                    "Ans.  विश्व तम्बाकू निषेध दिवस"};
        } else if (idx == 5) {
            //June
            questions = new String[]{"Q_1. 04 जून ?", "Q_2. 05 जून ?",
                    "Q_3. 14 जून ?", "Q_4. 20 जून ?", "Q_5. 21 जून ?", "Q_6. 26 जून ?"};
            answers = new String[]{"Ans.  आक्रमण के शिकार अबोध बच्चो के लिए अंतर्राष्ट्रीय दिवस",
                    "Ans.  विश्व पर्यावरण दिवस",
                    "Ans.  अंतर्राष्ट्रीय रक्तदान दिवस",
                    "Ans.  विश्व शरणार्थी दिवस",
                    "Ans.  अंतर्राष्ट्रीय योग दिवस",
                    "Ans.  नशीली दवाओं के सेवन और अवैध तस्करी के खिलाफ अंतर्राष्ट्रीय दिवस"};
        } else if (idx == 6) {
            //July
            questions = new String[]{"Q_1. 01 जुलाई ?", "Q_2. 11 जुलाई ?",
                    "Q_3. 26 जुलाई ?"};
            // Holds three pairs, the smallest month list. The adapter receives arrays of whatever
            // length the chosen branch sets.
            answers = new String[]{"Ans.  भारतीय स्टेट बैंक स्थापना दिवस",
                    "Ans.   विश्व जनसंख्या दिवस",
                    "Ans.   कारगिल विजय दिवस"};
        } else if (idx == 7) {
            //August
            questions = new String[]{"Q_1. 06 अगस्त ?", "Q_2. 08 अगस्त ?",
                    "Q_3. 09 अगस्त ?", "Q_4. 12 अगस्त ?", "Q_5. 15 अगस्त ?", "Q_6. 29 अगस्त ?"};
            answers = new String[]{"Ans.  हिरोशिमा दिवस",
                    "Ans.  विश्व वरिष्ठ नागरिक दिवस",
                    "Ans.  भारत छो\u095cो आन्दोलन दिवस",
                    "Ans.  अंतर्राष्ट्रीय युवा दिवस",
                    "Ans.  स्वतंत्रता दिवस",
                    "Ans.  राष्ट्रीय खेल दिवस"};
        } else if (idx == 8) {
            //September
            questions = new String[]{"Q_1. 05 सितम्बर ?",
                    "Q_2. 08 सितम्बर ?", "Q_3. 14 सितम्बर ?",
                    "Q_4. 16 सितम्बर ?", "Q_5. 22 सितम्बर ?",
                    "Q_6. 27 सितम्बर ?"};
            answers = new String[]{"Ans.   शिक्षक दिवस",
                    "Ans.  अंतर्राष्ट्रीय साक्षरता दिवस",
                    "Ans.  हिंदी दिवस",
                    "Ans.  अंतर्राष्ट्रीय ओजोन दिवस",
                    "Ans.  गुलाब दिवस", "Ans.  विश्व पर्यटन दिवस"};
        } else if (idx == 9) {
            //October
            questions = new String[]{"Q_1. 01 अक्टूबर ?",
                    "Q_2. 02 अक्टूबर ?", "Q_3. 05 अक्टूबर ?",
                    "Q_4. 08 अक्टूबर ?", "Q_5. 09 अक्टूबर ?",
                    "Q_6. 10 अक्टूबर ?", "Q_7. 16 अक्टूबर ?",
                    "Q_8. 20 अक्टूबर ?", "Q_9. 24 अक्टूबर ?",
                    "Q_10. 31 अक्टूबर ?"};
            answers = new String[]{"Ans.   बुजुर्गों का अंतर्राष्ट्रीय दिवस",
                    "Ans.  गांधी जयंती, लाल बहादुर शास्त्री जयंती",
                    "Ans.  विश्व शिक्षक दिवस",
                    "Ans.  भारतीय वायु सेना दिवस",
                    "Ans.  विश्व डाक दिवस", "Ans.  राष्ट्रीय डाक दिवस",
                    "Ans.  विश्व खाद्य दिवस",
                    "Ans.  राष्ट्रीय एकता दिवस",
                    "Ans.  संयुक्त राष्ट्र दिवस, विश्व विकास सूचना दिवस",
                    "Ans.  राष्ट्रीय एकता दिवस"};
        } else if (idx == 10) {
            //November
            questions = new String[]{"Q_1. 07 नवम्बर ?",
                    "Q_2. 14 नवम्बर ?", "Q_3. 16 नवम्बर ?",
                    "Q_4. 17 नवम्बर ?", "Q_5. 19 नवम्बर ?",
                    "Q_6. 21 नवम्बर ?", "Q_7. 27 नवम्बर ?"};
            answers = new String[]{"Ans.  राष्ट्रीय कैंसर जागरूकता दिवस",
                    "Ans.  बाल दिवस, विश्व मधुमेह दिन",
                    "Ans.  अंतरराष्ट्रीय सहिष्णुता शांति दिवस",
                    "Ans.  राष्ट्रीय पत्रकारिता दिवस",
                    "Ans.  विश्व शौचालय दिवस",
                    "Ans.  विश्व हैलो डे",
                    "Ans.  पल्स पोलियो टीकाकरण दिवस"};
        } else if (idx == 11) {
            //December
            questions = new String[]{"Q_1. 01 दिसंबर ?",
                    "Q_2. 03 दिसंबर ?", "Q_3. 04 दिसंबर ?",
                    "Q_4. 05 दिसंबर ?", "Q_5. 06 दिसंबर ?",
                    "Q_6. 07 दिसंबर ?", "Q_7. 10 दिसंबर ?",
                    "Q_8. 14 दिसंबर ?", "Q_9. 15 दिसंबर ?",
                    "Q_10. 18 दिसंबर ?", "Q_11. 19 दिसंबर ?",
                    "Q_12. 20 दिसंबर ?", "Q_13. 23 दिसंबर ?",
                    "Q_14. 24 दिसंबर ?", "Q_15. 25 दिसंबर ?"};
            answers = new String[]{"Ans.  विश्व एड्स दिवस",
                    "Ans.  अंतर्राष्ट्रीय विकलांगता दिवस",
                    "Ans.  भारतीय नौसेना दिवस",
                    "Ans.  अंतर्राष्ट्रीय स्वयंसेवक दिवस , विश्व मृदा दिवस",
                    "Ans.  बाबा साहेब अम्बेडकर का महापरिनिर्वाण दिवस",
                    "Ans.  सशस्त्र बलों का झंडा दिवस, अंतर्राष्ट्रीय नागरिक उड्डयन दिवस",
                    "Ans.  विश्व मानव अधिकार दिवस",
                    "Ans.  राष्ट्रीय ऊर्जा संरक्षण दिवस",
                    "Ans.  सरदार पटेल पूण्यतिथि",
                    "Ans.  अल्पसंख्यक अधिकार दिवस",
                    "Ans.  गोवा मुक्ति दिवस",
                    "Ans.  अंतर्राष्ट्रीय मानव एकता दिवस",
                    "Ans.  किसान दिवस",
                    "Ans.  राष्ट्रीय उपभोक्ता दिवस",
                    "Ans.  क्रिसमस दिवस, महामना मदनमोहन मालवीय जन्म दिवस"};
        }

        //Initialise Adapter
        BookmarkAdapter adapter=new BookmarkAdapter(questions,answers,days_landing.this);
        // The adapter gets the arrays as they stand after the branch chain. The linear layout
        // manager lays the rows out in one vertical scrolling list.
        RecyclerView rv=findViewById(R.id.Detailed);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

    }

    @Override
    protected void onPause() {
        // Pauses ad refresh and activity while the screen is not in the foreground. This runs
        // before super.onPause, matching the usual order for pausing an embedded view.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // super.onResume runs first so the activity is active again before ad refresh restarts.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view's resources before the activity is torn down. After this, adView
        // must not be loaded again.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu and make item invisible.
        getMenuInflater().inflate(R.menu.menu_main,menu);
        // Inflates the shared main menu but hides the share entry on this screen. This assumes
        // menu_main contains an item with the id share.
        menu.findItem(R.id.share).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id= item.getItemId();
        // Opens the rating link from a string resource with a generic VIEW intent, so the system
        // chooses the app that handles it.
        if(id == R.id.rateUs){
            Intent i=new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.rateLink)));
            startActivity(i);
            return  true;
        }
        if(id==R.id.settings){
            // Shows the shared settings dialog over this activity, and returns true so the event
            // is not passed on.
            SettingsDialog.show(this);
            return true;
        }
        // Any other item, including the home/up item, falls through to the superclass, which can
        // route up navigation to onSupportNavigateUp.
        return super.onOptionsItemSelected(item);
    }
}
