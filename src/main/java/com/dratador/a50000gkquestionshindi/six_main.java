/*
 * Lists 20 question-set titles and, on a tap, copies that set's 50 questions and answers into
 * shared static buffers, then starts landingPage with them as the CustomQuestion and NewAnswer
 * extras. onCreate connects the list's click callback to openQuestionSet and prepares an adaptive
 * banner. The banner is requested only after MobileAds initialization completes and is shown only
 * once an ad loads. The range and selection fields are static, so each tap leaves its values for
 * any later reader. Back and Up both open oneliner_random and finish this screen.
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

public class six_main extends AppCompatActivity {
    /**
     * Labels for the 20 rows; row i covers global questions i*50 + 1 to i*50 + 50, so the row
     * position is the set index.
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
     * Questions in global order, index k holding question k + 1. A set i opens only if this holds
     * (i + 1) * 50 entries; the 50 shown cover set 0 alone.
     */
    public static String[] questions = {
            "Q_1. कोशिका की खोज किसने की ?",
            "Q_2. कोशिका का 'ऊर्जा गृह' (पावर हाउस) किसे कहा जाता है ?",
            "Q_3. कोशिका की 'आत्मघाती थैली' किसे कहा जाता है ?",
            "Q_4. मानव शरीर की सबसे बड़ी ग्रंथि कौन-सी है ?",
            "Q_5. मानव शरीर की सबसे बड़ी हड्डी कौन-सी है ?",
            "Q_6. मानव शरीर की सबसे छोटी हड्डी कौन-सी है ?",
            "Q_7. वयस्क मानव शरीर में कुल कितनी हड्डियाँ होती हैं ?",
            "Q_8. मानव शरीर का सबसे बड़ा अंग कौन-सा है ?",
            "Q_9. सामान्य मनुष्य का हृदय एक मिनट में लगभग कितनी बार धड़कता है ?",
            "Q_10. सामान्य मनुष्य का रक्तचाप कितना होता है ?",
            "Q_11. 'सर्वदाता' (यूनिवर्सल डोनर) रक्त समूह कौन-सा है ?",
            "Q_12. 'सर्वग्राही' (यूनिवर्सल रिसीवर) रक्त समूह कौन-सा है ?",
            "Q_13. रक्त समूह की खोज किसने की ?",
            "Q_14. लाल रक्त कणिकाओं (RBC) का जीवनकाल कितना होता है ?",
            "Q_15. रक्त का थक्का बनाने में कौन-सा विटामिन सहायक है ?",
            "Q_16. विटामिन C की कमी से कौन-सा रोग होता है ?",
            "Q_17. विटामिन D की कमी से बच्चों में कौन-सा रोग होता है ?",
            "Q_18. विटामिन A की कमी से कौन-सा रोग होता है ?",
            "Q_19. विटामिन B1 की कमी से कौन-सा रोग होता है ?",
            "Q_20. आयोडीन की कमी से कौन-सा रोग होता है ?",
            "Q_21. सूर्य के प्रकाश से शरीर में कौन-सा विटामिन बनता है ?",
            "Q_22. इंसुलिन किस ग्रंथि से स्रावित होता है ?",
            "Q_23. इंसुलिन की कमी से कौन-सा रोग होता है ?",
            "Q_24. 'मास्टर ग्रंथि' किसे कहा जाता है ?",
            "Q_25. मलेरिया रोग किस मच्छर के काटने से फैलता है ?",
            "Q_26. डेंगू रोग किस मच्छर से फैलता है ?",
            "Q_27. क्षय रोग (टीबी) किस अंग को मुख्य रूप से प्रभावित करता है ?",
            "Q_28. पोलियो रोग किसके कारण होता है ?",
            "Q_29. हैजा (कॉलरा) किसके कारण होता है ?",
            "Q_30. पेनिसिलिन की खोज किसने की ?",
            "Q_31. चेचक के टीके की खोज किसने की ?",
            "Q_32. रेबीज़ के टीके की खोज किसने की ?",
            "Q_33. पोलियो के टीके (इंजेक्शन) की खोज किसने की ?",
            "Q_34. एड्स (AIDS) रोग किस विषाणु से होता है ?",
            "Q_35. मनुष्य में गुणसूत्रों (क्रोमोसोम) की कुल संख्या कितनी है ?",
            "Q_36. आनुवंशिकी के जनक कौन हैं ?",
            "Q_37. विकासवाद का सिद्धांत (प्राकृतिक चयन) किसने दिया ?",
            "Q_38. DNA की द्विकुंडलित संरचना किसने प्रस्तुत की ?",
            "Q_39. पौधों में जल का परिवहन किस ऊतक द्वारा होता है ?",
            "Q_40. पौधों में भोजन का परिवहन किस ऊतक द्वारा होता है ?",
            "Q_41. प्रकाश संश्लेषण में कौन-सी गैस निकलती है ?",
            "Q_42. पत्तियों का हरा रंग किसके कारण होता है ?",
            "Q_43. पौधों में वृद्धि को मापने वाला यंत्र क्रेस्कोग्राफ किसने बनाया ?",
            "Q_44. आलू पौधे का कौन-सा भाग है ?",
            "Q_45. गाजर पौधे का कौन-सा भाग है ?",
            "Q_46. केसर पौधे के किस भाग से प्राप्त होता है ?",
            "Q_47. सबसे बड़ा स्तनधारी जीव कौन-सा है ?",
            "Q_48. भारत का राष्ट्रीय पशु कौन-सा है ?",
            "Q_49. भारत का राष्ट्रीय पक्षी कौन-सा है ?",
            "Q_50. भारत का राष्ट्रीय जलीय जीव कौन-सा है ?"};
    /**
     * Answers parallel to questions; openQuestionSet checks both lengths, so they must stay the
     * same size.
     */
    public static String[] answers = {
            "Ans.  रॉबर्ट हुक",
            "Ans.  माइटोकॉन्ड्रिया",
            "Ans.  लाइसोसोम",
            "Ans.  यकृत (लीवर)",
            "Ans.  फीमर (जांघ की हड्डी)",
            "Ans.  स्टेपीज़ (कान की हड्डी)",
            "Ans.  206",
            "Ans.  त्वचा",
            "Ans.  72 बार",
            "Ans.  120/80 mm Hg",
            "Ans.  O",
            "Ans.  AB",
            "Ans.  कार्ल लैंडस्टीनर",
            "Ans.  लगभग 120 दिन",
            "Ans.  विटामिन K",
            "Ans.  स्कर्वी",
            "Ans.  रिकेट्स",
            "Ans.  रतौंधी",
            "Ans.  बेरी-बेरी",
            "Ans.  घेंघा (गलगंड)",
            "Ans.  विटामिन D",
            "Ans.  अग्न्याशय",
            "Ans.  मधुमेह (डायबिटीज़)",
            "Ans.  पीयूष ग्रंथि (पिट्यूटरी)",
            "Ans.  मादा एनोफिलीज़",
            "Ans.  एडीज़ मच्छर",
            "Ans.  फेफड़े",
            "Ans.  विषाणु (वायरस)",
            "Ans.  जीवाणु (बैक्टीरिया)",
            "Ans.  अलेक्ज़ेंडर फ्लेमिंग",
            "Ans.  एडवर्ड जेनर",
            "Ans.  लुई पाश्चर",
            "Ans.  जोनास साल्क",
            "Ans.  HIV",
            "Ans.  46 (23 जोड़े)",
            "Ans.  ग्रेगर जॉन मेंडल",
            "Ans.  चार्ल्स डार्विन",
            "Ans.  वाटसन और क्रिक",
            "Ans.  जाइलम",
            "Ans.  फ्लोएम",
            "Ans.  ऑक्सीजन",
            "Ans.  क्लोरोफिल (पर्णहरित)",
            "Ans.  जगदीश चंद्र बोस",
            "Ans.  तना (रूपांतरित भूमिगत तना)",
            "Ans.  जड़",
            "Ans.  वर्तिकाग्र (फूल का भाग)",
            "Ans.  नीली व्हेल",
            "Ans.  बाघ",
            "Ans.  मोर",
            "Ans.  गंगा डॉल्फिन"};

    /**
     * Static 50-slot buffers reused on every tap, so a new selection overwrites the previous one
     * for every reader.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Becomes 1 when the first set is opened and is untouched by other sets.
     */
    public static int pageIndex = 0;
    /**
     * Last tapped row, stored even when that set fails the range check.
     */
    public static int category = 0;
    /**
     * Global exclusive end and inclusive start for the last tapped row; row 4 gives 250 and 200.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * Twenty icons, one per title, passed to the adapter alongside titles.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    /**
     * The banner and its container; the container becomes visible only after a load succeeds.
     */
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Turns the screen width into dp by dividing pixels by density, e.g. 1440 px at density 3.5 is
     * 411.4, truncated to 411.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Invoked from the MobileAds.initialize callback so the first ad request waits for
     * initialization; the status value is unused.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Copies row i's 50 questions and answers into slots 0 to 49 of the shared buffers, then
     * launches landingPage carrying them.
     */
    private void openQuestionSet(int i) {
        category = i;
        int j = 0;
        // Row 0 copies indices 0 to 49 directly and is the only path that sets pageIndex.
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
            // For i = 5 the range is 250 up to 300, exclusive.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            // Ends without launching if the range runs past either array. With 50 entries, i = 1
            // gives rangeEnd 100 and stops here, so the buffers still hold the last opened set.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot restarts at 0 so global index k = 250 lands in buffer slot 0 and the last
            // copied entry in slot 49.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // The keys CustomQuestion and NewAnswer must match what the receiving screen reads.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    /**
     * A plain request; adView exists because onCreate builds it before starting ad initialization.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sends the Up arrow through onBackPressed so both leave the same way.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Opens oneliner_random and finishes this screen regardless of what launched it.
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
        // Fullscreen flag hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Setting DISPLAY_SHOW_CUSTOM replaces every display flag and hides the default title,
            // so Up is enabled afterwards to keep the arrow.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // Starts gone so no blank area appears before an ad arrives.
        bannerContainer.setVisibility(View.GONE);
        // The ad unit and adaptive size are assigned before the view is added and before loading.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.test_banner_ad_ID));
        adView.setAdSize(adaptiveBannerSize());
        bannerContainer.addView(adView);
        // Shows the container on a successful load and hides it again on any failure.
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
        // Asynchronous start of the ad SDK; its completion callback triggers the first banner
        // request.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Preferences file named six_main, separate from the one seventeen_main passes to its
        // adapter.
        SharedPreferences sharedPreferences = getSharedPreferences("six_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // The adapter position of the tapped row becomes the set index for openQuestionSet.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // About launches the link in R.string.web via ACTION_VIEW.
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
        // Banner pauses before super.onPause and resumes after super.onResume.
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
