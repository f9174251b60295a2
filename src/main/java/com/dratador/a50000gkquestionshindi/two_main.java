/*
 * Shows a list of twenty numbered question sets and, when one is tapped, copies that set's fifty
 * questions and answers into shared buffers and opens landingPage with them as extras. The titles
 * and icons feed ItemListAdapter, whose click position is used directly as the set index in
 * openQuestionSet. The bottom adaptive banner stays hidden until an ad loads, and loading starts
 * only after MobileAds initialization completes. Back and Up both leave for oneliner_random, and
 * the options menu opens a web page, o_b_Activity or the settings dialog.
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

public class two_main extends AppCompatActivity {
    /**
     * One label per list row; its position is the set index passed to openQuestionSet, and set n
     * is labelled as questions 50n+1 to 50n+50.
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
     * Flat question bank read in blocks of fifty; openQuestionSet uses its length as the upper
     * bound, so a set opens only if all fifty of its entries exist here.
     */
    public static String[] questions = {
            "Q_1. सिंधु घाटी सभ्यता का सबसे बड़ा स्थल कौन-सा माना जाता है ?",
            "Q_2. हड़प्पा सभ्यता का बंदरगाह नगर 'लोथल' किस राज्य में है ?",
            "Q_3. मोहनजोदड़ो का 'विशाल स्नानागार' किस सभ्यता से संबंधित है ?",
            "Q_4. ऋग्वेद में कितने मंडल हैं ?",
            "Q_5. गायत्री मंत्र किस वेद में है ?",
            "Q_6. 'सत्यमेव जयते' किस उपनिषद से लिया गया है ?",
            "Q_7. जैन धर्म के 24वें तीर्थंकर कौन थे ?",
            "Q_8. गौतम बुद्ध को ज्ञान किस स्थान पर प्राप्त हुआ ?",
            "Q_9. गौतम बुद्ध ने अपना पहला उपदेश कहाँ दिया ?",
            "Q_10. बुद्ध के पहले उपदेश की घटना को क्या कहा जाता है ?",
            "Q_11. मौर्य वंश का संस्थापक कौन था ?",
            "Q_12. 'इंडिका' पुस्तक के लेखक कौन थे ?",
            "Q_13. कलिंग का युद्ध किस मौर्य सम्राट ने लड़ा ?",
            "Q_14. 'अर्थशास्त्र' के लेखक कौटिल्य का दूसरा नाम क्या था ?",
            "Q_15. गुप्त वंश का सबसे प्रतापी शासक किसे माना जाता है, जिसे 'भारत का नेपोलियन' कहा गया ?",
            "Q_16. 'अभिज्ञानशाकुंतलम्' की रचना किसने की ?",
            "Q_17. शून्य की अवधारणा और दशमलव पद्धति का श्रेय किस प्राचीन भारतीय गणितज्ञ को दिया जाता है ?",
            "Q_18. नालंदा विश्वविद्यालय की स्थापना किस गुप्त शासक ने की ?",
            "Q_19. चीनी यात्री फाह्यान किस गुप्त शासक के समय भारत आया ?",
            "Q_20. हर्षवर्धन के दरबार में कौन-सा चीनी यात्री आया था ?",
            "Q_21. 'हर्षचरित' की रचना किसने की ?",
            "Q_22. अजंता की गुफाएँ किस राज्य में स्थित हैं ?",
            "Q_23. सांची का स्तूप किस राज्य में है ?",
            "Q_24. कनिष्क किस वंश का सबसे प्रसिद्ध शासक था ?",
            "Q_25. शक संवत् का आरंभ किस वर्ष से माना जाता है ?",
            "Q_26. विक्रम संवत् का आरंभ किस वर्ष से माना जाता है ?",
            "Q_27. चोल वंश की राजधानी तंजौर में 'बृहदेश्वर मंदिर' किसने बनवाया ?",
            "Q_28. एलोरा का कैलाश मंदिर किस वंश के शासक ने बनवाया ?",
            "Q_29. महाबलीपुरम के रथ मंदिर किस वंश ने बनवाए ?",
            "Q_30. संगम साहित्य किस भाषा में है ?",
            "Q_31. 'महाभारत' के रचयिता कौन माने जाते हैं ?",
            "Q_32. 'रामायण' के रचयिता कौन हैं ?",
            "Q_33. पाणिनि की प्रसिद्ध रचना कौन-सी है ?",
            "Q_34. आयुर्वेद के ग्रंथ 'चरक संहिता' के रचयिता कौन हैं ?",
            "Q_35. शल्य चिकित्सा के जनक कौन माने जाते हैं ?",
            "Q_36. सिकंदर ने भारत पर आक्रमण कब किया ?",
            "Q_37. सिकंदर और पोरस के बीच युद्ध किस नदी के तट पर हुआ ?",
            "Q_38. महाजनपदों की संख्या कितनी थी ?",
            "Q_39. मगध की प्रारंभिक राजधानी कौन-सी थी ?",
            "Q_40. पाटलिपुत्र नगर की नींव किसने रखी ?",
            "Q_41. प्रथम बौद्ध संगीति कहाँ हुई थी ?",
            "Q_42. चतुर्थ बौद्ध संगीति किसके शासनकाल में हुई ?",
            "Q_43. बौद्ध धर्म के त्रिरत्न कौन-से हैं ?",
            "Q_44. जैन धर्म के त्रिरत्न कौन-से हैं ?",
            "Q_45. 'गीत गोविंद' के रचयिता कौन हैं ?",
            "Q_46. कश्मीर के इतिहास पर आधारित 'राजतरंगिणी' के लेखक कौन हैं ?",
            "Q_47. भारत का सबसे प्राचीन वेद कौन-सा है ?",
            "Q_48. वैदिक काल में 'सभा' और 'समिति' क्या थीं ?",
            "Q_49. अशोक के शिलालेखों को सबसे पहले किसने पढ़ा ?",
            "Q_50. भारत के राष्ट्रीय प्रतीक (अशोक स्तंभ) का मूल शीर्ष कहाँ से लिया गया है ?"};
    /**
     * Parallel to questions: answers[k] belongs to questions[k], and both lengths are checked
     * together before a block is copied.
     */
    public static String[] answers = {
            "Ans.  राखीगढ़ी",
            "Ans.  गुजरात",
            "Ans.  सिंधु घाटी सभ्यता",
            "Ans.  10",
            "Ans.  ऋग्वेद",
            "Ans.  मुण्डकोपनिषद",
            "Ans.  महावीर स्वामी",
            "Ans.  बोधगया",
            "Ans.  सारनाथ",
            "Ans.  धर्मचक्रप्रवर्तन",
            "Ans.  चंद्रगुप्त मौर्य",
            "Ans.  मेगस्थनीज",
            "Ans.  अशोक",
            "Ans.  चाणक्य",
            "Ans.  समुद्रगुप्त",
            "Ans.  कालिदास",
            "Ans.  आर्यभट्ट",
            "Ans.  कुमारगुप्त प्रथम",
            "Ans.  चंद्रगुप्त द्वितीय",
            "Ans.  ह्वेनसांग",
            "Ans.  बाणभट्ट",
            "Ans.  महाराष्ट्र",
            "Ans.  मध्य प्रदेश",
            "Ans.  कुषाण वंश",
            "Ans.  78 ई.",
            "Ans.  57 ई. पू.",
            "Ans.  राजराज प्रथम",
            "Ans.  राष्ट्रकूट",
            "Ans.  पल्लव वंश",
            "Ans.  तमिल",
            "Ans.  वेदव्यास",
            "Ans.  महर्षि वाल्मीकि",
            "Ans.  अष्टाध्यायी",
            "Ans.  चरक",
            "Ans.  सुश्रुत",
            "Ans.  326 ई. पू.",
            "Ans.  झेलम (वितस्ता)",
            "Ans.  16",
            "Ans.  राजगृह",
            "Ans.  उदायिन",
            "Ans.  राजगृह",
            "Ans.  कनिष्क",
            "Ans.  बुद्ध, धम्म और संघ",
            "Ans.  सम्यक् दर्शन, सम्यक् ज्ञान और सम्यक् चरित्र",
            "Ans.  जयदेव",
            "Ans.  कल्हण",
            "Ans.  ऋग्वेद",
            "Ans.  जनता की लोकप्रिय सभाएँ",
            "Ans.  जेम्स प्रिंसेप",
            "Ans.  सारनाथ"};

    /**
     * Static fifty-slot buffers overwritten on each selection and sent as the CustomQuestion and
     * NewAnswer extras; slot 0 holds the first question of the chosen set.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * pageIndex is set to 1 only when set 0 is opened; category, rangeStart and rangeEnd record
     * the last tapped set even when it could not be opened.
     */
    public static int pageIndex = 0;
    public static int category = 0;
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * Twenty icon ids, one per title; the adapter reads this array by the same row position as
     * titles.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    /**
     * Created in onCreate before MobileAds initialization, so loadBannerAd has a view to load
     * into; paused, resumed and destroyed with the activity.
     */
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Converts the screen width from pixels to density-independent pixels for the adaptive banner,
     * e.g. 1080 px at density 2.75 gives 392.7, truncated to 392 dp by the int cast.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Called from the MobileAds initialization callback, so the ad request waits until the SDK
     * reports it is ready.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Maps a tapped row to a block of fifty indices, copies it into the static buffers and starts
     * landingPage. Set 0 takes its own path that copies indices 0 to 49 without a bounds check and
     * also sets pageIndex to 1.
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
            // For i = 2 the block is 100 to 150; with fifty entries in each array this passes the
            // length, so the method returns without starting any activity.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot starts at 0 so the block lands at the front of the buffers whatever its offset
            // in the bank.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // Both extras are the fifty-entry String arrays; the receiving screen reads them under
        // these keys.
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
        // Up navigation reuses the custom back behaviour, so both lead to oneliner_random.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back step: opens oneliner_random explicitly and finishes this
        // screen.
        startActivity(new Intent(getApplicationContext(), oneliner_random.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        // Full-screen flag hides the status bar; the action bar, when present, shows a centred
        // custom layout with an Up arrow.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // Hidden until onAdLoaded makes it visible, so a pending or failed load leaves no empty
        // strip.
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
        // Banner loading is chained to this callback through onMobileAdsInitialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The preferences file named two_main is handed to the adapter along with the titles and
        // icons.
        SharedPreferences sharedPreferences = getSharedPreferences("two_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // Row position is used as the set index, so list order must match the order of titles and
        // of blocks in the question bank.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner's resources along with the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // aboutApp opens the URL from the web string resource with any app that handles
        // ACTION_VIEW.
        if (id == R.id.aboutApp) {
            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
            myWebLink.setData(Uri.parse(getString(R.string.web)));
            startActivity(myWebLink);
            return true;
        } else if (id == R.id.homeMenu) {
            // homeMenu starts o_b_Activity without finishing this screen, so back returns here.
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
            // Pauses the banner while the screen is out of the foreground; onResume resumes it
            // after super.onResume.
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
