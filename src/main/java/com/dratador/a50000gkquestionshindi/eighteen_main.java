/*
 * Shows a list of twenty question sets with an adaptive banner ad, and opens a set in landingPage
 * when a row is tapped. onCreate builds the banner, starts MobileAds initialization and binds
 * titles and itemIcons to an ItemListAdapter whose row clicks go to openQuestionSet. That method
 * copies a 50-entry slice of questions and answers into the static customQuestions and
 * customAnswers arrays, records the slice bounds in static fields and passes both arrays as intent
 * extras. The banner's container stays hidden until a load succeeds, and the lifecycle callbacks
 * pause, resume and destroy the ad view. Back and the up arrow both leave for oneliner_random.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class eighteen_main extends AppCompatActivity {
    /**
     * Row labels, one per set of 50 questions; there are 20, matching the 20 entries of itemIcons.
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
     * Flat question list that openQuestionSet slices in blocks of 50, where entry k pairs with
     * answers[k], so both arrays must keep the same order and length. It holds 50 entries: for row
     * 1, (1+1)*50 = 100 exceeds 50, so that tap is ignored.
     */
    public static String[] questions = {
            "Q_1. भारत में कुल कितने राज्य हैं ?",
            "Q_2. भारत में कुल कितने केंद्रशासित प्रदेश हैं ?",
            "Q_3. जम्मू-कश्मीर को केंद्रशासित प्रदेश कब बनाया गया ?",
            "Q_4. भारत का सबसे नया राज्य कौन-सा है ?",
            "Q_5. तेलंगाना राज्य का गठन कब हुआ ?",
            "Q_6. उत्तराखंड की ग्रीष्मकालीन राजधानी कौन-सी है ?",
            "Q_7. पंजाब और हरियाणा की संयुक्त राजधानी कौन-सी है ?",
            "Q_8. मेघालय की राजधानी कौन-सी है ?",
            "Q_9. मिज़ोरम की राजधानी कौन-सी है ?",
            "Q_10. नागालैंड की राजधानी कौन-सी है ?",
            "Q_11. मणिपुर की राजधानी कौन-सी है ?",
            "Q_12. त्रिपुरा की राजधानी कौन-सी है ?",
            "Q_13. सिक्किम की राजधानी कौन-सी है ?",
            "Q_14. अरुणाचल प्रदेश की राजधानी कौन-सी है ?",
            "Q_15. छत्तीसगढ़ की राजधानी कौन-सी है ?",
            "Q_16. झारखंड की राजधानी कौन-सी है ?",
            "Q_17. ओडिशा की राजधानी कौन-सी है ?",
            "Q_18. केरल की राजधानी कौन-सी है ?",
            "Q_19. गुजरात की राजधानी कौन-सी है ?",
            "Q_20. मध्य प्रदेश की राजधानी कौन-सी है ?",
            "Q_21. भारत का राष्ट्रीय चिह्न कहाँ से लिया गया है ?",
            "Q_22. राष्ट्रीय चिह्न के नीचे कौन-सा वाक्य लिखा है ?",
            "Q_23. भारत का राष्ट्रगान किस भाषा में लिखा गया ?",
            "Q_24. राष्ट्रगान को संविधान सभा ने कब अपनाया ?",
            "Q_25. गणतंत्र दिवस कब मनाया जाता है ?",
            "Q_26. स्वतंत्रता दिवस कब मनाया जाता है ?",
            "Q_27. गांधी जयंती कब मनाई जाती है ?",
            "Q_28. गांधीजी का जन्म कहाँ हुआ था ?",
            "Q_29. गांधीजी के राजनीतिक गुरु कौन थे ?",
            "Q_30. गांधीजी को 'राष्ट्रपिता' सबसे पहले किसने कहा ?",
            "Q_31. गांधीजी को 'महात्मा' की उपाधि किसने दी ?",
            "Q_32. गांधीजी की हत्या कब हुई ?",
            "Q_33. साबरमती आश्रम कहाँ स्थित है ?",
            "Q_34. सेवाग्राम आश्रम कहाँ स्थित है ?",
            "Q_35. शांतिनिकेतन की स्थापना किसने की ?",
            "Q_36. रामकृष्ण मिशन की स्थापना किसने की ?",
            "Q_37. सत्यशोधक समाज की स्थापना किसने की ?",
            "Q_38. अलीगढ़ मुस्लिम विश्वविद्यालय (मोहम्मडन एंग्लो-ओरिएंटल कॉलेज) की स्थापना किसने की ?",
            "Q_39. बनारस हिंदू विश्वविद्यालय की स्थापना किसने की ?",
            "Q_40. 'पंजाब केसरी' किसे कहा जाता है ?",
            "Q_41. 'लोकमान्य' किसे कहा जाता है ?",
            "Q_42. 'देशबंधु' किसे कहा जाता है ?",
            "Q_43. 'गुरुदेव' किसे कहा जाता है ?",
            "Q_44. 'शहीद-ए-आज़म' किसे कहा जाता है ?",
            "Q_45. 'बापू' किसे कहा जाता है ?",
            "Q_46. 'चाचा नेहरू' के नाम से कौन जाने जाते हैं ?",
            "Q_47. 'भारतीय पुनर्जागरण के जनक' किसे कहा जाता है ?",
            "Q_48. 'भारत का बिस्मार्क' किसे कहा जाता है ?",
            "Q_49. 'नेताजी' किसे कहा जाता है ?",
            "Q_50. मराठी समाचार पत्र 'केसरी' किसने शुरू किया ?"};
    /**
     * Answers aligned index by index with questions; each string already carries its "Ans." prefix
     * and is passed on unchanged.
     */
    public static String[] answers = {
            "Ans.  28",
            "Ans.  8",
            "Ans.  31 अक्टूबर 2019",
            "Ans.  तेलंगाना",
            "Ans.  2 जून 2014",
            "Ans.  गैरसैंण (भराड़ीसैंण)",
            "Ans.  चंडीगढ़",
            "Ans.  शिलांग",
            "Ans.  आइज़ोल",
            "Ans.  कोहिमा",
            "Ans.  इंफाल",
            "Ans.  अगरतला",
            "Ans.  गंगटोक",
            "Ans.  ईटानगर",
            "Ans.  रायपुर",
            "Ans.  राँची",
            "Ans.  भुवनेश्वर",
            "Ans.  तिरुवनंतपुरम",
            "Ans.  गांधीनगर",
            "Ans.  भोपाल",
            "Ans.  सारनाथ के अशोक स्तंभ से",
            "Ans.  सत्यमेव जयते",
            "Ans.  बांग्ला (संस्कृतनिष्ठ)",
            "Ans.  24 जनवरी 1950",
            "Ans.  26 जनवरी",
            "Ans.  15 अगस्त",
            "Ans.  2 अक्टूबर",
            "Ans.  पोरबंदर (गुजरात)",
            "Ans.  गोपाल कृष्ण गोखले",
            "Ans.  सुभाषचंद्र बोस",
            "Ans.  रवींद्रनाथ टैगोर",
            "Ans.  30 जनवरी 1948",
            "Ans.  अहमदाबाद",
            "Ans.  वर्धा (महाराष्ट्र)",
            "Ans.  रवींद्रनाथ टैगोर (विश्वभारती)",
            "Ans.  स्वामी विवेकानंद",
            "Ans.  ज्योतिबा फुले",
            "Ans.  सर सैयद अहमद खाँ",
            "Ans.  मदन मोहन मालवीय",
            "Ans.  लाला लाजपत राय",
            "Ans.  बाल गंगाधर तिलक",
            "Ans.  चित्तरंजन दास",
            "Ans.  रवींद्रनाथ टैगोर",
            "Ans.  भगत सिंह",
            "Ans.  महात्मा गांधी",
            "Ans.  पंडित जवाहरलाल नेहरू",
            "Ans.  राजा राममोहन राय",
            "Ans.  सरदार वल्लभभाई पटेल",
            "Ans.  सुभाषचंद्र बोस",
            "Ans.  बाल गंगाधर तिलक"};

    /**
     * One icon resource per title, all the same drawable, handed to ItemListAdapter together with
     * titles.
     */
    public static int[] itemIcons = {
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon,
            R.mipmap.book_row_icon
    };

    /**
     * Selection state is kept static so it outlives this activity instance and is reachable from
     * other classes. selectedBlock is the tapped row, blockStart and blockEnd bound the half-open
     * slice [start, start+50), and isFirstBlock becomes 1 once row 0 is opened.
     */
    public static int isFirstBlock = 0, selectedBlock = 0, blockEnd = 0, blockStart = 0;
    /**
     * Fixed 50-slot buffers reused on every tap; each tap that passes the bounds check overwrites
     * all 50 slots before they are put into the intent.
     */
    public static String[] customQuestions = new String[50];
    public static String[] customAnswers = new String[50];

    /**
     * Holds the banner and stays GONE until the listener reports a loaded ad, so no empty space
     * shows while loading or after a failure.
     */
    private FrameLayout adContainer;
    private AdView bannerAdView;

    @Override
    public boolean onSupportNavigateUp() {
        // Routing the up arrow through onBackPressed makes it behave exactly like Back.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; oneliner_random is started instead and this activity is
        // finished.
        Intent intent = new Intent(getApplicationContext(), oneliner_random.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eighteen_main);

        // Hides the status bar for this window; the action bar configured below still shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the custom view is
        // set only when one exists.
        if (supportActionBar != null) {
            // setDisplayOptions replaces every display option with DISPLAY_SHOW_CUSTOM, so only
            // the actionbar_layout view shows; the later setDisplayHomeAsUpEnabled call adds the
            // up arrow back.
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(R.layout.actionbar_layout);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);
        // The ad view is built in code because its size comes from the screen width measured at
        // runtime; the unit id and size must be set before the first loadAd call.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_ad_id));
        bannerAdView.setAdSize(computeAdSize());
        adContainer.addView(bannerAdView);

        // Visibility follows the last load result: success shows the container and failure hides
        // it again. Failures are only logged, and the next request comes from the following
        // onResume.
        bannerAdView.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError){
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded(){
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization runs asynchronously; its callback requests a banner once the SDK reports
        // it is ready.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));


        RecyclerView recyclerView = findViewById(R.id.recyclerView_el_2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The preferences file named eighteen_main is handed to the adapter along with the titles
        // and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("eighteen_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        // The click listener is attached after setAdapter, and each row tap is dispatched to
        // openQuestionSet.
        adapter.setItemClickListener(this::openQuestionSet);
    }

    private AdSize computeAdSize(){
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts the screen width from pixels to density-independent units and truncates the
        // fraction: 1080 px at density 2.75 gives 392.7, which is cast to 392.
        int adWidth = (int)(widthPixels / density);

        // The anchored adaptive size picks a banner height suited to that width in the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The reported adapter statuses are ignored, and a banner is requested whatever they say.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus){
        loadBannerAd();
    }

    /**
     * Row i copies questions[i*50] through questions[i*50+49] into slots 0 to 49 of the shared
     * arrays; for example, row 3 copies entries 150 to 199. Questions and answers must hold at
     * least (i+1)*50 entries or the tap is ignored. Only row 0 sets isFirstBlock to 1, and nothing
     * here resets it.
     */
    private void openQuestionSet(int i) {
        // Both arrays are checked, so a shorter answers array also stops the tap before any index
        // past its end is read.
        if ((i + 1) * 50 > questions.length || (i + 1) * 50 > answers.length) {
            return;
        }
        // selectedBlock changes only after the bounds check passes, so an ignored tap leaves the
        // previous selection in place.
        selectedBlock = i;
        int j = 0;
        if (i != 0) {
            int start = i * 50;
            blockStart = start;
            blockEnd = start + 50;
            // j runs from 0 to 49 while k runs from start to start+49; for example, row 2 copies k
            // = 100 to 149 into slots 0 to 49.
            for (int k = start; k < blockEnd; k++) {
                customQuestions[j] = questions[k];
                customAnswers[j] = answers[k];
                j++;
            }
        } else {
            isFirstBlock = 1;
            blockStart = 0;
            blockEnd = 50;
            // For the first block the source and destination indexes coincide, so j serves as
            // both.
            while (j < blockEnd) {
                customQuestions[j] = questions[j];
                customAnswers[j] = answers[j];
                j++;
            }
        }
        // The receiving activity has to read the extras under these exact keys, CustomQuestion and
        // NewAnswer.
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", customAnswers);
        startActivity(intent);
    }

    @Override
    public void onResume(){
        if(bannerAdView != null){
            // The ad view is resumed before a fresh request is made.
            bannerAdView.resume();
        }
        // onResume also runs right after onCreate, so a banner request is made here as well as
        // from the initialization callback, and again on every return to this screen.
        loadBannerAd();
        super.onResume();
    }
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerAdView is used without a null check, so onCreate must have created it before any
        // call.
        bannerAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause(){
        if(bannerAdView != null){
            // Pauses ad processing while the activity is not in the foreground, before the
            // superclass pause runs.
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        if(bannerAdView != null){
            // Releases the ad view as the activity ends; it must not be used after this.
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_scrolling, whose items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Help and the privacy policy share the startActivity call at the end. Feedback opens
        // SettingsDialog and returns early, and any other id goes to the superclass.
        int id = item.getItemId();
        if (id == R.id.action_help) {
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
        }else if(id == R.id.action_privacy_policy){
            // ACTION_VIEW with the privacy_policy_url string opens that URI in whichever app
            // handles it.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacy_policy_url)));
        } else if(item.getItemId() == R.id.action_feedback){
            SettingsDialog.show(this);
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }
}
