/*
 * Lists the levels of the world-history chapter picked in world_his_main, and starts
 * world_his_quiz for the tapped level, showing an interstitial ad first when one is ready.
 * onCreate reads world_his_main.selectedIndex to choose both a preferences file and the level
 * names. It also builds a hidden adaptive banner and starts Mobile Ads initialization, whose
 * callback loads the banner and requests the interstitial. A tap stores its position in the static
 * selectedLevel, then either shows the interstitial or starts the quiz directly; the
 * interstitial's dismissal or show failure also starts the quiz. Static fields of world_his_main
 * and world_his_quiz are reset on back and on resume.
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

public class world_his_level extends AppCompatActivity {

	/**
	 * The same book icon for every row, passed to the adapter alongside whichever levelNames array
	 * onCreate picks.
	 */
	public static int[] icons = {R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book, R.drawable.police_book};
	/**
	 * Zero-based position of the tapped level, set before the quiz starts and reset to 0 on back.
	 * The quiz intent carries no extras, so this static field alone carries the choice.
	 */
	public static int selectedLevel;
	private InterstitialAd interstitialAd;
	private AdView bannerAd;
	/**
	 * Static, and replaced in onCreate for chapters 0 to 5, so it holds the names for the chapter
	 * most recently opened.
	 */
	public static String[] levelNames;

	/**
	 * Screen width in dp for the adaptive banner. For example, 720 px at density 2.0 gives 360.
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
		// Declared final so the anonymous listener can toggle its visibility. It stays hidden
		// until a banner actually loads.
		final FrameLayout adContainer = findViewById(R.id.adMobView);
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
		// Preferences and level names depend on the chapter chosen in world_his_main
		SharedPreferences pref = getSharedPreferences("default_prefs", Context.MODE_PRIVATE);

		// Chapter positions 0 to 5 each map to their own preferences file and level count. For
		// example, position 1 uses world_his_level_2 with seven levels, and position 3 uses
		// world_his_level_4 with a single level.
		if(world_his_main.selectedIndex==0){
			pref = getSharedPreferences("world_his_level_1", Context.MODE_PRIVATE);
			levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3"};
		}
		else  if(world_his_main.selectedIndex==1){
			pref = getSharedPreferences("world_his_level_2", Context.MODE_PRIVATE);
			levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7"};
		}
		else  if(world_his_main.selectedIndex==2){
			pref = getSharedPreferences("world_his_level_3", Context.MODE_PRIVATE);
			levelNames = new String[]{"Level - 1", "Level - 2"};
		}
		else  if(world_his_main.selectedIndex==3){
			pref = getSharedPreferences("world_his_level_4", Context.MODE_PRIVATE);
			levelNames = new String[]{"Level - 1"};
		}
		else  if(world_his_main.selectedIndex==4){
			pref = getSharedPreferences("world_his_level_5", Context.MODE_PRIVATE);
			levelNames = new String[]{"Level - 1"};
		}
		else  if(world_his_main.selectedIndex==5){
			pref = getSharedPreferences("world_his_level_6", Context.MODE_PRIVATE);
			levelNames = new String[]{"Level - 1", "Level - 2", "Level - 3", "Level - 4", "Level - 5", "Level - 6", "Level - 7", "Level - 8"};
		}

		RecyclerView recyclerView = findViewById(R.id.recycler_view_main);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		recyclerView.setLayoutManager(layoutManager);
		// Each chapter's list gets a separate preferences file, chosen above.
		ItemListAdapter adapter = new ItemListAdapter(levelNames, icons, pref);
		recyclerView.setAdapter(adapter);
		adapter.setItemClickListener(this::onLevelSelected);
	}

	@Override
	protected void onStop() {
			super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the level list comes back to the front, the quiz's static question counter is
		// set back to 1.
		world_his_quiz.questionNumber = 1;
		if (bannerAd != null) {
			bannerAd.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (bannerAd != null) {
			bannerAd.pause();
		}
	}

	@Override
	protected void onDestroy() {
			if (bannerAd != null) {
				bannerAd.destroy();
			}
		super.onDestroy();
	}

	@Override
	public boolean onSupportNavigateUp() {
		onBackPressed();
		return true;
	}

	/**
	 * Builds a default request. It is called once, from the ads initialization callback.
	 */
	public void requestInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		loadInterstitial(adRequest);
	}

	private void loadInterstitial(AdRequest adRequest) {
		InterstitialAd.load(this,
			getString(R.string.interstitial_ad_unit_id),
			adRequest, new InterstitialAdLoadCallback() {
				@Override
				public void onAdLoaded(InterstitialAd ad) {
					// The ad is kept until it is shown. The full-screen callback is attached at
					// load time, before any show, so the quiz still opens after the ad closes.
					interstitialAd = ad;
					Log.d("---AdMob---", "onAdLoaded");
					interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
						@Override
						public void onAdDismissedFullScreenContent() {
							// Called when fullscreen content is dismissed.
							Log.d("---AdMob---", "The ad was dismissed.");
							// The quiz is started here rather than in showInterstitialOrNext, so
							// it opens only after the user closes the ad.
							Intent intent = new Intent(getApplicationContext(), world_his_quiz.class);
							startActivity(intent);
						}

						@Override
						public void onAdFailedToShowFullScreenContent(AdError adError) {
							// Called when fullscreen content failed to show.
							Log.d("---AdMob---", "The ad failed to show.");
							// Even when showing fails, the user still reaches the quiz, and the
							// stale ad is dropped.
							interstitialAd = null;
							Intent intent = new Intent(getApplicationContext(), world_his_quiz.class);
							startActivity(intent);
						}

						@Override
						public void onAdShowedFullScreenContent() {
							// Cleared as soon as the ad shows, so each loaded interstitial plays
							// at most once. Later taps go straight to the quiz unless
							// requestInterstitial runs again.
							interstitialAd = null;
							// Called when fullscreen content is shown.
							Log.d("---AdMob---", "The ad was shown.");
						}
					});
				}

				@Override
				public void onAdFailedToLoad(LoadAdError loadAdError) {
					Log.d("---AdMob----", loadAdError.getMessage());
					// With no ad loaded, showInterstitialOrNext takes its direct path to the quiz.
					interstitialAd = null;
				}
			});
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
		// Share opens the share_link string as a view URI, and feedback opens q_b_activity.
		// Settings shows a dialog and returns without starting an activity.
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
	public void onBackPressed() {
		super.onBackPressed();
		// Clears both static selections, and world_his_main is then started explicitly after the
		// superclass back handling.
		selectedLevel = 0;
		world_his_main.selectedIndex = 0;
		Intent intent = new Intent(getApplicationContext(), world_his_main.class);
		startActivity(intent);
	}

	private void onAdsInitialized(InitializationStatus initializationStatus) {
		// Both loads wait for the SDK initialization callback. The banner and the interstitial are
		// then requested independently of each other.
		loadBannerAd();
		requestInterstitial();
	}

	private void loadBannerAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		if (bannerAd != null) {
			bannerAd.loadAd(adRequest);
		} else {
			Log.e("Banner", "AdView is not initialized.");
		}
	}

	private void onLevelSelected(int position) {
		selectedLevel = position;
		showInterstitialOrNext();
	}

	private void showInterstitialOrNext() {
		// A non-null field means an ad that has loaded but not yet been shown.
		if (interstitialAd != null) {
			interstitialAd.show(this);
		} else {
			Intent intent = new Intent(getApplicationContext(), world_his_quiz.class);
			startActivity(intent);
		}
	}
}
