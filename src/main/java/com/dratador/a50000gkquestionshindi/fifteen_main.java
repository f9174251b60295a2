/*
 * Lists twenty question sets in a RecyclerView; tapping a row copies that set's 50 questions and
 * answers into shared static buffers and opens landingPage with them as intent extras. Row
 * positions from the adapter drive openQuestionSet. It computes a 50-wide slice of the parallel
 * questions and answers arrays and refuses any slice that runs past them. An adaptive banner sits
 * in a container that stays hidden until an ad loads, and the ad is requested only after MobileAds
 * finishes initializing. Back and Up both leave for oneliner_random instead of returning through
 * the stack.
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

public class fifteen_main extends AppCompatActivity {
    /**
     * One label per set, each naming a 50-question range. Its length decides how many rows the
     * adapter shows, and a tapped row's position becomes the set index passed to openQuestionSet.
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
     * The pool that openQuestionSet slices 50 at a time. It is kept index-aligned with answers, so
     * entry k of each array belongs together, and it currently holds exactly one set's worth.
     */
    public static String[] questions = {
            "Q_1. भारत के प्रथम उपराष्ट्रपति कौन थे ?",
            "Q_2. भारत के प्रथम मुस्लिम राष्ट्रपति कौन थे ?",
            "Q_3. भारत की प्रथम महिला राष्ट्रपति कौन थीं ?",
            "Q_4. भारत की प्रथम महिला प्रधानमंत्री कौन थीं ?",
            "Q_5. भारत के प्रथम गृह मंत्री कौन थे ?",
            "Q_6. भारत के प्रथम शिक्षा मंत्री कौन थे ?",
            "Q_7. भारत के प्रथम मुख्य न्यायाधीश कौन थे ?",
            "Q_8. सर्वोच्च न्यायालय की प्रथम महिला न्यायाधीश कौन थीं ?",
            "Q_9. भारत के प्रथम मुख्य चुनाव आयुक्त कौन थे ?",
            "Q_10. भारत में पहला आम चुनाव कब हुआ ?",
            "Q_11. भारत की प्रथम महिला राज्यपाल कौन थीं ?",
            "Q_12. भारत की प्रथम महिला मुख्यमंत्री कौन थीं ?",
            "Q_13. लोकसभा की प्रथम महिला अध्यक्ष कौन थीं ?",
            "Q_14. लोकसभा के प्रथम अध्यक्ष कौन थे ?",
            "Q_15. भारत की प्रथम महिला IPS अधिकारी कौन थीं ?",
            "Q_16. माउंट एवरेस्ट पर चढ़ने वाली प्रथम भारतीय महिला कौन थीं ?",
            "Q_17. माउंट एवरेस्ट पर सबसे पहले चढ़ने वाले व्यक्ति कौन थे ?",
            "Q_18. 'मिस वर्ल्ड' बनने वाली प्रथम भारतीय महिला कौन थीं ?",
            "Q_19. 'मिस यूनिवर्स' बनने वाली प्रथम भारतीय महिला कौन थीं ?",
            "Q_20. नोबेल पुरस्कार पाने वाली प्रथम भारतीय महिला कौन थीं ?",
            "Q_21. भारत रत्न पाने वाली प्रथम महिला कौन थीं ?",
            "Q_22. ऑस्कर पुरस्कार पाने वाली प्रथम भारतीय कौन थीं ?",
            "Q_23. इंग्लिश चैनल तैरकर पार करने वाले प्रथम भारतीय कौन थे ?",
            "Q_24. भारत की प्रथम महिला पायलट कौन थीं ?",
            "Q_25. भारत का प्रथम परमाणु परीक्षण कब और कहाँ हुआ ?",
            "Q_26. भारत का प्रथम परमाणु ऊर्जा संयंत्र कहाँ स्थापित हुआ ?",
            "Q_27. भारत का प्रथम राष्ट्रीय उद्यान कौन-सा है ?",
            "Q_28. भारत का प्रथम समाचार पत्र कौन-सा था ?",
            "Q_29. हिंदी का प्रथम समाचार पत्र कौन-सा था ?",
            "Q_30. भारत की प्रथम मेट्रो रेल कहाँ चली ?",
            "Q_31. भारत की प्रथम वाणिज्यिक हवाई डाक उड़ान (1932) किसने उड़ाई ?",
            "Q_32. भारत का प्रथम बैंक कौन-सा था ?",
            "Q_33. पूर्णतः भारतीय प्रबंधन वाला प्रथम बैंक कौन-सा था ?",
            "Q_34. भारत की प्रथम बोलती फ़िल्म कौन-सी थी ?",
            "Q_35. भारत की प्रथम मूक फ़िल्म कौन-सी थी ?",
            "Q_36. भारतीय सिनेमा के जनक कौन माने जाते हैं ?",
            "Q_37. भारत का प्रथम कृत्रिम उपग्रह कौन-सा था ?",
            "Q_38. भारत का प्रथम विश्वविद्यालय (आधुनिक) कौन-सा था ?",
            "Q_39. अमेरिका से चिकित्सा की डिग्री प्राप्त करने वाली प्रथम भारतीय महिला कौन थीं ?",
            "Q_40. भारत में टेलीविज़न प्रसारण कब शुरू हुआ ?",
            "Q_41. भारत में रंगीन टेलीविज़न प्रसारण कब शुरू हुआ ?",
            "Q_42. भारत का प्रथम अंटार्कटिका अनुसंधान केंद्र कौन-सा था ?",
            "Q_43. भारत की प्रथम महिला शिक्षिका कौन मानी जाती हैं ?",
            "Q_44. भारत की प्रथम महिला विदेश मंत्री (पूर्णकालिक) कौन थीं ?",
            "Q_45. भारतीय राष्ट्रीय कांग्रेस की प्रथम महिला अध्यक्ष कौन थीं ?",
            "Q_46. कांग्रेस की प्रथम भारतीय महिला अध्यक्ष कौन थीं ?",
            "Q_47. भारत का प्रथम पूर्ण साक्षर ज़िला कौन-सा था ?",
            "Q_48. भारत का प्रथम डाक टिकट कब जारी हुआ ?",
            "Q_49. स्वतंत्र भारत का प्रथम डाक टिकट कब जारी हुआ ?",
            "Q_50. भारत के प्रथम फ़ील्ड मार्शल कौन थे ?"};
    /**
     * Parallel to questions: answers[k] is the answer for questions[k], and both arrays are copied
     * with the same index.
     */
    public static String[] answers = {
            "Ans.  डॉ. सर्वपल्ली राधाकृष्णन",
            "Ans.  डॉ. ज़ाकिर हुसैन",
            "Ans.  प्रतिभा देवीसिंह पाटिल",
            "Ans.  इंदिरा गांधी",
            "Ans.  सरदार वल्लभभाई पटेल",
            "Ans.  मौलाना अबुल कलाम आज़ाद",
            "Ans.  न्यायमूर्ति एच. जे. कानिया",
            "Ans.  न्यायमूर्ति फ़ातिमा बीवी",
            "Ans.  सुकुमार सेन",
            "Ans.  1951-52",
            "Ans.  सरोजिनी नायडू",
            "Ans.  सुचेता कृपलानी",
            "Ans.  मीरा कुमार",
            "Ans.  जी. वी. मावलंकर",
            "Ans.  किरण बेदी",
            "Ans.  बछेंद्री पाल",
            "Ans.  तेनज़िंग नोर्गे और एडमंड हिलेरी",
            "Ans.  रीता फ़ारिया",
            "Ans.  सुष्मिता सेन",
            "Ans.  मदर टेरेसा",
            "Ans.  इंदिरा गांधी",
            "Ans.  भानु अथैया",
            "Ans.  मिहिर सेन",
            "Ans.  सरला ठकराल",
            "Ans.  1974, पोखरण",
            "Ans.  तारापुर (महाराष्ट्र)",
            "Ans.  जिम कॉर्बेट राष्ट्रीय उद्यान (हेली नेशनल पार्क, 1936)",
            "Ans.  बंगाल गज़ट (1780)",
            "Ans.  उदन्त मार्तण्ड (1826)",
            "Ans.  कोलकाता (1984)",
            "Ans.  जे. आर. डी. टाटा",
            "Ans.  बैंक ऑफ हिंदुस्तान (1770)",
            "Ans.  पंजाब नेशनल बैंक",
            "Ans.  आलम आरा (1931)",
            "Ans.  राजा हरिश्चंद्र (1913)",
            "Ans.  दादासाहब फाल्के",
            "Ans.  आर्यभट्ट",
            "Ans.  कलकत्ता विश्वविद्यालय (1857)",
            "Ans.  आनंदीबाई जोशी",
            "Ans.  15 सितंबर 1959",
            "Ans.  1982",
            "Ans.  दक्षिण गंगोत्री",
            "Ans.  सावित्रीबाई फुले",
            "Ans.  सुषमा स्वराज",
            "Ans.  एनी बेसेंट",
            "Ans.  सरोजिनी नायडू",
            "Ans.  एर्नाकुलम (केरल)",
            "Ans.  1852 (सिंदे डाक)",
            "Ans.  21 नवंबर 1947",
            "Ans.  सैम मानेकशॉ"};

    /**
     * Fixed 50-slot buffers that are overwritten on every selection and sent whole as extras.
     * Because they are static, they keep the last copied set after this activity is gone.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Set to 1 only when set 0 is opened. The other branch leaves it unchanged.
     */
    public static int pageIndex = 0;
    /**
     * Records the most recently tapped row position, even when the range guard then stops the
     * launch.
     */
    public static int category = 0;
    /**
     * rangeStart and rangeEnd form a half-open slice [rangeStart, rangeEnd) into questions and
     * answers.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * One drawable per title, position for position, so it needs as many entries as titles
     * (twenty).
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Converts the screen width from pixels to dp, which the adaptive size API expects. For
     * example, 1080 px at density 2.75 gives 392 after the int cast.
     */
    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Runs from the MobileAds initialization callback, so the banner request is only built once
     * the SDK is ready.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Stores the tapped position, fills customQuestions and selectedAnswers from the matching
     * slice, and starts landingPage. If the slice does not fit, it returns early and no activity
     * starts.
     */
    private void openQuestionSet(int i) {
        category = i;
        int j = 0;
        // Set 0 copies the fixed range 0 to 49 directly, with no bounds check against the arrays.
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
            // Example: position 3 gives rangeStart 150 and rangeEnd 200, so questions[150] through
            // questions[199] are copied.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            // If the slice would pass the end of either array, the method returns before copying
            // or navigating. The buffers and pageIndex stay as they were, but category and the
            // range fields have already changed.
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // The slot counter restarts at 0 so every set fills the buffers from their first
            // position, whatever its source offset.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        // The receiving activity must read the arrays under these exact keys, "CustomQuestion" and
        // "NewAnswer".
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    /**
     * Calls adView without a null check, so it relies on onCreate having built the AdView before
     * MobileAds.initialize can call back.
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

    /**
     * Replaces the default back behaviour: it opens oneliner_random and finishes this activity
     * without calling super. Up navigation is routed here too.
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
        // Hides the status bar while this screen is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // DISPLAY_SHOW_CUSTOM swaps the title for the centered custom layout. The Up arrow
            // enabled next is handled by onSupportNavigateUp.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // The container starts hidden so a failed or slow ad leaves no empty strip. The listener
        // below toggles it.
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
        // Initialization is asynchronous. The banner load is chained onto its completion rather
        // than issued here.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preferences file named "fifteen_main" is handed to the adapter along with the
        // titles and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("fifteen_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // The adapter reports a row position, which becomes the set index.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the ad view before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // aboutApp opens the URL held in the web string resource, and homeMenu starts o_b_Activity
        // on top of this screen.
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
        // The banner is paused while the activity is not in the foreground and resumed in
        // onResume.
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
