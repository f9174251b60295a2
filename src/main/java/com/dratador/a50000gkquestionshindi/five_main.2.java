package com.dratador.a50000gkquestionshindi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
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

import com.dratador.a50000gkquestionshindi.AppActions;

public class five_main extends AppCompatActivity
{
    /**
     * Twenty entries, each with the same resource id, handed to the adapter together with titles.
     */
    public static int[] rowLayouts= new int[]{
    2131689508, 2131689508, 2131689508,
            2131689508, 2131689508, 2131689508,
            2131689508, 2131689508,2131689508,
            2131689508, 2131689508, 2131689508,
            2131689508, 2131689508, 2131689508,
            2131689508, 2131689508, 2131689508,
            2131689508, 2131689508};

    public static int firstPage=0;
    public static int selectedPage =0;
    /**
     * These statics outlive the activity and are rewritten by every openPage call.
     */
    public static int pageEnd=0,pageStart=0;
    public static String [] customQuestions = new String [50];
    public static String [] newAnswers = new String [50];

    // [START] Banner Ad
    private FrameLayout adContainer;
    private AdView adView;
    /**
     * The banner width must be in dp, so the pixel width is divided by density: 1080 px at density
     * 2.75 gives 392 dp.
     */
    private AdSize createAdSize() {
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int   adWidth = (int) (widthPixels / density);
        return AdSize
                .getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs when MobileAds.initialize completes, so the first banner request follows SDK setup.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    // Copies the 50 questions and answers of the chosen page and opens them
    private void openPage(int pageID){
        // Page n copies entries n*50 to n*50+49 into slots 0 to 49. For page 3 that is 150 to 199.
        // questions and answers must hold at least pageEnd entries, or the loop throws
        // ArrayIndexOutOfBoundsException.
        selectedPage = pageID;
        if(selectedPage==0) {
            // firstPage is set only here and is not reset when a later page is picked.
            firstPage = 1;
            pageStart = 0;
            pageEnd = 50;

            for (int i = 0, j = pageStart; i < pageEnd; i++, j++) {
                customQuestions[i] = questions[j];
                newAnswers[i] = answers[j];
            }
        }else {
            pageStart = selectedPage * 50;
            pageEnd = pageStart + 50;
            for (int i = 0, j = pageStart; j < pageEnd; i++, j++) {
                customQuestions[i] = questions[j];
                newAnswers[i] = answers[j];
            }
        }
        // Both intent extras refer to the shared static arrays, which the next page choice
        // overwrites.
        Intent main = new Intent(getApplicationContext(), landingPage.class);
        main.putExtra("CustomQuestion", customQuestions);
        main.putExtra("NewAnswer", newAnswers);

        startActivity(main);
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow takes the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // This opens oneliner_random and does not call super, so this activity is not finished
        // here.
        Intent main = new Intent(getApplicationContext(), oneliner_random.class);
        startActivity(main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);  // full screen
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.t(
                    ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.q(R.layout.actionbar_title);
            actionBar.s(true);
        }

        // [START] For Ad
        adContainer      = (FrameLayout) findViewById(R.id.frameLayout);

        // The container stays hidden until onAdLoaded shows it, so a failed load leaves no empty
        // gap.
        adContainer .setVisibility(View.GONE);
        adView    = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerAd));
        adView.setAdSize(createAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError i) {
                Log.d("Banner", "Loading banner is failed");

                adContainer .setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer .setVisibility(View.VISIBLE);
            }
        });

        // The banner is loaded from the initialization callback, not directly here.
        MobileAds.initialize(this, this:: onAdsInitialized);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SharedPreferences customSharedPreference = getSharedPreferences("five_main", Context.MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(titles, rowLayouts, customSharedPreference);
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener(this:: openPage);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater= getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_of_the_month:
                // If no installed app can handle this URI, startActivity throws
                // ActivityNotFoundException.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.other_apps)));
                startActivity(intent);
                return true;
            case R.id.nav_knowledge_sourse:
                intent = new Intent(getApplicationContext(), o_b_Activity.class);
                startActivity(intent);
                return true;
            case R.id.privacy_policy:
                AppActions.show(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    protected void onPause() {
        // The null check covers the case where adView was never created.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Make sure to reload a new banner ad each time.
        loadBannerAd();
        super.onResume();
    }
    // [END]
}
