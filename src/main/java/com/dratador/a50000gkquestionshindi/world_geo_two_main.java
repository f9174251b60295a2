/*
 * Shows a scrolling list of fourteen world-geography chapter titles with a banner ad, and opens
 * world_geo_two_level when a row is tapped. onCreate builds the banner hidden and starts Mobile
 * Ads initialization. Only when that reports back does onAdsInitialized call loadBannerAd, and the
 * banner's listener then shows or hides its container. The tapped row's position is stored in the
 * static selectedIndex before the next activity starts. Back and up both lead to world_geo, and
 * the options menu offers share, feedback and settings.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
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

public class world_geo_two_main extends AppCompatActivity {
	private AdView bannerAd;
	private FrameLayout adContainer;

	/**
	 * Chapter titles in display order. A tapped row's position indexes this array, so position 0
	 * is the chapter numbered 15 and position 13 the one numbered 28.
	 */
	public static String[] titles = {"15. विश्व के प्राकृतिक प्रदेश", "16. विश्व की कृषि", "17. विश्व मत्स्यन", "18. विश्व के खनिज संसाधन", "19. विश्व के ऊर्जा संसाधन", "20. विश्व के प्रमुख उद्योग", "21. विश्व की परिवहन व्यवस्था",
		"22. विश्व की जनसंख्या", "23. विश्व की जनजातियाँ", "24. विश्व के देशों के भौगोलिक उपनाम", "25. नदियों के किनारे अवस्थित नगर ", "26. कृषि के प्रकार", "27. प्रमुख देशों एवं नगरों के प्राचीन नाम", "28. नगरों के उपनाम"};
	public static int[] icons = {R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
		R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
		R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon,
		R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon, R.mipmap.list_arrow_icon};
	/**
	 * Public and static, so it outlives this activity and other classes can read it. Every tap
	 * overwrites it, and it starts at 0.
	 */
	public static int selectedIndex = 0;

	/**
	 * Converts the screen width from pixels to density-independent pixels, which the adaptive
	 * banner size expects. For example, 1080 px at density 2.75 gives 392.7, which the int cast
	 * truncates to 392.
	 */
	private AdSize createAdSize() {
		int adWidthPixels = getResources().getDisplayMetrics().widthPixels;
		float density = getResources().getDisplayMetrics().density;
		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			actionBar.setCustomView(R.layout.action_bar_title);
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		adContainer = findViewById(R.id.adMobView);
		// Hidden until the listener below reports a loaded banner, so no empty strip shows while
		// loading or after a failure.
		adContainer.setVisibility(View.GONE);
		bannerAd = new AdView(this);
		bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
		AdSize adSize = createAdSize();
		bannerAd.setAdSize(adSize);
		adContainer.addView(bannerAd);
		bannerAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d("Banner", "Banner is loaded");
				adContainer.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdFailedToLoad(LoadAdError adError) {
				Log.d("Banner", "Loading banner is failed");
				adContainer.setVisibility(View.GONE);
			}
		});
		// The banner is not loaded here but in the initialization callback, so it is requested
		// only after the SDK is ready.
		MobileAds.initialize(this, this::onAdsInitialized);

		RecyclerView recyclerView = findViewById(R.id.recycler_view_main);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// Preferences file named after this screen, handed to the adapter together with the titles
		// and icons.
		SharedPreferences pref = getSharedPreferences("world_geo_two_main", Context.MODE_PRIVATE);
		ItemListAdapter adapter = new ItemListAdapter(titles, icons, pref);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(this::openLevel);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		Intent intent;
		// Share and feedback both build an intent and fall through to the shared startActivity
		// below. Settings returns early because it shows a dialog instead of an activity, and
		// unknown ids go to the superclass.
		if (id == R.id.action_share) {
			intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(getString(R.string.share_link)));
		} else if (id == R.id.action_feedback) {
			intent = new Intent(getApplicationContext(), q_b_activity.class);
		} else if (id == R.id.action_settings) {
			SettingsDialog.show(this);
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
		startActivity(intent);
		return true;
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	@Override
	public void onBackPressed() {
		// The superclass handles back first, and world_geo is then started explicitly as the
		// screen to return to.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), world_geo.class);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		// The banner is paused before the superclass pause and resumed after the superclass
		// resume, so it runs only while the activity is in the foreground.
		bannerAd.pause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		bannerAd.resume();
	}

	@Override
	protected void onDestroy() {
		bannerAd.destroy();
		super.onDestroy();
	}

	private void onAdsInitialized(InitializationStatus initializationStatus) {
		loadBannerAd();
	}

	private void loadBannerAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		if (bannerAd != null) {
			bannerAd.loadAd(adRequest);
		} else {
			Log.e("Banner", "AdView is not initialized.");
		}
	}

	private void openLevel(int position) {
		// The intent carries no extras, so the chosen position is available only through this
		// static field.
		selectedIndex = position;
		Intent intent = new Intent(getApplicationContext(), world_geo_two_level.class);
		startActivity(intent);
	}
}
