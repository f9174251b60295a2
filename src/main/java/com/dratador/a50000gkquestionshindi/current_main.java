/*
 * Shows current-affairs months as cards in a two-column grid and opens a separate screen for the
 * tapped month, with a banner ad that appears only once it loads. Three parallel static arrays
 * give each card its year, month label and icon, ordered newest first. The adapter is attached
 * only when the three arrays have the same length. A tap passes the card index to openMonth, which
 * stores it in selectedMonth and maps it through a fixed if-chain to one activity class per month.
 * The back key and the up arrow both start home and then let the default back handling run.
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

public class current_main extends AppCompatActivity {
    /**
     * The year shown on each card, aligned by index with monthNames and monthIconIds; index 0 is
     * the newest month.
     */
    public static String[] monthYears = {
        "2024","2024","2024","2024",
            "2024","2024","2024","2024",
            "2023","2023","2023","2023",
            "2023","2023","2023","2023",
            "2023","2023","2023","2023",
            "2022","2022","2022","2022"
    };
    /**
     * The label at each index pairs with the year at the same index. For example, index 8 gives
     * "Dec" with "2023", which openMonth sends to dec_23_main.
     */
    public static String[] monthNames = {
            "Aug","July","June","May",
            "April","March","Feb","Jan",
            "Dec","Nov","Oct","Sept",
            "Aug","July","June","May",
            "April","March","Feb","Jan",
            "Dec","Nov","Oct","Sep"
    };
    /**
     * There is one icon per card, and all are the same mipmap; the array's length must still match
     * the other two for the grid to appear.
     */
    public static int[] monthIconIds = {
            R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,
            R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,
            R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,
            R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,
            R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,
            R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon,R.mipmap.month_card_icon
    };
    private AdView adView;
    private FrameLayout bannerContainer;
    /**
     * A zero-based card index that is static, so it is shared process-wide.
     */
    public static int selectedMonth;


    /**
     * Converts the screen width to whole dp. For example, 720 px at density 2.0 gives 360 dp.
     */
    private AdSize createAdSize() {
        // Screen width in dp
        float density = getResources().getDisplayMetrics().density;
        float adWidthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (adWidthPixels / density);

        // Return the current orientation anchored adaptive banner ad size
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * The banner request is made only after the SDK reports that initialization has finished.
     */
    private void onSdkInitialized(InitializationStatus initializationStatus) {
        // Proceed to loading banner
        loadBanner();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed so it behaves exactly like the back key;
        // returning true marks the event as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The home screen is started first, then the default back handling runs, which normally
        // finishes this screen.
        Intent intent = new Intent(getApplicationContext(), home.class);
        startActivity(intent);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gk);

        // Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.toolbar_custom);

            // Show back button on action bar
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Banner container, hidden until an ad loads
        bannerContainer = findViewById(R.id.banner);
        bannerContainer.setVisibility(View.GONE);

        // Create a new ad view.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size is fixed from the screen width at the moment onCreate runs.
        adView.setAdSize(createAdSize());

        // Add the ad view to the container.
        bannerContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");

                // Show banner container
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");

                // Hide banner container
                bannerContainer.setVisibility(View.GONE);
            }
        });

        // Initialize the SDK, then load the banner.
        MobileAds.initialize(this, this::onSdkInitialized);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        final int numberOfColumns = 2; // You can change the number of columns as needed
        // With 24 cards in 2 columns, the grid has 12 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
        // If any length differs, no adapter is set and the grid stays empty; only the log below
        // records why.
        if(monthYears.length == monthNames.length && monthNames.length == monthIconIds.length) {
            // openMonth is handed to the adapter as the click callback, and its int argument is
            // treated as the card index.
            CardAdapter adapter = new CardAdapter(this, monthYears,monthIconIds,monthNames, this::openMonth);
            recyclerView.setAdapter(adapter);
        }else{
            Log.e("RecyclerView", "Array lengths do not match.");
        }

    }

    private void openMonth(int month) {
        // Handle card click here
        selectedMonth = month;
        Intent intent;
        // Each index maps to the activity for the same month and year as the label arrays. For
        // example, 0 goes to aug_24_main, 11 to sep_23_main and 23 to sep_22_main.
        if(month == 0) {
            intent = new Intent(getApplicationContext(), aug_24_main.class);
        }else if(month == 1){
            intent = new Intent(getApplicationContext(), july_24_main.class);
        }else if(month == 2){
            intent = new Intent(getApplicationContext(), june_24_main.class);
        }else if(month == 3){
            intent = new Intent(getApplicationContext(), may_24_main.class);
        }else if(month == 4){
            intent = new Intent(getApplicationContext(), april_24_main.class);
        }else if(month == 5){
            intent = new Intent(getApplicationContext(), march_24_main.class);
        }else if(month == 6){
            intent = new Intent(getApplicationContext(), feb_24_main.class);
        }else if(month == 7){
            intent = new Intent(getApplicationContext(), jan_24_main.class);
        }else if(month == 8){
            intent = new Intent(getApplicationContext(), dec_23_main.class);
        }else if(month == 9){
            intent = new Intent(getApplicationContext(), nov_23_main.class);
        }else if(month == 10){
            intent = new Intent(getApplicationContext(), oct_23_main.class);
        }else if(month == 11){
            intent = new Intent(getApplicationContext(), sep_23_main.class);
        }else if(month == 12){
            intent = new Intent(getApplicationContext(), aug_23_main.class);
        }else if(month == 13){
            intent = new Intent(getApplicationContext(), july_23_main.class);
        }else if(month == 14){
            intent = new Intent(getApplicationContext(), june_23_main.class);
        }else if(month == 15){
            intent = new Intent(getApplicationContext(), may_23_main.class);
        }else if(month == 16){
            intent = new Intent(getApplicationContext(), april_23_main.class);
        }else if(month == 17){
            intent = new Intent(getApplicationContext(), march_23_main.class);
        }else if(month == 18){
            intent = new Intent(getApplicationContext(), feb_23_main.class);
        }else if(month == 19){
            intent = new Intent(getApplicationContext(), jan_23_main.class);
        }else if(month == 20){
            intent = new Intent(getApplicationContext(), dec_22_main.class);
        }else if(month == 21){
            intent = new Intent(getApplicationContext(), nov_22_main.class);
        }else if(month == 22){
            intent = new Intent(getApplicationContext(), oct_22_main.class);
        }else if(month == 23){
            intent = new Intent(getApplicationContext(), sep_22_main.class);
        }else{
            // An index outside 0 to 23 returns without starting anything.
            return;
        }

        startActivity(intent);
    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Check if adView is not null before loading the ad.
        if (adView != null) {
            // adView is assigned in onCreate before the SDK starts, so this callback finds it set.
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.culture_main_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            // The ad view is destroyed before super.onDestroy so its resources are freed while the
            // activity still exists.
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        if (id == R.id.support) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URI comes from a string resource. If no app can view it, startActivity throws
            // ActivityNotFoundException, which is not caught.
            intent.setData(Uri.parse(getString(R.string.email)));
            startActivity(intent);
            return true;
        }
        else if (id == R.id.reportMistake) {
            // The mistake report for this screen opens q_b_c_activity.
            Intent intent = new Intent(getApplicationContext(), q_b_c_activity.class);
            startActivity(intent);
            return true;
        }
        else if (id == R.id.settings) {
            // Show dialog
            SettingsDialog.show(current_main.this);
            return true;
        }

        // Any other item, including the up arrow, falls through to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            // The ad is paused after super here and resumed before super in onResume, mirroring
            // the two lifecycle steps.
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

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass's stop handling.
        super.onStop();
    }
}
