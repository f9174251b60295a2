/*
 * Shows a list of twenty question sets and, when a row is tapped, copies that set's questions and
 * answers into the shared 50-slot arrays and opens landingPage with them as string-array extras.
 * onCreate builds the list with ItemListAdapter over titles and itemIcons and sends row clicks to
 * openQuestionSet. It also sets up an adaptive banner that stays hidden until an ad loads.
 * MobileAds.initialize calls back into onMobileAdsInitialized, which loads the banner through the
 * AdView created just before, so that view must exist before initialization starts. Back and Up
 * both lead to oneliner_random and finish this screen.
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

public class fourteen_main extends AppCompatActivity {
    /**
     * Row labels for the list; the position of a tapped row becomes the set index handed to
     * openQuestionSet, so entry k stands for the block starting at questions[k * 50].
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
     * Question text for the sets, paired with answers by index; it holds 50 entries, so only set 0
     * has a full block of 50 behind it.
     */
    public static String[] questions = {
            "Q_1. संयुक्त राष्ट्र संघ की स्थापना कब हुई ?",
            "Q_2. संयुक्त राष्ट्र संघ का मुख्यालय कहाँ है ?",
            "Q_3. अंतर्राष्ट्रीय न्यायालय कहाँ स्थित है ?",
            "Q_4. सुरक्षा परिषद में कितने स्थायी सदस्य हैं ?",
            "Q_5. विश्व स्वास्थ्य संगठन (WHO) का मुख्यालय कहाँ है ?",
            "Q_6. यूनेस्को (UNESCO) का मुख्यालय कहाँ है ?",
            "Q_7. यूनिसेफ (UNICEF) का संबंध किससे है ?",
            "Q_8. अंतर्राष्ट्रीय मुद्रा कोष (IMF) का मुख्यालय कहाँ है ?",
            "Q_9. विश्व बैंक का मुख्यालय कहाँ है ?",
            "Q_10. विश्व व्यापार संगठन (WTO) का मुख्यालय कहाँ है ?",
            "Q_11. खाद्य एवं कृषि संगठन (FAO) का मुख्यालय कहाँ है ?",
            "Q_12. अंतर्राष्ट्रीय रेड क्रॉस का मुख्यालय कहाँ है ?",
            "Q_13. दक्षेस (SAARC) का सचिवालय कहाँ है ?",
            "Q_14. आसियान (ASEAN) का सचिवालय कहाँ है ?",
            "Q_15. नाटो (NATO) का मुख्यालय कहाँ है ?",
            "Q_16. यूरोपीय संघ का मुख्यालय कहाँ है ?",
            "Q_17. ओपेक (OPEC) का मुख्यालय कहाँ है ?",
            "Q_18. एमनेस्टी इंटरनेशनल का मुख्यालय कहाँ है ?",
            "Q_19. ब्रिक्स (BRICS) नाम में 'S' किस देश के लिए है ?",
            "Q_20. राष्ट्रमंडल (कॉमनवेल्थ) का सचिवालय कहाँ है ?",
            "Q_21. जापान की राजधानी कौन-सी है ?",
            "Q_22. चीन की राजधानी कौन-सी है ?",
            "Q_23. ऑस्ट्रेलिया की राजधानी कौन-सी है ?",
            "Q_24. कनाडा की राजधानी कौन-सी है ?",
            "Q_25. ब्राज़ील की राजधानी कौन-सी है ?",
            "Q_26. रूस की राजधानी कौन-सी है ?",
            "Q_27. नेपाल की राजधानी कौन-सी है ?",
            "Q_28. भूटान की राजधानी कौन-सी है ?",
            "Q_29. बांग्लादेश की राजधानी कौन-सी है ?",
            "Q_30. श्रीलंका की आधिकारिक (विधायी) राजधानी कौन-सी है ?",
            "Q_31. म्यांमार की राजधानी कौन-सी है ?",
            "Q_32. अफ़ग़ानिस्तान की राजधानी कौन-सी है ?",
            "Q_33. मिस्र की राजधानी कौन-सी है ?",
            "Q_34. जर्मनी की राजधानी कौन-सी है ?",
            "Q_35. फ्रांस की राजधानी कौन-सी है ?",
            "Q_36. जापान की मुद्रा कौन-सी है ?",
            "Q_37. चीन की मुद्रा कौन-सी है ?",
            "Q_38. ब्रिटेन की मुद्रा कौन-सी है ?",
            "Q_39. रूस की मुद्रा कौन-सी है ?",
            "Q_40. बांग्लादेश की मुद्रा कौन-सी है ?",
            "Q_41. भूटान की मुद्रा कौन-सी है ?",
            "Q_42. संयुक्त राज्य अमेरिका की मुद्रा कौन-सी है ?",
            "Q_43. सऊदी अरब की मुद्रा कौन-सी है ?",
            "Q_44. 'स्टैच्यू ऑफ लिबर्टी' कहाँ स्थित है ?",
            "Q_45. एफ़िल टॉवर कहाँ स्थित है ?",
            "Q_46. चीन की महान दीवार किसके आक्रमणों से बचाव के लिए बनाई गई ?",
            "Q_47. पिरामिड किस देश में प्रसिद्ध हैं ?",
            "Q_48. अमेरिका का राष्ट्रपति भवन किस नाम से जाना जाता है ?",
            "Q_49. ब्रिटेन के प्रधानमंत्री का आधिकारिक निवास कहाँ है ?",
            "Q_50. रूस की संसद को क्या कहा जाता है ?"};
    /**
     * Answer for the question at the same index in questions; both arrays must keep the same
     * length and order, since openQuestionSet copies them slot by slot.
     */
    public static String[] answers = {
            "Ans.  24 अक्टूबर 1945",
            "Ans.  न्यूयॉर्क",
            "Ans.  हेग (नीदरलैंड)",
            "Ans.  5",
            "Ans.  जिनेवा",
            "Ans.  पेरिस",
            "Ans.  बच्चों के कल्याण से",
            "Ans.  वाशिंगटन डी.सी.",
            "Ans.  वाशिंगटन डी.सी.",
            "Ans.  जिनेवा",
            "Ans.  रोम",
            "Ans.  जिनेवा",
            "Ans.  काठमांडू",
            "Ans.  जकार्ता",
            "Ans.  ब्रुसेल्स",
            "Ans.  ब्रुसेल्स",
            "Ans.  वियना",
            "Ans.  लंदन",
            "Ans.  दक्षिण अफ्रीका",
            "Ans.  लंदन",
            "Ans.  टोक्यो",
            "Ans.  बीजिंग",
            "Ans.  कैनबरा",
            "Ans.  ओटावा",
            "Ans.  ब्रासीलिया",
            "Ans.  मॉस्को",
            "Ans.  काठमांडू",
            "Ans.  थिम्पू",
            "Ans.  ढाका",
            "Ans.  श्री जयवर्धनेपुरा कोट्टे",
            "Ans.  नेपीडॉ",
            "Ans.  काबुल",
            "Ans.  काहिरा",
            "Ans.  बर्लिन",
            "Ans.  पेरिस",
            "Ans.  येन",
            "Ans.  युआन (रेनमिनबी)",
            "Ans.  पाउंड स्टर्लिंग",
            "Ans.  रूबल",
            "Ans.  टका",
            "Ans.  न्गुलत्रम",
            "Ans.  डॉलर",
            "Ans.  रियाल",
            "Ans.  न्यूयॉर्क",
            "Ans.  पेरिस",
            "Ans.  उत्तरी खानाबदोश जातियों (मंगोलों आदि) से",
            "Ans.  मिस्र",
            "Ans.  व्हाइट हाउस",
            "Ans.  10 डाउनिंग स्ट्रीट",
            "Ans.  फ़ेडरल असेंबली (निचला सदन स्टेट ड्यूमा)"};

    /**
     * Receives the chosen set's 50 questions before they are sent on; being static, it keeps the
     * last copied set until another row is opened.
     */
    public static String[] customQuestions = new String[50];
    /**
     * Answers matching customQuestions slot for slot, filled in the same loop.
     */
    public static String[] selectedAnswers = new String[50];
    /**
     * Set to 1 only when set 0 is opened; other sets leave it unchanged.
     */
    public static int pageIndex = 0;
    /**
     * Index of the last row tapped, recorded even when the guard in openQuestionSet then returns
     * early.
     */
    public static int category = 0;
    /**
     * Together with rangeStart this forms the half-open range of indices in questions covered by
     * the last opened set, e.g. 0 to 50 for set 0.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * The same drawable fills every one of the 20 slots; the adapter receives it alongside titles,
     * which also has 20 entries, so the two line up by position.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Width in dp is screen pixels divided by density, e.g. 1080 px at density 3.0 gives 360 dp,
     * and the SDK picks an anchored adaptive banner height for that width in the current
     * orientation.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Only loads the banner; the initialization status is not examined.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    private void openQuestionSet(int i) {
        // Recorded first, so the tapped index is kept even if the guard below returns without
        // opening anything.
        category = i;
        int j = 0;
        // Set 0 copies indices 0 to 49 straight into the same slots and marks pageIndex.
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
            // Keeps the copy inside the source arrays: for set 1, 1 * 50 + 50 = 100 exceeds the 50
            // stored questions, so the method returns before starting any screen, and the same
            // holds for every index above 0 while the arrays keep 50 entries.
            if ((i * 50) + 50 > questions.length || (i * 50) + 50 > answers.length) {
                return;
            }
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            int slot = 0;
            // Copies the absolute range into slots 0 to 49; for example set 2 would read questions
            // 100 to 149 into slots 0 to 49.
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // Both arrays travel as string-array extras under the keys CustomQuestion and NewAnswer,
        // which the receiving screen must use to read them.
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
        // Up reuses the back logic so both lead to the same place.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back step without calling super: opens oneliner_random and then
        // finishes this screen.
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
            // Shows only the custom centred title view, then turns the Up arrow back on next to
            // it.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // Hidden until onAdLoaded, so a pending or failed load takes no layout space.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.test_banner_ad_ID));
        adView.setAdSize(adaptiveBannerSize());
        // The AdView is built in code and added to the container; it is the instance that the
        // pause, resume and destroy callbacks act on.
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
        // Initialization is asynchronous; the banner request is made only from its completion
        // callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Private preferences file named after this screen, handed to the adapter, which decides
        // what it stores.
        SharedPreferences sharedPreferences = getSharedPreferences("fourteen_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // The tapped row position becomes the set index.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view before the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // About opens the link held in R.string.web with whatever app handles ACTION_VIEW.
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
        // Pause and resume are forwarded to the ad view so it stops its work while the screen is
        // hidden.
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
