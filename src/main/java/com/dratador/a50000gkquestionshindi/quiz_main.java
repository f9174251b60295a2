/*
 * Shows a set of quiz category cards, each of which starts its own category screen when tapped,
 * plus an adaptive banner ad in a container that stays hidden until an ad actually loads. onCreate
 * builds the banner and attaches a listener that switches the container between GONE and VISIBLE.
 * It then starts ad SDK initialization, whose callback issues the first ad request. The lifecycle
 * overrides pass pause, resume and destroy on to the same AdView. Back and the up arrow both open
 * the home screen before closing this one, and the options menu opens a review link, a privacy
 * screen or the settings dialog.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

public class quiz_main extends AppCompatActivity
{
    /**
     * Card views looked up in onCreate; the first nine are each wired to one open method.
     */
    RelativeLayout historyCard, geoCard, preScienceCard, politicalCard, ecoCard, sportsCard, cultureCard, computerCard, vividhCard, moreCardOne, moreCardTwo;
    private AdView bannerAd;
    private FrameLayout adContainer;
    /**
     * Public and static, so the twelve labels are shared by every instance and reachable from
     * other classes without a reference to this activity.
     */
    public static String[] categoryNames = {"इतिहास", "भूगोल", "संविधान", "अर्थव्यवस्था", "कला/संस्कृती", "खेल", "भौतिक विज्ञान",
             "रसायन विज्ञान", "जीव विज्ञान", "कंप्यूटर - सामान्य ज्ञान", "हिन्दी - सामान्य ज्ञान", "विविध - सामान्य ज्ञान"};
    /**
     * Static and mutable, so a value written here lasts across activity instances for the life of
     * the process and starts at 0 when the process starts.
     */
    public static int currentIndex = 0;

    private void openVividhMain(View view) {
        Intent vividhMain = new Intent(getApplicationContext(), vividh_main.class);
        startActivity(vividhMain);
    }

    /**
     * Builds a fresh request on each call; if the AdView is missing it only logs and requests
     * nothing.
     */
    private void loadBannerAd()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null)
            bannerAd.loadAd(adRequest);
        else
            Log.e("Banner", "AdView is not initialized.");
    }

    private AdSize adaptiveBannerSize()
    {
        android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts the screen width from pixels to dp, for example 1080 px at density 2.625 gives
        // 411.4, truncated to 411 dp for the anchored adaptive size.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs as the MobileAds.initialize completion callback, so the first request waits for the
     * SDK; the status is not inspected, so the request is made whatever it reports.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus)
    {
        loadBannerAd();
    }

    /**
     * Each open method launches one category activity with the application context; the View
     * argument only matches the click-listener signature.
     */
    private void openHistory(View view) {
        Intent history = new Intent(getApplicationContext(), history_main.class);
        startActivity(history);
    }

    private void openGeo(View view) {
        Intent geo = new Intent(getApplicationContext(), geo_main.class);
        startActivity(geo);
    }

    private void openPreScience(View view) {
        Intent pre_sci = new Intent(getApplicationContext(), pre_science_main.class);
        startActivity(pre_sci);
    }

    private void openPoliticalGk(View view) {
        Intent politicalGk = new Intent(getApplicationContext(), political_gk.class);
        startActivity(politicalGk);
    }

    private void openEco(View view) {
        Intent eco = new Intent(getApplicationContext(), eco_main.class);
        startActivity(eco);
    }

    private void openSports(View view) {
        Intent sports = new Intent(getApplicationContext(), sports_main.class);
        startActivity(sports);
    }

    private void openCulture(View view) {
        Intent culture = new Intent(getApplicationContext(), culture_main.class);
        startActivity(culture);
    }

    private void openComputerQuiz(View view) {
        Intent computerQ = new Intent(getApplicationContext(), computer_quiz_main.class);
        startActivity(computerQ);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Sends the up arrow through onBackPressed so both paths open home first.
        onBackPressed();

        return true;
    }

    @Override
    public void onBackPressed() {

        // Home is started before the default back handling, which normally finishes this activity,
        // so home comes up as this screen closes.
        startActivity(new Intent(getApplicationContext(), home.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_main);

        // Hides the status bar for this window only.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        final ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            // DISPLAY_SHOW_CUSTOM alone clears the other display flags, so the up arrow has to be
            // re-enabled after it, as the next lines do.
            ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            ab.setCustomView(R.layout.help_custom_title);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adsFrameLayout);

        // Kept GONE so no empty space shows if no ad arrives; only the listener below makes it
        // visible.
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.quiz_ad_unit_id));
        // Unit id and size must both be set before loadAd, which runs later from onAdsInitialized.
        bannerAd.setAdSize(adaptiveBannerSize());

        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
            {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded()
            {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization is asynchronous, so loading is deferred to its callback rather than
        // called here.
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

        historyCard = findViewById(R.id.history);
        geoCard = findViewById(R.id.geo);
        preScienceCard = findViewById(R.id.pre_science);
        politicalCard = findViewById(R.id.political_gk);
        ecoCard = findViewById(R.id.eco_gk);
        sportsCard = findViewById(R.id.sports_gk);
        cultureCard = findViewById(R.id.culture_gk);
        computerCard = findViewById(R.id.computer_gk);
        vividhCard = findViewById(R.id.vividh_gk);
        moreCardOne = findViewById(R.id.more_option);
        moreCardTwo = findViewById(R.id.more_option_1);

        // Each lambda forwards the tapped view to the matching open method.
        historyCard.setOnClickListener(v -> openHistory(v));

        geoCard.setOnClickListener(v -> openGeo(v));

        preScienceCard.setOnClickListener(v -> openPreScience(v));

        politicalCard.setOnClickListener(v -> openPoliticalGk(v));

        ecoCard.setOnClickListener(v -> openEco(v));

        sportsCard.setOnClickListener(v -> openSports(v));

        cultureCard.setOnClickListener(v -> openCulture(v));

        computerCard.setOnClickListener(v -> openComputerQuiz(v));

        vividhCard.setOnClickListener(v -> openVividhMain(v));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.quiz_main_menu, menu);

        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Releases the AdView before the activity goes away.
        if (bannerAd != null)
            bannerAd.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent intent;

        if (id == R.id.quiz_reviews) {
            intent = new Intent(Intent.ACTION_VIEW);
            // The target URI comes from a string resource, and ACTION_VIEW lets whichever app
            // handles that URI open it.
            intent.setData(Uri.parse(getString(R.string.reviews)));

            startActivity(intent);
            return true;
        }

        if (id == R.id.privacy_policy)
        {
            // The privacy_policy item opens q_b_activity inside the app.
            intent = new Intent(getApplicationContext(), q_b_activity.class);

            startActivity(intent);
            return true;
        }

        if (id == R.id.settings)
        {
            SettingsDialog.show(quiz_main.this);
            return true;
        }

        // Ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause()
    {
        // The banner is paused after the superclass pause here, and onResume resumes it before the
        // superclass resume.
        super.onPause();

        if (bannerAd != null)
        {
            bannerAd.pause();
        }
    }

    @Override
    public void onResume()
    {
        if (bannerAd != null)
        {
            bannerAd.resume();
        }

        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }
}
