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
    public static String[] questions = {
};
    public static String[] answers = {
};

    /**
     * There are twenty entries, all the same value, passed to the adapter together with the
     * titles.
     */
    public static int[] itemColors = {
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508,
            2131689508
    };

    public static int isFirstBlock = 0, selectedBlock = 0, blockEnd = 0, blockStart = 0;
    /**
     * These static buffers are overwritten on every row tap and then sent as intent extras, so
     * they always hold the most recently opened block.
     */
    public static String[] customQuestions = new String[50];
    public static String[] customAnswers = new String[50];

    private FrameLayout adContainer;
    private AdView bannerAdView;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this activity is not finished; oneliner_random is started
        // on top of it instead.
        Intent intent = new Intent(getApplicationContext(), oneliner_random.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eighteen_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            supportActionBar.setCustomView(R.layout.actionbar_layout);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adContainer);
        // The container stays hidden until a banner arrives, and a failed load hides it again, so
        // no empty strip is shown.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.admob_banner_ad_id));
        bannerAdView.setAdSize(computeAdSize());
        adContainer.addView(bannerAdView);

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

        // The first load waits for SDK initialization. onResume also requests a new banner each
        // time the screen returns.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));


        RecyclerView recyclerView = findViewById(R.id.recyclerView_el_2);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives this screen's own private preferences file.
        SharedPreferences sharedPreferences = getSharedPreferences("eighteen_main", MODE_PRIVATE);
        ItemListAdapter eightItemListAdapter = new ItemListAdapter(titles, itemColors, sharedPreferences);
        recyclerView.setAdapter(eightItemListAdapter);
        eightItemListAdapter.setItemClickListener(this::lambda_openQuestionSet);
    }

    private AdSize computeAdSize(){
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The adaptive banner takes its width in dp, so pixels are divided by density; for
        // example, 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int)(widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus initializationStatus){
        loadBannerAd();
    }

    /**
     * Row i copies questions[i*50] through questions[i*50+49] into slots 0 to 49 of the shared
     * arrays; for example, row 3 copies entries 150 to 199. Questions and answers must hold at
     * least (i+1)*50 entries or the copy throws. Only row 0 sets isFirstBlock to 1, and nothing
     * here resets it.
     */
    private void lambda_openQuestionSet(int i) {
        selectedBlock = i;
        int j = 0;
        if (i != 0) {
            int i2 = i * 50;
            blockStart = i2;
            blockEnd = i2 + 50;
            for (int i3 = i2; i3 < blockEnd; i3++) {
                customQuestions[j] = questions[i3];
                customAnswers[j] = answers[i3];
                j++;
            }
        } else {
            isFirstBlock = 1;
            blockStart = 0;
            blockEnd = 50;
            while (j < blockEnd) {
                customQuestions[j] = questions[j];
                customAnswers[j] = answers[j];
                j++;
            }
        }
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", customAnswers);
        startActivity(intent);
    }

    @Override
    public void onResume(){
        loadBannerAd();
        super.onResume();
    }
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.loadAd(adRequest);
    }

    @Override
    protected void onPause(){
        // These null checks guard pause and destroy in case onCreate did not reach the point where
        // the banner is created.
        if(bannerAdView != null){
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy(){
        if(bannerAdView != null){
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.action_help) {
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
        }else if(id == R.id.action_privacy_policy){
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
