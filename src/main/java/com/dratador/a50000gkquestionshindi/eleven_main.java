/*
 * Lists twenty numbered question sets in a RecyclerView. When a row is tapped, it copies that
 * set's fifty questions and answers from the parallel static arrays into two fixed fifty-slot
 * buffers and passes them to landingPage as intent extras. The bottom banner is created hidden and
 * loaded only after MobileAds initialization completes. Its load callbacks show or hide it, and
 * its pause, resume and destroy follow the activity lifecycle. Back and up both leave for
 * oneliner_random and finish this screen. The options menu opens a web page, the home screen or
 * the settings dialog.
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

/**
 * All data and selection state here is static, so every instance shares it and it lasts while the
 * process lives. openQuestionSet overwrites it on each tap.
 */
public class eleven_main extends AppCompatActivity {
    /**
     * Row labels, one per set, where set n covers questions 50(n-1)+1 to 50n; for example, set 3
     * labels questions 101 to 150. The adapter position of a tapped row is the value
     * openQuestionSet receives.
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
     * Entry k holds question number k+1. answers must keep the same length and order, since both
     * arrays are read with the same index. Fifty entries exist, which is exactly one set.
     */
    public static String[] questions = {
            "Q_1. भारत का राष्ट्रीय खेल किसे माना जाता है ?",
            "Q_2. हॉकी के जादूगर किसे कहा जाता है ?",
            "Q_3. राष्ट्रीय खेल दिवस कब मनाया जाता है ?",
            "Q_4. भारत का सर्वोच्च खेल सम्मान कौन-सा है ?",
            "Q_5. खेल प्रशिक्षकों को दिया जाने वाला पुरस्कार कौन-सा है ?",
            "Q_6. आधुनिक ओलंपिक खेलों की शुरुआत कब हुई ?",
            "Q_7. ओलंपिक ध्वज में कितने वलय (रिंग) होते हैं ?",
            "Q_8. ओलंपिक में व्यक्तिगत स्वर्ण पदक जीतने वाले पहले भारतीय कौन थे ?",
            "Q_9. ओलंपिक में पदक जीतने वाली पहली भारतीय महिला कौन थीं ?",
            "Q_10. ओलंपिक में एथलेटिक्स (भाला फेंक) में स्वर्ण जीतने वाले पहले भारतीय कौन हैं ?",
            "Q_11. क्रिकेट की पिच की लंबाई कितनी होती है ?",
            "Q_12. फुटबॉल टीम में कितने खिलाड़ी मैदान पर खेलते हैं ?",
            "Q_13. हॉकी टीम में कितने खिलाड़ी मैदान पर खेलते हैं ?",
            "Q_14. वॉलीबॉल टीम में कितने खिलाड़ी होते हैं ?",
            "Q_15. कबड्डी टीम में मैदान पर कितने खिलाड़ी खेलते हैं ?",
            "Q_16. बास्केटबॉल टीम में मैदान पर कितने खिलाड़ी खेलते हैं ?",
            "Q_17. भारत ने पहला क्रिकेट विश्व कप कब जीता ?",
            "Q_18. 1983 में भारत की विश्व कप विजेता टीम के कप्तान कौन थे ?",
            "Q_19. भारत ने पहला टी-20 विश्व कप कब जीता ?",
            "Q_20. अंतरराष्ट्रीय क्रिकेट में 100 शतक बनाने वाले एकमात्र खिलाड़ी कौन हैं ?",
            "Q_21. एकदिवसीय क्रिकेट में पहला दोहरा शतक किसने लगाया ?",
            "Q_22. 'फ्लाइंग सिख' किसे कहा जाता है ?",
            "Q_23. 'उड़न परी' (पय्योली एक्सप्रेस) किसे कहा जाता है ?",
            "Q_24. शतरंज में भारत के पहले ग्रैंडमास्टर कौन बने ?",
            "Q_25. 'डूरंड कप' किस खेल से संबंधित है ?",
            "Q_26. 'रणजी ट्रॉफी' किस खेल से संबंधित है ?",
            "Q_27. 'थॉमस कप' किस खेल से संबंधित है ?",
            "Q_28. 'डेविस कप' किस खेल से संबंधित है ?",
            "Q_29. 'आगा खाँ कप' किस खेल से संबंधित है ?",
            "Q_30. 'सुब्रतो कप' किस खेल से संबंधित है ?",
            "Q_31. 'बुली' और 'पेनल्टी कॉर्नर' शब्द किस खेल से संबंधित हैं ?",
            "Q_32. 'चेकमेट' शब्द किस खेल से संबंधित है ?",
            "Q_33. 'ऐस' और 'ड्यूस' शब्द किस खेल से संबंधित हैं ?",
            "Q_34. विंबलडन टेनिस प्रतियोगिता किस देश में होती है ?",
            "Q_35. फीफा विश्व कप कितने वर्ष के अंतराल पर होता है ?",
            "Q_36. पहला एशियाई खेल कहाँ आयोजित हुआ ?",
            "Q_37. 2010 के राष्ट्रमंडल खेल कहाँ आयोजित हुए ?",
            "Q_38. ईडन गार्डन्स क्रिकेट स्टेडियम कहाँ है ?",
            "Q_39. भारत का सबसे बड़ा क्रिकेट स्टेडियम कौन-सा है ?",
            "Q_40. मुक्केबाज़ी में छह बार विश्व चैंपियन बनने वाली भारतीय महिला कौन हैं ?",
            "Q_41. बैडमिंटन में ओलंपिक रजत पदक (2016) जीतने वाली पहली भारतीय कौन हैं ?",
            "Q_42. स्वतंत्र भारत को ओलंपिक में पहला व्यक्तिगत पदक (कुश्ती) किसने दिलाया ?",
            "Q_43. भारत रत्न पाने वाले पहले खिलाड़ी कौन हैं ?",
            "Q_44. भारत का सर्वोच्च नागरिक सम्मान कौन-सा है ?",
            "Q_45. भारत का सर्वोच्च वीरता पुरस्कार कौन-सा है ?",
            "Q_46. शांतिकाल का सर्वोच्च वीरता पुरस्कार कौन-सा है ?",
            "Q_47. साहित्य का सर्वोच्च भारतीय पुरस्कार कौन-सा है ?",
            "Q_48. फ़िल्म क्षेत्र का सर्वोच्च भारतीय पुरस्कार कौन-सा है ?",
            "Q_49. नोबेल पुरस्कार पाने वाले पहले भारतीय कौन थे ?",
            "Q_50. भौतिकी में नोबेल पुरस्कार पाने वाले पहले भारतीय कौन थे ?"};
    /**
     * Parallel to questions, so answers[k] belongs to questions[k]; for example, answers[0] pairs
     * with Q_1.
     */
    public static String[] answers = {
            "Ans.  हॉकी",
            "Ans.  मेजर ध्यानचंद",
            "Ans.  29 अगस्त",
            "Ans.  मेजर ध्यानचंद खेल रत्न पुरस्कार",
            "Ans.  द्रोणाचार्य पुरस्कार",
            "Ans.  1896 ई. (एथेंस)",
            "Ans.  5",
            "Ans.  अभिनव बिंद्रा (2008, निशानेबाज़ी)",
            "Ans.  कर्णम मल्लेश्वरी",
            "Ans.  नीरज चोपड़ा",
            "Ans.  22 गज",
            "Ans.  11",
            "Ans.  11",
            "Ans.  6",
            "Ans.  7",
            "Ans.  5",
            "Ans.  1983",
            "Ans.  कपिल देव",
            "Ans.  2007",
            "Ans.  सचिन तेंदुलकर",
            "Ans.  सचिन तेंदुलकर",
            "Ans.  मिल्खा सिंह",
            "Ans.  पी. टी. उषा",
            "Ans.  विश्वनाथन आनंद",
            "Ans.  फुटबॉल",
            "Ans.  क्रिकेट",
            "Ans.  बैडमिंटन",
            "Ans.  टेनिस",
            "Ans.  हॉकी",
            "Ans.  फुटबॉल",
            "Ans.  हॉकी",
            "Ans.  शतरंज",
            "Ans.  टेनिस",
            "Ans.  इंग्लैंड (ब्रिटेन)",
            "Ans.  4 वर्ष",
            "Ans.  नई दिल्ली (1951)",
            "Ans.  नई दिल्ली",
            "Ans.  कोलकाता",
            "Ans.  नरेंद्र मोदी स्टेडियम (अहमदाबाद)",
            "Ans.  एम. सी. मैरी कॉम",
            "Ans.  पी. वी. सिंधु",
            "Ans.  के. डी. जाधव (1952)",
            "Ans.  सचिन तेंदुलकर",
            "Ans.  भारत रत्न",
            "Ans.  परमवीर चक्र",
            "Ans.  अशोक चक्र",
            "Ans.  ज्ञानपीठ पुरस्कार",
            "Ans.  दादासाहब फाल्के पुरस्कार",
            "Ans.  रवींद्रनाथ टैगोर (1913)",
            "Ans.  सी. वी. रमन (1930)"};

