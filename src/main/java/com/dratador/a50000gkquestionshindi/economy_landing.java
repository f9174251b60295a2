/*
 * Shows a scrollable list of Hindi economy quiz questions and answers, with an adaptive AdMob
 * banner in its own container. onCreate sets up the window and action bar, builds the banner, and
 * starts Mobile Ads initialization, whose callback loads the banner. It then fills the two static
 * string arrays and hands them to a BookmarkAdapter on the RecyclerView. The banner container
 * stays hidden until the AdListener reports a loaded ad. The lifecycle overrides forward pause,
 * resume and destroy to the AdView, and the options menu hides the favourite item and handles the
 * share and settings actions.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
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
 * Activity that owns both the banner AdView and the question list. Its static arrays are rebuilt
 * from literals each time onCreate runs.
 */
public class economy_landing extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Question texts, each already carrying its own "Q_n." prefix. Because the field is static, it
     * outlives the activity instance and is replaced with a fresh array on every onCreate,
     * including after a configuration change.
     */
    public static String[] questions;
    /**
     * Answer texts prefixed with "Ans.", handed to the adapter together with questions in the same
     * constructor call. Like questions, it is static and reassigned in every onCreate.
     */
    public static String[] answers;

    // Ad variables Adaptive Banner Ads
    private FrameLayout adContainerView;
    /**
     * Stays null until onCreate creates it, which is why pause, resume and destroy each check for
     * null before touching it.
     */
    private AdView adView;

    //Adaptive Banner Ads
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        // density is the pixels-per-dp factor, so dividing by it turns the pixel width into dp,
        // the unit the adaptive size call expects.
        float density = getResources().getDisplayMetrics().density;

        // The cast truncates the result. For example, a 1080 px wide screen at density 2.75 gives
        // 392.7, which becomes a banner width of 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Passed as the completion callback to MobileAds.initialize. It ignores the per-adapter status
     * and loads the banner as soon as initialization reports back.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    private void loadBanner() {
        // Builds a plain request with no extra targeting or keywords.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous. The outcome reaches the AdListener attached in onCreate, which
        // decides whether the container is shown.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow enabled in onCreate acts exactly like the back button. Returning true marks
        // the navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onPause() {
        // Pauses the ad before the superclass pause, so the banner stops its work while the
        // activity is not in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The superclass resumes first, and the ad is resumed only after the activity is active
        // again. This mirrors the order used in onPause.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroys the ad before the activity tears down, releasing the resources the AdView
        // holds.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first, because the later findViewById calls for the ad
        // container and the list depend on it.
        setContentView(R.layout.activity_economy_landing);

        // Hides the status bar. The flag is applied after setContentView and affects this
        // activity's window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions with a single flag replaces every display option, which turns off
            // the default title. The custom actionbar_title view supplies the title instead, and
            // the next call adds the up arrow back on top.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Banner Ads
        adContainerView = findViewById(R.id.ad_view_container);
        adView = new AdView(this);
        // Kept hidden from the start so that no empty strip shows while the ad loads, or if it
        // never loads.
        adContainerView.setVisibility(View.GONE);
        // The ad unit id and size must both be set before loadAd is called. Here that happens long
        // before initialization completes and triggers the load.
        adView.setAdUnitId(getString(R.string.admob_banner_adUnitId));
        // The adaptive size is computed once, for the orientation current at creation time.
        adView.setAdSize(getAdSize());
        // The AdView is added to the container in code rather than declared in the layout. The
        // container's visibility therefore controls whether the banner is seen.
        adContainerView.addView(adView);

        // The listener is attached before initialization begins, so the result of the first load
        // is never missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // On failure the container is hidden again. The failure is only logged, with no
                // retry.
                adContainerView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // The container becomes visible only once an ad has actually been delivered.
                adContainerView.setVisibility(View.VISIBLE);
            }
        });
        // Start loading the ad in the background.
        MobileAds.initialize(this, this::onMobileAdsInitialized);

        // Questions are numbered Q_1 to Q_118 in the order they will appear. Adding or removing
        // one means editing the answers array at the matching position, since the adapter receives
        // the two arrays side by side.
        questions = new String[]{
                "Q_1. पहला मानव-विकास सूचकांक तैयार किया ?",
                "Q_2. हिन्दू वृद्धि दर सम्बन्धित है ?",

                "Q_3. हार्ड करेन्सी होती है ?",
                "Q_4. हवाला है ?",

                "Q_5. हमारे देश में किस मुद्रा को वैधानिक मान्यता प्राप्त है ?",
                "Q_6. स्वर्ण जयंती शहरी रोजगार योजना शुरू की गई ?",

                "Q_7. सार्वजनिक क्षेत्र से तात्पर्य ?",

                "Q_8. सहकारी नियोजन समिति का गठन नेतृत्व में किया गया था ?",

                "Q_9. सरकार द्वारा पुरानी मुद्रा को समाप्त कर नई मुद्रा चलाना कहलाता है ?",

                "Q_10. संवैधानिक स्थिति के अनुसार खनिजों पर अधिकार है ?",

                "Q_11. व्यवसायिक बैंक का राष्ट्रियकरण किया गया ?",

                "Q_12. वर्ल्ड डेवलपमेंट रिपोर्ट वार्षिक प्रकाशन है ?",

                "Q_13. लीची का विश्व में सबसे बड़ा उत्पादक देश ?",

                "Q_14. लगातार बढ़ती कीमतों की प्रक्रिया होती है ?",

                "Q_15. राष्ट्रीय ग्रामीण विकास संस्थान ?",

                "Q_16. राष्ट्रीय आय है ?",

                "Q_17. राष्ट्रिय विकास परिषद का अध्यक्ष होता है ?",

                "Q_18. राष्ट्रिय ग्रामीण रोजगार गारंटी योजना के नाम पर है ?",

                "Q_19. राष्ट्रिय आय समिति का गठन ?",

                "Q_20. राज्यस्तरीय मानव विकास रिपोर्ट जारी करने वाला प्रथम राज्य ?",

                "Q_21. राज्यस्तरीय मानव विकास रिपोर्ट जारी करने वाला पहला राज्य ?",

                "Q_22. राजकोषीय घाटा क्या है ?",

                "Q_23. योजनाकाल में राष्ट्रीय आय में योगदान रहा ?",

                "Q_24. मुद्रा स्वयं मुद्रा का निर्माण करती है यह परिभाषा प्रस्तुत की ?",

                "Q_25. मुद्रा स्फीति से लाभान्वित होता है ?",

                "Q_26. मुद्रा स्फीति से लाभान्वित होता है ?",

                "Q_27. मुद्रा स्फीति से बाजार की वस्तुएँ ?",

                "Q_28. मुद्रा स्फीति के कारण सबसे अधिक हानि होती है ?",

                "Q_29. मुद्रा संकुचन का कारण है ?",

                "Q_30. मानवाधिकार आयोग की स्थापना ?",

                "Q_31. मानव-विकास सूचकांक में भारत का स्थान ?",

                "Q_32. मानव विकास सूचकांक में सम्मिलित होता है ?",

                "Q_33. मानव विकास सूचकांक बनाया था ?",

                "Q_34. मानव विकास सूचकांक (HDI)की देन है ?",

                "Q_35. भोज्य पदार्थों की शुद्धता की गारंटी देता है ?",

                "Q_36. भारतीय स्टेट बैंक (SBI) का मुख्यालय ?",

                "Q_37. भारतीय लघु उद्दोग विकास बैंक (S I D B I) का मुख्यालय ?",

                "Q_38. भारतीय रेलवे एशिया मे किस स्थान पर है ?",

                "Q_39. भारतीय रिजर्व बैंक का लेखा वर्ष होता है - मार्च ?",

                "Q_40. भारतीय रिजर्व बैंक का राष्ट्रीयकरण ?",

                "Q_41. भारतीय रिजर्व बैंक (R B I) की लेखा वर्ष की अवधि है ?",

                "Q_42. भारतीय यूनिट टेस्ट की स्थापना ?",

                "Q_43. भारतीय बहुराष्ट्रीय कंपनी ?",

                "Q_44. भारतीय जीवन बीमा निगम (L I C) की स्थापना ?",

                "Q_45. भारतीय अर्थव्यवस्था के उदारीकरण का अग्रदूत ?",

                "Q_46. भारत में स्टॉक एक्सचेन्जों का नियमन करने वाली संस्था ?",

                "Q_47. भारत में सहकारिता आंदोलन का प्रारंभ ?",

                "Q_48. भारत में सबसे संपत्ति वाला राज्य ?",

                "Q_49. भारत में सबसे अधिक उपयुक्त अनाज ?",

                "Q_50. भारत में वैश्वीकरण की प्रक्रिया शुरू हुई ?",

                "Q_51. भारत में वित्तीय वर्ष कहा जाता है ?",

                "Q_52. भारत में राष्ट्रीय आय की गणना ?",

                "Q_53. भारत में राष्ट्रिय उपभोक्ता दिवस मनाया जाता है ?",

                "Q_54. भारत में योजना आयोग का गठन किया गया था ?",

                "Q_55. भारत में मुद्रा स्फीति होती है ?",

                "Q_56. भारत में मुद्रा स्फीति मापी जाती है ?",

                "Q_57. भारत में बीमा क्षेत्र का नियमन करती है ?",

                "Q_58. भारत में बड़ी इलायची का अधिकतम उत्पादन ?",

                "Q_59. भारत में प्रच्छन्न बेरोजगारी सामान्यतः दिखाई देती है ?",

                "Q_60. भारत में तेल और प्राकृतिक गैस निगम (ONGC) का मुख्यालय ?",

                "Q_61. भारत में किस तरह की व्यवस्था है ?",

                "Q_62. भारत में कागजी नोट मुद्रा को जारी करने का पूर्ण अधिकार ?",

                "Q_63. भारत में करेंसी नोट जारी करता है ?",

                "Q_64. भारत में उपभोक्ता संरक्षण अधिनियम की घोषणा हुई ?",

                "Q_65. भारत में उच्चतम मानव विकास सूचकांक(HDI) ?",

                "Q_66. भारत में अधिकतर बेरोजगारी है ?",

                "Q_67. भारत में “बेंको का बैंक” कहा जाता है ?",

                "Q_68. भारत की सबसे बड़ी म्यूचुअल फण्ड ?",

                "Q_69. भारत की वृत्तीय राजधानी ?",

                "Q_70. भारत की राष्ट्रीय आय में सर्वाधिक योगदान है ?",

                "Q_71. भारत की राष्ट्रीय आय का प्रमुख स्रोत ?",

                "Q_72. भारत की कुल श्रमशक्ति का लगभग कितना भाग कृषि में लगा हुआ हैं ?",

                "Q_73. भारत का सबसे बड़ा व्यवसायिक बैंक ?",

                "Q_74. भारत का सबसे बड़ा बैंक है ?",

                "Q_75. भारत एवं पाकिस्तान के मध्य चलने वाली ‘समझौता एक्सप्रेस’ चलती है ?",

                "Q_76. बैंक नोट प्रेस स्थित है ?",

                "Q_77. बिहार में सेवा का अधिकार लागु हुआ ?",

                "Q_78. बाजार के नियम के प्रस्तुतकर्ता थे ?",

                "Q_79. बांग्लादेश की मुद्रा ?",

                "Q_80. बम्बई स्टॉक एक्सचेन्ज की स्थापना ?",

                "Q_81. बंद अर्थव्यवस्था - आयात ?",

                "Q_82. प्लास्टिक मुद्रा के रूप में प्रचलित है ?",

                "Q_83. प्राथमिक क्षेत्र कहा जाता है ?",

                "Q_84. प्रति व्यक्ति आय निकालने के लिए राष्ट्रीय आय को भाग दिया जाता है ?",

                "Q_85. नाबार्ड (NABARD) की स्थापना ?",

                "Q_86. देश में क्षेत्रीय ग्रामीण बैंक कार्यरत हैं ?",

                "Q_87. जनसंख्या वृद्धि से आर्थिक विकास की गति ?",

                "Q_88. 'चमकता हुआ सितारा' किस बैंक का प्रतीक है ?",

                "Q_89. 'ग्रेशम का नियम' सम्बन्धित है ?",

                "Q_90. ग्यारहवीं पंचवर्षीय योजना मे जिस राज्य की सकल राज्य घरेलू उत्पाद की विकास दर सर्वाधिक रही ?",

                "Q_91. गिल्ट एल्ट बाजार सम्बन्धित है ?",

                "Q_92. गरीबों का प्रतिशत सबसे अधिक है ?",

                "Q_93. गरीबी के कुचक्र को परिभाषित किया ?",

                "Q_94. गरीब बचत करते हैं ?",

                "Q_95. खनिज तेल के अग्रणी उत्पादक राज्य ?",

                "Q_96. क्षेत्रीय ग्रामीण बैंकों की स्थापना किस वर्ष की गई ?",

                "Q_97. केन्द्रीय सांख्यिकीय संगठन (C. S. O.) की स्थपाना ?",

                "Q_98. किसी राष्ट्र की राष्ट्रीय आय होती है ?",

                "Q_99. काली मिर्च का सबसे बड़ा उत्पादक ?",

                "Q_100. काजू का सबसे बड़ा उत्पादक ?",

                "Q_101. ऐसी विदेशी मुद्रा जिसमे शीघ्र पलायन कर जाने की प्रवृत्ति हो वह कहलाती है ?",

                "Q_102. एशिया का सबसे पुराना शेयर बाजार ?",

                "Q_103. उपभोक्ता आंदोलन का प्रवर्तक ?",

                "Q_104. उपभोक्ता अधिकारों की घोषणा ?",

                "Q_105. उपभोक्ता अधिकार दिवस ?",

                "Q_106. उद्योगों के विकास तथा औद्योगिकरण की रणनीति जिस पंचवर्षीय योजना का अंग थी वह थी ?",

                "Q_107. आर्द्र कृषि होती है ?",

                "Q_108. आर्थिक सुधार संबंधी नवीन आर्थिक नीति कार्यक्रम शुरू हुआ ?",

                "Q_109. आर्थिक विकास की बेहतर माप ?",

                "Q_110. आर्थिक विकास का तीसरा क्षेत्र ?",

                "Q_111. आर्थिक क्रियाओं का उद्देश्य होता है ?",

                "Q_112. आर० बी० आइ० (RBI) का मुख्यालय ?",

                "Q_113. अल्पविकसित देशों में गरीबी का मुख्य कारण ?",

                "Q_114. अर्थशास्त्र रचना थी ?",

                "Q_115. अर्थव्यवस्था की वैसी स्थिति जिसमें मुद्रा स्फीति के साथ मन्दी की स्थिति होती है, कहलाती है ?",

                "Q_116. अंतर्राष्ट्रीय व्यापार संबंधी नियमों को निर्धारित करने वाली संस्था ?",

                "Q_117. अंतर्राष्ट्रीय मानकीकरण संगठन(ISO) का मुख्यालय ?",

                "Q_118. ‘इण्डिया इज फोर सेल’ पुस्तक लिखी ?"
        };

        // Answers are listed in question order, so each entry must stay at the same position as
        // its question. Blank lines between entries have no effect on the indices.
        answers = new String[]{

                "Ans.  महबूब-उल-हक",

                "Ans.  राष्ट्रीय आय से",

                "Ans.  विकसित देशों की",

                "Ans.  विदेशी मुद्रा विनिमय का अवैध कारोबार",

                "Ans.  पत्र-मुद्रा",


                "Ans.  1997",

                "Ans.  वाणिज्य एवं व्यापार पर सरकार का नियंत्रण",

                "Ans.  आर. जी. सरैया",

                "Ans.  विमुद्रीकरण",

                "Ans.  राज्य सरकार का",

                "Ans.  1969 में",

                "Ans.  I.B.R.D.",

                "Ans.  भारत",

                "Ans.  मुद्रा स्फीति",

                "Ans.  हैदराबाद",

                "Ans.  उत्पादन लागत पर निबल राष्ट्रीय उत्पाद",

                "Ans.  प्रधानमंत्री",

                "Ans.  महात्मा गाँधी",

                "Ans.  1949 ई.",


                "Ans.  मध्य प्रदेश",

                "Ans.  मध्य प्रदेश",

                "Ans.  बजटीय घाटे का योग और सरकार का बाजार ऋण तथा दायित्व",
                "Ans.  कृषि का",

                "Ans.  क्रोउमर",

                "Ans.  ऋणी",

                "Ans.  ऋणी",

                "Ans.  महँगी हो जाती हैं",

                "Ans.  लेनदार",

                "Ans.  माल एवं सेवाओं की पूर्ति की तुलना में मुद्रा की पूर्ति में कमी",

                "Ans.  1993",

                "Ans. 129",

                "Ans.  जीवन संभाव्यता एवं शिक्षा कर स्तर",

                "Ans.  UNDP",

                "Ans.  महबूब उल हक",

                "Ans.  एगमार्क",

                "Ans.  मुम्बई",

                "Ans.  लखनऊ",

                "Ans.  द्वितीय",

                "Ans.  अप्रैल",

                "Ans.  1949",

                "Ans.  जुलाई से जून",

                "Ans.  1964 ई.",

                "Ans.  डाबर",

                "Ans.  1956",

                "Ans.  डॉ. मनमोहन सिंह",

                "Ans.  S. E. B. I",

                "Ans.  1904 ई.",

                "Ans.  महाराष्ट्र",

                "Ans.  चावल",

                "Ans.  1991",

                "Ans.  1 अप्रैल से 31 मार्च तक",

                "Ans.  केन्द्रीय सांख्यिकीय संगठन द्वारा",

                "Ans.  24 दिसंबर",

                "Ans.  15 मार्च 1950",


                "Ans.  मुद्रा पूर्ति में वृद्धि",

                "Ans.  थोक मूल्य सूचकांक द्वारा",

                "Ans.  I.R.D.A",

                "Ans.  सिक्किम",

                "Ans.  कृषि क्षेत्र में",

                "Ans.  देहरादून",

                "Ans.  मिश्रित",

                "Ans.  रिजर्व बैंक",

                "Ans.  भारतीय रिजर्व बैंक",

                "Ans.  1986",

                "Ans.  केरल",

                "Ans.  संरचनात्मक",

                "Ans.  भारतीय रिजर्व बैंक",

                "Ans.  U. T. I",

                "Ans.  मुंबई",

                "Ans.  सेवा क्षेत्र",

                "Ans.  सेवा क्षेत्र",

                "Ans.  54%'",

                "Ans.  भारतीय स्टेट बैंक",

                "Ans.  भारतीय रिजर्व बैंक",

                "Ans.  अटारी-लाहौर के बीच",

                "Ans.  देवास",

                "Ans.  2011",

                "Ans.  जे. बी. से.",

                "Ans.  टका",

                "Ans.  1875 ई.",

                "Ans.  आयात -निर्यात बंद",

                "Ans.  ए. टी. एम.",

                "Ans.  कृषि क्षेत्र को",


                "Ans.  देश की कुल जनसंख्या से",

                "Ans.  1982",

                "Ans.  64",

                "Ans.  मंद हो जाती है",

                "Ans.  बैंक ऑफ इण्डिया",

                "Ans.  मुद्रा के प्रचलन",

                "Ans.  बिहार",

                "Ans.  सोना-चाँदी",

                "Ans.  उड़ीसा",

                "Ans.  रैगनर नर्क्स",

                "Ans.  अपनी आय के अपेक्षाकृत छोटे हिस्से की",

                "Ans.  असम एवं गुजरात",

                "Ans.  1975",

                "Ans.  1951 ई० में",

                "Ans.  उत्पादन कार्यो का योगफल",

                "Ans.  केरल",

                "Ans.  केरल",

                "Ans.  गर्म मुद्रा",

                "Ans.  मुंबई",

                "Ans.  रॉल्फ नादर",

                "Ans.  संयुक्त राज्य अमेरिका",

                "Ans.  15 मार्च",

                "Ans.  द्वितीय",

                "Ans.  केरल",

                "Ans.  जुलाई , 1991",

                "Ans.  प्रति व्यक्ति आय",

                "Ans.  सेवा क्षेत्र",

                "Ans.  जीविकोपार्जन",

                "Ans.  मुम्बई",

                "Ans.  आय में असमानता",

                "Ans.  चाणक्य",

                "Ans.  स्टेगफ्लेशन",

                "Ans.  विश्व बैंक",

                "Ans.  जेनेवा",

                "Ans.  चित्रा सुब्रह्मण्यम"

        };

        // Question/answer list
            BookmarkAdapter bkAdapter = new BookmarkAdapter(questions, answers, this);
            // The RecyclerView with id bookmark_list must exist in activity_economy_landing, or
            // findViewById returns null here.
            RecyclerView recyclerView = findViewById(R.id.bookmark_list);
            // A vertical LinearLayoutManager lays the items out as a simple scrolling list, one
            // item below another.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(bkAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.economy_landing_menu, menu);
        // The shared menu resource defines a favourite action. It is looked up here only so that
        // it can be hidden on this screen.
        MenuItem action_favourite = menu.findItem(R.id.action_favorite);
        // Hiding the item keeps it in the menu but removes it from display. Returning true
        // afterwards lets the menu be shown.
        action_favourite.setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int menuId = item.getItemId();
        // Share opens the URI stored in the share_link string with ACTION_VIEW, leaving the choice
        // of app to the system.
        if (menuId == R.id.action_share) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share_link)));
            startActivity(intent);
            return true;
        }
       // Settings are shown as a dialog over this activity, not as a separate screen.
       if (menuId == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }
        // Any item id not matched above falls through to the default handling of the superclass.
        return super.onOptionsItemSelected(item);
    }
}
