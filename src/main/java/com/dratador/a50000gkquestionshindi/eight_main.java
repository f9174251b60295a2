/*
 * Lists twenty numbered question sets above a banner ad and opens a chosen set on landingPage as
 * one question array and one answer array. onCreate builds the banner hidden, shows it only when
 * onAdLoaded fires, and loads it only after the Mobile Ads SDK reports initialisation. A tap on a
 * list row calls openQuestionSet with its position, which copies that set's 50 entries into the
 * shared static arrays customQuestions and selectedAnswers before starting landingPage, so those
 * arrays hold the last set opened. Back and Up go to oneliner_random, and the pause, resume and
 * destroy callbacks are passed on to the ad view.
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

public class eight_main extends AppCompatActivity {
    /**
     * Row labels, one per set of 50; the 20 entries match itemIcons and fix which positions
     * openQuestionSet can receive.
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
     * Only the first set's 50 entries are held, so only position 0 finds a full range.
     */
    public static String[] questions = {
            "Q_1. क्षेत्रफल की दृष्टि से भारत का सबसे बड़ा राज्य कौन-सा है ?",
            "Q_2. क्षेत्रफल की दृष्टि से भारत का सबसे छोटा राज्य कौन-सा है ?",
            "Q_3. जनसंख्या की दृष्टि से भारत का सबसे बड़ा राज्य कौन-सा है ?",
            "Q_4. भारत की सबसे लंबी नदी कौन-सी है ?",
            "Q_5. दक्षिण भारत की सबसे लंबी नदी कौन-सी है ?",
            "Q_6. 'दक्षिण गंगा' किस नदी को कहा जाता है ?",
            "Q_7. 'बिहार का शोक' किस नदी को कहा जाता है ?",
            "Q_8. 'बंगाल का शोक' किस नदी को कहा जाता है ?",
            "Q_9. पश्चिम की ओर बहकर अरब सागर में गिरने वाली सबसे लंबी प्रायद्वीपीय नदी कौन-सी है ?",
            "Q_10. गंगा नदी का उद्गम स्थल कौन-सा है ?",
            "Q_11. यमुना नदी का उद्गम स्थल कौन-सा है ?",
            "Q_12. भारत की सबसे ऊँची पर्वत चोटी कौन-सी है ?",
            "Q_13. भारत की सबसे बड़ी मीठे पानी की झील कौन-सी है ?",
            "Q_14. भारत की सबसे बड़ी खारे पानी की झील कौन-सी है ?",
            "Q_15. भारत का सबसे ऊँचा बाँध कौन-सा है ?",
            "Q_16. भारत का सबसे लंबा बाँध कौन-सा है ?",
            "Q_17. भाखड़ा-नांगल बाँध किस नदी पर बना है ?",
            "Q_18. सरदार सरोवर बाँध किस नदी पर बना है ?",
            "Q_19. भारत का सबसे ऊँचा जलप्रपात कौन-सा है ?",
            "Q_20. जोग (गरसोप्पा) जलप्रपात किस नदी पर है ?",
            "Q_21. भारत का सबसे दक्षिणी बिंदु कौन-सा है ?",
            "Q_22. भारत की मुख्य भूमि का सबसे दक्षिणी बिंदु कौन-सा है ?",
            "Q_23. कर्क रेखा भारत के कितने राज्यों से होकर गुजरती है ?",
            "Q_24. भारत का मानक समय (IST) किस शहर के पास से गुजरने वाली देशांतर रेखा पर आधारित है ?",
            "Q_25. भारत और पाकिस्तान के बीच सीमा रेखा का नाम क्या है ?",
            "Q_26. भारत और चीन के बीच सीमा रेखा का नाम क्या है ?",
            "Q_27. भारत और श्रीलंका को कौन-सा जलडमरूमध्य अलग करता है ?",
            "Q_28. भारत की सबसे लंबी स्थलीय सीमा किस देश के साथ है ?",
            "Q_29. अरावली पर्वत की सबसे ऊँची चोटी कौन-सी है ?",
            "Q_30. दक्षिण भारत की सबसे ऊँची चोटी कौन-सी है ?",
            "Q_31. भारत का सबसे बड़ा मरुस्थल कौन-सा है ?",
            "Q_32. सबसे अधिक वर्षा वाला स्थान कौन-सा है ?",
            "Q_33. 'भारत का स्विट्ज़रलैंड' किसे कहा जाता है ?",
            "Q_34. 'पूर्व का स्कॉटलैंड' किसे कहा जाता है ?",
            "Q_35. 'गुलाबी नगर' (पिंक सिटी) किसे कहा जाता है ?",
            "Q_36. 'झीलों का शहर' किसे कहा जाता है ?",
            "Q_37. भारत की 'सिलिकॉन वैली' किसे कहा जाता है ?",
            "Q_38. 'भारत का मैनचेस्टर' किसे कहा जाता है ?",
            "Q_39. काजीरंगा राष्ट्रीय उद्यान किस लिए प्रसिद्ध है ?",
            "Q_40. जिम कॉर्बेट राष्ट्रीय उद्यान किस राज्य में है ?",
            "Q_41. सुंदरबन राष्ट्रीय उद्यान किस राज्य में है ?",
            "Q_42. भारत का सबसे बड़ा चाय उत्पादक राज्य कौन-सा है ?",
            "Q_43. भारत का सबसे बड़ा कॉफ़ी उत्पादक राज्य कौन-सा है ?",
            "Q_44. झरिया कोयला क्षेत्र किस राज्य में है ?",
            "Q_45. भारत का पहला तेल कुआँ कहाँ खोदा गया ?",
            "Q_46. कोलार स्वर्ण खान किस राज्य में है ?",
            "Q_47. लक्षद्वीप किस सागर में स्थित है ?",
            "Q_48. अंडमान-निकोबार द्वीप समूह की राजधानी कौन-सी है ?",
            "Q_49. 'दस डिग्री चैनल' किन द्वीपों को अलग करता है ?",
            "Q_50. भारत में सबसे पहले मानसून कहाँ पहुँचता है ?"};
    /**
     * Each answer belongs to the question at the same index and is copied alongside it.
     */
    public static String[] answers = {
            "Ans.  राजस्थान",
            "Ans.  गोवा",
            "Ans.  उत्तर प्रदेश",
            "Ans.  गंगा",
            "Ans.  गोदावरी",
            "Ans.  गोदावरी",
            "Ans.  कोसी",
            "Ans.  दामोदर",
            "Ans.  नर्मदा",
            "Ans.  गंगोत्री हिमनद (गोमुख)",
            "Ans.  यमुनोत्री",
            "Ans.  कंचनजंगा",
            "Ans.  वुलर झील",
            "Ans.  चिल्का झील",
            "Ans.  टिहरी बाँध",
            "Ans.  हीराकुंड बाँध",
            "Ans.  सतलुज",
            "Ans.  नर्मदा",
            "Ans.  कुंचिकल जलप्रपात",
            "Ans.  शरावती",
            "Ans.  इंदिरा पॉइंट",
            "Ans.  कन्याकुमारी",
            "Ans.  8",
            "Ans.  मिर्ज़ापुर (82½° पूर्व)",
            "Ans.  रेडक्लिफ रेखा",
            "Ans.  मैकमोहन रेखा",
            "Ans.  पाक जलडमरूमध्य",
            "Ans.  बांग्लादेश",
            "Ans.  गुरु शिखर",
            "Ans.  अनाईमुडी",
            "Ans.  थार मरुस्थल",
            "Ans.  मौसिनराम (मेघालय)",
            "Ans.  कश्मीर",
            "Ans.  शिलांग",
            "Ans.  जयपुर",
            "Ans.  उदयपुर",
            "Ans.  बेंगलुरु",
            "Ans.  अहमदाबाद",
            "Ans.  एक सींग वाला गैंडा",
            "Ans.  उत्तराखंड",
            "Ans.  पश्चिम बंगाल",
            "Ans.  असम",
            "Ans.  कर्नाटक",
            "Ans.  झारखंड",
            "Ans.  डिगबोई (असम)",
            "Ans.  कर्नाटक",
            "Ans.  अरब सागर",
            "Ans.  श्री विजयपुरम (पूर्व नाम पोर्ट ब्लेयर)",
            "Ans.  अंडमान और निकोबार",
            "Ans.  केरल"};

    /**
     * Fixed at 50 slots, one set's worth; openQuestionSet overwrites them in place.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Set to 1 only when the first set is opened; the other path leaves it as it was.
     */
    public static int pageIndex = 0;
    /**
     * Position last tapped, recorded even when that set turns out not to be opened.
     */
    public static int category = 0;
    /**
     * With rangeStart, the half-open range of the set in the full arrays: position 3 gives 150 up
     * to, not including, 200.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * One icon per title, passed with titles to ItemListAdapter.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Width in dp is pixels over density: 1080 px at density 2.75 gives about 392 dp, truncated to
     * an int for the anchored adaptive size in the current orientation.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Loading waits for SDK initialisation; the status itself is not inspected.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Copies set i into the shared arrays, then opens landingPage. Position 0 copies indices 0 to
     * 49 directly; for i of 1 or more the range starts at i * 50, and since the held arrays have
     * 50 entries a rangeEnd of 100 or more exceeds them and the method returns without opening
     * anything.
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
            // Both arrays are checked because they are indexed together.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot restarts at 0 so a set fills customQuestions from its first entry whatever
            // rangeStart is.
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
        // Back and Up both lead to oneliner_random and close this screen, so it isn't left on the
        // back stack.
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
        // Hidden until the listener below reports a loaded ad, so a failed load takes no space.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        // The unit ID and size must be set on the view before an ad is loaded into it.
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
        // The adapter receives this screen's own preferences file along with the titles and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("eight_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // The adapter position is the set index: row 0 is set 1.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before the activity's own teardown.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // aboutApp opens the web link, homeMenu opens o_b_Activity without finishing this screen,
        // feedbackMenu opens the settings dialog, and any other item goes to the superclass.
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
        // Pausing and resuming the ad view with the activity keeps it idle while the screen is not
        // in front.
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
