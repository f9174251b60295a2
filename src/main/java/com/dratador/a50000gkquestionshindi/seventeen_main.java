package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

public class seventeen_main extends AppCompatActivity {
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

    public static String[] customQuestions = new String[50];
    public static String[] selectedAnswers = new String[50];
    public static int pageIndex = 0;
    public static int category = 0;
    public static int rangeEnd = 0;
    public static int rangeStart = 0;
    public static int[] itemIcons = {R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair, R.drawable.chair};
    private AdView adView;
    private FrameLayout bannerContainer;

    private AdSize adaptiveBannerSize() {

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private void onMobileAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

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
            rangeStart = (i * 50);
            rangeEnd = rangeStart + 50;
            int j2 = 0;
            for (int k = rangeStart; k < rangeEnd; k++) {
                customQuestions[j2] = questions[k];
                selectedAnswers[j2] = answers[k];
                j2++;
            }
        }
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
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), oneliner_random.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_select_category);
        getWindow().setFlags(1024, 1024);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayOptions(16);
            ab.setCustomView(R.layout.actionbar_centered);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bannerContainer = (FrameLayout) findViewById(R.id.banner_container);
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
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onMobileAdsInitialized(initializationStatus);
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SharedPreferences sharedPreferences = getSharedPreferences("seventeen_main", 0);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, itemIcons, sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener(position -> openQuestionSet(position));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.landing_page, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        AdView adView2 = adView;
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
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
        AdView adView2 = adView;
        if (adView2 != null) {
            adView2.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        loadBannerAd();
        super.onResume();
    }
}
