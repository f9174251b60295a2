/*
 * Shows a list of 18 one-liner books and opens the chosen book's activity, with an AdMob
 * interstitial in front of it when one is loaded. onCreate builds a hidden adaptive banner and the
 * list, then starts MobileAds, whose init callback loads the banner and one interstitial. A tap
 * goes to showAdThenOpen, which stores the position in the static selectedIndex and then either
 * shows the ad or starts the book at once. While an ad is up, the dismissal callback reads
 * selectedIndex to pick the book, so the field must be set before show is called. Back and the up
 * arrow both lead to home.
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

public class oneliner_random extends AppCompatActivity {

    /**
     * Titles and icons are index-aligned, with 18 entries each. List position i is the same index
     * that showAdThenOpen and the dismissal callback map to a book activity. Adding a book means
     * extending both arrays and both index tables together.
     */
    public static String[] bookTitles = new String[]{"Book - 1","Book - 2","Book - 3","Book - 4","Book - 5","Book - 6","Book - 7","Book - 8","Book - 9","Book - 10","Book - 11","Book - 12","Book - 13","Book - 14","Book - 15","Book - 16","Book - 17","Book - 18"};
    public static int[] bookIcons = new int[]{R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one, R.drawable.oneliner_one};

    private AdView bannerView;
    private InterstitialAd interstitialAd;
    private FrameLayout adContainer;
    /**
     * Kept static so it outlives the tap that set it and is still there when the interstitial's
     * dismissal callback runs later. It keeps its last value across instances of this activity.
     */
    public static int selectedIndex = 0;
    @Override
    public boolean onSupportNavigateUp() {
        // Sending the action-bar up arrow through onBackPressed makes it go to home exactly like
        // the system back key.
        onBackPressed();
        return true;
    }

    /**
     * Builds a default request and starts one interstitial load. The result arrives later in the
     * callback, so interstitialAd stays null until then and taps made meanwhile open the book
     * without an ad.
     */
    public void requestInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();

        loadInterstitialAd(adRequest);
    }

    private void loadInterstitialAd(AdRequest adRequest) {
        // The load is asynchronous. On success the ad is stored in interstitialAd, and
        // showAdThenOpen checks that field for null to choose between showing the ad and
        // navigating directly.
        InterstitialAd.load(
                this,
                getString(R.string.testingInterPanelAdUnit), adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.d("---AdMob---", "onAdLoaded");

                        // The content callback is attached before the ad can ever be shown. Once
                        // shown, the ad ends in either the dismissal handler or the failure
                        // handler, and both of them open the selected book.
                        interstitialAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        Log.d("---AdMob---", "The ad was dismissed.");
                                        // After dismissal open the selected book
                                        Intent nextScreen;
                                        // Positions map to classes in reverse order of their
                                        // names: 0 opens eighteen_main, 8 opens ten_main and 17
                                        // opens one_main. This table must match the one in
                                        // showAdThenOpen, or the same tap would open different
                                        // books with and without an ad.
                                        if (selectedIndex == 0) {
                                            nextScreen = new Intent(getApplicationContext(), eighteen_main.class);
                                        } else if (selectedIndex == 1) {
                                            nextScreen = new Intent(getApplicationContext(), seventeen_main.class);
                                        } else if (selectedIndex == 2) {
                                            nextScreen = new Intent(getApplicationContext(), sixteen_main.class);
                                        } else if (selectedIndex == 3) {
                                            nextScreen = new Intent(getApplicationContext(), fifteen_main.class);
                                        } else if (selectedIndex == 4) {
                                            nextScreen = new Intent(getApplicationContext(), fourteen_main.class);
                                        } else if (selectedIndex == 5) {
                                            nextScreen = new Intent(getApplicationContext(), thirteen_main.class);
                                        } else if (selectedIndex == 6) {
                                            nextScreen = new Intent(getApplicationContext(), twelve_main.class);
                                        } else if (selectedIndex == 7) {
                                            nextScreen = new Intent(getApplicationContext(), eleven_main.class);
                                        } else if (selectedIndex == 8) {
                                            nextScreen = new Intent(getApplicationContext(), ten_main.class);
                                        } else if (selectedIndex == 9) {
                                            nextScreen = new Intent(getApplicationContext(), nine_main.class);
                                        } else if (selectedIndex == 10) {
                                            nextScreen = new Intent(getApplicationContext(), eight_main.class);
                                        } else if (selectedIndex == 11) {
                                            nextScreen = new Intent(getApplicationContext(), seven_main.class);
                                        } else if (selectedIndex == 12) {
                                            nextScreen = new Intent(getApplicationContext(), six_main.class);
                                        } else if (selectedIndex == 13) {
                                            nextScreen = new Intent(getApplicationContext(), five_main.class);
                                        } else if (selectedIndex == 14) {
                                            nextScreen = new Intent(getApplicationContext(), four_main.class);
                                        } else if (selectedIndex == 15) {
                                            nextScreen = new Intent(getApplicationContext(), three_main.class);
                                        } else if (selectedIndex == 16) {
                                            nextScreen = new Intent(getApplicationContext(), two_main.class);
                                        } else if (selectedIndex == 17) {
                                            nextScreen = new Intent(getApplicationContext(), one_main.class);
                                        } else return;
                                        startActivity(nextScreen);
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        Log.d("---AdMob---", "The ad failed to show.");
                                        // Cleared so a later tap does not try to show this failed
                                        // ad again. The call below reuses the dismissal handler so
                                        // the user still reaches the book they tapped.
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
                        // After a failed load the reference stays null. The only load request in
                        // this class comes from onInitialized, so from then on taps open books
                        // directly with no ad.
                        Log.d("---AdMob----", loadAdError.getMessage());
                        interstitialAd = null;
                    }
                }
        );
    }

    @Override
    public void onBackPressed() {
        // Home is started first, and then the default back handling closes this activity. As a
        // result, back always lands on the home screen.
        Intent nextScreen = new Intent(getApplicationContext(), home.class);
        startActivity(nextScreen);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must provide the R.id.adView container and the R.id.rv_levels list that are
        // looked up below.
        setContentView(R.layout.activity_main);


        // add full screen code
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // custom title and back arrow in the action bar
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            // DISPLAY_SHOW_CUSTOM replaces the default title with custom_title, and the up arrow
            // enabled next is handled by onSupportNavigateUp.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Create the AdMob banner view; it stays hidden until an ad is loaded.
         adContainer = findViewById(R.id.adView);
        // Kept GONE so no empty strip shows until the banner listener reports a successful load.
        adContainer.setVisibility(View.GONE);

        bannerView = new AdView(this);
        bannerView.setAdUnitId(getString(R.string.testingBannerAdUnit));
        // The ad size has to be set before any loadAd call; loads only start after MobileAds
        // initialization has completed.
        bannerView.setAdSize(getAdSize());

        // Add the AdView to the view hierarchy.
        adContainer.addView(bannerView);
        // The listener shows the container on each successful load and hides it on failure. A
        // failed reload from onResume therefore also hides a banner that was visible before.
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
        // No ad is requested until the SDK reports that it has initialized; onInitialized then
        // loads the banner and the first interstitial.
        MobileAds.initialize(this, initializationStatus -> onInitialized(initializationStatus));


        RecyclerView recyclerView = findViewById(R.id.rv_levels);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A private preferences file named after this screen is handed to the adapter together
        // with the titles and icons.
        SharedPreferences prefs = getSharedPreferences("oneliner_random", Context.MODE_PRIVATE);

        ItemListAdapter adapter = new ItemListAdapter(bookTitles, bookIcons, prefs);
        recyclerView.setAdapter(adapter);
        // Each tap passes its adapter position, which is the 0-based index into bookTitles.
        adapter.setItemClickListener(position -> showAdThenOpen(position));
    }

    @NonNull
    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        // Worked example: widthPixels 1080 at density 2.75 gives 1080 / 2.75 = 392.7, which is
        // truncated to 392. The adaptive banner height is then computed for that full-screen width
        // in dp.
        float adWidthPixels = displayMetrics.widthPixels;

        // Get adaptive ad size and return for setting on the ad view.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs once the SDK is ready. The status argument is not inspected, so both loads are
     * attempted whatever it reports.
     */
    private void onInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
        requestInterstitialAd();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // bannerView is assigned in onCreate before MobileAds.initialize, so in normal use this
        // branch is taken. The else branch only logs.
        if (bannerView != null) {
            bannerView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void showAdThenOpen(int index) {
        // Written before any show call, because the dismissal callback runs later and reads this
        // static field to choose the book.
        selectedIndex = index;
        // Every branch has the same shape: show the ad if one is loaded, otherwise log and start
        // the book directly. The direct targets follow the same reversed order as the dismissal
        // table; for example, index 3 opens fifteen_main. An index below 0 or above 17 matches no
        // branch, and nothing happens.
        if (index == 0) {
            if (interstitialAd != null) {
                // show returns before the ad closes. Navigation happens later, in
                // onAdDismissedFullScreenContent or onAdFailedToShowFullScreenContent.
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), eighteen_main.class);
                startActivity(next);
            }
        } else if (index == 1) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), seventeen_main.class);
                startActivity(next);
            }
        } else if (index == 2) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), sixteen_main.class);
                startActivity(next);
            }
        } else if (index == 3) {

            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), fifteen_main.class);
                startActivity(next);
            }
        } else if (index == 4) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), fourteen_main.class);
                startActivity(next);
            }
        } else if (index == 5) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), thirteen_main.class);
                startActivity(next);
            }
        } else if (index == 6) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), twelve_main.class);
                startActivity(next);
            }
        } else if (index == 7) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), eleven_main.class);
                startActivity(next);
            }
        } else if (index == 8) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), ten_main.class);
                startActivity(next);
            }
        } else if (index == 9) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), nine_main.class);
                startActivity(next);
            }
        } else if (index == 10) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), eight_main.class);
                startActivity(next);
            }
        } else if (index == 11) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), seven_main.class);
                startActivity(next);
            }
        } else if (index == 12) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), six_main.class);
                startActivity(next);
            }
        } else if (index == 13) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), five_main.class);
                startActivity(next);
            }
        } else if (index == 14) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), four_main.class);
                startActivity(next);
            }
        } else if (index == 15) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), three_main.class);
                startActivity(next);
            }
        } else if (index == 16) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), two_main.class);
                startActivity(next);
            }
        } else if (index == 17) {
            if (interstitialAd != null) {
                interstitialAd.show(oneliner_random.this);
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.");
                Intent next = new Intent(getApplicationContext(), one_main.class);
                startActivity(next);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.oneliner_random_menu, menu);
        // Returning true makes the inflated items appear in the action bar.
        return true;
    }

    @Override
    protected void onDestroy() {
        if (bannerView != null) {
            // The banner is destroyed before super.onDestroy so the ad view tied to this activity
            // is released with it.
            bannerView.destroy();
        }
        super.onDestroy();
    }

    /** Called when leaving the activity */
    @Override
    protected void onPause() {
        if (bannerView != null) {
            // The banner is paused while this screen is not in front, and onResume resumes it.
            bannerView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        if (bannerView != null) {
            bannerView.resume();
        }
        // Requests a fresh banner every time the activity returns to the foreground, including the
        // first start right after onCreate.
        loadBannerAd();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        Intent intent;
        // action_favorite opens the privacy URL from resources, and action_home opens
        // o_b_Activity. Settings shows a dialog and returns early. This means intent is assigned
        // on every path that reaches startActivity.
        if(id == R.id.action_favorite) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_url)));
        }else if(id == R.id.action_home) {
            intent = new Intent(getApplicationContext(), o_b_Activity.class);
        }else if(id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }else {
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }
}
