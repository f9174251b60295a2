/*
 * Shows the quiz levels for one sports topic and opens a quiz when a level is tapped. onCreate
 * reads the static sports_main.selectedTopic to pick both the level names and the
 * SharedPreferences file handed to ItemListAdapter. A tap stores the level index in the static
 * selectedQuiz and then starts sports_quiz. A banner ad is built in onCreate and loaded only after
 * MobileAds finishes initializing; it is shown only once it loads and is paused, resumed and
 * destroyed with the activity. Back and up navigation clear both static selections and return to
 * sports_main.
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
import android.view.MenuInflater;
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
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import app.settings.SettingsDialog;

public class sports_level extends AppCompatActivity {

    /**
     * The banner's container starts hidden; the listener set in onCreate shows it when an ad loads
     * and hides it again on failure.
     */
    private FrameLayout adContainer;
    private AdView bannerAd;

    /**
     * Static, so every onCreate replaces it and it keeps its last value between screens; the
     * branches below give it one to five entries.
     */
    public static String[] levelNames;

    /**
     * Holds 22 entries, all the same drawable, which is at least as many as any levelNames array
     * assigned in onCreate.
     */
    public static int[] levelIcons = {
            R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,
            R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,
            R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point,R.drawable.point, R.drawable.point
    };

    /**
     * Holds the position of the tapped level, written by openQuiz and reset to 0 on back
     * navigation; being public static, other classes can read it without an Intent extra.
     */
    public static int selectedQuiz;

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * e.g. 1080 px at density 2.75 gives 392.7, and the int cast truncates it to 392.
     */
    private AdSize getAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Runs from the MobileAds completion callback, so the banner request goes out only after the
     * SDK is ready; the status argument is not inspected.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }
    /**
     * selectedQuiz is written before startActivity, so it already holds the tapped level when
     * sports_quiz is created.
     */
    private void openQuiz(int level) {
        selectedQuiz=level;
        Intent intent = new Intent(getApplicationContext(), sports_quiz.class);
        startActivity(intent);
    }
    /**
     * The null branch only logs; here bannerAd is assigned in onCreate before MobileAds.initialize
     * is called and is never cleared.
     */
    private void loadBannerAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }
    @Override
    public boolean onSupportNavigateUp(){
        // The action bar's up arrow reuses the back logic, so both paths reset the selections and
        // open sports_main.
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes this activity; the statements after it still run,
        // clearing both static selections and starting sports_main.
        super.onBackPressed();
        selectedQuiz=0;
        sports_main.selectedTopic=0;
        Intent intent = new Intent(getApplicationContext(), sports_main.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // Hides the status bar for this window.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            // Replaces the default title with the custom layout while keeping the up arrow, which
            // onSupportNavigateUp handles.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.adView);
        // Kept hidden until the banner reports a load, so no empty strip shows when no ad is
        // available.
        adContainer.setVisibility(View.GONE);

        // The ad unit id and size are set before the view is added and loaded, as the ads SDK
        // requires both before loadAd.
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_Ad_unit_id));
        bannerAd.setAdSize(getAdSize());
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // Initialization is asynchronous; the banner is requested from its completion callback
        // through onAdsInitialized.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                onAdsInitialized(initializationStatus);
            }
        });

        // Used only when selectedTopic matches none of the branches below; such a value also
        // leaves levelNames as it was before.
        SharedPreferences progressData=getSharedPreferences("default_prefs",Context.MODE_PRIVATE);
        // Level list and progress store for the selected sports topic
        if(sports_main.selectedTopic==0) {
            levelNames=new String[]{
                    "Level - 1"
            };
            // The store name is sports_level_ followed by the topic index plus one, so topic 0
            // reads sports_level_1 and each topic keeps its own progress.
            progressData=getSharedPreferences("sports_level_1",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==1){
            levelNames=new String[]{
                    "Level - 1"
            };
            progressData=getSharedPreferences("sports_level_2",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==2){
            levelNames=new String[]{
                    "Level - 1", "Level - 2"
            };
            progressData=getSharedPreferences("sports_level_3",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==3){
            levelNames=new String[]{
                    "Level - 1", "Level -  2"
            };
            progressData=getSharedPreferences("sports_level_4",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==4){
            levelNames=new String[]{
                    "Level - 1", "Level - 2"
            };
            progressData=getSharedPreferences("sports_level_5",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==5){
            levelNames=new String[]{
                    "Level - 1", "Level - 2","Level - 3", "Level - 4", "Level - 5"
            };
            // Topic 5 has five levels and reads sports_level_6, the longest list of any branch.
            progressData=getSharedPreferences("sports_level_6",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==6){
            levelNames=new String[]{
                    "Level - 1"
            };
            progressData=getSharedPreferences("sports_level_7",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==7){
            levelNames=new String[]{
                    "Level - 1", "Level - 2"
            };
            progressData=getSharedPreferences("sports_level_8",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==8){
            // Java allows the trailing comma and it adds no element, so this list has one entry.
            levelNames=new String[]{
                    "Level - 1",
            };
            progressData=getSharedPreferences("sports_level_9",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==9){
            // The trailing comma adds no element; the list has two entries.
            levelNames=new String[]{
                    "Level - 1", "Level - 2",
            };
            progressData=getSharedPreferences("sports_level_10",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==10){
            levelNames=new String[]{
                    "Level - 1", "Level - 2","Level - 3", "Level - 4"
            };
            progressData=getSharedPreferences("sports_level_11",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==11){
            levelNames=new String[]{
                    "Level - 1", "Level - 2", "Level - 3"
            };
            progressData=getSharedPreferences("sports_level_12",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==12){
            levelNames=new String[]{
                    "Level - 1"
            };
            progressData=getSharedPreferences("sports_level_13",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==13){
            levelNames=new String[]{
                    "Level - 1"
            };
            progressData=getSharedPreferences("sports_level_14",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==14){
            levelNames=new String[]{
                    "Level - 1", "Level - 2", "Level -  3"
            };
            progressData=getSharedPreferences("sports_level_15",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==15){
            levelNames=new String[]{
                    "Level - 1","Level - 2"
            };
            progressData=getSharedPreferences("sports_level_16",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==16){
            levelNames=new String[]{
                    "Level - 1"
            };
            progressData=getSharedPreferences("sports_level_17",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==17){
            levelNames=new String[]{
                    "Level - 1", "Level -  2"
            };
            progressData=getSharedPreferences("sports_level_18",Context.MODE_PRIVATE);
        }else if(sports_main.selectedTopic==18){
            levelNames=new String[]{
                    "Level - 1", "Level - 2"
            };
            progressData=getSharedPreferences("sports_level_19",Context.MODE_PRIVATE);
        }

        // The adapter receives the name list, the icon array and the chosen store; each tap calls
        // openQuiz with the int the adapter passes.
        RecyclerView recyclerView = findViewById(R.id.item_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemListAdapter itemListAdapter = new ItemListAdapter(levelNames, levelIcons, progressData);
        recyclerView.setAdapter(itemListAdapter);
        itemListAdapter.setItemClickListener(this::openQuiz);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater =getMenuInflater();
        // Shares its menu resource with sports_main; onOptionsItemSelected covers the help,
        // privacy_policy and settings ids.
        inflater.inflate(R.menu.sports_level_menu,menu);
        return true;
    }
    @Override
    protected void onDestroy() {
        if (bannerAd != null) {
            // Frees the banner's resources when the activity ends; the field itself is not cleared
            // afterwards.
            bannerAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts null; the help and privacy branches assign it before startActivity, while
        // settings and unknown items return before that line.
        Intent intent = null;
        int itemId = item.getItemId();
        if (itemId == R.id.help) {
            //Help Activity
            intent = new Intent(getApplicationContext(), q_b_activity.class);
        } else if (itemId == R.id.privacy_policy) {
            //Privacy Policy website
            intent = new Intent(Intent.ACTION_VIEW);
            // Opens the privacy policy address, read from a string resource, in whatever app
            // handles ACTION_VIEW for it.
            intent.setData(Uri.parse(getString(R.string.url_privacy_policy)));
        } else if (itemId == R.id.settings) {
            // Settings open as a dialog over this screen, so no activity is started.
            SettingsDialog.show(this);
            return true;
        } else {
            // Any other item is passed to the superclass, which decides the return value.
            return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAd != null) {
            // Pauses the banner while the screen is not in the foreground; onResume resumes it.
            bannerAd.pause();
        }
    }

    @Override
    public void onResume(){
        super.onResume();
        // Resets the static question counter on sports_quiz to 1 each time this screen returns to
        // the foreground, including on return from a quiz.
        sports_quiz.questionNumber=1;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
    @Override
    protected void onStop() {
        // Only defers to the superclass.
        super.onStop();
    }
}