    /**
     * Buffers that carry one set to landingPage. Each call to openQuestionSet that gets past its
     * range check writes all fifty slots, so nothing from an earlier set survives in them.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * pageIndex is set to 1 only when the first set opens. category keeps the last tapped
     * position, and rangeStart and rangeEnd keep the half-open range of the last requested set,
     * even when openQuestionSet abandons that request.
     */
    public static int pageIndex = 0;
    public static int category = 0;
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * Twenty icons, one per title row, all pointing at the same drawable.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * The adaptive banner API takes a width in dp, so the pixel width is divided by density. For
     * example, 1080 px at density 2.75 gives 392.7, which the cast truncates to 392.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Runs as the MobileAds initialization callback, so the banner request is made only after the
     * SDK reports completion.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Fills the buffers for set i and opens landingPage. Position 0 copies entries 0 to 49
     * directly, and any other position copies indices 50i to 50i+49 into slots 0 to 49. If that
     * range runs past either array, the method returns before building an intent and nothing
     * opens. With fifty questions, i = 1 gives rangeStart 50 and rangeEnd 100, and since 100
     * exceeds 50 it returns.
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
            // Checking both lengths keeps the copy loop from indexing past either array, even if
            // their sizes differ.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot restarts at 0, so every set lands in buffer positions 0 to 49 wherever it
            // starts in the source arrays.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // The receiving screen must read the buffers as String array extras under exactly these
        // keys, CustomQuestion and NewAnswer.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * The up arrow takes the same route as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back explicitly starts oneliner_random and finishes this activity, instead of returning
     * through the back stack.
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        // The support action bar can be absent under some themes, so the centered custom layout
        // and the up arrow are applied only when it exists.
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // The container stays hidden until an ad actually loads, so no empty strip shows while
        // loading or after a failure.
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.setVisibility(View.GONE);
        // The AdView is built in code, so its unit id and adaptive size must be set before
        // loadBannerAd calls loadAd.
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
        // Initialization completes asynchronously, and the banner load waits for its callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The private preferences file named eleven_main goes to the adapter together with the
        // titles and icons. A clicked list position maps straight to the set index used by
        // openQuestionSet.
        SharedPreferences sharedPreferences = getSharedPreferences("eleven_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    /**
     * Destroys the AdView before the activity's own teardown runs.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Dispatches on the item id. aboutApp opens the URL from the web string resource, and homeMenu
     * starts o_b_Activity without finishing this screen. feedbackMenu shows SettingsDialog, and
     * any other id falls through to the default handling.
     */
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

    /**
     * Pauses the ad while the screen is not in the foreground; onResume resumes it after the
     * superclass call.
     */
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
