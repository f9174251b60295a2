/*
 * Shows the ten modern-history topics in a RecyclerView and hosts an adaptive banner ad below
 * them. onCreate builds the banner, starts Mobile Ads initialization and wires the list adapter.
 * The initialization callback then loads the banner, and the ad listener shows or hides its
 * container depending on the result. A topic tap writes its position into the static selectedTopic
 * before it launches modern_level, so the value is in place when that screen starts. Back and Up
 * both go to history_main and finish this screen.
 */
package com.dratador.a50000gkquestionshindi;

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
 * Lists the topics of modern Indian history. A tap stores the index in selectedTopic and opens
 * modern_level.
 */
public class modern_main extends AppCompatActivity {
    /**
     * The adapter pairs entry i of this array with entry i of topicIcons, so both must keep the
     * same length, ten here.
     */
    public static String[] topicNames = {"1. यूरोपीय कंपनियों का आगमन", "2. ब्रिटिश सत्ता का विस्तार", "3. 1857 की क्रांति", "4. सामाजिक-धार्मिक सुधार आंदोलन", "5. भारतीय राष्ट्रीय कांग्रेस", "6. बंगाल विभाजन एवं स्वदेशी आंदोलन", "7. गांधी युग", "8. क्रांतिकारी आंदोलन", "9. स्वतंत्रता एवं विभाजन", "10. विविध (आधुनिक भारत)"};
    public static int[] topicIcons = {R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon, R.mipmap.history_icon};
    /**
     * Static so the next screen can read it without intent extras; it keeps the last tap across
     * instances and starts at 0.
     */
    public static int selectedTopic = 0;
    private FrameLayout adContainer;
    private AdView bannerAdView;

    /**
     * The adaptive size takes dp, so the screen width is converted from pixels: 1080 px at density
     * 3.0 gives 360 dp, which yields a full-width anchored banner for the current orientation.
     */
    private AdSize createAdaptiveBannerSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * This runs as the Mobile Ads initialization callback, so the first ad request waits until the
     * SDK is ready.
     */
    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    private void onTopicSelected(int position) {
        selectedTopic = position;
        // The index is stored before the launch, so modern_level sees the new value when it
        // starts.
        Intent intent = new Intent(getApplicationContext(), modern_level.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Hidden until the banner listener reports a successful load.
        adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);

        // The AdView is created, sized and added before its listener is attached and before
        // initialization starts, so the first load result reaches the listener.
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAdView.setAdSize(createAdaptiveBannerSize());
        adContainer.addView(bannerAdView);

        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, status -> onAdsInitialized(status));

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets a preferences file named after this screen, which keeps any per-item
        // state apart from other lists.
        SharedPreferences sharedPreferences = getSharedPreferences("modern_main", MODE_PRIVATE);
        ItemListAdapter adapter = new ItemListAdapter(topicNames, topicIcons, sharedPreferences);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(position -> onTopicSelected(position));
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The request is sent only if onCreate has already built the AdView; otherwise an error is
        // logged.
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

    @Override
    public void onBackPressed() {
        // Back is replaced: history_main is started explicitly and this activity is finished, so
        // it does not stay on the back stack.
        Intent intent = new Intent(getApplicationContext(), history_main.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        // Each handled item returns true to consume the event, and unknown ids fall through to the
        // superclass.
        if (id == R.id.goodApps) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.quizBuilder) {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
            startActivity(intent);
            return true;
        } else if (id == R.id.setting) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The banner resumes before super.onResume here.
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The banner pauses after super.onPause, which is the reverse of the order used in
        // onResume.
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The AdView is destroyed before super.onDestroy, while the activity is still intact.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
