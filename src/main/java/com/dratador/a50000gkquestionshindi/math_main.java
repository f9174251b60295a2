/*
 * Lists the math topics and passes the user's choice to math_level through the static selectedSet.
 * onCreate builds a banner that stays hidden until it loads and starts MobileAds. It then fills a
 * RecyclerView from the titles and icons arrays, with the math_three_main preferences file. A tap
 * stores the reported number and opens math_level, whose onCreate reads selectedSet to pick that
 * topic's sets. Back and Up both open home.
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

import androidx.annotation.NonNull;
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

public class math_main extends AppCompatActivity {
    private AdView bannerView ;
    /**
     * Kept as a field so the banner listener can change its visibility.
     */
    private FrameLayout adContainer;
    /**
     * 27 identical icon entries against 22 titles; both arrays go to the adapter unchanged.
     */
    public static int[] icons = {
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon,
            R.mipmap.math_icon, R.mipmap.math_icon, R.mipmap.math_icon
    };

    /**
     * Order matters: a topic's index here is the value stored in selectedSet, which math_level
     * maps to math_three_level_(index+1). Reordering or inserting entries shifts which prefs file
     * and set list each topic opens.
     */
    public static String[] titles = { "अनुपात तथा समानुपात",
            "आयु संबंधित प्रश्न",
            "औसत",
            "क्षेत्रफल",
            "घात, वर्गमूल तथा घनमूल",
            "ज्यामितीय आकृतियाँ",
            "दशमलव भिन्नें",
            "पाइप तथा टंकी के प्रश्न",
            "प्रतिशत",
            "बीजगणित",
            "महत्तम समापवर्तक तथा लघुत्तम समापवर्त्य",
            "लाभ तथा हानि",
            "संख्या पद्धति",
            "संख्या श्रेणी",
            "समय तथा कार्य",
            "समय तथा दूरी",
            "समय मापन",
            "सरलीकरण",
            "साझा",
            "साधारण व चक्रवृद्धि ब्याज",
            "सारणीयन और लेखाचित्र",
            "स्टॉक व शेयर"};
    /**
     * Read by math_level.onCreate and reset to 0 by math_level.onBackPressed, so it must be set
     * before math_level starts, as onSetSelected does.
     */
    public static int selectedSet = 0;

    /**
     * Only the banner loads here; this screen requests no interstitial.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * Stores the topic before starting math_level, because math_level reads it during onCreate.
     */
    private void onSetSelected(int setNumber) {
        selectedSet = setNumber;
        Intent intent = new Intent(getApplicationContext(), math_level.class);
        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Up goes through onBackPressed, so it also lands on home.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Does not call super, so this method does not itself finish the activity; it only starts
     * home.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), home.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Initialize toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.activity_custom_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Set up banner ads
        adContainer = findViewById(R.id.bannerContainer);
        // Starts hidden until the listener below reports a loaded banner.
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.ind_banner_id));
        AdSize adSize = getAdSize();
        bannerView.setAdSize(adSize);
        adContainer.addView(bannerView);

        // Show the banner container only when the banner has loaded
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });
        // Banner loading waits for this callback.
        MobileAds.initialize(this, this::onAdsInitialized);


        RecyclerView rlv = findViewById(R.id.your_list_layout);
        rlv.setLayoutManager(new LinearLayoutManager(this));
        // A separate file from the per-topic math_three_level files that math_level uses.
        SharedPreferences prefs = getSharedPreferences("math_three_main", MODE_PRIVATE); // Get SharedPreferences
        ItemListAdapter adapter = new ItemListAdapter(titles, icons, prefs);
        rlv.setAdapter(adapter);
        adapter.setItemClickListener(this::onSetSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.math_level_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
        }
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        // Same handling as in math_level: support link via ACTION_VIEW, the bugs screen, the
        // settings dialog, otherwise super.
        Intent intent = null;
        if (id == R.id.aupdate) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.support_contact_link)));
        } else if (id == R.id.bugs) {
            intent = new Intent(getApplicationContext(), q_b_math_activity.class);
        }
        else if (id == R.id.action_settings) {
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
    protected void onPause() {
        super.onPause();
        if (bannerView != null) {
            bannerView.pause();
        }
    }

    @Override
    public void onResume() {
        // Unlike math_level, this resume leaves math_quiz state alone and only resumes the banner.
        if (bannerView != null) {
            bannerView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Same width-in-dp calculation as math_level, with the float quotient truncated toward zero by
     * the int cast.
     */
    private AdSize getAdSize() {
        // Ad width in dp, taken from the screen width
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // Adaptive banner for the current orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
