/*
 * Shows the six category names held in categoryNames. Tapping one records its position in the
 * static selectedCategory and opens eco_two_level, which reads that field in its own onCreate to
 * choose its levels. The rows come from ItemListAdapter, backed by the eco_two_main preferences
 * file. A banner is created hidden, loaded only after MobileAds.initialize reports completion, and
 * made visible only once it loads. Back and the up arrow both open eco_main and finish this
 * screen.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

public class eco_two_main extends AppCompatActivity {

    private AdView bannerAd;
    /**
     * Kept as a field so the banner listener can show or hide it after a load attempt.
     */
    private FrameLayout adContainer;

    /**
     * Read by eco_two_level.onCreate to pick its level list and preferences file. Values 0 to 5
     * match the rows of categoryNames, and eco_two_level resets it to 0 on back.
     */
    public static int selectedCategory = 0;
    public static  String[] categoryNames = {"8. भारत में आर्थिक नियोजन","9. अन्तराष्ट्रीय व्यापार","10. आर्थिक समितियां","11. भारत के खनिज संसाधन","12. भारत के उर्जा संसाधन","13. विविध"};
    public static int[] itemIcons = {R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy,R.drawable.trophy};

    /**
     * The up arrow takes the same path as back and opens eco_main.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();

        return true;
    }

    /**
     * Does not call super; eco_main is started and this activity is finished.
     */
    @Override
    public void onBackPressed(){

        startActivity(new Intent(getApplicationContext(), eco_main.class));
        finish();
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

        // Hidden until the banner's onAdLoaded makes it visible; a failed load hides it again.
        adContainer = findViewById(R.id.adView);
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

        // Banner loading waits for initialization to finish; no interstitial is requested on this
        // screen.
        MobileAds.initialize(this, this::onMobileAdsInitialized);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // This preferences file is handed to the adapter together with the names and icons.
        SharedPreferences sharedPreferences = getSharedPreferences("eco_two_main", MODE_PRIVATE);
        ItemListAdapter itemListAdapter = new ItemListAdapter(categoryNames,itemIcons,sharedPreferences);
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener(this::onCategorySelected);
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
     * Menu handling matches eco_two_level. Contact opens the email URI, the app item opens
     * q_b_activity, and settings shows SettingsDialog; unmatched ids go to the superclass.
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
        // Here the banner is paused before super.onPause, and in onResume it is resumed before
        // super.onResume.
        if (bannerAd != null){
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        if (bannerAd != null){
            bannerAd.resume();
        }
        super.onResume();
    }

    /**
     * Uses the same width calculation as eco_two_level: pixel width divided by density, truncated
     * to whole dp. For example, 720 px at density 2.0 gives 360 dp.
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
     * Only the banner is loaded here, once SDK initialization completes.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus){
        loadBannerAd();
    }
    private void onCategorySelected(int position){
        // selectedCategory is written before startActivity so that eco_two_level.onCreate sees the
        // new position.
        selectedCategory = position;
        startActivity(new Intent(getApplicationContext(), eco_two_level.class));
    }

    /**
     * Sends a default ad request to the banner created in onCreate; the null branch only logs.
     */
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        if(bannerAd != null){
            bannerAd.loadAd(adRequest);
        }else{
            Log.e("Banner","AdView is not initialized.");
        }
    }
}
