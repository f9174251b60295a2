/*
 * Lists twenty question sets. Tapping one copies fifty question and answer strings from the
 * built-in arrays into shared static buffers, then opens landingPage with those buffers as Intent
 * extras. The tap goes from the adapter's click listener into openQuestionSet, which also records
 * the chosen position and range in public static fields that other classes can read. A banner ad
 * is built hidden in onCreate, loaded only after the Mobile Ads SDK reports that initialization is
 * complete, and made visible once it loads. Back and up navigation both go to oneliner_random and
 * close this screen.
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

public class four_main extends AppCompatActivity {
    /**
     * Row labels for the list, each naming a block of fifty question numbers. They are handed to
     * the adapter together with itemIcons, so both arrays must line up by position; each currently
     * has twenty entries.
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
     * Source bank for openQuestionSet, where index k pairs with answers[k]. It holds fifty
     * entries, so the block starting at 0 is the only one that lies wholly inside it.
     */
    public static String[] questions = {
            "Q_1. प्रकाश की चाल निर्वात में लगभग कितनी होती है ?",
            "Q_2. बल का SI मात्रक क्या है ?",
            "Q_3. कार्य का SI मात्रक क्या है ?",
            "Q_4. शक्ति का SI मात्रक क्या है ?",
            "Q_5. विद्युत धारा का SI मात्रक क्या है ?",
            "Q_6. विद्युत प्रतिरोध का मात्रक क्या है ?",
            "Q_7. दाब का SI मात्रक क्या है ?",
            "Q_8. ध्वनि की तीव्रता किस इकाई में मापी जाती है ?",
            "Q_9. गुरुत्वाकर्षण का नियम किसने दिया ?",
            "Q_10. सापेक्षता का सिद्धांत किसने दिया ?",
            "Q_11. पृथ्वी पर गुरुत्वीय त्वरण (g) का मान लगभग कितना है ?",
            "Q_12. इंद्रधनुष किस घटना के कारण बनता है ?",
            "Q_13. आकाश का रंग नीला क्यों दिखाई देता है ?",
            "Q_14. निकट दृष्टि दोष को दूर करने के लिए किस लेंस का प्रयोग होता है ?",
            "Q_15. दूर दृष्टि दोष को दूर करने के लिए किस लेंस का प्रयोग होता है ?",
            "Q_16. वाहनों में पीछे का दृश्य देखने के लिए कौन-सा दर्पण लगाया जाता है ?",
            "Q_17. ध्वनि की चाल किस माध्यम में सबसे अधिक होती है ?",
            "Q_18. ध्वनि निर्वात में क्यों नहीं चल सकती ?",
            "Q_19. विद्युत बल्ब का तंतु (फिलामेंट) किस धातु का बना होता है ?",
            "Q_20. डायनेमो किस ऊर्जा को विद्युत ऊर्जा में बदलता है ?",
            "Q_21. विद्युत मोटर किस ऊर्जा को यांत्रिक ऊर्जा में बदलती है ?",
            "Q_22. पानी का घनत्व किस ताप पर अधिकतम होता है ?",
            "Q_23. किस ताप पर सेल्सियस और फॉरेनहाइट पैमाने का पाठ्यांक समान होता है ?",
            "Q_24. परम शून्य ताप का मान कितना है ?",
            "Q_25. शुद्ध जल का pH मान कितना होता है ?",
            "Q_26. सबसे हल्की गैस कौन-सी है ?",
            "Q_27. वायुमंडल में सबसे अधिक मात्रा में पाई जाने वाली गैस कौन-सी है ?",
            "Q_28. 'हँसाने वाली गैस' (लाफिंग गैस) किसे कहते हैं ?",
            "Q_29. साधारण नमक का रासायनिक नाम क्या है ?",
            "Q_30. खाने का सोडा (बेकिंग सोडा) का रासायनिक नाम क्या है ?",
            "Q_31. सबसे कठोर प्राकृतिक पदार्थ कौन-सा है ?",
            "Q_32. कमरे के ताप पर द्रव अवस्था में पाई जाने वाली धातु कौन-सी है ?",
            "Q_33. विद्युत की सबसे अच्छी सुचालक धातु कौन-सी है ?",
            "Q_34. पीतल किन धातुओं की मिश्रधातु है ?",
            "Q_35. काँसा किन धातुओं की मिश्रधातु है ?",
            "Q_36. स्टेनलेस स्टील में लोहे के साथ मुख्य रूप से कौन-सी धातुएँ मिलाई जाती हैं ?",
            "Q_37. जंग लगना किस प्रकार की अभिक्रिया है ?",
            "Q_38. गोबर गैस (बायोगैस) का मुख्य घटक कौन-सी गैस है ?",
            "Q_39. LPG का मुख्य घटक कौन-सा है ?",
            "Q_40. अग्निशामक यंत्रों में कौन-सी गैस प्रयोग होती है ?",
            "Q_41. सूखी बर्फ (ड्राई आइस) क्या है ?",
            "Q_42. आवर्त सारणी के जनक कौन माने जाते हैं ?",
            "Q_43. परमाणु के नाभिक की खोज किसने की ?",
            "Q_44. इलेक्ट्रॉन की खोज किसने की ?",
            "Q_45. न्यूट्रॉन की खोज किसने की ?",
            "Q_46. रेडियोधर्मिता की खोज किसने की ?",
            "Q_47. एक्स-किरणों की खोज किसने की ?",
            "Q_48. सोने की शुद्धता किस इकाई में मापी जाती है ?",
            "Q_49. शुद्ध सोना कितने कैरेट का होता है ?",
            "Q_50. 'रमन प्रभाव' का संबंध किससे है ?"};
    /**
     * Must keep the same length and order as questions, because openQuestionSet copies both with
     * one index and checks its range against both lengths.
     */
    public static String[] answers = {
            "Ans.  3 × 10⁸ मीटर प्रति सेकंड",
            "Ans.  न्यूटन",
            "Ans.  जूल",
            "Ans.  वाट",
            "Ans.  एम्पियर",
            "Ans.  ओम",
            "Ans.  पास्कल",
            "Ans.  डेसिबल",
            "Ans.  आइज़क न्यूटन",
            "Ans.  अल्बर्ट आइंस्टीन",
            "Ans.  9.8 मीटर प्रति सेकंड²",
            "Ans.  प्रकाश का अपवर्तन, परावर्तन और वर्ण-विक्षेपण",
            "Ans.  प्रकाश के प्रकीर्णन के कारण",
            "Ans.  अवतल लेंस",
            "Ans.  उत्तल लेंस",
            "Ans.  उत्तल दर्पण",
            "Ans.  ठोस",
            "Ans.  उसे चलने के लिए माध्यम चाहिए",
            "Ans.  टंगस्टन",
            "Ans.  यांत्रिक ऊर्जा",
            "Ans.  विद्युत ऊर्जा",
            "Ans.  4 डिग्री सेल्सियस",
            "Ans.  −40 डिग्री",
            "Ans.  −273.15 डिग्री सेल्सियस",
            "Ans.  7",
            "Ans.  हाइड्रोजन",
            "Ans.  नाइट्रोजन",
            "Ans.  नाइट्रस ऑक्साइड",
            "Ans.  सोडियम क्लोराइड",
            "Ans.  सोडियम बाइकार्बोनेट",
            "Ans.  हीरा",
            "Ans.  पारा",
            "Ans.  चाँदी",
            "Ans.  ताँबा और जस्ता",
            "Ans.  ताँबा और टिन",
            "Ans.  क्रोमियम और निकेल",
            "Ans.  ऑक्सीकरण",
            "Ans.  मीथेन",
            "Ans.  ब्यूटेन",
            "Ans.  कार्बन डाइऑक्साइड",
            "Ans.  ठोस कार्बन डाइऑक्साइड",
            "Ans.  मेंडेलीफ",
            "Ans.  रदरफोर्ड",
            "Ans.  जे. जे. थॉमसन",
            "Ans.  जेम्स चैडविक",
            "Ans.  हेनरी बेकरेल",
            "Ans.  रोएंटजन",
            "Ans.  कैरेट",
            "Ans.  24 कैरेट",
            "Ans.  प्रकाश के प्रकीर्णन से"};

    /**
     * Fixed fifty-slot buffers that openQuestionSet fills in place on each tap. Being static, they
     * are shared, and every new selection overwrites the previous contents slot by slot.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Only the position 0 branch sets pageIndex. category, rangeStart and rangeEnd hold the last
     * tapped position and its half-open range [rangeStart, rangeEnd).
     */
    public static int pageIndex = 0;
    public static int category = 0;
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Divides the screen width in pixels by density to get dp for the adaptive banner. For
     * example, 720 px at density 2.0 gives 360 dp, and any fraction is dropped by the int cast.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * The status is not examined, and only the banner is requested here.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Position i selects questions from i*50 up to, but not including, i*50+50. Position 0 has its
     * own branch, which also sets pageIndex to 1 and copies indexes 0 to 49 directly.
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
            // For i = 1 this gives 50 to 100. The check below compares 100 with the fifty-entry
            // arrays and returns before landingPage starts, but category and both range fields
            // have already been updated by then.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            // Keeps the copy loop from reading past either array, which would throw
            // ArrayIndexOutOfBoundsException.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // slot restarts at 0, so the buffers always receive the chosen block from their first
            // element on, whatever rangeStart is.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // Both arrays are sent as extras under the keys CustomQuestion and NewAnswer, and the
        // receiving screen has to read those same keys to get them.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    /**
     * No null check is needed here, because onCreate assigns adView before it calls
     * MobileAds.initialize, and this method is reached only from that callback.
     */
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
        // super.onBackPressed is not called. Instead finish closes this screen once
        // oneliner_random has been started, so this screen does not remain beneath it.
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
        // Kept hidden until the listener reports a loaded ad, so a failed or still-pending load
        // shows no blank strip.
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
        // Banner loading waits for this callback, because loadBannerAd is reached only through
        // onMobileAdsInitialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets a private preferences file named four_main, separate from the files
        // that other list screens pass to it.
        SharedPreferences sharedPreferences = getSharedPreferences("four_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // The adapter's position indexes titles, and openQuestionSet turns it into a question
        // range.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Destroys the AdView when the screen goes away so it stops its ad work.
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
            // The address comes from the web string resource and opens in whichever app handles
            // ACTION_VIEW for it.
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
        // The banner is paused before super.onPause and, in onResume, resumed after
        // super.onResume.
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
