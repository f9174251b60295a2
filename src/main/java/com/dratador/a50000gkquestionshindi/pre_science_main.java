/*
 * Shows three subject cards for physics, chemistry and biology, with an adaptive banner ad at the
 * bottom. onCreate sets up the hidden banner, a listener that reveals its container only when an
 * ad loads, and Mobile Ads initialization, whose callback sends the request. It then wires each
 * card to a method that starts that subject's screen without finishing this one. Back and Up
 * return to quiz_main and finish this screen, and the menu links to the privacy policy,
 * q_b_activity and the settings dialog.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import app.settings.SettingsDialog;

/**
 * Science chooser with three cards: physics, chemistry and biology, each opening its own screen.
 */
public class pre_science_main extends AppCompatActivity {
    RelativeLayout physicsCard, chemistryCard, bioCard;
    private AdView bannerAdView;
    private FrameLayout adContainer;
    /**
     * Width in dp is pixels divided by density: 720 px at density 2.0 gives 360 dp. The cast drops
     * any fraction before the anchored adaptive size is requested.
     */
    private AdSize getAdaptiveAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    /**
     * Called once the SDK finishes initializing, so no ad request goes out before then.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }
    /**
     * The card handlers take the clicked View only to fit View.OnClickListener; each starts its
     * screen and leaves this activity running.
     */
    private void openPhysics(View view) {
        startActivity(new Intent(getApplicationContext(), physics_main.class));
    }
    private void openChemistry(View view) {
        startActivity(new Intent(getApplicationContext(), chemistry_main.class));
    }
    private void openBio(View view) {
        startActivity(new Intent(getApplicationContext(), bio_main.class));
    }
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAdView != null) {
            bannerAdView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Back goes explicitly to quiz_main and finishes, so this screen does not stay beneath it;
     * onSupportNavigateUp sends Up through here too.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), quiz_main.class));
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_science_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        adContainer = findViewById(R.id.adContainer);
        // Kept GONE until onAdLoaded, so a pending or failed load takes no space on screen.
        adContainer.setVisibility(View.GONE);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_view_key));
        bannerAdView.setAdSize(getAdaptiveAdSize());
        adContainer.addView(bannerAdView);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The method reference delays loadBannerAd until initialization completes.
        MobileAds.initialize(this, this::onMobileAdsInitialized);
        physicsCard = findViewById(R.id.physicsCard);
        chemistryCard = findViewById(R.id.chemistryCard);
        bioCard = findViewById(R.id.bioCard);
        physicsCard.setOnClickListener(this::openPhysics);
        chemistryCard.setOnClickListener(this::openChemistry);
        bioCard.setOnClickListener(this::openBio);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.nav_menu, menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        // Destroys the banner before super.onDestroy, while the activity it sits in is still
        // intact.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only these three IDs are consumed here; any other item goes to the superclass.
        if (itemId == R.id.privacy_policy) {
            // Opens the policy link with ACTION_VIEW and lets the system pick the handler.
            Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW);
            privacyPolicyIntent.setData(Uri.parse(getString(R.string.privacy_policy_link)));
            startActivity(privacyPolicyIntent);
            return true;
        } else if (itemId == R.id.download_app) {
            startActivity(new Intent(getApplicationContext(), q_b_activity.class));
            return true;
        } else if (itemId == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        // Pauses the banner after the activity pauses, while onResume resumes it before the
        // superclass, so extra ad processing stops whenever the screen is not in the foreground.
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }
    @Override
    public void onResume() {
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }
}
