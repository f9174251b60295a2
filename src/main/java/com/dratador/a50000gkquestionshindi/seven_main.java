/*
 * Shows a list of question-set titles for a Hindi general-knowledge quiz. Tapping a row copies
 * that set's fifty questions and answers into static arrays and starts landingPage with them as
 * extras. Data flows from questions and answers through openQuestionSet into customQuestions and
 * selectedAnswers, and the chosen set and range are also kept in static fields. An adaptive banner
 * ad is built in onCreate, loaded only after Mobile Ads initialization, shown only once an ad
 * arrives, and paused, resumed and destroyed with the activity. Back and up lead to
 * oneliner_random, and the options menu opens a web link, the home activity or the settings
 * dialog.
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

public class seven_main extends AppCompatActivity {
    /**
     * Row labels for the list, in display order; a row's position is passed to openQuestionSet as
     * the set index, so row 0 is set 1.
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
     * Source questions; index k pairs with answers[k], so both arrays must stay the same length
     * and order.
     */
    public static String[] questions = {
            "Q_1. विश्व का सबसे बड़ा महाद्वीप कौन-सा है ?",
            "Q_2. विश्व का सबसे छोटा महाद्वीप कौन-सा है ?",
            "Q_3. विश्व का सबसे बड़ा महासागर कौन-सा है ?",
            "Q_4. विश्व की सबसे ऊँची पर्वत चोटी कौन-सी है ?",
            "Q_5. विश्व की सबसे लंबी नदी कौन-सी है ?",
            "Q_6. जल प्रवाह की मात्रा के अनुसार विश्व की सबसे बड़ी नदी कौन-सी है ?",
            "Q_7. विश्व का सबसे बड़ा गर्म मरुस्थल कौन-सा है ?",
            "Q_8. विश्व का सबसे बड़ा द्वीप कौन-सा है ?",
            "Q_9. विश्व का सबसे गहरा गर्त कौन-सा है ?",
            "Q_10. विश्व की सबसे बड़ी मीठे पानी की झील कौन-सी है ?",
            "Q_11. विश्व की सबसे गहरी झील कौन-सी है ?",
            "Q_12. विश्व का सबसे ऊँचा जलप्रपात कौन-सा है ?",
            "Q_13. क्षेत्रफल की दृष्टि से विश्व का सबसे बड़ा देश कौन-सा है ?",
            "Q_14. क्षेत्रफल की दृष्टि से विश्व का सबसे छोटा देश कौन-सा है ?",
            "Q_15. 'उगते सूरज का देश' किसे कहा जाता है ?",
            "Q_16. 'हज़ार झीलों का देश' किसे कहा जाता है ?",
            "Q_17. 'कंगारुओं का देश' किसे कहा जाता है ?",
            "Q_18. 'मध्यरात्रि के सूर्य का देश' किसे कहा जाता है ?",
            "Q_19. 'विश्व की छत' किसे कहा जाता है ?",
            "Q_20. 'अंध महाद्वीप' (डार्क कॉन्टिनेंट) किसे कहा जाता है ?",
            "Q_21. विश्व का सबसे लंबा पर्वत तंत्र कौन-सा है ?",
            "Q_22. आल्प्स पर्वत किस महाद्वीप में है ?",
            "Q_23. विश्व की सबसे लंबी नहर कौन-सी है ?",
            "Q_24. स्वेज़ नहर किन दो समुद्रों को जोड़ती है ?",
            "Q_25. पनामा नहर किन दो महासागरों को जोड़ती है ?",
            "Q_26. कर्क रेखा कितने अक्षांश पर है ?",
            "Q_27. अंतर्राष्ट्रीय तिथि रेखा किस देशांतर के आसपास है ?",
            "Q_28. ग्रीनविच मीन टाइम (GMT) किस देशांतर पर आधारित है ?",
            "Q_29. पृथ्वी अपने अक्ष पर कितने समय में एक चक्कर लगाती है ?",
            "Q_30. पृथ्वी सूर्य की परिक्रमा कितने दिनों में पूरी करती है ?",
            "Q_31. पृथ्वी और सूर्य के बीच की दूरी लगभग कितनी है ?",
            "Q_32. सूर्य का प्रकाश पृथ्वी तक पहुँचने में लगभग कितना समय लेता है ?",
            "Q_33. सौरमंडल का सबसे बड़ा ग्रह कौन-सा है ?",
            "Q_34. सूर्य के सबसे निकट ग्रह कौन-सा है ?",
            "Q_35. 'लाल ग्रह' किसे कहा जाता है ?",
            "Q_36. वलयों (रिंग) के लिए प्रसिद्ध ग्रह कौन-सा है ?",
            "Q_37. पृथ्वी का एकमात्र प्राकृतिक उपग्रह कौन-सा है ?",
            "Q_38. वायुमंडल की किस परत में ओज़ोन परत पाई जाती है ?",
            "Q_39. वायुमंडल की सबसे निचली परत कौन-सी है ?",
            "Q_40. मौसम संबंधी सभी घटनाएँ वायुमंडल की किस परत में होती हैं ?",
            "Q_41. अफ्रीका की सबसे ऊँची चोटी कौन-सी है ?",
            "Q_42. विश्व का सबसे बड़ा डेल्टा कौन-सा है ?",
            "Q_43. 'ग्रेट बैरियर रीफ' किस देश के तट पर है ?",
            "Q_44. मृत सागर (डेड सी) किन देशों के बीच स्थित है ?",
            "Q_45. विश्व का सबसे ठंडा महाद्वीप कौन-सा है ?",
            "Q_46. विश्व का सबसे निचला (समुद्र तल से सबसे कम ऊँचाई वाला) देश कौन-सा है ?",
            "Q_47. 'सफ़ेद हाथियों का देश' किसे कहा जाता है ?",
            "Q_48. टुंड्रा प्रदेश में रहने वाली जनजाति कौन-सी है ?",
            "Q_49. 'अग्नि वलय' (रिंग ऑफ फायर) किस महासागर के चारों ओर है ?",
            "Q_50. विश्व का सबसे अधिक जनसंख्या वाला महाद्वीप कौन-सा है ?"};
    /**
     * Answers matched to questions by index; reordering one array without the other mismatches
     * every pair after that point.
     */
    public static String[] answers = {
            "Ans.  एशिया",
            "Ans.  ऑस्ट्रेलिया",
            "Ans.  प्रशांत महासागर",
            "Ans.  माउंट एवरेस्ट",
            "Ans.  नील नदी",
            "Ans.  अमेज़न नदी",
            "Ans.  सहारा",
            "Ans.  ग्रीनलैंड",
            "Ans.  मेरियाना गर्त",
            "Ans.  सुपीरियर झील",
            "Ans.  बैकाल झील",
            "Ans.  एंजेल जलप्रपात",
            "Ans.  रूस",
            "Ans.  वेटिकन सिटी",
            "Ans.  जापान",
            "Ans.  फ़िनलैंड",
            "Ans.  ऑस्ट्रेलिया",
            "Ans.  नॉर्वे",
            "Ans.  पामीर का पठार",
            "Ans.  अफ्रीका",
            "Ans.  एंडीज़ पर्वत",
            "Ans.  यूरोप",
            "Ans.  ग्रैंड कैनाल (चीन)",
            "Ans.  भूमध्य सागर और लाल सागर",
            "Ans.  अटलांटिक और प्रशांत महासागर",
            "Ans.  23½° उत्तर",
            "Ans.  180° देशांतर",
            "Ans.  0° देशांतर",
            "Ans.  लगभग 24 घंटे",
            "Ans.  लगभग 365¼ दिन",
            "Ans.  15 करोड़ किलोमीटर",
            "Ans.  लगभग 8 मिनट 20 सेकंड",
            "Ans.  बृहस्पति",
            "Ans.  बुध",
            "Ans.  मंगल",
            "Ans.  शनि",
            "Ans.  चंद्रमा",
            "Ans.  समताप मंडल",
            "Ans.  क्षोभमंडल",
            "Ans.  क्षोभमंडल",
            "Ans.  किलिमंजारो",
            "Ans.  सुंदरबन डेल्टा",
            "Ans.  ऑस्ट्रेलिया",
            "Ans.  इज़रायल और जॉर्डन",
            "Ans.  अंटार्कटिका",
            "Ans.  मालदीव",
            "Ans.  थाईलैंड",
            "Ans.  एस्किमो",
            "Ans.  प्रशांत महासागर",
            "Ans.  एशिया"};

    /**
     * Fixed at 50 slots, the size of one set; each open overwrites them, and because they are
     * static, the same arrays are shared by every instance of this activity.
     */
    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    /**
     * Set to 1 only when set 0 is opened; other sets leave it unchanged.
     */
    public static int pageIndex = 0;
    /**
     * Holds the last tapped set index; it is assigned before the range check, so it changes even
     * when the set is not opened.
     */
    public static int category = 0;
    /**
     * rangeStart and rangeEnd hold the half-open source range of the last set, for example 0 to 50
     * for set 0.
     */
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    /**
     * Passed to the adapter together with titles; every entry is the same drawable.
     */
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    /**
     * Converts the screen width from pixels to dp so the SDK can size the banner to the full width
     * in the current orientation.
     */
    private AdSize adaptiveBannerSize() {

        // Get the ad size with screen width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * The status is ignored; this only ensures the first ad request runs after the SDK reports
     * that initialization is done.
     */
    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    // Copies the 50 questions and answers of the chosen set and opens them.
    private void openQuestionSet(int i) {
        category = i;
        // j walks slots 0 to 49 for set 0, where source index and slot index are the same.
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
            // Set i covers questions[i*50] to questions[i*50+49], copied into slots 0 to 49. For
            // example, i = 3 gives rangeStart 150 and rangeEnd 200. The source arrays must hold at
            // least (i+1)*50 entries, or the set is not opened.
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            if (rangeEnd > questions.length || rangeEnd > answers.length) {
                return;
            }
            // The slot restarts at 0 so each set fills the same 50 slots, whatever its source
            // offset.
            int slot = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[slot] = questions[k];
                selectedAnswers[slot] = answers[k];
                slot++;
            }
        }
        // The intent carries both arrays under the keys CustomQuestion and NewAnswer, so the
        // receiving screen must read those exact keys.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", selectedAnswers);
        startActivity(intent);
    }

    /**
     * Relies on adView having been created in onCreate; it is reached through the initialization
     * callback, which is registered only after adView exists.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Sends the action bar up arrow through the same path as Back; returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen. It starts oneliner_random instead, and this
        // activity is finished.
        startActivity(new Intent(getApplicationContext(), oneliner_random.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain banner_container and recyclerView, because both are looked up
        // below without null checks.
        setContentView(R.layout.activity_select_category);
        // FLAG_FULLSCREEN hides the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // DISPLAY_SHOW_CUSTOM is required for the custom view below to be shown.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = findViewById(R.id.banner_container);
        // The container stays hidden until an ad loads, so no empty space is shown when no ad
        // arrives.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        // The ad unit id and the size must both be set before the first loadAd call.
        adView.setAdUnitId(getString(R.string.test_banner_ad_ID));
        adView.setAdSize(adaptiveBannerSize());
        bannerContainer.addView(adView);
        // The listener is attached before initialization starts, so it is in place for the first
        // load result and can show or hide the container.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed load hides the container again, which also covers a later refresh that
                // fails after an earlier success.
                bannerContainer.setVisibility(View.GONE);
            }
        });
        // The first load waits for SDK initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        // LinearLayoutManager gives a single vertical list, one row per title.
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preferences file named after this screen is handed to the adapter; how the
        // adapter uses it is decided there.
        SharedPreferences sharedPreferences = getSharedPreferences("seven_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        // The row position becomes the set index, so a tap on row 3 asks openQuestionSet for
        // questions 150 to 199.
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated landing_page menu visible.
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The destroy call runs before super.onDestroy so that the ad releases its resources while
        // the activity is still alive.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.aboutApp) {
            // ACTION_VIEW opens the URL held in the web string resource in whatever app handles
            // it; with no such app, startActivity throws ActivityNotFoundException.
            Intent myWebLink = new Intent(Intent.ACTION_VIEW);
            myWebLink.setData(Uri.parse(getString(R.string.web)));
            startActivity(myWebLink);
            return true;
        } else if (id == R.id.homeMenu) {
            // Opens o_b_Activity on top of this screen without finishing it.
            startActivity(new Intent(getApplicationContext(), o_b_Activity.class));
            return true;
        } else if (id != R.id.feedbackMenu) {
            return super.onOptionsItemSelected(item);
        } else {
            // The feedback item opens the settings dialog, not a separate feedback screen.
            SettingsDialog.show(this);
            return true;
        }
    }

    @Override
    protected void onPause() {
        // The ad is paused before the superclass pause so that it stops work while the activity is
        // still in a valid state.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is resumed only after super.onResume, mirroring the pause order; the null check
        // covers a call before adView exists.
        if (adView != null) {
            adView.resume();
        }
    }
}
