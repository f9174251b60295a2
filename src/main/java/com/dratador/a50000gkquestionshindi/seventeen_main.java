/*
 * Shows a list of 20 question-set titles. Tapping one copies the matching block of 50 question and
 * answer strings into two shared static arrays, then starts landingPage with them as the
 * CustomQuestion and NewAnswer extras. onCreate builds the list, whose click callback drives
 * openQuestionSet. It also sets up an adaptive banner that stays hidden until the ad SDK finishes
 * initializing and an ad actually loads. Back and Up both open oneliner_random and finish this
 * screen instead of popping the back stack.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.settings.SettingsDialog;

public class seventeen_main extends AppCompatActivity {
    /**
     * Row labels for the list. Entry i names questions i*50 + 1 through i*50 + 50, so its list
     * position doubles as the set index passed to openQuestionSet.
     */
    public static String[] titles = {
            "सेट 1 : प्रश्न 1 - 50",
            "सेट 2 : प्रश्न 51 - 100",
            "सेट 3 : प्रश्न 101 - 150",
            "सेट 4 : प्रश्न 151 - 200",
            "सेट 5 : प्रश्न 201 - 250",
            "सेट 6 : प्रश्न 251 - 300",
            "सेट 7 : प्रश्न 301 - 350",
            "सेट 8 : प्रश्न 351 - 400",
            "सेट 9 : प्रश्न 401 - 450",
            "सेट 10 : प्रश्न 451 - 500",
            "सेट 11 : प्रश्न 501 - 550",
            "सेट 12 : प्रश्न 551 - 600",
            "सेट 13 : प्रश्न 601 - 650",
            "सेट 14 : प्रश्न 651 - 700",
            "सेट 15 : प्रश्न 701 - 750",
            "सेट 16 : प्रश्न 751 - 800",
            "सेट 17 : प्रश्न 801 - 850",
            "सेट 18 : प्रश्न 851 - 900",
            "सेट 19 : प्रश्न 901 - 950",
            "सेट 20 : प्रश्न 951 - 1000"};
    /**
     * Question text indexed by global question number minus one. openQuestionSet needs at least
     * (set index + 1) * 50 entries here before a set can open, and the 50 entries shown cover only
     * set 0.
     */
    public static String[] questions = {
            "Q_1. विश्व पर्यावरण दिवस कब मनाया जाता है ?",
            "Q_2. विश्व स्वास्थ्य दिवस कब मनाया जाता है ?",
            "Q_3. अंतर्राष्ट्रीय महिला दिवस कब मनाया जाता है ?",
            "Q_4. अंतर्राष्ट्रीय योग दिवस कब मनाया जाता है ?",
            "Q_5. विश्व जनसंख्या दिवस कब मनाया जाता है ?",
            "Q_6. अंतर्राष्ट्रीय साक्षरता दिवस कब मनाया जाता है ?",
            "Q_7. विश्व एड्स दिवस कब मनाया जाता है ?",
            "Q_8. मानवाधिकार दिवस कब मनाया जाता है ?",
            "Q_9. राष्ट्रीय युवा दिवस (विवेकानंद जयंती) कब मनाया जाता है ?",
            "Q_10. राष्ट्रीय बालिका दिवस कब मनाया जाता है ?",
            "Q_11. राष्ट्रीय मतदाता दिवस कब मनाया जाता है ?",
            "Q_12. शहीद दिवस (गांधीजी की पुण्यतिथि) कब मनाया जाता है ?",
            "Q_13. राष्ट्रीय विज्ञान दिवस कब मनाया जाता है ?",
            "Q_14. शिक्षक दिवस कब मनाया जाता है ?",
            "Q_15. बाल दिवस कब मनाया जाता है ?",
            "Q_16. संविधान दिवस कब मनाया जाता है ?",
            "Q_17. सेना दिवस कब मनाया जाता है ?",
            "Q_18. नौसेना दिवस कब मनाया जाता है ?",
            "Q_19. वायुसेना दिवस कब मनाया जाता है ?",
            "Q_20. राष्ट्रीय एकता दिवस (सरदार पटेल जयंती) कब मनाया जाता है ?",
            "Q_21. 'वार एंड पीस' के लेखक कौन हैं ?",
            "Q_22. 'हैमलेट' और 'मैकबेथ' के लेखक कौन हैं ?",
            "Q_23. 'माई एक्सपेरिमेंट्स विद ट्रुथ' (सत्य के प्रयोग) किसकी आत्मकथा है ?",
            "Q_24. 'विंग्स ऑफ फायर' किसकी आत्मकथा है ?",
            "Q_25. 'गीता रहस्य' के लेखक कौन हैं ?",
            "Q_26. 'आनंदमठ' के लेखक कौन हैं ?",
            "Q_27. 'पंचतंत्र' के रचयिता कौन हैं ?",
            "Q_28. 'मुद्राराक्षस' के रचयिता कौन हैं ?",
            "Q_29. 'मेघदूत' के रचयिता कौन हैं ?",
            "Q_30. 'अकबरनामा' के लेखक कौन हैं ?",
            "Q_31. 'पोवर्टी एंड अन-ब्रिटिश रूल इन इंडिया' के लेखक कौन हैं ?",
            "Q_32. 'द गाइड' और 'मालगुडी डेज़' के लेखक कौन हैं ?",
            "Q_33. 'द गॉड ऑफ स्मॉल थिंग्स' के लिए बुकर पुरस्कार किसे मिला ?",
            "Q_34. 'मिडनाइट्स चिल्ड्रन' के लेखक कौन हैं ?",
            "Q_35. 'एनिमल फ़ार्म' के लेखक कौन हैं ?",
            "Q_36. 'कम्युनिस्ट मेनिफ़ेस्टो' के लेखक कौन हैं ?",
            "Q_37. 'अ ब्रीफ़ हिस्ट्री ऑफ़ टाइम' के लेखक कौन हैं ?",
            "Q_38. 'प्रिंसिपिया' के लेखक कौन हैं ?",
            "Q_39. 'ओरिजिन ऑफ़ स्पीशीज़' के लेखक कौन हैं ?",
            "Q_40. 'मेरी कहानी' किसकी आत्मकथा है ?",
            "Q_41. भारत का राष्ट्रीय फल कौन-सा है ?",
            "Q_42. भारत का राष्ट्रीय फूल कौन-सा है ?",
            "Q_43. भारत का राष्ट्रीय वृक्ष कौन-सा है ?",
            "Q_44. भारत का राष्ट्रीय गीत कौन-सा है ?",
            "Q_45. भारत के राष्ट्रीय ध्वज में कितनी रंगीन पट्टियाँ हैं ?",
            "Q_46. राष्ट्रीय ध्वज के अशोक चक्र में कितनी तीलियाँ होती हैं ?",
            "Q_47. राष्ट्रीय ध्वज की लंबाई और चौड़ाई का अनुपात क्या है ?",
            "Q_48. राष्ट्रीय ध्वज को संविधान सभा ने कब अपनाया ?",
            "Q_49. राष्ट्रगान गाने की निर्धारित अवधि कितनी है ?",
            "Q_50. भारत का राष्ट्रीय पंचांग (कैलेंडर) किस संवत् पर आधारित है ?"};
    /**
     * Answers in the same order as questions: entry k answers questions[k]. openQuestionSet checks
     * this length too, so both arrays have to grow together.
     */
    public static String[] answers = {
            "Ans.  5 जून",
            "Ans.  7 अप्रैल",
            "Ans.  8 मार्च",
            "Ans.  21 जून",
            "Ans.  11 जुलाई",
            "Ans.  8 सितंबर",
            "Ans.  1 दिसंबर",
            "Ans.  10 दिसंबर",
            "Ans.  12 जनवरी",
            "Ans.  24 जनवरी",
            "Ans.  25 जनवरी",
            "Ans.  30 जनवरी",
            "Ans.  28 फरवरी",
            "Ans.  5 सितंबर",
            "Ans.  14 नवंबर",
            "Ans.  26 नवंबर",
            "Ans.  15 जनवरी",
            "Ans.  4 दिसंबर",
            "Ans.  8 अक्टूबर",
            "Ans.  31 अक्टूबर",
            "Ans.  लियो टॉल्स्टॉय",
            "Ans.  विलियम शेक्सपियर",
            "Ans.  महात्मा गांधी",
            "Ans.  डॉ. ए. पी. जे. अब्दुल कलाम",
            "Ans.  बाल गंगाधर तिलक",
            "Ans.  बंकिमचंद्र चटर्जी",
            "Ans.  विष्णु शर्मा",
            "Ans.  विशाखदत्त",
            "Ans.  कालिदास",
            "Ans.  अबुल फ़ज़ल",
            "Ans.  दादाभाई नौरोजी",
            "Ans.  आर. के. नारायण",
            "Ans.  अरुंधति रॉय",
            "Ans.  सलमान रुश्दी",
            "Ans.  जॉर्ज ऑरवेल",
            "Ans.  कार्ल मार्क्स और फ़्रेडरिक एंगेल्स",
            "Ans.  स्टीफ़न हॉकिंग",
            "Ans.  आइज़क न्यूटन",
            "Ans.  चार्ल्स डार्विन",
            "Ans.  पंडित जवाहरलाल नेहरू",
            "Ans.  आम",
            "Ans.  कमल",
            "Ans.  बरगद",
            "Ans.  वंदे मातरम्",
            "Ans.  तीन (केसरिया, सफ़ेद, हरा)",
            "Ans.  24",
            "Ans.  3 : 2",
            "Ans.  22 जुलाई 1947",
            "Ans.  52 सेकंड",
            "Ans.  शक संवत्"};

    /**
     * Fixed 50-slot buffers holding the set being launched. Because they are static, each tap
     * overwrites what the previous tap stored, and any other reader sees the latest set.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Set to 1 only when the first set is opened; other sets leave it as it was.
     */
    public static int pageIndex = 0;
    /**
     * Index of the last tapped row. It is written before the range check, so it changes even when
     * that set cannot be opened.
     */
    public static int category = 0;
    /**
     * Exclusive end and inclusive start of the global range for the last tapped row; for row 2
     * they become 150 and 100.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * One icon per title; its 20 entries line up with titles for the adapter.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    /**
     * Banner created in onCreate and destroyed in onDestroy. bannerContainer holds it and is shown
     * only after a successful load.
     */
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Converts the screen width from pixels to dp, the unit the adaptive size expects. For
     * example, 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Runs from the MobileAds.initialize callback, so no banner request is sent before
     * initialization completes; the status argument is not consulted.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * For row i, fills customQuestions and selectedAnswers from slot 0 with that set's 50 entries,
     * then opens landingPage with both arrays.
     */
    private void openQuestionSet(int i) {
        category = i;
        int j = 0;
        // The first set takes its own path: it copies indices 0 to 49 directly and also sets
        // pageIndex.
        if (i == 0) {
            pageIndex = 1;
            rangeStart = 0;
            rangeEnd = 50;
            while (j < rangeEnd) {
                customQuestions[j] = questions[j];
                selectedAnswers[j] = answers[j];
                j++;
            }
        } else {
            // Global range for set i: for i = 3, rangeStart is 150 and rangeEnd 200.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            // Returns without launching when either source array is too short. With the 50 entries
            // shown, i = 1 gives rangeEnd 100 and ends here, leaving the buffers holding the
            // previously opened set.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot maps global index k back to 0..49 so the fixed buffers fill from the start; k =
            // 150 lands in slot 0.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // Both arrays are attached under the keys CustomQuestion and NewAnswer, and a receiver has
        // to use these exact names.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    /**
     * Builds a default request. adView must already exist, which holds because onCreate creates it
     * before calling MobileAds.initialize.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Routes the action-bar Up arrow through onBackPressed so both take the same path.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Starts oneliner_random and finishes this activity whichever screen opened it, rather than
     * returning to the previous one.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), oneliner_random.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        // Requests fullscreen so the status bar is hidden over this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM, which drops
            // the default title. The Up call must come after it, or the Up flag would be cleared
            // again.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // Hidden from the start so no empty strip shows while no ad has loaded.
        bannerContainer.setVisibility(View.GONE);
        // The unit id and size are set before the view is attached and before any load request is
        // made.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.test_banner_ad_ID));
        adView.setAdSize(adaptiveBannerSize());
        bannerContainer.addView(adView);
        // The listener toggles the container: visible when a load succeeds, gone when it fails, so
        // a failed refresh also removes the space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }
        });
        // Initialization is asynchronous. The first banner request is sent from its completion
        // callback through onMobileAdsInitialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preferences file named after this screen is handed to the adapter, keeping it
        // apart from the file six_main uses.
        SharedPreferences sharedPreferences = getSharedPreferences("seventeen_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // Row taps arrive with the adapter position, which openQuestionSet treats as the set
        // index.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the activity itself is torn down by super.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // About opens the URL in R.string.web with whatever app handles ACTION_VIEW.
        if (id == R.id.aboutApp) {
            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
            myWebLink.setData(Uri.parse(getString(R.string.web)));
            startActivity(myWebLink);
            return true;
        } else if (id == R.id.homeMenu) {
            startActivity(new Intent(getApplicationContext(), o_b_Activity.class));
            return true;
        } else if (id != R.id.feedbackMenu) {
            return super.onOptionsItemSelected(item);
        } else {
            SettingsDialog.show(this);
            return true;
        }
    }

    @Override
    protected void onPause() {
        // The banner is paused before super.onPause, while onResume resumes it after
        // super.onResume, the reverse order.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
