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
    public static String[] questions = {
};
    public static String[] answers = {
};
    // Adaptive banner sized to the full screen width in dp.
    private AdSize getAdSize() {
        // The width is converted from pixels to dp, so 1080 px at density 2.75 gives a 392 dp wide
        // banner.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }
    private AdView adView;
    private FrameLayout adContainer;
    public static int listIcons[] = {R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1
            , R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1,
            R.drawable.abst_icon1, R.drawable.abst_icon1, R.drawable.abst_icon1};
    public static int isFirstPart = 0;
    public static int selectedIndex = 0;
    public static int endIndex = 0;
    public static int startIndex = 0;


    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBanner();
    }

    /**
     * These static buffers are shared and overwritten on every chapter pick, so only the latest 50
     * questions are held here.
     */
    public static String[] customQuestions = new String[50];
    public static String[] newAnswers = new String[50];

    // Copies the 50-question block of the chosen chapter and opens it.
    private void startQuiz(int index) {

        selectedIndex = index;
        // Index 0 also sets isFirstPart to 1. Nothing here resets it when a later chapter is
        // picked.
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
            // copy throws ArrayIndexOutOfBoundsException.
            startIndex = 50*index;
            int start = startIndex;
            endIndex = start + 50;
            int i=0;
            for(int j=start;j<endIndex;j++){
                customQuestions[i] = questions[j];
                newAnswers[i] = answers[j];
                i++;
            }
        }
        Intent intent = new Intent(getApplicationContext(), landingPage.class);
        // The intent carries these same shared arrays.
        intent.putExtra("CustomQuestion", customQuestions);
        intent.putExtra("NewAnswer", newAnswers);
        startActivity(intent);

    }
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp(){
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed(){
        Intent objectMain=new Intent(getApplicationContext(), oneliner_random.class);
        startActivity(objectMain);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            toolbar.setCustomView(R.layout.customactionbar);
            toolbar.setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.adContainer);
        // The container stays hidden until a banner actually loads, so a failed request leaves no
        // empty space.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                // Hide it again on failure, since an earlier load may have made it visible.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The first banner request waits for SDK initialization to finish.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));
        RecyclerView recyclerView = findViewById(R.id.line_item_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // This preferences file is handed to the adapter for the chapter list.
        SharedPreferences sharedPreferences = getSharedPreferences("twelve_main", Context.MODE_PRIVATE);
        ItemListAdapter listAdapter = new ItemListAdapter(chapterTitles, listIcons, sharedPreferences);
        recyclerView.setAdapter(listAdapter);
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

        if (id == R.id.privacy_policy) {

            intent = new Intent(Intent.ACTION_VIEW);

            intent.setData(Uri.parse(getString(R.string.website)));

        } else if (id == R.id.rate_us) {

            intent = new Intent(getApplicationContext(), o_b_Activity.class);

        }
        else if(id==R.id.dark_settings){
            SettingsDialog.show(this);
            return true;
        }

        if (intent != null) {

            startActivity(intent);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        // This requests a fresh banner every time the activity returns to the foreground. adView
        // is created in onCreate, which always runs before onResume.
        loadBanner();
        super.onResume();
    }
}
