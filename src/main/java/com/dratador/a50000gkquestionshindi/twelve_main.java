/*
 * Shows a list of twenty question sets and opens the chosen one as a quiz, with a banner ad at the
 * bottom. Set n stands for a 50-entry slice of the parallel questions and answers arrays. Tapping
 * a row calls startQuiz, which copies that slice into the shared static buffers customQuestions
 * and newAnswers, records the range in static fields, and passes both buffers to landingPage in an
 * Intent. The banner stays hidden until it loads and is requested once the Mobile Ads SDK finishes
 * initializing and again on every resume. Back and up navigation go to oneliner_random rather than
 * popping this screen.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

import app.settings.SettingsDialog;

public class twelve_main extends AppCompatActivity {
    /**
     * Row labels for the list. Position i is the index that reaches startQuiz, so title i names
     * the block questions[50i] through questions[50i+49].
     */
    public static String[] chapterTitles = {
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
     * Parallel with answers: answers[i] is the answer to questions[i], so entries must be added or
     * removed in pairs to keep them aligned.
     */
    public static String[] questions = {
            "Q_1. भरतनाट्यम किस राज्य का शास्त्रीय नृत्य है ?",
            "Q_2. कथकली किस राज्य का शास्त्रीय नृत्य है ?",
            "Q_3. कुचिपुड़ी किस राज्य का शास्त्रीय नृत्य है ?",
            "Q_4. ओडिसी किस राज्य का शास्त्रीय नृत्य है ?",
            "Q_5. मणिपुरी नृत्य किस राज्य से संबंधित है ?",
            "Q_6. सत्रिया नृत्य किस राज्य का शास्त्रीय नृत्य है ?",
            "Q_7. कथक नृत्य मुख्यतः किस क्षेत्र से संबंधित है ?",
            "Q_8. गरबा किस राज्य का लोकनृत्य है ?",
            "Q_9. भांगड़ा किस राज्य का लोकनृत्य है ?",
            "Q_10. घूमर किस राज्य का लोकनृत्य है ?",
            "Q_11. बिहू नृत्य किस राज्य का है ?",
            "Q_12. लावणी किस राज्य का लोकनृत्य है ?",
            "Q_13. यक्षगान किस राज्य की नाट्य शैली है ?",
            "Q_14. 'छऊ' नृत्य किन राज्यों से संबंधित है ?",
            "Q_15. सितार वादन के लिए प्रसिद्ध 'भारत रत्न' संगीतज्ञ कौन थे ?",
            "Q_16. शहनाई वादन के लिए प्रसिद्ध 'भारत रत्न' कौन थे ?",
            "Q_17. 'मल्लिका-ए-ग़ज़ल' के नाम से प्रसिद्ध गायिका कौन थीं ?",
            "Q_18. संतूर वादन के लिए प्रसिद्ध कलाकार कौन थे ?",
            "Q_19. बाँसुरी वादन के लिए प्रसिद्ध कलाकार कौन हैं ?",
            "Q_20. 'भारत कोकिला' किसे कहा जाता है ?",
            "Q_21. 'स्वर कोकिला' के नाम से प्रसिद्ध गायिका कौन थीं ?",
            "Q_22. मधुबनी चित्रकला किस राज्य से संबंधित है ?",
            "Q_23. वारली चित्रकला किस राज्य से संबंधित है ?",
            "Q_24. पट्टचित्र चित्रकला मुख्यतः किस राज्य की है ?",
            "Q_25. 'गोदान' उपन्यास के लेखक कौन हैं ?",
            "Q_26. 'कामायनी' के रचयिता कौन हैं ?",
            "Q_27. 'मधुशाला' के रचयिता कौन हैं ?",
            "Q_28. 'गीतांजलि' के रचयिता कौन हैं ?",
            "Q_29. 'पद्मावत' के रचयिता कौन हैं ?",
            "Q_30. 'सूरसागर' के रचयिता कौन हैं ?",
            "Q_31. 'रश्मिरथी' के रचयिता कौन हैं ?",
            "Q_32. 'राष्ट्रकवि' के रूप में प्रसिद्ध 'भारत-भारती' के रचयिता कौन हैं ?",
            "Q_33. 'यामा' के लिए ज्ञानपीठ पुरस्कार पाने वाली कवयित्री कौन थीं ?",
            "Q_34. हिंदी के पहले ज्ञानपीठ पुरस्कार विजेता कौन थे ?",
            "Q_35. ज्ञानपीठ पुरस्कार पाने वाले पहले साहित्यकार कौन थे ?",
            "Q_36. 'हिंदी दिवस' कब मनाया जाता है ?",
            "Q_37. 'विश्व हिंदी दिवस' कब मनाया जाता है ?",
            "Q_38. हिंदी की लिपि कौन-सी है ?",
            "Q_39. संविधान की आठवीं अनुसूची में वर्तमान में कितनी भाषाएँ हैं ?",
            "Q_40. भारत सरकार ने सबसे पहले किस भाषा को 'शास्त्रीय भाषा' का दर्जा दिया ?",
            "Q_41. खजुराहो के मंदिर किस राज्य में हैं ?",
            "Q_42. खजुराहो के मंदिर किस वंश के शासकों ने बनवाए ?",
            "Q_43. मीनाक्षी मंदिर कहाँ स्थित है ?",
            "Q_44. जगन्नाथ मंदिर कहाँ स्थित है ?",
            "Q_45. स्वर्ण मंदिर (हरमंदिर साहिब) कहाँ स्थित है ?",
            "Q_46. हवा महल कहाँ स्थित है ?",
            "Q_47. चारमीनार कहाँ स्थित है ?",
            "Q_48. गेटवे ऑफ इंडिया कहाँ स्थित है ?",
            "Q_49. इंडिया गेट किसकी स्मृति में बनाया गया ?",
            "Q_50. विक्टोरिया मेमोरियल कहाँ स्थित है ?"};
    public static String[] answers = {
            "Ans.  तमिलनाडु",
            "Ans.  केरल",
            "Ans.  आंध्र प्रदेश",
            "Ans.  ओडिशा",
            "Ans.  मणिपुर",
            "Ans.  असम",
            "Ans.  उत्तर भारत (उत्तर प्रदेश)",
            "Ans.  गुजरात",
            "Ans.  पंजाब",
            "Ans.  राजस्थान",
            "Ans.  असम",
            "Ans.  महाराष्ट्र",
            "Ans.  कर्नाटक",
            "Ans.  पश्चिम बंगाल, झारखंड और ओडिशा",
            "Ans.  पंडित रविशंकर",
            "Ans.  उस्ताद बिस्मिल्लाह खाँ",
            "Ans.  बेगम अख्तर",
            "Ans.  पंडित शिवकुमार शर्मा",
            "Ans.  पंडित हरिप्रसाद चौरसिया",
            "Ans.  सरोजिनी नायडू",
            "Ans.  लता मंगेशकर",
            "Ans.  बिहार",
            "Ans.  महाराष्ट्र",
            "Ans.  ओडिशा",
            "Ans.  मुंशी प्रेमचंद",
            "Ans.  जयशंकर प्रसाद",
            "Ans.  हरिवंश राय बच्चन",
            "Ans.  रवींद्रनाथ टैगोर",
            "Ans.  मलिक मुहम्मद जायसी",
            "Ans.  सूरदास",
            "Ans.  रामधारी सिंह 'दिनकर'",
            "Ans.  मैथिलीशरण गुप्त",
            "Ans.  महादेवी वर्मा",
            "Ans.  सुमित्रानंदन पंत",
            "Ans.  जी. शंकर कुरुप",
            "Ans.  14 सितंबर",
            "Ans.  10 जनवरी",
            "Ans.  देवनागरी",
            "Ans.  22",
            "Ans.  तमिल",
            "Ans.  मध्य प्रदेश",
            "Ans.  चंदेल वंश",
            "Ans.  मदुरै",
            "Ans.  पुरी (ओडिशा)",
            "Ans.  अमृतसर",
            "Ans.  जयपुर",
            "Ans.  हैदराबाद",
            "Ans.  मुंबई",
            "Ans.  प्रथम विश्व युद्ध में शहीद भारतीय सैनिकों की स्मृति में",
            "Ans.  कोलकाता"};
    // Adaptive banner sized to the full screen width in dp.
    private AdSize getAdSize() {
        // Dividing widthPixels by density converts pixels to dp. For example, 1080 px at density
        // 2.625 gives 411.4, which the cast truncates to 411.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * One icon per row, handed to the adapter together with chapterTitles, which has the same 20
     * entries.
     */
    public static int listIcons[] = {R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1
            , R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1};
    /**
     * These are written by startQuiz on each tap and live in static fields, so they outlive this
     * activity instance. isFirstPart is set to 1 for the first set and is not cleared anywhere in
     * this class.
     */
    public static int isFirstPart = 0;
    public static int selectedIndex = 0;
    public static int endIndex = 0;
    public static int startIndex = 0;


    /**
     * Callback passed to MobileAds.initialize, so the first banner request waits until the SDK is
     * ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    /**
     * Fixed 50-slot buffers reused across taps. Each call that reaches the Intent has overwritten
     * all 50 slots, because both branches copy exactly 50 entries.
     */
    public static String[] customQuestions = new String[50];
    public static String[] newAnswers = new String[50];

    // Copies the 50-question block of the chosen chapter and opens it.
    private void startQuiz(int index) {

        // Recorded before any check, so it changes even when the set is not opened below.
        selectedIndex = index;
        // The first set copies entries 0 to 49 straight across. This branch has no length check,
        // so questions and answers must each hold at least 50 entries or the copy throws
        // ArrayIndexOutOfBoundsException.
        if(index==0){
            isFirstPart = 1;
            startIndex = 0;
            endIndex = 50;
            for(int i=0;i<endIndex;i++){
                customQuestions[i] = questions[i];
                newAnswers[i] = answers[i];
            }
        }
        else {
            // Chapter n maps to questions[50n] through questions[50n+49]; index 3 copies entries
            // 150 to 199. questions and answers must hold at least 50*(index+1) entries, or the
            // chapter is not opened.
            startIndex = 50*index;
            int start = startIndex;
            endIndex = start + 50;
            if (endIndex > questions.length || endIndex > answers.length) {
                return;
            }
            // i writes into the buffers from slot 0 while j reads from start. For index 1, j runs
            // from 50 to 99 as i runs from 0 to 49.
            int i=0;
            for(int j=start;j<endIndex;j++){
                customQuestions[i] = questions[j];
                newAnswers[i] = answers[j];
                i++;
            }
        }
        // landingPage receives the copied block under the keys CustomQuestion and NewAnswer, so
        // the receiving side must read those same keys.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", newAnswers);
        startActivity(intent);

    }
    /**
     * Called both from the SDK init callback and from onResume, so a load can be requested several
     * times. Each outcome goes to the listener set in onCreate, which shows or hides the
     * container.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp(){
        // The up arrow is routed through onBackPressed, so both lead to the same screen.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed(){
        // Rather than popping back, this starts oneliner_random and finishes this activity;
        // super.onBackPressed is not called.
        Intent intent=new Intent(getApplicationContext(), oneliner_random.class);
        startActivity(intent);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            toolbar.setCustomView(R.layout.customactionbar);
            toolbar.setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.adContainer);
        // The container starts hidden so no empty strip shows until onAdLoaded makes it visible.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        // The ad unit id and the adaptive size are both set on the AdView before it is added to
        // the container and before any load is requested.
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // A failed load hides the container again, even if an earlier load had made it
                // visible.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Loading is deferred to onAdsInitialized instead of being requested here.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));
        RecyclerView recyclerView = findViewById(R.id.line_item_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Private preferences file named twelve_main, handed to the adapter along with the titles
        // and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("twelve_main", Context.MODE_PRIVATE);
        ItemListAdapter listAdapter = new ItemListAdapter(chapterTitles, listIcons, sharedPreferences);
        recyclerView.setAdapter(listAdapter);
        // The row index from the adapter goes straight to startQuiz, so list order must match
        // chapterTitles order.
        listAdapter.setItemClickListener(index -> startQuiz(index));
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_options, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        Intent intent = null;

        // Menu ids are compared in sequence. Items that build an Intent fall through to the shared
        // startActivity call below.
        if (id == R.id.privacy_policy) {

            intent = new Intent(Intent.ACTION_VIEW);

            // Opens the URL stored in the website string resource with whatever app handles
            // ACTION_VIEW.
            intent.setData(Uri.parse(getString(R.string.website)));

        } else if (id == R.id.rate_us) {

            intent = new Intent(getApplicationContext(), o_b_Activity.class);

        }
        else if(id==R.id.dark_settings){
            // Handled in place and returns at once, so no Intent is built for this item.
            SettingsDialog.show(this);
            return true;
        }

        // intent is still null for ids not matched above, which are passed on to the superclass.
        if (intent != null) {

            startActivity(intent);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        if (adView != null) {
            // Releases the banner before the activity itself is torn down.
            adView.destroy();
        }
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        if (adView != null) {
            // Pauses the banner while the activity is not in the foreground, before the superclass
            // pause runs.
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        // A new banner is requested on every resume, including the first one after onCreate, in
        // addition to the request made once initialization completes.
        loadBanner();
        super.onResume();
    }
}
