/*
 * Lists twenty numbered question sets. A tap copies one set of fifty question and answer strings
 * from the static questions and answers arrays into reusable fifty-slot buffers, then opens
 * landingPage with those buffers as intent extras. The set index is turned into a start and an end
 * offset in steps of fifty, and the copy runs only when both source arrays reach the end offset.
 * The static fields keep the last selection so that other code can read it after the tap. onCreate
 * also builds an adaptive banner that stays hidden until it loads; loading starts from the Mobile
 * Ads initialization callback, and Back and Up return to oneliner_random.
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

public class nine_main extends AppCompatActivity {
    /**
     * There is one title per set of fifty questions, and the adapter pairs these twenty titles
     * with itemIcons by position, so both arrays must keep the same length.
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
     * This is the source pool read by openQuestionSet: set i occupies indices i*50 to i*50+49, and
     * answers must stay aligned with this array index for index.
     */
    public static String[] questions = {
            "Q_1. दिल्ली सल्तनत का संस्थापक कौन था ?",
            "Q_2. कुतुब मीनार का निर्माण कार्य किसने शुरू करवाया ?",
            "Q_3. कुतुब मीनार का निर्माण कार्य किसने पूरा करवाया ?",
            "Q_4. दिल्ली की गद्दी पर बैठने वाली पहली महिला शासक कौन थी ?",
            "Q_5. 'सिजदा' और 'पैबोस' प्रथा किसने शुरू की ?",
            "Q_6. खिलजी वंश का संस्थापक कौन था ?",
            "Q_7. बाज़ार नियंत्रण नीति किस सुल्तान ने लागू की ?",
            "Q_8. अलाउद्दीन खिलजी का प्रसिद्ध सेनापति कौन था जिसने दक्षिण भारत पर आक्रमण किया ?",
            "Q_9. राजधानी को दिल्ली से दौलताबाद ले जाने वाला सुल्तान कौन था ?",
            "Q_10. सांकेतिक मुद्रा (ताँबे के सिक्के) किसने चलाई ?",
            "Q_11. मोरक्को का यात्री इब्नबतूता किसके शासनकाल में भारत आया ?",
            "Q_12. फिरोजाबाद, जौनपुर और हिसार नगर किसने बसाए ?",
            "Q_13. तैमूर ने भारत पर आक्रमण कब किया ?",
            "Q_14. लोदी वंश का संस्थापक कौन था ?",
            "Q_15. आगरा शहर की स्थापना किसने की ?",
            "Q_16. दिल्ली सल्तनत का अंतिम सुल्तान कौन था ?",
            "Q_17. पानीपत का पहला युद्ध कब हुआ ?",
            "Q_18. मुगल वंश का संस्थापक कौन था ?",
            "Q_19. बाबर की आत्मकथा का नाम क्या है ?",
            "Q_20. खानवा का युद्ध (1527) बाबर और किसके बीच हुआ ?",
            "Q_21. 'हुमायूँनामा' की रचना किसने की ?",
            "Q_22. शेरशाह सूरी ने हुमायूँ को किस युद्ध में हराकर दिल्ली पर अधिकार किया ?",
            "Q_23. शेरशाह सूरी का मकबरा कहाँ है ?",
            "Q_24. अकबर का संरक्षक कौन था ?",
            "Q_25. अकबर द्वारा चलाया गया धर्म कौन-सा था ?",
            "Q_26. अकबर के नवरत्नों में कौन-सा प्रसिद्ध संगीतकार था ?",
            "Q_27. फतेहपुर सीकरी में बुलंद दरवाज़ा किसने बनवाया ?",
            "Q_28. अकबर ने जज़िया कर कब समाप्त किया ?",
            "Q_29. 'न्याय की ज़ंजीर' किस मुगल बादशाह ने लगवाई ?",
            "Q_30. जहाँगीर के दरबार में आने वाला अंग्रेज़ राजदूत कौन था ?",
            "Q_31. 'मयूर सिंहासन' (तख्त-ए-ताऊस) किसने बनवाया ?",
            "Q_32. दिल्ली का लाल किला किसने बनवाया ?",
            "Q_33. 'ज़िंदा पीर' किस मुगल बादशाह को कहा जाता है ?",
            "Q_34. औरंगाबाद में 'बीबी का मकबरा' किसने बनवाया ?",
            "Q_35. मराठा साम्राज्य का संस्थापक कौन था ?",
            "Q_36. शिवाजी का राज्याभिषेक कब हुआ ?",
            "Q_37. शिवाजी के गुरु कौन थे ?",
            "Q_38. पेशवा पद को वंशानुगत बनाने वाला पेशवा कौन था ?",
            "Q_39. पानीपत का तीसरा युद्ध कब हुआ ?",
            "Q_40. पानीपत का तीसरा युद्ध मराठों और किसके बीच हुआ ?",
            "Q_41. विजयनगर साम्राज्य की स्थापना किसने की ?",
            "Q_42. विजयनगर साम्राज्य का सबसे प्रसिद्ध शासक कौन था ?",
            "Q_43. तालीकोटा का युद्ध कब हुआ ?",
            "Q_44. बहमनी साम्राज्य का संस्थापक कौन था ?",
            "Q_45. गोलगुंबज कहाँ स्थित है ?",
            "Q_46. चित्तौड़गढ़ में 'विजय स्तंभ' किसने बनवाया ?",
            "Q_47. सिक्खों के प्रथम गुरु कौन थे ?",
            "Q_48. सिक्खों के दसवें और अंतिम गुरु कौन थे ?",
            "Q_49. खालसा पंथ की स्थापना कब हुई ?",
            "Q_50. अमृतसर शहर की स्थापना किस सिक्ख गुरु ने की ?"};
    /**
     * Entry k answers questions[k]. If the two arrays differ in length, openQuestionSet returns
     * for any set that ends past the shorter one.
     */
    public static String[] answers = {
            "Ans.  कुतुबुद्दीन ऐबक",
            "Ans.  कुतुबुद्दीन ऐबक",
            "Ans.  इल्तुतमिश",
            "Ans.  रज़िया सुल्तान",
            "Ans.  बलबन",
            "Ans.  जलालुद्दीन खिलजी",
            "Ans.  अलाउद्दीन खिलजी",
            "Ans.  मलिक काफ़ूर",
            "Ans.  मुहम्मद बिन तुगलक",
            "Ans.  मुहम्मद बिन तुगलक",
            "Ans.  मुहम्मद बिन तुगलक",
            "Ans.  फिरोज शाह तुगलक",
            "Ans.  1398 ई.",
            "Ans.  बहलोल लोदी",
            "Ans.  सिकंदर लोदी",
            "Ans.  इब्राहिम लोदी",
            "Ans.  1526 ई.",
            "Ans.  बाबर",
            "Ans.  तुज़ुक-ए-बाबरी (बाबरनामा)",
            "Ans.  राणा सांगा",
            "Ans.  गुलबदन बेगम",
            "Ans.  कन्नौज (बिलग्राम) का युद्ध (1540)",
            "Ans.  सासाराम (बिहार)",
            "Ans.  बैरम खाँ",
            "Ans.  दीन-ए-इलाही",
            "Ans.  तानसेन",
            "Ans.  अकबर",
            "Ans.  1564 ई.",
            "Ans.  जहाँगीर",
            "Ans.  सर टॉमस रो",
            "Ans.  शाहजहाँ",
            "Ans.  शाहजहाँ",
            "Ans.  औरंगज़ेब",
            "Ans.  आज़म शाह (औरंगज़ेब का पुत्र)",
            "Ans.  छत्रपति शिवाजी",
            "Ans.  1674 ई.",
            "Ans.  समर्थ गुरु रामदास",
            "Ans.  बालाजी विश्वनाथ",
            "Ans.  1761 ई.",
            "Ans.  अहमद शाह अब्दाली",
            "Ans.  हरिहर और बुक्का",
            "Ans.  कृष्णदेव राय",
            "Ans.  1565 ई.",
            "Ans.  अलाउद्दीन हसन बहमन शाह",
            "Ans.  बीजापुर (विजयपुरा)",
            "Ans.  राणा कुंभा",
            "Ans.  गुरु नानक देव",
            "Ans.  गुरु गोविंद सिंह",
            "Ans.  1699 ई.",
            "Ans.  गुरु रामदास"};

    /**
     * These fixed-size buffers are reused on every tap, and each copy overwrites slots 0 to 49, so
     * their size must equal the fifty-question width of a set.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Set to 1 only on the path for the first set; other sets leave whatever value it last held.
     */
    public static int pageIndex = 0;
    public static int category = 0;
    /**
     * These hold the exclusive end and the inclusive start of the last chosen slice of the source
     * arrays, for example 150 and 100 for set 2.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Dividing the screen width in pixels by the density gives the width in dp that the adaptive
     * banner expects; for example, 1440 px at density 3.5 gives 411 dp.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * The tapped list position becomes the set index and is stored in category before any check,
     * so category changes even when the method returns early.
     */
    private void openQuestionSet(int i) {
        category = i;
        int j = 0;
        // The first set has an offset of zero, so indices 0 to 49 are copied straight into the
        // same slots.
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
            // Later sets start at i times fifty: position 1 gives the range 50 to 100, and
            // position 19 gives 950 to 1000.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            // If either array is shorter than rangeEnd, the method returns before copying and
            // without starting landingPage, so no index runs past the end of an array.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot counts up from 0 while k walks the source range, so question k lands in buffer
            // slot k minus rangeStart.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        // The whole buffers are passed, and all fifty slots hold the chosen set's strings at this
        // point.
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // This is called only from the initialization callback, which runs after onCreate has
        // created adView.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back starts oneliner_random and finishes this screen instead of returning to whatever
        // was below it.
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
        // The anonymous listener forwards the status to onMobileAdsInitialized, which ignores the
        // status and requests the banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a preferences file named after this screen, separate from the ones used
        // by other lists.
        SharedPreferences sharedPreferences = getSharedPreferences("nine_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // Each tap position is passed straight through as the set index, so the list order must
        // match the order of titles.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The AdView is destroyed before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // aboutApp opens the web link from resources in a viewer, and homeMenu starts
        // o_b_Activity.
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
        // The banner pauses before super.onPause and resumes after super.onResume.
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
