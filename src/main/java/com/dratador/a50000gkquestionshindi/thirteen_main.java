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

public class thirteen_main extends AppCompatActivity {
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
    public static String[] questions = {
            "Q_1. कंप्यूटर का जनक किसे कहा जाता है ?",
            "Q_2. CPU का पूरा नाम क्या है ?",
            "Q_3. कंप्यूटर का 'मस्तिष्क' किसे कहा जाता है ?",
            "Q_4. RAM का पूरा नाम क्या है ?",
            "Q_5. ROM का पूरा नाम क्या है ?",
            "Q_6. कंप्यूटर की अस्थायी (वोलेटाइल) मेमोरी कौन-सी है ?",
            "Q_7. 1 किलोबाइट में कितने बाइट होते हैं ?",
            "Q_8. 1 बाइट में कितने बिट होते हैं ?",
            "Q_9. कंप्यूटर किस संख्या पद्धति पर कार्य करता है ?",
            "Q_10. कीबोर्ड किस प्रकार का उपकरण है ?",
            "Q_11. प्रिंटर किस प्रकार का उपकरण है ?",
            "Q_12. WWW का पूरा नाम क्या है ?",
            "Q_13. वर्ल्ड वाइड वेब (WWW) का आविष्कार किसने किया ?",
            "Q_14. वेब पेज बनाने के लिए प्रयुक्त भाषा कौन-सी है ?",
            "Q_15. URL का पूरा नाम क्या है ?",
            "Q_16. ई-मेल भेजने की शुरुआत किसने की ?",
            "Q_17. कंप्यूटर वायरस से बचाव के लिए कौन-सा सॉफ्टवेयर प्रयोग होता है ?",
            "Q_18. कंप्यूटर प्रोग्राम की त्रुटि को क्या कहते हैं ?",
            "Q_19. प्रोग्राम की त्रुटि दूर करने को क्या कहते हैं ?",
            "Q_20. कंप्यूटर की भौतिक इकाइयों (जिन्हें छू सकते हैं) को क्या कहते हैं ?",
            "Q_21. विंडोज़, लिनक्स और एंड्रॉइड किस प्रकार के सॉफ्टवेयर हैं ?",
            "Q_22. भारत का पहला सुपर कंप्यूटर कौन-सा है ?",
            "Q_23. 'परम' सुपर कंप्यूटर किस संस्था ने विकसित किया ?",
            "Q_24. ई-मेल पते में '@' चिह्न के बाद क्या लिखा जाता है ?",
            "Q_25. भारतीय अंतरिक्ष अनुसंधान संगठन (ISRO) की स्थापना कब हुई ?",
            "Q_26. ISRO का मुख्यालय कहाँ है ?",
            "Q_27. भारतीय अंतरिक्ष कार्यक्रम के जनक कौन माने जाते हैं ?",
            "Q_28. भारत का उपग्रह प्रक्षेपण केंद्र 'सतीश धवन अंतरिक्ष केंद्र' कहाँ है ?",
            "Q_29. अंतरिक्ष में जाने वाले पहले भारतीय कौन थे ?",
            "Q_30. अंतरिक्ष में जाने वाली भारतीय मूल की पहली महिला कौन थीं ?",
            "Q_31. चंद्रमा पर कदम रखने वाले पहले व्यक्ति कौन थे ?",
            "Q_32. अंतरिक्ष में जाने वाले पहले व्यक्ति कौन थे ?",
            "Q_33. भारत का पहला चंद्र मिशन कौन-सा था ?",
            "Q_34. चंद्रमा के दक्षिणी ध्रुव के पास उतरने वाला पहला मिशन कौन-सा है ?",
            "Q_35. चंद्रयान-3 का लैंडर किस नाम से जाना जाता है ?",
            "Q_36. भारत का पहला मंगल मिशन कौन-सा था ?",
            "Q_37. भारत का पहला सौर मिशन कौन-सा है ?",
            "Q_38. 'भारत के मिसाइल मैन' किसे कहा जाता है ?",
            "Q_39. अग्नि, पृथ्वी और आकाश क्या हैं ?",
            "Q_40. ब्रह्मोस मिसाइल भारत ने किस देश के सहयोग से बनाई ?",
            "Q_41. टेलीफोन का आविष्कार किसने किया ?",
            "Q_42. रेडियो का आविष्कार किसने किया ?",
            "Q_43. टेलीविज़न का आविष्कार किसने किया ?",
            "Q_44. विद्युत बल्ब का आविष्कार किसने किया ?",
            "Q_45. हवाई जहाज़ का आविष्कार किसने किया ?",
            "Q_46. भाप इंजन में सुधार कर उसे व्यावहारिक किसने बनाया ?",
            "Q_47. डायनामाइट का आविष्कार किसने किया ?",
            "Q_48. प्रिंटिंग प्रेस (चल टाइप) का आविष्कार किसने किया ?",
            "Q_49. भारत में इंटरनेट सेवा सार्वजनिक रूप से कब शुरू हुई ?",
            "Q_50. भारत में पहला मोबाइल फोन कॉल कब किया गया ?"};
    public static String[] answers = {
            "Ans.  चार्ल्स बैबेज",
            "Ans.  सेंट्रल प्रोसेसिंग यूनिट",
            "Ans.  CPU",
            "Ans.  रैंडम एक्सेस मेमोरी",
            "Ans.  रीड ओनली मेमोरी",
            "Ans.  RAM",
            "Ans.  1024 बाइट",
            "Ans.  8 बिट",
            "Ans.  द्विआधारी (बाइनरी) पद्धति",
            "Ans.  इनपुट उपकरण",
            "Ans.  आउटपुट उपकरण",
            "Ans.  वर्ल्ड वाइड वेब",
            "Ans.  टिम बर्नर्स-ली",
            "Ans.  HTML",
            "Ans.  यूनिफॉर्म रिसोर्स लोकेटर",
            "Ans.  रे टॉमलिंसन",
            "Ans.  एंटीवायरस",
            "Ans.  बग",
            "Ans.  डिबगिंग",
            "Ans.  हार्डवेयर",
            "Ans.  ऑपरेटिंग सिस्टम",
            "Ans.  परम 8000",
            "Ans.  सी-डैक (C-DAC)",
            "Ans.  डोमेन नाम",
            "Ans.  15 अगस्त 1969",
            "Ans.  बेंगलुरु",
            "Ans.  डॉ. विक्रम साराभाई",
            "Ans.  श्रीहरिकोटा (आंध्र प्रदेश)",
            "Ans.  राकेश शर्मा",
            "Ans.  कल्पना चावला",
            "Ans.  नील आर्मस्ट्रांग",
            "Ans.  यूरी गागरिन",
            "Ans.  चंद्रयान-1 (2008)",
            "Ans.  चंद्रयान-3",
            "Ans.  विक्रम",
            "Ans.  मंगलयान (मार्स ऑर्बिटर मिशन)",
            "Ans.  आदित्य-L1",
            "Ans.  डॉ. ए. पी. जे. अब्दुल कलाम",
            "Ans.  भारतीय मिसाइलें",
            "Ans.  रूस",
            "Ans.  अलेक्ज़ेंडर ग्राहम बेल",
            "Ans.  जी. मार्कोनी",
            "Ans.  जॉन लॉगी बेयर्ड",
            "Ans.  थॉमस अल्वा एडिसन",
            "Ans.  राइट बंधु",
            "Ans.  जेम्स वाट",
            "Ans.  अल्फ्रेड नोबेल",
            "Ans.  जोहान्स गुटेनबर्ग",
            "Ans.  15 अगस्त 1995",
            "Ans.  31 जुलाई 1995"};

    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    public static int pageIndex = 0;
    public static int category = 0;
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    private void openQuestionSet(int i) {
        if ((i + 1) * 50 > questions.length) {
            return;
        }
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
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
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
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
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
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SharedPreferences sharedPreferences = getSharedPreferences("thirteen_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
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
