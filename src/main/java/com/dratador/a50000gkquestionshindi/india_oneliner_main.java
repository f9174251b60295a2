/*
 * Shows a scrollable list of 123 Hindi general-knowledge topic titles, each with the same arrow
 * icon. When the user taps a row, it records that row's position in the static selectedTopic and
 * opens india_oneliner_landing. The titles and icons are two parallel static arrays, handed to
 * ItemListAdapter together with a private preferences file. An adaptive banner ad sits in a frame
 * that stays hidden until an ad actually loads, and the load is requested only after MobileAds
 * initialization reports back. Back and Up both start oneliner_main before this activity finishes.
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

import app.settings.SettingsDialog;

/**
 * The list data lives in public static fields, which any class can read without an instance and
 * which outlive this activity. The banner fields are per-instance.
 */
public class india_oneliner_main extends AppCompatActivity {

    /**
     * Built in code rather than in the layout, sized by createAdSize and released in onDestroy.
     * Every later use is guarded by a null check.
     */
    private AdView adView;
    /**
     * The layout's native_ad_layout frame. Its visibility follows the banner's load result: GONE
     * at start and on failure, VISIBLE once an ad arrives.
     */
    private FrameLayout adContainer;
    /**
     * Row labels in display order. Entry i pairs with itemIcons[i], and both arrays hold 123
     * entries, so a new title needs a matching icon entry to keep them aligned. The leading number
     * in each string is literal text, not derived from the index.
     */
    public static String[] topicTitles = {
        "1. भारत : एक परिचय",
        "2. भारत की जनगणना",
        "3. भारत के पड़ोसी देश",
        "4. अंतरीक्ष कार्यक्रम और भारत",
        "5. इतिहास की प्रमुख घटनाएँ",
        "6. भारतीय रक्षा प्रोद्योगिकी",
        "7. भारत में सबसे बड़ा/छोटा/लम्बा",
        "8. भौगोलिक उपनाम (भारत/विश्व)",
        "9. पुरस्कार/सम्मान",
        "10. राष्ट्रीय प्रतीक एवं चिन्ह",
        "11. हिन्दी भाषा ज्ञान",
        "12. भारत में परिवहन",
        "13. भारतीय प्रतिरक्षा",
        "14. भारतीय बैंकिंग",
        "15. भारत में संचार व्यवस्था",
        "16. भारत में उद्योग",
        "17. फिल्म जगत",
        "18. भारत में शिक्षा का विकास",
        "19. गवर्नर जनरल एवं वायसराय",
        "20. मुद्रा प्रणाली",
        "21. कला एवं संस्कृति",
        "22. गांधी युग",
        "23. भारत में परमाणु कार्यक्रम",
        "24. भारत की पंचवर्षीय योजनाएं",
        "25. भारतीय के पर्वत, पठार, मैदान, मिटटी, जलवायु एवं नदियाँ",
        "26. क्षेत्रीय सामान्य ज्ञान",
        "27. कृषि एवं पशुपालन",
        "28. भारत में प्रथम पुरुष / महिला",
        "29. भारतीय पुस्तके एवं उसके लेखक",
        "30. बहुउद्देशीय नदी-घाटी परियोजनाएँ",
        "31. प्रमुख राष्ट्रीय उद्यान एवं अभयारण्य",
        "32. प्रमुख नदियाँ, उद्गम एवं मुहाना",
        "33. प्रसिद्ध ऐतिहासिक स्थल एवं मंदिर",
        "34. पर्यटन स्थल, निर्माणकर्ता एवं वर्ष",
        "35. समाधि स्थल एवं संबंधित व्यक्ति",
        "36. भारत के प्रमुख शोध संस्थान",
        "37. भारत के प्रमुख त्योहार",
        "38. 1857 क्रांति के भारतीय सेनापति",
        "39. 1857 क्रांति के ब्रिटिश सेनापति",
        "40. 1857 के क्रांति पर विद्वानों के मत",
        "41. प्रमुख वचन एवं नारें",
        "42. प्रमुख राजवंश, संस्थापक एवं राजधानी",
        "43. सैंधव सभ्यता के प्रमुख स्थल",
        "44. प्रमुख बौद्ध संगीतियाँ",
        "45. जैन संगीतियाँ",
        "46. भारत के प्रमुख जलप्रपात एवं स्थिति",
        "47. भारत की फसलें एवं अग्रणी राज्य",
        "48. भारत के खनिज एवं अग्रणी राज्य",
        "49. प्रमुख भारतीय दर्शन",
        "50. प्रमुख समिति / आयोग",
        "51. पंचवर्षीय योजनाओं की प्राथमिकता",
        "52. प्रमुख धर्म, पूजा स्थल एवं पुस्तक",
        "53. भारतीय राष्ट्रीय कांग्रेस : महत्त्वपूर्ण तथ्य",
        "54. प्रमुख सैनिक प्रशिक्षण संस्था",
        "55. वेद : उनके ब्राह्मण और उपवेद",
        "56. गवर्नर जनरल एवं उनकी नीतियाँ",
        "57. नदियों के किनारे बसे प्रमुख नगर",
        "58. भारत के प्रमुख लोकनृत्य",
        "59. महत्त्वपूर्ण व्यक्ति एवं उनके संबंध स्थल",
        "60. भारत के प्रमुख शास्त्रीय नृत्य शैलियाँ",
        "61. भारत आने वाले प्रमुख विदेशी यात्री",
        "62. भारत के पर्वतीय पर्यटन नगर",
        "63. प्रमुख नगर एवं उनके संस्थापक",
        "64. प्रमुख भारतीय विद्वान एवं उनके संरक्षक",
        "65. भारत के प्रमुख औद्योगिक संगठन",
        "66. राष्ट्रीय एवं राजस्तरीय दल एवं चुनाव चिह्न",
        "67. समाचार पत्र एवं उसके संस्थापक",
        "68. प्रमुख संधियाँ",
        "69. भारत में यूरोपीय व्यापारिक कम्पनियाँ",
        "70. स्वतंत्र भारत की पहली मंत्रिपरिषद",
        "71. भारत के प्रमुख दर्रे",
        "72. प्रमुख कुम्भ स्थल",
        "73. भारत का तेलशोधक कारखाना",
        "74. प्रमुख आधुनिक उद्योगों की स्थापना",
        "75. निर्धनता निवारण व रोजगार कार्यक्रम",
        "76. नोबेल पुरस्कार विजेता भारतीय",
        "77. भारतीय कर व्यवस्था",
        "78. अकबर द्वारा किए गए सुधार",
        "79. प्रमुख राष्ट्रीय राजमार्ग",
        "80. प्रमुख नगर एवं उसके वास्तुकार",
        "81. प्रमुख व्यक्ति एवं उनके गुरु",
        "82. प्रसिद्द व्यक्तियों की जन्म तिथि एवं निर्वाण वर्ष",
        "83. भारतीय नगर एवं उनके प्रधान उद्योग",
        "84. भारत की जनजातियाँ",
        "85. भारतीय नगरों के प्राचीन नाम",
        "86. भारत की प्रमुख सांस्कृतिक संस्थाएँ",
        "87. भारत के प्रमुख व्यक्तियों के मूल नाम",
        "88. भारत के राष्ट्रीय प्रतीक",
        "89. प्रमुख भारतीय शासक तथा उपाधि",
        "90. प्रमुख वित्तीय एवं व्यापारिक संस्थाएं",
        "91. भारतीय इतिहास की प्रमुख घटनाएं",
        "92. भारत की प्रमुख झीलें",
        "93. महाजनपद एवं राजधानी",
        "94. सेनाओं के कमाण्ड और मुख्यालय",
        "95. भारतीय सुरक्षाबल एवं उनके स्थापना",
        "96. गुप्तोत्तर काल के मन्दिर व निर्माणकर्ता",
        "97. प्रमुख पद / लोग एवं उनके उपनाम",
        "98. कुछ प्रमुख रागों के गायन काल",
        "99. भारत रत्न से सम्मानित व्यक्ति",
        "100. फलों / सब्जियों में रंग / कडुवापन के कारण",
        "101. फसलों के प्राचीन नाम",
        "102. व्यवसायों के प्राचीन नाम",
        "103. प्रमुख धर्म, मूल स्थान एवं संस्थापक",
        "104. भारत की लोक- कला शैली",
        "105. भारतीय परमाणु विद्युतघर",
        "106. भारतीय अनुसंधान रिएक्टर",
        "107. भारत की प्रमुख कार्टूनिस्ट",
        "108. महत्त्वपूर्ण गैस विद्युत् परियोजनाएं",
        "109. भारत के प्रमुख सांस्कृतिक संस्थाएं",
        "110. गौतम बुद्ध से संबंध महत्त्वपूर्ण स्थल",
        "111. जनगणना 2011 : एक नजर में",
        "112. भारत में बैंकों का स्थापना वर्ष",
        "113. भारत के राज्य एवं उनकी राजधानी",
        "114. पड़ोसी देशों से सटे भारतीय राज्य",
        "115. आचार्य एवं उनके सिद्धांत",
        "116. राष्ट्रीय दल एवं उनके संस्थापक",
        "117. प्रमुख हवाई अड्डे",
        "118. मसालों के शीर्ष उत्पादक राज्य",
        "119. फलों के शीर्ष उत्पादक राज्य",
        "120. प्रमुख संगीत के साधक",
        "121. भारतीय अर्थव्यवस्था",
        "122. भारत के पड़ोसी देश",
        "123. महत्त्वपूर्ण व्यक्ति एवं संबंधित उपाधि"
    };
    /**
     * One icon per title, all the same arrow resource. It is kept as its own array because the
     * adapter takes titles and icons as two parallel arguments.
     */
    public static int[] itemIcons = {
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black,
            R.mipmap.ic_keyboard_arrow_right_black
    };

