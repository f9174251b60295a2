/*
 * Shows six world-history chapter titles with a banner ad, and opens world_his_level for the
 * tapped chapter. The banner is created hidden, loaded only after Mobile Ads initialization calls
 * back, and made visible by its listener once a load succeeds. The tapped position goes into the
 * static selectedIndex, which world_his_level reads in onCreate to choose that chapter's
 * preferences file and level names. Back and up both lead to history_main.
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

public class world_his_main extends AppCompatActivity {
	private AdView bannerAd;
	private FrameLayout adContainer;

	/**
	 * Order matters, because world_his_level maps each position to its level set. Index 0 (History
	 * of Asia) gets world_his_level_1 with three levels, and index 5 (Miscellaneous) gets
	 * world_his_level_6 with eight.
	 */
	public static String[] titles = {"History of Asia", "History of Europe", "History of America","History of Africa & Australia","World War– I & II","Miscellaneous"};

	public static int[] icons = {R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book};
	/**
	 * Written by openLevel, and reset to 0 by world_his_level's back handling.
	 */
	public static int selectedIndex = 0;

	/**
	 * Screen width in dp for the adaptive banner. For example, 1080 px at density 3.0 gives 360.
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
		// Kept out of the layout until the listener sees a successful load.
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
		MobileAds.initialize(this, this::onAdsInitialized);

		RecyclerView recyclerView = findViewById(R.id.recycler_view_main);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// Preferences file for this chapter list, separate from the per-chapter files that
		// world_his_level opens.
		SharedPreferences pref = getSharedPreferences("world_his_main", Context.MODE_PRIVATE);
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
		// Share and feedback reach the shared startActivity below. Settings shows a dialog and
		// returns early, and other ids go to the superclass.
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
		// After the superclass back handling, history_main is started explicitly as the way back.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), history_main.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		if (bannerAd != null) {
			bannerAd.destroy();
			// Clearing the field means an initialization callback that arrives after destruction
			// reaches the logging branch of loadBannerAd instead of loading into a destroyed view.
			bannerAd = null;
		}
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
		// Stored statically before the activity starts, since the intent carries no extras.
		selectedIndex = position;
		Intent intent = new Intent(getApplicationContext(), world_his_level.class);
		startActivity(intent);
	}
}
