/*
 * Shows the three parts of general science as a list built by ItemListAdapter from the parallel
 * titles and icons arrays, plus a SharedPreferences file named after this screen. A tap starts
 * landingPage, and only a tap on row 0 puts the static questions and answers arrays into the
 * intent. An adaptive banner is created in onCreate, kept hidden until an ad loads, requested once
 * MobileAds finishes initializing, and paused, resumed and destroyed with the activity. Back and
 * Up both start science_main before this screen finishes, and the menu offers the app link,
 * o_b_Activity and the settings dialog.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

/**
 * General science, row 0 of science_main. A tapped part opens landingPage with that part's one-liners; only the first part's are here.
 */
public class science_oneliner_main extends AppCompatActivity {
    /**
     * Parallel to icons: list position i shows titles[i] with icons[i], and the click handler's
     * position follows this same order.
     */
    public static String[] titles = {
            "भौतिक विज्ञान",
            "रसायन विज्ञान",
            "जीव विज्ञान"};
    /**
     * Must keep the same length as titles; all three rows use the same icon.
     */
    public static int[] icons = {R.mipmap.science_level_icon, R.mipmap.science_level_icon, R.mipmap.science_level_icon};
    /**
     * Index i here belongs with index i of answers, so both arrays, twelve entries each, must
     * change together.
     */
    public static String[] questions = {
            "Q_1. निर्वात में प्रकाश की चाल कितनी होती है ?",
            "Q_2. बल का SI मात्रक क्या है ?",
            "Q_3. कार्य का SI मात्रक क्या है ?",
            "Q_4. शक्ति का SI मात्रक क्या है ?",
            "Q_5. विद्युत धारा का SI मात्रक क्या है ?",
            "Q_6. दाब का SI मात्रक क्या है ?",
            "Q_7. आवृत्ति का SI मात्रक क्या है ?",
            "Q_8. पृथ्वी पर गुरुत्वीय त्वरण (g) का मान लगभग कितना है ?",
            "Q_9. ध्वनि की चाल सबसे अधिक किस माध्यम में होती है ?",
            "Q_10. निर्वात में ध्वनि की चाल कितनी होती है ?",
            "Q_11. गुरुत्वाकर्षण का नियम किसने दिया ?",
            "Q_12. इंद्रधनुष किस कारण बनता है ?"};
    public static String[] answers = {
            "Ans.  3 × 10⁸ मीटर/सेकंड",
            "Ans.  न्यूटन",
            "Ans.  जूल",
            "Ans.  वाट",
            "Ans.  एम्पियर",
            "Ans.  पास्कल",
            "Ans.  हर्ट्ज",
            "Ans.  9.8 मीटर/सेकंड²",
            "Ans.  ठोस में",
            "Ans.  शून्य (ध्वनि को चलने के लिए माध्यम चाहिए)",
            "Ans.  आइजक न्यूटन",
            "Ans.  जल की बूँदों में प्रकाश के अपवर्तन, पूर्ण आंतरिक परावर्तन और वर्ण-विक्षेपण से"};
    private FrameLayout bannerContainer;
    private AdView adView;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Same pixel-to-dp conversion as the other banner screens; 1440 px at density 3.5 gives 411.4,
     * truncated to 411 dp.
     */
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    @Override
    public void onBackPressed() {
        // Starts science_main explicitly before super, whose default handling finishes this
        // screen, so back lands on the science list.
        startActivity(new Intent(getApplicationContext(), science_main.class));
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = findViewById(R.id.levels_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The preferences file is named after this screen and handed to the adapter; what it
        // stores is up to ItemListAdapter.
        SharedPreferences preferences = getSharedPreferences("science_oneliner_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(titles, icons, preferences);
        recyclerView.setAdapter(adapter);
        // The tapped part's rows travel in the intent, as the one-liner books hand them to landingPage.
        adapter.setItemClickListener(position -> {
            Intent intent = new Intent(getApplicationContext(), landingPage.class);
            // Positions 1 and 2 add no extras, so landingPage starts without any rows passed in.
            if (position == 0) {
                intent.putExtra("CustomQuestion", questions);
                intent.putExtra("NewAnswer", answers);
            }
            startActivity(intent);
        });
        bannerContainer = findViewById(R.id.banner_ad_container2);
        // Hidden until onAdLoaded shows it; a failed load hides it again.
        bannerContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(createAdSize());
        bannerContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });
        // The ad request goes out only from the initialization callback, after the AdView has been
        // sized and attached above.
        MobileAds.initialize(this, status -> onAdsInitialized(status));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The favourite menu supplies the app link, favourite and settings items handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_favourite, menu);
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
        // Assigned only by the two branches that start an activity; the settings and fallback
        // branches return early, so startActivity is reached only with it set.
        Intent myIntent;
        int id = item.getItemId();
        if (id == R.id.app_bar_share_app_mode){
            myIntent = new Intent(Intent.ACTION_VIEW);
            // The app link is opened with ACTION_VIEW, letting the system choose the app that
            // handles it.
            myIntent.setData(Uri.parse(getString(R.string.app_link)));
        } else if (id == R.id.menu_favourite) {
            myIntent = new Intent(getApplicationContext(), o_b_Activity.class);
        } else if (id == R.id.settings_menu_green) {
            SettingsDialog.show(this);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(myIntent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Each banner lifecycle call is guarded, so it is skipped if onCreate never created the
        // AdView.
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (adView != null) {
            adView.resume();
        }
        super.onResume();
    }
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        if (adView != null) {
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
