/*
 * Shows a list of question-set titles and, when one is tapped, copies that set's questions and
 * answers into shared buffers and hands them to landingPage. onCreate builds a hidden banner,
 * starts the Mobile Ads SDK, and loads the banner from the SDK's completion callback. It also
 * wires an ItemListAdapter whose click listener passes the tapped position to openQuestionSet. The
 * selection and slice bounds live in public static fields, so they outlive this activity and other
 * classes can see them. Back and Up both go to oneliner_random instead of returning to the
 * previous screen.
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

public class three_main extends AppCompatActivity {
    /**
     * Row labels for the list. The adapter receives them together with itemIcons, and a row's
     * position reaches openQuestionSet as the set index.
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
     * Question text read by index in openQuestionSet. It must keep the same length and order as
     * answers, because entry k of each array is copied into the same buffer slot.
     */
    public static String[] questions = {
            "Q_1. भारतीय संविधान सभा की पहली बैठक कब हुई ?",
            "Q_2. संविधान सभा के स्थायी अध्यक्ष कौन थे ?",
            "Q_3. संविधान की प्रारूप समिति के अध्यक्ष कौन थे ?",
            "Q_4. भारतीय संविधान को बनाने में कितना समय लगा ?",
            "Q_5. संविधान की 'आत्मा' किसे कहा जाता है ?",
            "Q_6. मूल संविधान में कितनी अनुसूचियाँ थीं ?",
            "Q_7. मौलिक अधिकार संविधान के किस भाग में हैं ?",
            "Q_8. डॉ. अंबेडकर ने किस अनुच्छेद को 'संविधान का हृदय और आत्मा' कहा ?",
            "Q_9. मौलिक कर्तव्य किस संशोधन द्वारा जोड़े गए ?",
            "Q_10. राज्य के नीति निदेशक तत्व किस देश के संविधान से लिए गए हैं ?",
            "Q_11. भारत के राष्ट्रपति का चुनाव कौन करता है ?",
            "Q_12. राष्ट्रपति पद के लिए न्यूनतम आयु कितनी है ?",
            "Q_13. भारत के प्रथम राष्ट्रपति कौन थे ?",
            "Q_14. राज्यसभा का पदेन सभापति कौन होता है ?",
            "Q_15. लोकसभा का अध्यक्ष अपना त्यागपत्र किसे देता है ?",
            "Q_16. धन विधेयक किस सदन में ही प्रस्तुत किया जा सकता है ?",
            "Q_17. राष्ट्रीय आपातकाल संविधान के किस अनुच्छेद में है ?",
            "Q_18. राज्यों में राष्ट्रपति शासन किस अनुच्छेद के अंतर्गत लगाया जाता है ?",
            "Q_19. वित्तीय आपातकाल किस अनुच्छेद में है ?",
            "Q_20. संसद का संयुक्त अधिवेशन कौन बुलाता है ?",
            "Q_21. संसद के संयुक्त अधिवेशन की अध्यक्षता कौन करता है ?",
            "Q_22. सर्वोच्च न्यायालय के न्यायाधीश किस आयु तक पद पर रहते हैं ?",
            "Q_23. उच्च न्यायालय के न्यायाधीश किस आयु तक पद पर रहते हैं ?",
            "Q_24. भारत के नियंत्रक एवं महालेखा परीक्षक (CAG) की नियुक्ति कौन करता है ?",
            "Q_25. राज्य के राज्यपाल की नियुक्ति कौन करता है ?",
            "Q_26. पंचायती राज व्यवस्था को संवैधानिक दर्जा किस संशोधन से मिला ?",
            "Q_27. भारत में पंचायती राज का शुभारंभ सबसे पहले कहाँ हुआ ?",
            "Q_28. पंचायती राज से संबंधित समिति कौन-सी थी, जिसकी सिफारिश पर त्रिस्तरीय व्यवस्था बनी ?",
            "Q_29. शिक्षा का अधिकार किस अनुच्छेद में है ?",
            "Q_30. अस्पृश्यता का अंत किस अनुच्छेद द्वारा किया गया ?",
            "Q_31. भारत के महान्यायवादी (अटॉर्नी जनरल) की नियुक्ति कौन करता है ?",
            "Q_32. 'योजना आयोग' का स्थान किस संस्था ने लिया ?",
            "Q_33. नीति आयोग का गठन कब हुआ ?",
            "Q_34. भारतीय रिज़र्व बैंक की स्थापना कब हुई ?",
            "Q_35. भारतीय रिज़र्व बैंक का राष्ट्रीयकरण कब हुआ ?",
            "Q_36. 14 बैंकों का राष्ट्रीयकरण कब किया गया ?",
            "Q_37. वस्तु एवं सेवा कर (GST) भारत में कब लागू हुआ ?",
            "Q_38. GST किस संविधान संशोधन द्वारा लागू हुआ ?",
            "Q_39. भारत में पहली पंचवर्षीय योजना कब शुरू हुई ?",
            "Q_40. भारत का केंद्रीय बजट कौन प्रस्तुत करता है ?",
            "Q_41. 'हरित क्रांति' का संबंध किससे है ?",
            "Q_42. भारत में हरित क्रांति के जनक कौन माने जाते हैं ?",
            "Q_43. 'ऑपरेशन फ्लड' का संबंध किससे है ?",
            "Q_44. भारत में श्वेत क्रांति के जनक कौन हैं ?",
            "Q_45. SEBI का मुख्यालय कहाँ है ?",
            "Q_46. भारत में नोट छापने का अधिकार किसे है ?",
            "Q_47. एक रुपये का नोट कौन जारी करता है ?",
            "Q_48. NABARD की स्थापना कब हुई ?",
            "Q_49. 'गरीबी हटाओ' का नारा किस पंचवर्षीय योजना से जुड़ा है ?",
            "Q_50. लोकसभा के सदस्यों का कार्यकाल कितना होता है ?"};
    /**
     * Answers paired by index with questions. openQuestionSet checks rangeEnd against the length
     * of both arrays before copying.
     */
    public static String[] answers = {
            "Ans.  9 दिसंबर 1946",
            "Ans.  डॉ. राजेंद्र प्रसाद",
            "Ans.  डॉ. भीमराव अंबेडकर",
            "Ans.  2 वर्ष 11 माह 18 दिन",
            "Ans.  प्रस्तावना",
            "Ans.  8",
            "Ans.  भाग 3",
            "Ans.  अनुच्छेद 32",
            "Ans.  42वें संशोधन (1976)",
            "Ans.  आयरलैंड",
            "Ans.  निर्वाचक मंडल (संसद व विधानसभाओं के निर्वाचित सदस्य)",
            "Ans.  35 वर्ष",
            "Ans.  डॉ. राजेंद्र प्रसाद",
            "Ans.  उपराष्ट्रपति",
            "Ans.  लोकसभा उपाध्यक्ष",
            "Ans.  लोकसभा",
            "Ans.  अनुच्छेद 352",
            "Ans.  अनुच्छेद 356",
            "Ans.  अनुच्छेद 360",
            "Ans.  राष्ट्रपति",
            "Ans.  लोकसभा अध्यक्ष",
            "Ans.  65 वर्ष",
            "Ans.  62 वर्ष",
            "Ans.  राष्ट्रपति",
            "Ans.  राष्ट्रपति",
            "Ans.  73वें संशोधन",
            "Ans.  नागौर (राजस्थान)",
            "Ans.  बलवंत राय मेहता समिति",
            "Ans.  अनुच्छेद 21A",
            "Ans.  अनुच्छेद 17",
            "Ans.  राष्ट्रपति",
            "Ans.  नीति आयोग",
            "Ans.  1 जनवरी 2015",
            "Ans.  1 अप्रैल 1935",
            "Ans.  1949",
            "Ans.  19 जुलाई 1969",
            "Ans.  1 जुलाई 2017",
            "Ans.  101वें संशोधन",
            "Ans.  1951",
            "Ans.  वित्त मंत्री",
            "Ans.  कृषि उत्पादन (विशेषकर गेहूँ)",
            "Ans.  डॉ. एम. एस. स्वामीनाथन",
            "Ans.  दुग्ध उत्पादन",
            "Ans.  डॉ. वर्गीज कुरियन",
            "Ans.  मुंबई",
            "Ans.  भारतीय रिज़र्व बैंक",
            "Ans.  वित्त मंत्रालय (भारत सरकार)",
            "Ans.  12 जुलाई 1982",
            "Ans.  पाँचवीं पंचवर्षीय योजना",
            "Ans.  5 वर्ष"};

    /**
     * Fixed 50-slot buffers that are overwritten on each set opening and sent as the
     * CustomQuestion and NewAnswer extras. Because they are static, every instance of this
     * activity writes into the same two arrays.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * State of the last selection. category holds the tapped position, and rangeStart and rangeEnd
     * bound the copied slice, with the end exclusive. pageIndex is set only on the position 0
     * path.
     */
    public static int pageIndex = 0;
    public static int category = 0;
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * Icons handed to ItemListAdapter beside titles, read by the same row position.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Converts the screen width from pixels to density-independent units, as the adaptive banner
     * call expects. For example, 1080 px at density 3.0 gives 360, and the int cast drops any
     * fraction.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Runs when MobileAds.initialize reports completion, so the banner request goes out only after
     * the SDK is ready.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Copies one 50-entry slice into the shared buffers and opens landingPage with it. Position 0
     * takes indexes 0 to 49. Any other position i takes i*50 up to, but not including, i*50+50, so
     * position 2 would read indexes 100 to 149.
     */
    private void openQuestionSet(int i) {
        category = i;
        int j = 0;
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
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            // Returns without copying or starting an activity whenever rangeEnd exceeds the length
            // of either array, so the buffers keep whatever an earlier call left in them.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot restarts at 0 so each slice lands at the front of the 50-slot buffers, matching
            // their size whatever rangeStart is.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    private void loadBannerAd() {
        // adView already exists here because onCreate creates it before starting the SDK whose
        // callback leads to this call.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow takes the same path as Back.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour: it opens oneliner_random and finishes this activity
        // so it does not stay on the back stack.
        startActivity(new Intent(getApplicationContext(), oneliner_random.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // DISPLAY_SHOW_CUSTOM replaces the standard title with the centered custom layout set
            // on the next line.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // Stays hidden until onAdLoaded makes it visible, so a slow or failed ad leaves no empty
        // gap.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.test_banner_ad_ID));
        adView.setAdSize(adaptiveBannerSize());
        bannerContainer.addView(adView);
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
        // Initialization is asynchronous, so the banner load waits for this completion callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preferences file named three_main goes to the adapter along with the titles
        // and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("three_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // Each row tap forwards its adapter position, which openQuestionSet treats as the set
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // aboutApp opens the web link from string resources with ACTION_VIEW. homeMenu starts
        // o_b_Activity without finishing this one. feedbackMenu shows SettingsDialog. Every other
        // id falls through to the default handling.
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
        // The banner pauses before super.onPause and resumes after super.onResume, so ad activity
        // follows the activity's visibility.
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
