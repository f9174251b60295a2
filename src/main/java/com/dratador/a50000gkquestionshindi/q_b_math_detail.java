/*
 * Shows one saved math question at a time from the "math_Bookmarks" preferences. The user picks an
 * option, the right and wrong choices are coloured, a sound plays, the explanation appears, and
 * Hindi text-to-speech can read it all aloud. Each bookmark is a question key plus six sibling
 * keys suffixed _OptionA to _OptionF; onCreate loads the question keys, finds the one passed in
 * the intent and shows it through showBookmark, and navigateBy and deleteBookmark move through
 * that list by index. The speech and sound toggles live in ThemeSettings and are read again at
 * each use, while speechText and speakingDescription hold what onResume should speak again. The
 * banner ad is requested only after the ads SDK reports it has initialized.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

public class q_b_math_detail extends AppCompatActivity {
    /**
     * Views for the question, the four options and the explanation; bindOptions fills the option
     * views and checkAnswer reads their text back to decide which row is correct.
     */
    private TextView questionText, optionAText, optionBText, optionCText, optionDText, descriptionText;
    /**
     * Clickable option rows whose backgrounds carry the answer state: option_shape is neutral,
     * correct_bg and wrong_bg mark a checked answer, and highlightOption inspects the current
     * background to decide what to paint.
     */
    private RelativeLayout optionALayout,optionBLayout,optionCLayout, optionDLayout, descriptionLayout;
    private Button prevButton, nextButton;
    private FrameLayout adContainer;
    /**
     * questionAnimation runs each time a question is shown; feedbackAnimation runs when the
     * explanation appears after an answer.
     */
    Animation questionAnimation, feedbackAnimation;

    // SharedPreferences for bookmark storage
    private SharedPreferences bookmarkPrefs;
    /**
     * Question keys in the order loadBookmarkKeys collected them; currentIndex points into this
     * list and deleteBookmark removes from it.
     */
    private List<String> bookmarkKeys;
    /**
     * Index into bookmarkKeys of the shown question, pulled back into 0..size-1 by navigateBy's
     * clamping.
     */
    private int currentIndex = 0;
    /**
     * Key of the question on screen, read by the delete button; it stays null until showBookmark
     * runs.
     */
    private String currentBookmarkKey;

    // Quiz variables
    // ===================== QUIZ STATE =====================
    private String speechText = "";
    /**
     * True once checkAnswer has put the explanation into speechText, so onResume speaks it under
     * the description utterance id; showBookmark sets it back to false.
     */
    private boolean speakingDescription = false;

    /**
     * Clips for correct and wrong answers, created once in onCreate, muted by volume rather than
     * stopped, and released in onDestroy.
     */
    MediaPlayer correctSound, wrongSound;
    /**
     * Created in onCreate only after a bookmark key is present; it stays null if construction
     * throws, which the null checks in the helpers cover.
     */
    private TextToSpeech tts;
    private AdView adView;

    // ===================== CLICK HELPER METHODS =====================
    private void onOptionAClick(String optionA, String correctAnswer, View v) {
        // Each option row passes its own text and the bookmark's answer text, so a choice is
        // judged by comparing strings, not by position.
        checkAnswer(optionA, correctAnswer, optionALayout);
    }

    private void onOptionBClick(String optionB, String correctAnswer, View v) {
        checkAnswer(optionB, correctAnswer, optionBLayout);
    }

    private void onOptionCClick(String optionC, String correctAnswer, View v) {
        checkAnswer(optionC, correctAnswer, optionCLayout);
    }

    private void onOptionDClick(String optionD, String correctAnswer, View v) {
        checkAnswer(optionD, correctAnswer, optionDLayout);
    }

    private void onAdsInitialized(InitializationStatus status) {
        // Runs from the MobileAds.initialize callback set in onCreate, so the banner request is
        // made only after the SDK is ready.
        loadBannerAd();
    }
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Requests Hindi as spoken in India; the result tells whether the engine has voice
            // data for that locale.
            int result = tts.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                // Reads the question and the four options from the views as soon as the Hindi
                // voice is ready.
                speakOptions();
            }
        } else {

            Log.e("TTS", "Initialization failed");
        }
    }
    private void onNextClick(View v) {
        // Steps one question forward; navigateBy clamps at the last index, so pressing past the
        // end reshows the last question.
        navigateBy(1);
    }

    private void onPrevClick(View v) {
        navigateBy(-1);
    }

    private void onDeleteClick(View v) {
        // The key is set by showBookmark; without it there is nothing to delete.
        if (currentBookmarkKey != null) {
            showDeleteDialog(currentBookmarkKey);
        } else {
            Toast.makeText(this, "Bookmark key not found", Toast.LENGTH_SHORT).show();
        }
    }

    private void onDeleteConfirm(String key, AlertDialog dialog, View v) {
        // Deletes before closing the dialog; deleteBookmark may finish the activity when the last
        // bookmark is gone.
        deleteBookmark(key);
        dialog.dismiss();
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Goes back and then stops any speech still queued, refreshing the menu icons.
        onBackPressed();
        stopSpeechOnBack();
        return true;
    }
    // ===================== SETTINGS MENU =====================
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.q_b_math_detail_menu, menu);

        // Icons reflect the stored toggles each time the menu is built, including after
        // invalidateOptionsMenu.
        updateSpeakIcon(menu.findItem(R.id.action_speak));
        updateSoundIcon(menu.findItem(R.id.action_sound));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            // Open the app link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.play_store_app_link)));
            startActivity(intent);
            return true;
        }

        if (id == R.id.action_speak) {
            // The old value decides the action: if speech was on it is turned off and stopped,
            // otherwise it is turned on and the whole question is read from the start.
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);

            if (enabled) stopSpeech();
            else speakFullText();

            updateSpeakIcon(item);
            return true;
        }

        if (id == R.id.action_sound) {
            // Same flip as for speech, but the clips are only muted or unmuted by volume;
            // checkAnswer also checks this setting before playing.
            boolean enabled = ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, !enabled);

            if (!enabled) unmuteSounds();
            else muteSounds();

            updateSoundIcon(item);
            return true;
        }

        if (id == R.id.action_setting) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void updateSpeakIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isTtsEnabled(this)
                        ? R.drawable.ic_volume_on
                        : R.drawable.ic_volume_off
        );
    }

    private void updateSoundIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isSoundEnabled(this)
                        ? R.drawable.ic_sound_on
                        : R.drawable.ic_sound_off
        );
    }

    // ===================== TTS HELPERS =====================
    private void stopSpeech() {
        // The menu refresh makes onCreateOptionsMenu re-read the toggles and redraw both icons.
        if (tts != null) {
            tts.stop();
            invalidateOptionsMenu();
        }
    }

    private void speakFullText() {
        if (tts != null) {
            // QUEUE_FLUSH drops anything already queued, so the full text replaces speech in
            // progress.
            String fullText = buildSpeechText();
            tts.speak(fullText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    private void stopSpeechOnBack() {
        if (tts != null) {
            tts.stop();
            invalidateOptionsMenu();
        }
    }

    // ===================== SOUND HELPERS =====================
    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0, 0);
        if (wrongSound != null) wrongSound.setVolume(0, 0);
    }

    private void unmuteSounds() {
        if (correctSound != null) correctSound.setVolume(1, 1);
        if (wrongSound != null) wrongSound.setVolume(1, 1);
    }

    // ===================== AD SIZE HELPER =====================
    private AdSize buildAdSize() {
        // Converts the screen width from pixels to dp for the adaptive banner, e.g. 1080 px at
        // density 2.75 gives 392.7, truncated by the cast to 392 dp.
        int adWidthPx = getResources().getDisplayMetrics().widthPixels;
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (adWidthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    // ===================== LIFECYCLE =====================
    @Override
    protected void onPause() {
        super.onPause();

        // Stops speech when leaving the foreground; onResume speaks speechText again from its
        // start.
        if (tts != null && tts.isSpeaking())
            tts.stop();

        if (correctSound != null && correctSound.isPlaying())
            correctSound.pause();

        if (wrongSound != null && wrongSound.isPlaying())
            wrongSound.pause();

        if (adView != null)
            adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();

        }

        // Resume speech safely
        if (ThemeSettings.isTtsEnabled(this) && tts != null) {
            // speechText holds either the question with its options or, after an answer, the
            // explanation; the id records which.
            String utteranceId = speakingDescription ? "description" : "question";
            tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Players are paused only while playing, so an idle or finished clip is left alone.
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }

        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }


        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Players are released and nulled so any later null checks skip them.
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }

        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }

        if (adView != null) {
            adView.destroy();
        }

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_q_b_math_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Toolbar
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Only the custom view is shown in the action bar; the up arrow is turned on so
            // onSupportNavigateUp handles it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // AdMob Banner
        adContainer = findViewById(R.id.fl_adplaceholder);
        // Hide at launch
        adContainer.setVisibility(View.GONE);

        // The banner is built in code, sized from the screen width, and added to the placeholder,
        // which stays hidden until onAdLoaded.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(buildAdSize()); // Use helper method
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // Initialization completes asynchronously; onAdsInitialized then loads the banner.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Sounds
        if (correctSound == null) correctSound = MediaPlayer.create(this, R.raw.correct);
        // The null checks create each clip once; MediaPlayer.create returns a player already
        // prepared for start().
        if (wrongSound == null) wrongSound = MediaPlayer.create(this, R.raw.wrong);

        // TextViews
        questionText = findViewById(R.id.questionText);
        optionAText = findViewById(R.id.optionAText);
        optionBText = findViewById(R.id.optionBText);
        optionCText = findViewById(R.id.optionCText);
        optionDText = findViewById(R.id.optionDText);
        descriptionText = findViewById(R.id.descriptionText);

        // RelativeLayouts
        optionALayout = findViewById(R.id.optionALayout);
        optionBLayout = findViewById(R.id.optionBLayout);
        optionCLayout = findViewById(R.id.optionCLayout);
        optionDLayout = findViewById(R.id.optionDLayout);
        descriptionLayout = findViewById(R.id.descriptionLayout);
        // The explanation stays hidden until an answer is chosen.
        descriptionLayout.setVisibility(View.GONE);
        Button deleteButton = findViewById(R.id.deleteButton);

        // Navigation Buttons
        prevButton = findViewById(R.id.prevButton);
        // Only prev starts disabled. Both buttons are set from the starting index below, and
        // navigateBy sets them from then on.
        prevButton.setEnabled(false);
        nextButton = findViewById(R.id.nextButton);

        // SharedPreferences
        bookmarkPrefs = getSharedPreferences("math_Bookmarks", MODE_PRIVATE);
        // Question keys are loaded before the intent is read, so the start index can be looked up
        // in them.
        bookmarkKeys = loadBookmarkKeys();

        questionAnimation = AnimationUtils.loadAnimation(q_b_math_detail.this, R.anim.question_fade);
        feedbackAnimation = AnimationUtils.loadAnimation(q_b_math_detail.this, R.anim.feedback_zoom);
        questionText.startAnimation(questionAnimation);

        // Intent bookmarkKey
        String bookmarkKey = getIntent().getStringExtra("bookmarkKey");
        // Without a key there is nothing to show, so the activity closes before the speech engine
        // or listeners are set up.
        if (bookmarkKey == null || bookmarkKey.isEmpty()) {
            Toast.makeText(this, "No bookmark key provided", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try {
            // Initialization reports back to onTtsInit asynchronously; an exception here leaves
            // tts null.
            tts = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // Set initial index
        currentIndex = bookmarkKeys.indexOf(bookmarkKey);
        // indexOf gives -1 if the key is not among the loaded question keys; prev is then disabled
        // and navigateBy(1) moves to index 0.
        prevButton.setEnabled(currentIndex > 0);
        nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);
        // Shows the key from the intent itself rather than bookmarkKeys.get(currentIndex).
        showBookmark(bookmarkKey);

        // Navigation listeners
        nextButton.setOnClickListener(q_b_math_detail.this::onNextClick);
        prevButton.setOnClickListener(q_b_math_detail.this::onPrevClick);
        // Listeners are attached only after the first question has been shown.
        deleteButton.setOnClickListener(q_b_math_detail.this::onDeleteClick);
    }

    // ===================== SPEAK OPTIONS =====================
    private void speakOptions() {
        // Strips a leading numbering prefix and any bracketed tags, e.g. "Q_3. Sum? [easy]"
        // becomes "Sum?".
        String question = questionText.getText().toString().replaceAll("^Q_\\d+\\.\\s*", "");
        question = question.replaceAll("\\[.*?]", "").trim(); // Remove bracketed tags
        String optionA = optionAText.getText().toString();
        String optionB = optionBText.getText().toString();
        String optionC = optionCText.getText().toString();
        String optionD = optionDText.getText().toString();

        if (ThemeSettings.isTtsEnabled(this)) {
            // The question flushes older speech; each non-empty option is then queued after it
            // under its own utterance id.
            if (!question.isEmpty())
                tts.speak(question, TextToSpeech.QUEUE_FLUSH, null, "question");

            if (!optionA.isEmpty())
                tts.speak("Option A: " + optionA, TextToSpeech.QUEUE_ADD, null, "optionA");

            if (!optionB.isEmpty())
                tts.speak("Option B: " + optionB, TextToSpeech.QUEUE_ADD, null, "optionB");

            if (!optionC.isEmpty())
                tts.speak("Option C: " + optionC, TextToSpeech.QUEUE_ADD, null, "optionC");

            if (!optionD.isEmpty())
                tts.speak("Option D: " + optionD, TextToSpeech.QUEUE_ADD, null, "optionD");
        }
    }

    // ===================== BANNER AD =====================
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The null branch only logs; no request is retried.
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    // ===================== BOOKMARK DATA =====================
    private List<String> loadBookmarkKeys() {
        List<String> list = new ArrayList<>();
        // Every key without "_Option" counts as a question key, e.g. keys q1, q1_OptionA and
        // q1_OptionE yield just q1. The list follows the map's iteration order.
        for (Map.Entry<String, ?> entry : bookmarkPrefs.getAll().entrySet()) {
            if (!entry.getKey().contains("_Option"))
                list.add(entry.getKey());
        }
        return list;
    }

    private void showBookmark(String bookmarkKey) {
        // A missing key shows an empty question rather than failing.
        String question = bookmarkPrefs.getString(bookmarkKey, "");
        questionText.setText(question);
        currentBookmarkKey = bookmarkKey;

        bindOptions(bookmarkKey);
        // bindOptions has just given the explanation view the option_shape background; this clears
        // it again.
        descriptionText.setBackground(null);

        speechText = buildSpeechText();

        // Repeats the numeral swap of buildSpeechText on the text it returned.
        speechText = speechText.replaceAll("\\bI\\b", "One");
        speechText = speechText.replaceAll("\\bII\\b", "Two");
        speechText = speechText.replaceAll("\\bIII\\b", "Three");

        // Reset so onResume re-reads the question rather than an explanation.
        speakingDescription = false;
        if (ThemeSettings.isTtsEnabled(this)) {
            tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, "question");
        }

    }

    private void bindOptions(String bookmarkKey) {
        // Each option is stored under the question key plus a suffix; a missing one shows as empty
        // text.
        String optionA = bookmarkPrefs.getString(bookmarkKey + "_OptionA", "");
        String optionB = bookmarkPrefs.getString(bookmarkKey + "_OptionB", "");
        String optionC = bookmarkPrefs.getString(bookmarkKey + "_OptionC", "");
        String optionD = bookmarkPrefs.getString(bookmarkKey + "_OptionD", "");
        // _OptionE holds the correct option's text, not a letter; checkAnswer compares it with the
        // chosen option's text.
        String answer = bookmarkPrefs.getString(bookmarkKey + "_OptionE", "");
        String descriptionKey = bookmarkKey + "_OptionF";
        // The explanation is read with a null default so a missing _OptionF hides the view.
        setOptionTextFromPrefs(descriptionText, descriptionKey);

        optionAText.setText(optionA);
        optionBText.setText(optionB);
        optionCText.setText(optionC);
        optionDText.setText(optionD);

        // Listeners capture this bookmark's option and answer strings and are replaced on every
        // showBookmark.
        optionALayout.setOnClickListener(v -> onOptionAClick(optionA, answer, v));
        optionBLayout.setOnClickListener(v -> onOptionBClick(optionB, answer, v));
        optionCLayout.setOnClickListener(v -> onOptionCClick(optionC, answer, v));
        optionDLayout.setOnClickListener(v -> onOptionDClick(optionD, answer, v));
    }

    private String buildSpeechText() {
        return (questionText.getText().toString()
                .replaceAll("^Q_\\d+\\.\\s*", "")
                .replaceAll("\\[.*?]", "")
                .trim()
                + ". Option A: " + optionAText.getText().toString()
                + ". Option B: " + optionBText.getText().toString()
                + ". Option C: " + optionCText.getText().toString()
                + ". Option D: " + optionDText.getText().toString() + ".")
                .replaceAll("\\bIII\\b", "Three")
                .replaceAll("\\bII\\b", "Two")
                .replaceAll("\\bI\\b", "One");
    }




    private void setOptionTextFromPrefs(TextView targetView, String prefKey) {

        if (targetView != null) {
            // A null default separates a missing key from a stored empty string, which is still
            // shown.
            String optionText = bookmarkPrefs.getString(prefKey, null);
            if (optionText != null) {
                targetView.setText(optionText);
                targetView.setVisibility(View.VISIBLE);
                targetView.setBackgroundResource(R.drawable.option_shape);
            } else targetView.setVisibility(View.GONE);
        }
    }

    // ===================== QUIZ METHODS =====================
    private void checkAnswer(String selected, String correct, RelativeLayout selectedLayout) {
        // Right or wrong is decided by exact string equality between the chosen text and the
        // stored answer.
        boolean isCorrect = selected.equals(correct);
        // Stops reading of the question so the feedback is heard at once.
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
// ===== Disable all options after selection =====
        optionALayout.setClickable(false);
        optionBLayout.setClickable(false);
        optionCLayout.setClickable(false);
        optionDLayout.setClickable(false);

        // ===== Highlight correct answer =====
        highlightOption(optionALayout, optionAText.getText().toString(), correct);
        highlightOption(optionBLayout, optionBText.getText().toString(), correct);
        highlightOption(optionCLayout, optionCText.getText().toString(), correct);
        highlightOption(optionDLayout, optionDText.getText().toString(), correct);

        // ===== Feedback and sound =====
        String feedbackMessage;

        // The chosen row is painted last, so a wrong pick overrides the neutral background
        // highlightOption gave it. E.g. options 5, 7, 9, 11 with answer 7 and pick 9: B turns
        // green, C red, A and D neutral.
        if (isCorrect) {
            selectedLayout.setBackgroundResource(R.drawable.correct_bg);
            if (ThemeSettings.isSoundEnabled(this)) correctSound.start();
            feedbackMessage = "Correct Answer";

        } else {
            selectedLayout.setBackgroundResource(R.drawable.wrong_bg);
            if (ThemeSettings.isSoundEnabled(this)) wrongSound.start();
            feedbackMessage = "Wrong Answer";
        }

        // The explanation appears for both right and wrong answers.
        descriptionLayout.setVisibility(View.VISIBLE);
        descriptionLayout.startAnimation(feedbackAnimation);

        // ===== Speak feedback =====
        if (ThemeSettings.isTtsEnabled(this)) {
            // Feedback flushes queued speech; the explanation below is queued after it.
            tts.speak(feedbackMessage, TextToSpeech.QUEUE_FLUSH, null, "answerFeedback");
        }

// ===== Speak explanation =====
        String explanation = descriptionText.getText().toString();
        if (ThemeSettings.isTtsEnabled(this) && !explanation.isEmpty()) {
            // speechText now holds the explanation after a fixed prefix, so onResume repeats the
            // explanation rather than the question.
            speechText = "\u0935\u094d\u092f\u093e\u0916\u094d\u092f\u093e :- " + explanation;
            speakingDescription = true;

            tts.speak(
                    speechText,
                    TextToSpeech.QUEUE_ADD,
                    null,
                    "description"
            );

        }

    }


    private void highlightOption(RelativeLayout optionLayout, String optionText, String correct) {
        // A row that is not the answer but already shows correct_bg is switched to wrong_bg; any
        // other is reset to option_shape. Backgrounds are compared through their constant state,
        // which drawables from the same resource share.
        if (optionText.equals(correct)) optionLayout.setBackgroundResource(R.drawable.correct_bg);
        else {
            Drawable currentBg = optionLayout.getBackground();
            Drawable correctBg = getResources().getDrawable(R.drawable.correct_bg);
            if (Objects.equals(currentBg.getConstantState(), correctBg.getConstantState()))
                optionLayout.setBackgroundResource(R.drawable.wrong_bg);
            else optionLayout.setBackgroundResource(R.drawable.option_shape);
        }
        descriptionLayout.setVisibility(View.VISIBLE);
    }

    // ===================== NAVIGATION =====================
    private void navigateBy(int delta) {
        // Re-enables the rows that checkAnswer made unclickable, even when no bookmarks remain.
        questionText.startAnimation(questionAnimation);
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);
        if (bookmarkKeys == null || bookmarkKeys.isEmpty()) {
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
            return;
        }
        // Clamps into range, e.g. size 3 at index 2 with delta 1 gives 3, reset to 2; delta 0 only
        // re-clamps and reshows the current slot.
        currentIndex += delta;
        if (currentIndex < 0) currentIndex = 0;
        else if (currentIndex >= bookmarkKeys.size()) currentIndex = bookmarkKeys.size() - 1;

        prevButton.setEnabled(currentIndex > 0);
        nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

        // Clears answer colours and hides the explanation before the next question is bound.
        optionALayout.setBackgroundResource(R.drawable.option_shape);
        optionBLayout.setBackgroundResource(R.drawable.option_shape);
        optionCLayout.setBackgroundResource(R.drawable.option_shape);
        optionDLayout.setBackgroundResource(R.drawable.option_shape);
        descriptionLayout.setVisibility(View.GONE);

        showBookmark(bookmarkKeys.get(currentIndex));


        // When speech is on, speakFullText flushes the queue and reads the newly bound question
        // and options.
        if (ThemeSettings.isTtsEnabled(this)) {
            speakFullText();
        }

    }
    // ===================== DELETE =====================
    private void showDeleteDialog(String bookmarkKey) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated without a parent because the AlertDialog supplies the container.
        View dialogView = inflater.inflate(R.layout.dialog_math_delete, null);

        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        Button yesButton = dialogView.findViewById(R.id.btnYes);
        Button noButton = dialogView.findViewById(R.id.btnNo);

        dialogTitle.setText(getString(R.string.delete_ques));
        dialogMessage.setText(getString(R.string.delete_question_bookmarks));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        // A transparent window lets only the inflated layout's own shape show.
        if (alertDialog.getWindow() != null)
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();


        // Listeners are set after show(); both capture the dialog so either button can dismiss it.
        yesButton.setOnClickListener(v -> onDeleteConfirm(bookmarkKey, alertDialog, v));
        noButton.setOnClickListener(v -> dismissDialog(alertDialog, v));
    }

    private void deleteBookmark(String key) {
        SharedPreferences.Editor editor = bookmarkPrefs.edit();
        // Removes the question key and all six sibling keys; apply writes to storage
        // asynchronously.
        editor.remove(key);
        editor.remove(key + "_OptionA");
        editor.remove(key + "_OptionB");
        editor.remove(key + "_OptionC");
        editor.remove(key + "_OptionD");
        editor.remove(key + "_OptionE");
        editor.remove(key + "_OptionF");
        editor.apply();

        // Only the in-memory list is updated; it is not reloaded from preferences.
        bookmarkKeys.remove(key);
        Toast.makeText(this, "Bookmark deleted", Toast.LENGTH_SHORT).show();

        if (bookmarkKeys.isEmpty()) finish();
        else {
            // The index stays put so the next question slides into its slot, e.g. deleting b from
            // [a, b, c] at index 1 shows c; deleting c at index 2 clamps back to 1 and shows b.
            if (currentIndex >= bookmarkKeys.size())
                currentIndex = bookmarkKeys.size() - 1;
            navigateBy(0);
        }
    }
}
