/*
 * Lists the levels of one vividh category, chosen by vividh_main.selectedIndex, and opens
 * vividh_quiz for the tapped level. onCreate uses that index to pick both the level names and a
 * per-category SharedPreferences file, then hands them to the list adapter with the shared icon
 * array. A tap stores the row position in selectedLevel and starts vividh_quiz directly, with no
 * interstitial step. Back resets both selection indexes to zero and reopens vividh_main, and
 * onResume sets vividh_quiz.questionNumber back to 1. A banner ad loads after Mobile Ads
 * initializes and is paused, resumed and destroyed along with the activity.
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

public class vividh_level extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Reassigned in onCreate for the chosen category. Being static, it keeps the last category's
     * names between instances and is null until the first assignment.
     */
    public static String[] levelNames;

    /**
     * 32 identical icon entries, more than the longest name list below (26 levels), and shared by
     * every category.
     */
    public static int[] levelIcons = {
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon,
            R.mipmap.vividh_icon
    };

    /**
     * Zero-based row position of the tapped level. onLevelSelected sets it and back resets it to
     * 0; within this class it is never read.
     */
    public static int selectedLevel = 0;
    /**
     * Banner container, kept GONE until the banner listener reports a successful load.
     */
    private FrameLayout adContainer;
    private AdView bannerAd;

    /**
     * Screen width in dp for the adaptive banner. For example, 720 px at density 2.0 gives 360 dp,
     * and the int cast truncates any fraction, so 411.43 becomes 411.
     */
    private AdSize createAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        float adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) adWidth);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the action-bar up arrow through onBackPressed, so it clears the same indexes and
        // reopens vividh_main.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed(){
        // super finishes this activity first. The two static indexes are then cleared, so the next
        // visit starts from the first category and level, and vividh_main is started explicitly as
        // a new activity.
        super.onBackPressed();
        selectedLevel = 0;
        vividh_main.selectedIndex = 0;
        startActivity(new Intent(getApplicationContext(), vividh_main.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_screen);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Show a custom layout in the action bar.
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Swaps the default title for a custom layout and keeps the up arrow enabled.
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.banner_container);
        // Hidden until onAdLoaded below makes it visible; a failed load hides it again.
        adContainer.setVisibility(View.GONE);

        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // The size is set before loadAd, which only runs after SDK initialization.
        bannerAd.setAdSize(createAdSize());
        adContainer.addView(bannerAd);

        bannerAd.setAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.d("Banner", "Banner is loaded");
                        adContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("Banner", "Loading banner is failed");
                        adContainer.setVisibility(View.GONE);
                    }
                });

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, this::onMobileAdsInitialized);

        // Fallback file, used only if selectedIndex is outside 0 to 15; every matching branch
        // below replaces it. In that fallback case levelNames keeps its previous value.
        SharedPreferences prefs = getSharedPreferences("default_prefs", MODE_PRIVATE);
        // Each branch maps index i to preferences file vividh_level_(i+1) and a list of names from
        // "Level - 1" to "Level - n". For example, index 3 opens vividh_level_4 with 26 levels,
        // and index 14 opens vividh_level_15 with one level.
        if (vividh_main.selectedIndex == 0) {
            prefs =  getSharedPreferences("vividh_level_1", MODE_PRIVATE);
            // A new array is built on each onCreate, and branches differ only in file name and
            // length. Level counts for indexes 0 to 15 are 11, 7, 5, 26, 13, 2, 6, 5, 2, 5, 5, 10,
            // 2, 3, 1 and 1.
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
                    "Level - 6",
                    "Level - 7",
                    "Level - 8",
                    "Level - 9",
                    "Level - 10",
                    "Level - 11",
            };
        } else if (vividh_main.selectedIndex == 1) {
            prefs =  getSharedPreferences("vividh_level_2", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
                    "Level - 6",
                    "Level - 7",
            };
        } else if (vividh_main.selectedIndex == 2) {
            prefs =  getSharedPreferences("vividh_level_3", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
            };
        } else if (vividh_main.selectedIndex == 3) {
            // Largest category: 26 levels, kept in vividh_level_4.
            prefs =  getSharedPreferences("vividh_level_4", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
                    "Level - 6",
                    "Level - 7",
                    "Level - 8",
                    "Level - 9",
                    "Level - 10",
                    "Level - 11",
                    "Level - 12",
                    "Level - 13",
                    "Level - 14",
                    "Level - 15",
                    "Level - 16",
                    "Level - 17",
                    "Level - 18",
                    "Level - 19",
                    "Level - 20",
                    "Level - 21",
                    "Level - 22",
                    "Level - 23",
                    "Level - 24",
                    "Level - 25",
                    "Level - 26",
            };
        } else if (vividh_main.selectedIndex == 4) {
            prefs =  getSharedPreferences("vividh_level_5", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
                    "Level - 6",
                    "Level - 7",
                    "Level - 8",
                    "Level - 9",
                    "Level - 10",
                    "Level - 11",
                    "Level - 12",
                    "Level - 13",
            };
        } else if (vividh_main.selectedIndex == 5) {
            // Index 5 has two levels, so its list shows two rows.
            prefs =  getSharedPreferences("vividh_level_6", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
            };
        } else if (vividh_main.selectedIndex == 6) {
            prefs =  getSharedPreferences("vividh_level_7", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
                    "Level - 6",
            };
        } else if (vividh_main.selectedIndex == 7) {
            prefs =  getSharedPreferences("vividh_level_8", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
            };
        } else if (vividh_main.selectedIndex == 8) {
            prefs =  getSharedPreferences("vividh_level_9", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
            };
        } else if (vividh_main.selectedIndex == 9) {
            prefs =  getSharedPreferences("vividh_level_10", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
            };
        }else if (vividh_main.selectedIndex == 10) {
            prefs =  getSharedPreferences("vividh_level_11", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
            };
        } else if (vividh_main.selectedIndex == 11) {
            prefs =  getSharedPreferences("vividh_level_12", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
                    "Level - 4",
                    "Level - 5",
                    "Level - 6",
                    "Level - 7",
                    "Level - 8",
                    "Level - 9",
                    "Level - 10",
            };
        } else if (vividh_main.selectedIndex == 12) {
            prefs =  getSharedPreferences("vividh_level_13", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
            };
        } else if (vividh_main.selectedIndex == 13) {
            prefs =  getSharedPreferences("vividh_level_14", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
                    "Level - 2",
                    "Level - 3",
            };
        } else if (vividh_main.selectedIndex == 14) {
            // Indexes 14 and 15 each have a single level, so their lists show one row.
            prefs =  getSharedPreferences("vividh_level_15", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
            };
        } else if (vividh_main.selectedIndex == 15) {
            prefs =  getSharedPreferences("vividh_level_16", MODE_PRIVATE);
            levelNames = new String[] {
                    "Level - 1",
            };

        }

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The preferences handed over differ by category, one file per selectedIndex value.
        ItemListAdapter adapter = new ItemListAdapter(levelNames, levelIcons, prefs);
        recyclerView.setAdapter(adapter);
        // Rows report their zero-based position to onLevelSelected.
        adapter.setItemClickListener(this::onLevelSelected);



    }

    /**
     * Only the banner is loaded here; this screen requests no interstitial.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        // Load an ad into the AdMob banner view.
        loadBannerAd();


    }

    /**
     * Stores the position before starting vividh_quiz, so it is already set when the quiz starts;
     * no ad sits between the tap and the quiz.
     */
    private void onLevelSelected(int position) {
        selectedLevel = position;

        // Intent to the next activity.
        Intent intent = new Intent(getApplicationContext(), vividh_quiz.class);
        startActivity(intent);
    }


    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad into the banner view.
        if (bannerAd != null) {
            // The listener set in onCreate shows or hides adContainer depending on the result.
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.list_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Branches that do not return all assign intent, so it is non-null when startActivity
        // runs.
        Intent intent = null;
        if (id == R.id.menu_more_apps)
        {
            // Opens the share_app_link string resource as a URI through ACTION_VIEW.
            intent =   new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share_app_link)));
        }
        else if (id == R.id.menu_bookmarks)
        {
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        }else if (id == R.id.menu_settings) {

            SettingsDialog.show(this);
            // Settings appear as a dialog over this screen, so no activity is started.
            return true;
        } else {
            // Any other item goes to the superclass, whose result is returned.
            return super.onOptionsItemSelected(item);
        }

        startActivity(intent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the banner while the screen is in the background.
        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        // Resets the quiz's question counter each time this list regains the foreground, so a
        // newly chosen level starts at question 1. This is the only quiz field reset here.
        vividh_quiz.questionNumber = 1;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    protected void onStop(){
        // Only delegates to the superclass; banner cleanup happens in onPause and onDestroy.
        super.onStop();

    }
}
