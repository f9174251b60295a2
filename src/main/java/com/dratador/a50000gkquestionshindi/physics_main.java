/*
 * Shows the physics section list with an adaptive banner and sends a tapped section on to
 * physics_level. onCreate builds the banner hidden, and the ad request is made only from the
 * MobileAds initialization callback. The ad listener shows the container when an ad loads and
 * hides it again when loading fails. A tap stores the position in the static selectedSection
 * before physics_level starts, because that screen reads it while it is being created. Back and
 * the up arrow both return to pre_science_main, and the lifecycle methods pause, resume and
 * destroy the banner.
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

/**
 * Section list for physics; a tap records the section position and opens physics_level.
 */
public class physics_main extends AppCompatActivity {

    /**
     * Eight sections at positions 0 to 7, each matched by a case in physics_level.onCreate.
     */
    public static String[] sectionNames = {"1. यांत्रिकी", "2. ऊष्मा", "3. ध्वनि", "4. प्रकाश",
            "5. विद्युत", "6. चुम्बकत्व", "7. आधुनिक भौतिकी", "8. विविध"};

    /**
     * One icon per section, kept at the same length and order as sectionNames because both arrays
     * are passed to the adapter together.
     */
    public static int[] sectionIcons = {R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo,
            R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo, R.drawable.physics_logo};

    /**
     * Zero-based section position read by physics_level.onCreate, which resets it to 0 on back.
     */
    public static int selectedSection = 0;
    /**
     * Created in onCreate and kept so that loadBannerAd and the pause, resume and destroy
     * callbacks all act on the same banner.
     */
    private AdView bannerView;

    @NonNull
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts the screen width from pixels to density-independent pixels for the adaptive
        // size; for example, 1080 px at density 3.0 gives 360, and the int cast drops any
        // fraction.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sends the action-bar up arrow down the same path as the back key, so both reach
        // pre_science_main.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the back stack is not popped; it starts pre_science_main
        // explicitly and then finishes this screen.
        Intent prePage = new Intent(getApplicationContext(), pre_science_main.class);
        startActivity(prePage);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag, so only the custom_title layout shows
            // and the up arrow has to be switched back on below.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        FrameLayout adContainer = findViewById(R.id.adView);
        // Stays hidden until an ad actually loads, so an empty container takes no room; the
        // listener below toggles it.
        adContainer.setVisibility(View.GONE);
        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.testingBannerAdUnit));
        bannerView.setAdSize(getAdSize());
        adContainer.addView(bannerView);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });
        // The banner request waits for the SDK's initialization callback, which reaches
        // loadBannerAd through onInitialized.
        MobileAds.initialize(this, initializationStatus -> onInitialized(initializationStatus));

        RecyclerView recyclerView = findViewById(R.id.rv_levels);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preference file named after this screen is handed to the adapter along with
        // the name and icon arrays.
        SharedPreferences sharedPreferences = getSharedPreferences("physics_main", Context.MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(sectionNames, sectionIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(position -> selectSection(position));
    }

    private void onInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void selectSection(int position) {
        // Set before startActivity, because physics_level reads it in onCreate.
        selectedSection = position;
        Intent intent = new Intent(getApplicationContext(), physics_level.class);
        startActivity(intent);
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerView is assigned in onCreate before initialization starts, and this guard only
        // logs if that has not happened.
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.oneliner_random_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            // Releases the banner before the activity is torn down by super.
            bannerView.destroy();
        }
        super.onDestroy();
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
        super.onResume();
        if (bannerView != null) {
            bannerView.resume();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;
        // The privacy and home branches only build an intent and share the single startActivity
        // call at the end of the method.
        if (id == R.id.action_favorite) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
        } else if (id == R.id.action_home) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            // Returns early because the settings dialog opens in place and there is no intent to
            // start.
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }
}
