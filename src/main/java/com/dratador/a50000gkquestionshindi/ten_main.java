/*
 * Shows a list of twenty question-set titles and, when one is tapped, copies that set's
 * 50-question slice of the question and answer arrays into shared static buffers and opens
 * landingPage with them as intent extras. onCreate builds the list and a banner ad that starts
 * hidden. The ad is requested only after MobileAds initialization calls back, and it is shown only
 * once it has loaded. The ad view is paused, resumed and destroyed along with the activity. Back
 * and up navigation both go to oneliner_random and finish this screen instead of returning through
 * the back stack.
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

public class ten_main extends AppCompatActivity {
    /**
     * Row labels for the list; the adapter receives this array, and a tapped row's position
     * arrives in openQuestionSet as the set index, so entry n must describe questions 50n+1 to
     * 50n+50.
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
     * Question bank read by openQuestionSet in windows of 50; index k here pairs with index k in
     * answers.
     */
    public static String[] questions = {
            "Q_1. प्लासी का युद्ध कब हुआ ?",
            "Q_2. प्लासी के युद्ध में अंग्रेज़ों का नेतृत्व किसने किया ?",
            "Q_3. बक्सर का युद्ध कब हुआ ?",
            "Q_4. बंगाल में स्थायी बंदोबस्त किसने लागू किया ?",
            "Q_5. सहायक संधि की नीति किस गवर्नर जनरल ने चलाई ?",
            "Q_6. व्यपगत का सिद्धांत (डॉक्ट्रिन ऑफ लैप्स) किसने लागू किया ?",
            "Q_7. भारत में पहली रेल कब चली ?",
            "Q_8. भारत में पहली रेल किन स्टेशनों के बीच चली ?",
            "Q_9. सती प्रथा पर रोक किस गवर्नर जनरल ने लगाई ?",
            "Q_10. सती प्रथा के विरुद्ध आंदोलन चलाने वाले समाज सुधारक कौन थे ?",
            "Q_11. ब्रह्म समाज की स्थापना किसने की ?",
            "Q_12. 1857 के विद्रोह की शुरुआत कहाँ से हुई ?",
            "Q_13. 1857 के विद्रोह में मंगल पांडे ने किस छावनी में विद्रोह किया ?",
            "Q_14. 1857 के विद्रोह के समय भारत का गवर्नर जनरल कौन था ?",
            "Q_15. झाँसी की रानी लक्ष्मीबाई का बचपन का नाम क्या था ?",
            "Q_16. भारतीय राष्ट्रीय कांग्रेस की स्थापना कब हुई ?",
            "Q_17. भारतीय राष्ट्रीय कांग्रेस के संस्थापक कौन थे ?",
            "Q_18. कांग्रेस के प्रथम अधिवेशन के अध्यक्ष कौन थे ?",
            "Q_19. बंगाल विभाजन कब हुआ ?",
            "Q_20. बंगाल विभाजन किस वायसराय ने किया ?",
            "Q_21. मुस्लिम लीग की स्थापना कब हुई ?",
            "Q_22. 'स्वराज मेरा जन्मसिद्ध अधिकार है' किसने कहा ?",
            "Q_23. गांधीजी दक्षिण अफ्रीका से भारत कब लौटे ?",
            "Q_24. गांधीजी का भारत में पहला सत्याग्रह कौन-सा था ?",
            "Q_25. जलियाँवाला बाग हत्याकांड कब हुआ ?",
            "Q_26. जलियाँवाला बाग में गोली चलाने का आदेश किसने दिया ?",
            "Q_27. असहयोग आंदोलन कब शुरू हुआ ?",
            "Q_28. किस घटना के बाद गांधीजी ने असहयोग आंदोलन वापस ले लिया ?",
            "Q_29. काकोरी कांड कब हुआ ?",
            "Q_30. साइमन कमीशन भारत कब आया ?",
            "Q_31. 'साइमन वापस जाओ' आंदोलन में लाठीचार्ज से किस नेता की मृत्यु हुई ?",
            "Q_32. दांडी मार्च कब शुरू हुआ ?",
            "Q_33. दांडी मार्च किस आंदोलन से जुड़ा है ?",
            "Q_34. गांधी-इरविन समझौता कब हुआ ?",
            "Q_35. भगत सिंह, राजगुरु और सुखदेव को फाँसी कब दी गई ?",
            "Q_36. गांधीजी ने किस गोलमेज सम्मेलन में भाग लिया ?",
            "Q_37. पूना समझौता (1932) किनके बीच हुआ ?",
            "Q_38. भारत छोड़ो आंदोलन कब शुरू हुआ ?",
            "Q_39. 'करो या मरो' का नारा किसने दिया ?",
            "Q_40. सिंगापुर में आज़ाद हिंद सरकार की स्थापना (1943) किसने की ?",
            "Q_41. 'दिल्ली चलो' का नारा किसने दिया ?",
            "Q_42. कैबिनेट मिशन भारत कब आया ?",
            "Q_43. भारत के अंतिम वायसराय कौन थे ?",
            "Q_44. स्वतंत्र भारत के प्रथम गवर्नर जनरल कौन थे ?",
            "Q_45. स्वतंत्र भारत के प्रथम और अंतिम भारतीय गवर्नर जनरल कौन थे ?",
            "Q_46. स्वतंत्र भारत के प्रथम प्रधानमंत्री कौन थे ?",
            "Q_47. 'भारत का लौह पुरुष' किसे कहा जाता है ?",
            "Q_48. 'सरहदी गांधी' (सीमांत गांधी) किसे कहा जाता है ?",
            "Q_49. 'वंदे मातरम्' गीत किसने लिखा ?",
            "Q_50. राष्ट्रगान 'जन गण मन' किसने लिखा ?"};
    /**
     * Answers aligned one-to-one with questions; the bounds check in openQuestionSet tests both
     * lengths, so a shorter array here blocks every set whose window would reach past it.
     */
    public static String[] answers = {
            "Ans.  1757 ई.",
            "Ans.  रॉबर्ट क्लाइव",
            "Ans.  1764 ई.",
            "Ans.  लॉर्ड कॉर्नवालिस",
            "Ans.  लॉर्ड वेलेज़ली",
            "Ans.  लॉर्ड डलहौज़ी",
            "Ans.  16 अप्रैल 1853",
            "Ans.  बंबई से ठाणे",
            "Ans.  लॉर्ड विलियम बेंटिक",
            "Ans.  राजा राममोहन राय",
            "Ans.  राजा राममोहन राय",
            "Ans.  मेरठ",
            "Ans.  बैरकपुर",
            "Ans.  लॉर्ड कैनिंग",
            "Ans.  मणिकर्णिका (मनु)",
            "Ans.  1885 ई.",
            "Ans.  ए. ओ. ह्यूम",
            "Ans.  व्योमेश चंद्र बनर्जी",
            "Ans.  1905 ई.",
            "Ans.  लॉर्ड कर्ज़न",
            "Ans.  1906 ई.",
            "Ans.  बाल गंगाधर तिलक",
            "Ans.  9 जनवरी 1915",
            "Ans.  चंपारण सत्याग्रह (1917)",
            "Ans.  13 अप्रैल 1919",
            "Ans.  जनरल डायर",
            "Ans.  1920 ई.",
            "Ans.  चौरी-चौरा कांड (1922)",
            "Ans.  9 अगस्त 1925",
            "Ans.  1928 ई.",
            "Ans.  लाला लाजपत राय",
            "Ans.  12 मार्च 1930",
            "Ans.  सविनय अवज्ञा आंदोलन (नमक सत्याग्रह)",
            "Ans.  5 मार्च 1931",
            "Ans.  23 मार्च 1931",
            "Ans.  दूसरे गोलमेज सम्मेलन में",
            "Ans.  गांधीजी और डॉ. अंबेडकर",
            "Ans.  8 अगस्त 1942",
            "Ans.  महात्मा गांधी",
            "Ans.  सुभाषचंद्र बोस",
            "Ans.  सुभाषचंद्र बोस",
            "Ans.  1946 ई.",
            "Ans.  लॉर्ड माउंटबेटन",
            "Ans.  लॉर्ड माउंटबेटन",
            "Ans.  सी. राजगोपालाचारी",
            "Ans.  पंडित जवाहरलाल नेहरू",
            "Ans.  सरदार वल्लभभाई पटेल",
            "Ans.  खान अब्दुल गफ्फार खाँ",
            "Ans.  बंकिमचंद्र चटर्जी",
            "Ans.  रवींद्रनाथ टैगोर"};

    /**
     * Fixed at 50 slots because each set copies exactly 50 entries; these static buffers are
     * overwritten on every tap and then passed whole as intent extras.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Set to 1 only when the first set is opened; no other path shown here changes it.
     */
    public static int pageIndex = 0;
    public static int category = 0;
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * One icon per title, paired with titles by position in the adapter, so the two arrays must
     * stay the same length.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner,
     * e.g. 1080 px at density 3.0 gives 360 dp; the cast truncates any fraction.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Runs from the MobileAds initialization callback, so no ad request is made before the SDK
     * reports that it is ready.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Maps a list position to a 50-question window and launches landingPage with copies of that
     * window's questions and answers.
     */
    private void openQuestionSet(int i) {
        // Stored before the bounds check, so category, rangeStart and rangeEnd keep the new values
        // even when the method returns without launching anything.
        category = i;
        int j = 0;
        // Position 0 copies indices 0 to 49 directly and always reaches the launch, because the
        // arrays hold at least 50 entries.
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
            // For i = 3 the window is 150 to 200, and those entries land in slots 0 to 49 of the
            // buffers.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            // Returns without starting landingPage when the window would run past either array;
            // with the 50-entry arrays above, i = 1 gives 50 to 100, so it stops here.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // Both buffers go out under the keys CustomQuestion and NewAnswer, which the receiving
        // screen has to read by the same names.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    /**
     * Needs adView already created and attached, which onCreate does before it starts MobileAds
     * initialization.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Routes the action bar's up arrow through the same back handling, so both leave for
     * oneliner_random.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Starts oneliner_random and finishes this activity, so pressing back from there does not
     * return here.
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
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Shows only the custom centered title view; the home-as-up flag set next still shows
            // the up arrow that onSupportNavigateUp handles.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // Kept hidden until onAdLoaded fires, so no empty banner space appears while loading or
        // after a failure.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.test_banner_ad_ID));
        // The size must be set before the first loadAd call, and here it is set long before that
        // call, which waits for the SDK callback.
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
                // Hides the container again after a failed load.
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
        // Private preferences named after this screen are handed to the adapter together with the
        // titles and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("ten_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // The clicked row's position becomes the set index for openQuestionSet.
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
        // aboutApp opens the address stored in R.string.web, homeMenu starts o_b_Activity without
        // finishing this one, and feedbackMenu shows SettingsDialog.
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
        // The null check covers the case where onCreate did not reach the creation of the ad view.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed after super.onResume, mirroring onPause, which pauses it before
        // calling super.
        if (adView != null) {
            adView.resume();
        }
    }
}
