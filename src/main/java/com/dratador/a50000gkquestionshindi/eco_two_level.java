/*
 * Lists the levels of the category chosen on eco_two_main and opens eco_two_quiz for the tapped
 * level, showing a full-screen ad first when one is ready. The category arrives through the static
 * eco_two_main.selectedCategory, and the chosen level is published through the static
 * selectedLevel before the quiz starts. Ads follow a fixed order: once MobileAds.initialize
 * completes, the banner loads and one interstitial is requested. A level click then either shows
 * that interstitial, whose dismissal or failed show starts the quiz, or starts the quiz at once.
 * Going back resets both static selections to 0 and returns to eco_two_main.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class eco_two_level extends AppCompatActivity {

    /**
     * Created in onCreate and placed in the adView container; its pause, resume and destroy calls
     * follow this activity's lifecycle.
     */
    private AdView bannerAd;
    /**
     * Holds the interstitial once it has loaded. It is set back to null when it shows, fails to
     * show or fails to load, so showInterstitialOrQuiz opens the quiz directly whenever it is
     * null.
     */
    private InterstitialAd interstitialAd;

    /**
     * Filled in onCreate from the selected category with 14, 7, 4, 2, 7 or 6 entries for
     * categories 0 through 5. Because it is static, a category outside 0 to 5 leaves the array
     * from the previous onCreate in place.
     */
    public static  String[] levelNames;
    public static int[] itemIcons = {R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy};
    /**
     * Position of the tapped level as reported by the adapter; it is set before the quiz starts
     * and reset to 0 on back.
     */
    public static int selectedLevel;

    /**
     * Routes the action bar's up arrow through onBackPressed, so both paths reset the selections
     * the same way.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();

        return true;
    }

    public void requestInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        loadInterstitialAd(adRequest);
    }

    /**
     * super.onBackPressed runs first; then both static selections return to 0 and eco_two_main is
     * started as a new screen.
     */
    @Override
    public void onBackPressed(){
        super.onBackPressed();

        selectedLevel = 0;
        eco_two_main.selectedCategory = 0;
        startActivity(new Intent(getApplicationContext(),eco_two_main.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_back_button);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The container stays hidden until the banner's onAdLoaded makes it visible and is hidden
        // again after a failed load, so no empty ad space shows.
        FrameLayout adContainer = findViewById(R.id.adView);
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.test_banner_ad_id));
        bannerAd.setAdSize(buildAdSize());
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {

                Log.d("Banner","Loading banner is failed");

                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {

                Log.d("Banner","Banner is loaded");

                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Ad loading waits for this callback. onMobileAdsInitialized loads the banner and requests
        // the interstitial, so no ad request is made before initialization completes.
        MobileAds.initialize(this, this::onMobileAdsInitialized);

        // This fallback file is used only when selectedCategory is outside 0 to 5. Each known
        // category gets its own file, from eco_two_level_1 for category 0 to eco_two_level_6 for
        // category 5, and that file is passed to the adapter together with the level names.
        SharedPreferences levelPrefs = getSharedPreferences("default_prefs", MODE_PRIVATE);
        if(eco_two_main.selectedCategory == 0){
            levelPrefs = getSharedPreferences("eco_two_level_1", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7","Level - 8","Level - 9","Level - 10","Level - 11","Level - 12","Level - 13","Level - 14"};
        }else if(eco_two_main.selectedCategory == 1){
            levelPrefs = getSharedPreferences("eco_two_level_2", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7"};
        }else if(eco_two_main.selectedCategory == 2){
            levelPrefs = getSharedPreferences("eco_two_level_3", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4"};
        }else if(eco_two_main.selectedCategory == 3){
            levelPrefs = getSharedPreferences("eco_two_level_4", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2"};
        }else if(eco_two_main.selectedCategory == 4){
            levelPrefs = getSharedPreferences("eco_two_level_5", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6","Level - 7"};
        }else if(eco_two_main.selectedCategory == 5){
            levelPrefs = getSharedPreferences("eco_two_level_6", MODE_PRIVATE);
            levelNames = new String[]{"Level - 1","Level - 2","Level - 3","Level - 4","Level - 5","Level - 6"};
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter itemListAdapter = new ItemListAdapter(levelNames, itemIcons, levelPrefs);
        recyclerView.setAdapter(itemListAdapter);
        // The adapter reports the clicked row's position, which onLevelSelected stores as
        // selectedLevel.
        itemListAdapter.setItemClickListener(this::onLevelSelected);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_menu,menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        if(bannerAd != null){
            bannerAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * The contact item opens an ACTION_VIEW intent on the URI from the email string resource, and
     * the app item opens q_b_activity. Settings shows SettingsDialog and returns at once; any
     * other id falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        Intent intent =null;

        //noinspection SimplifiableIfStatement
        if (id == R.id.contant_id) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.email)));
        }else if (id == R.id.my_app_id) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.settings_id) {
            SettingsDialog.show(this);
            return true;
        }

        if(intent != null){

            startActivity(intent);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(bannerAd != null){
            bannerAd.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each time this screen returns to the foreground, eco_two_quiz's static displayNumber is
        // reset to 1 before another quiz can be opened.
        eco_two_quiz.displayNumber = 1;

        if(bannerAd != null){
            bannerAd.resume();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Converts the screen width from pixels to dp with truncation, then asks the SDK for an
     * anchored adaptive banner of that width for the current orientation. For example, 1080 px at
     * density 2.75 gives 392.7, so 392 dp.
     */
    private AdSize buildAdSize() {

        // Use the screen width in dp as the ad width.
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;

        int adWidth = (int) (widthPixels / density);

        // You can also pass in a fixed ad width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Loads an interstitial and attaches its callbacks. Dismissal starts the quiz, a failed show
     * clears the ad and starts the quiz, and a successful show only clears the reference.
     */
    private void loadInterstitialAd(AdRequest adRequest) {
        InterstitialAd.load(this, getString(R.string.test_interstitial_ad_id), adRequest, new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;

                Log.d("---AdMob---","onAdLoaded");

                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {

                        Log.d("---AdMob---","The ad was dismissed.");

                        // This is the ad path's usual route into the quiz.
                        Intent intent = new Intent(getApplicationContext(), eco_two_quiz.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {

                        // Drops the ad and opens the quiz directly after a failed show.
                        Log.d("---AdMob---","The ad failed to show.");
                        interstitialAd = null;
                        startActivity(new Intent(getApplicationContext(), eco_two_quiz.class));
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        interstitialAd = null;
                        Log.d("---AdMob---","The ad was shown.");
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("---AdMob----",loadAdError.getMessage());
                interstitialAd = null;
            }
        });
    }

    /**
     * Runs once SDK initialization completes. Within this class it is the only caller of
     * requestInterstitialAd, so at most one interstitial is loaded per onCreate, and clicks after
     * it has shown go straight to the quiz.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus){
        loadBannerAd();
        requestInterstitialAd();
    }
    private void onLevelSelected(int position){
        // Stored before the quiz is started, whether that happens now or when the ad closes.
        selectedLevel = position;
        showInterstitialOrQuiz();
    }

    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        if(bannerAd != null){
            bannerAd.loadAd(adRequest);
        }else{
            Log.e("Banner","AdView is not initialized.");
        }
    }

    /**
     * With an ad loaded, starting the quiz is left to the ad's dismiss or failed-show callback;
     * otherwise the quiz starts now.
     */
    private void showInterstitialOrQuiz(){
        if (interstitialAd != null) {
            interstitialAd.show(eco_two_level.this);
        } else {
            startActivity(new Intent(getApplicationContext(), eco_two_quiz.class));
        }
    }
}