    /**
     * Written by openTopic with the position the adapter reports, before the next screen starts.
     * Being static, it keeps the last tapped position across activities in the same process, and
     * is 0 before any tap.
     */
    public static int selectedTopic;

    /**
     * Routes the action-bar Up arrow through onBackPressed, so Up and the Back key take the same
     * path. Returning true marks the navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The list screen is started explicitly, so Back lands on oneliner_main whatever activity
        // sits below this one in the task.
        startActivity(new Intent(getApplicationContext(), oneliner_main.class));
        // The default handling then finishes this activity, so it does not stay underneath the
        // screen just started.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_india_oneliner_main);
        // Hides the status bar for this window. Passing the same flag as value and mask sets only
        // that bit and leaves the other window flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // getSupportActionBar returns null when the theme has no action bar, hence the guard.
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Setting DISPLAY_SHOW_CUSTOM as the whole option set replaces the default title with
            // the homeicon layout. setDisplayHomeAsUpEnabled then adds the Up arrow back, and
            // tapping it reaches onSupportNavigateUp.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.homeicon);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.native_ad_layout);
        // Hidden from the start, so the frame takes no room before an ad is available.
        adContainer.setVisibility(View.GONE);

        // The unit id and size are both set before the view is attached and before any load
        // request is made.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(createAdSize());
        // The banner is the frame's child, so hiding the frame hides the banner with it.
        adContainer.addView(adView);

        // The listener is attached before MobileAds.initialize runs, so the first load result
        // cannot arrive without it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                // The frame is shown only now, when the banner has content to draw.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // The frame goes back to GONE; nothing here retries the load.
                adContainer.setVisibility(View.GONE);
            }
        });

        // Initialization completes asynchronously, and its callback goes to onAdsInitialized. That
        // is the only caller of loadBanner, so no ad is requested before the SDK reports ready.
        MobileAds.initialize(this, this::onAdsInitialized);

        final RecyclerView itemList = findViewById(R.id.item_list);
        itemList.setLayoutManager(new LinearLayoutManager(this));// use a linear layout manager
        // The file is named after this class, and the same preferences object is handed to the
        // adapter.
        final SharedPreferences sp = getSharedPreferences("india_oneliner_main", MODE_PRIVATE);
        // The adapter gets the two static arrays themselves along with the preferences object
        // described above.
        ItemListAdapter listAdapter = new ItemListAdapter(topicTitles, itemIcons, sp);
        itemList.setAdapter(listAdapter);// specify an adapter
        // Each row tap is forwarded to openTopic, with the row position as its int argument.
        listAdapter.setItemClickListener(this::openTopic);
    }

    /**
     * Inflates the menu whose item ids onOptionsItemSelected switches on. Returning true lets the
     * menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_india_oneliner_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
// Handle item selection
        Intent i;
        // Ids not matched below fall through to the base class, which returns false unless it
        // handles them.
        switch (item.getItemId()) {
            case R.id.action_privacy_policy:
                // Opens the privacy-policy URL from resources in whatever app handles ACTION_VIEW
                // for it. startActivity throws ActivityNotFoundException if no app can handle it.
                i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(getString(R.string.txtprivacypolicyurl)));
                startActivity(i);
                return true;
            case R.id.action_share_this_app:
                // The share entry starts o_b_Activity, with no extras on the intent.
                startActivity(new Intent(getApplicationContext(), o_b_Activity.class));
                return true;
            case R.id.action_settings:
                // Shows the settings dialog, with this activity passed as its context.
                SettingsDialog.show(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Destroys the banner before the activity is torn down, releasing the AdView's resources.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Calls super first, then pauses the banner. onResume mirrors this in reverse, resuming
        // the banner before super.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }

    /**
     * Only delegates to the base class. The banner is paused in onPause, not here.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Computes the screen width in density-independent pixels, the unit the adaptive size call
     * takes.
     */
    private AdSize createAdSize() {
        float density = getResources().getDisplayMetrics().density;
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        // The cast truncates: a 1080-pixel-wide screen at density 2.75 gives 392.7, so 392 dp.
        int width = (int) (widthPixels / density);

        // The SDK picks the height for this width in the current orientation. The size is fixed
        // once, in onCreate, and is not recomputed.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, width);
    }

    /**
     * The status argument is ignored; the banner is requested whatever the per-adapter states
     * report.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    /**
     * selectedTopic is written before startActivity, so the value is already in place when
     * india_oneliner_landing is created. This activity is not finished and stays underneath.
     */
    private void openTopic(int position) {
        selectedTopic = position;
        startActivity(new Intent(getApplicationContext(), india_oneliner_landing.class));
    }

    private void loadBanner() {
        // A default request with no extras or targeting.
        AdRequest adRequest =
                new AdRequest.Builder().build();

        // The load result arrives later through the AdListener set in onCreate, which toggles
        // adContainer's visibility.
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
}
