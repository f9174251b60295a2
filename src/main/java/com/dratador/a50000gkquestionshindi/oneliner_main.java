/*
 * Shows a grid of topic cards and opens the matching topic screen, showing a full-screen
 * interstitial ad first when one is loaded. Each click handler stores an index in the static
 * adTarget before calling show(). The interstitial's dismiss callback reads that index to pick
 * which activity to start, so the index each handler sets and the branch chain in
 * loadInterstitialAd must stay in step. Ads are loaded only after MobileAds.initialize reports
 * back through onAdsInitialized. The banner stays hidden until it loads. The interstitial
 * reference is cleared once it is shown or fails, so later clicks navigate directly unless
 * loadInterstitial runs again.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.settings.SettingsDialog;

public class oneliner_main extends AppCompatActivity {

    /**
     * Card layouts looked up in onCreate, each wired to one open* handler that sets its own
     * adTarget index.
     */
    RelativeLayout indiaCard, worldCard, constitutionCard, scienceCard, sportCard, geoCard, historyCard, unoCard,daysCard,economyCard,computerCard;

    private FrameLayout bannerContainer;
    private AdView bannerAd;
    /**
     * Null when no ad is ready; the click handlers use this null check to decide between showing
     * the ad and navigating at once.
     */
    private InterstitialAd interstitialAd;

    /**
     * Index of the screen to open after the interstitial closes: 0 india, 1 world, 2 constitution,
     * 3 science, 4 sport, 5 geo, 6 history, 7 UNO, 8 days, 9 economy, 10 computer. It is static,
     * so it is shared by every instance of this activity.
     */
    public static int adTarget;

    /**
     * Every open* handler follows this shape: set adTarget first, because when the ad is shown,
     * navigation happens later in the dismiss callback, which reads this value.
     */
    private void openComputer(View view) {

        adTarget=10;

        // When the ad is shown, no activity is started here; the FullScreenContentCallback starts
        // it after dismissal or a failure to show.
        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), computer.class);
            startActivity(intent);

        }
    }

    private void openWorld(View view) {

        adTarget=1;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), world_main.class);
            startActivity(intent);

        }

    }

    private void openConstitution(View view) {

        adTarget=2;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), constitution_main.class);
            startActivity(intent);

        }

    }

    private void openScience(View view) {
        adTarget=3;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), science_main.class);
            startActivity(intent);

        }
    }

    private void openSport(View view) {

        adTarget=4;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), sport_main.class);
            startActivity(intent);

        }


    }

    private void openGeo(View view) {

        adTarget=5;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {

            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), geo_oneliner_main.class);
            startActivity(intent);

        }

    }

    private void openHistory(View view) {
        adTarget=6;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), itihaas_main.class);
            startActivity(intent);

        }


    }

    private void openUno(View view) {

        adTarget=7;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), UNO_main.class);
            startActivity(intent);

        }

    }

    private void openDays(View view) {

        adTarget=8;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), days_main.class);
            startActivity(intent);

        }

    }

    /**
     * Called from onAdsInitialized; bannerAd is created in onCreate before initialization starts,
     * so the else branch only logs.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Converts the screen width from pixels to dp, which the adaptive banner API expects; for
     * example, 1080 px at density 2.625 gives 411 dp, and the SDK then chooses a banner height for
     * that width in the current orientation.
     */
    private AdSize computeAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads one interstitial asynchronously using the ad unit id from resources; the field is set
     * only in onAdLoaded, so clicks made before then navigate directly.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this,getString(R.string.interstitial_full_screen), adRequest,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");

                        // The callback is attached as soon as the ad loads, so it is already in
                        // place before any click handler calls show().
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.

                                Log.d("---AdMob---", "The ad was dismissed.");

                                // Stays null only in the else branch, which returns early, so
                                // startActivity never receives null.
                                Intent intent = null;

                                    // Maps the index set by the click handler to its activity; for
                                    // example, openEconomy sets 9, which leads to economy_landing.
                                    if (adTarget==0){
                                        intent = new Intent(getApplicationContext(), india_oneliner_main.class);

                                    }else if (adTarget==1){

                                        intent=new Intent(getApplicationContext(),world_main.class);


                                    }else if (adTarget==2){

                                        intent=new Intent(getApplicationContext(), constitution_main.class);


                                    }else if (adTarget==3){

                                        intent=new Intent(getApplicationContext(), science_main.class);

                                    }
                                    else if (adTarget==4){

                                        intent=new Intent(getApplicationContext(), sport_main.class);

                                    }
                                    else if (adTarget==5){

                                        intent=new Intent(getApplicationContext(), geo_oneliner_main.class);

                                    }
                                    else if (adTarget==6){

                                        intent=new Intent(getApplicationContext(), itihaas_main.class);

                                    }
                                    else if (adTarget==7){

                                        intent=new Intent(getApplicationContext(), UNO_main.class);

                                    }
                                    else if (adTarget==8){

                                        intent=new Intent(getApplicationContext(), days_main.class);

                                    }
                                    else if (adTarget==9){

                                        intent=new Intent(getApplicationContext(), economy_landing.class);

                                    }
                                    else if (adTarget==10){

                                        intent=new Intent(getApplicationContext(), computer.class);

                                    }
                                    else {
                                        // An index outside 0 to 10 closes the ad without opening
                                        // any screen.
                                        return;
                                    }





                                startActivity(intent);

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                Log.d("---AdMob---", "The ad failed to show.");
                                // Clears the reference so the next click navigates directly, then
                                // reuses the dismiss handler so this click still reaches its
                                // target screen.
                                interstitialAd = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("---AdMob---", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        // A failed load leaves the field null, so every card click falls through
                        // to direct navigation.
                        Log.d("---AdMob----", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                });
    }
    /**
     * Passed as the completion listener to MobileAds.initialize, so both ad requests go out only
     * after the SDK is ready.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        loadInterstitial();
    }
    private void openIndia(View view) {
        adTarget=0;
        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {

            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), india_oneliner_main.class);
            startActivity(intent);

        }

    }

    private void openEconomy(View view) {

        adTarget=9;

        if (interstitialAd!=null){
            interstitialAd.show(oneliner_main.this);
        }
        else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
            Intent intent = new Intent(getApplicationContext(), economy_landing.class);
            startActivity(intent);

        }

    }

    /**
     * Routes the action bar up arrow through onBackPressed, so it also starts the home activity.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();

        return true;


    }

    /**
     * Builds a fresh request each time; this is the only path shown that repopulates
     * interstitialAd after it has been cleared.
     */
    public void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    /**
     * Starts home explicitly before the default back handling finishes this activity.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), home.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oneliner_main);



        // Hides the status bar for this screen.
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Customize the action bar
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.oneliner_main_custom);
            // The up arrow shown here is handled by onSupportNavigateUp.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        bannerContainer = findViewById(R.id.banner_ad_container);
        // The container stays hidden until the banner listener reports a successful load, so no
        // empty space shows when loading fails.
        bannerContainer.setVisibility(View.GONE);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.app_banner_ad));
        // The size and unit id are set before the view is added and before loadAd runs from
        // onAdsInitialized.
        bannerAd.setAdSize(computeAdSize());
        bannerContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner","Loading banner is failed");
                bannerContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner","Banner is loaded");
                bannerContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization is asynchronous; the card listeners below are wired right away, and
        // clicks made before an ad loads navigate directly.
        MobileAds.initialize(this, this::onAdsInitialized);

        indiaCard = findViewById(R.id.indiaLayout);
        worldCard = findViewById(R.id.worldLayout);
        constitutionCard = findViewById(R.id.constitutionLayout);
        scienceCard = findViewById(R.id.scienceLayout);
        sportCard = findViewById(R.id.sportLayout);
        geoCard = findViewById(R.id.geoLayout);
        historyCard = findViewById(R.id.historyLayout);
        unoCard = findViewById(R.id.unoLayout);
        daysCard = findViewById(R.id.daysLayout);
        economyCard=findViewById(R.id.economyLayout);

        computerCard=findViewById(R.id.computerLayout);

        // Each lambda forwards to the handler that sets the matching adTarget index.
        indiaCard.setOnClickListener(view -> openIndia(view));

        worldCard.setOnClickListener(view -> openWorld(view));

        constitutionCard.setOnClickListener(view -> openConstitution(view));

        scienceCard.setOnClickListener(view -> openScience(view));

        sportCard.setOnClickListener(view -> openSport(view));

        geoCard.setOnClickListener(view -> openGeo(view));

        historyCard.setOnClickListener(view -> openHistory(view));

        unoCard.setOnClickListener(view -> openUno(view));

        daysCard.setOnClickListener(view -> openDays(view));

        economyCard.setOnClickListener(view -> openEconomy(view));

        computerCard.setOnClickListener(view -> openComputer(view));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.oneliner_main_menu, menu);
        return true;
    }

    /**
     * Releases the banner's resources before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        // Destroy the AdView.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * The aboutUs item opens the URL stored in privacyPolicyUrl with an ACTION_VIEW intent, the
     * privacyPolicy item opens o_b_Activity, and settings shows a dialog instead of navigating.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        Intent intent = null;

        if (id == R.id.aboutUs) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.privacyPolicyUrl)));
        }else if (id == R.id.privacyPolicy){
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
        }
        else if (id == R.id.action_settings) {

            SettingsDialog.show(this);
            return true;
        }
        else {
            // Items this menu does not handle go to the default handling.
            return super.onOptionsItemSelected(item);
        }

        // Reached only from the aboutUs and privacyPolicy branches, both of which assign intent.
        startActivity(intent);

        return true;
    }

    /**
     * Pauses banner activity while the screen is not in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    /**
     * Resumes the banner before the superclass runs its own resume handling, the reverse of the
     * order used in onPause.
     */
    @Override
    public void onResume() {
        if (bannerAd != null) {
            bannerAd.resume();
        }
        super.onResume();
    }

    /**
     * Adds nothing beyond the default stop handling.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
