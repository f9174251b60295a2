/*
 * Shows saved quiz bookmarks one at a time from the "eng_Bookmarks" preferences and lets the user
 * answer, hear and delete them. onCreate reads the starting key from the launching intent, builds
 * the list of question keys and wires the buttons. showBookmark and bindOptions fill the views
 * from that key and its "_OptionA" to "_OptionF" companion keys, while moveToBookmark and
 * deleteBookmark change currentIndex and redraw. Tapping an option runs checkAnswer, which colours
 * the options, plays a sound and queues spoken feedback. The speech and sound switches live in
 * ThemeSettings and are read on each use, and the lifecycle callbacks pause, resume and release
 * the players, the banner and the speech engine.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/**
 * Keeps the bookmark on screen in bookmarkKey and its position in bookmarkKeys in currentIndex.
 * Next, previous and delete all go through moveToBookmark, so the buttons, option colours and
 * feedback panel are reset together.
 */
public class q_b_en_detail extends AppCompatActivity {

    /**
     * Text that onResume replays: showBookmark sets it to the question with its options, and
     * checkAnswer sets it to the prefixed explanation.
     */
    private String lastSpokenText = "";
    /**
     * Set true once checkAnswer queues the explanation and false by showBookmark; onResume only
     * uses it to pick the utterance id.
     */
    private boolean isSpeakingDescription = false;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout;

    private TextView questionText;private TextToSpeech tts;
    private TextView optionAText, optionBText, optionCText, optionDText, explanationText;
    private Button previousButton, nextButton;
    private SharedPreferences bookmarkPrefs;
    /**
     * Question keys only, in the iteration order of the preferences map; currentIndex indexes into
     * this list.
     */
    private List<String> bookmarkKeys;
    /**
     * Key of the bookmark being shown, set by showBookmark and read by the delete button when it
     * is tapped.
     */
    private String bookmarkKey;
    Animation questionAnimation, feedbackAnimation;
    /**
     * Both players are created once in onCreate, have their volume set by the sound menu item, and
     * are released and nulled in onDestroy.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;

    /**
     * Revealed by checkAnswer and hidden again by moveToBookmark.
     */
    private RelativeLayout feedbackLayout;
    private AdView adView;
    /**
     * Starts GONE and becomes visible only when the banner listener reports a load, so a failed ad
     * takes no space.
     */
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_q_b);
        // Hide status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // ✅ Customize the ActionBar with a custom view
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);  // Enable custom view
            actionBar.setCustomView(R.layout.custom_action_bar);  // Set custom layout
            actionBar.setDisplayHomeAsUpEnabled(true);  // Show the back button
        }

        // Initialize Ads

        adContainer = findViewById(R.id.adContainer);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        // The listener drives the container's visibility: visible on load, gone on failure.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() { Log.d("Banner", "Banner loaded"); adContainer.setVisibility(View.VISIBLE); }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) { Log.d("Banner", "Loading banner failed"); adContainer.setVisibility(View.GONE);
            }
        });

        // The banner request is sent only from the completion callback, after the Mobile Ads SDK
        // has finished initializing.
        MobileAds.initialize(this, initializationStatus -> loadBannerAd());



        // Initialize MediaPlayer instances with the new sound files
        if (correctSound == null)
            correctSound = MediaPlayer.create(this, R.raw.correct_item);
        // MediaPlayer.create returns null when creation fails, and the muting and lifecycle
        // methods test for null before using either player.
        if (wrongSound == null)
            wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);

        // Initialize UI components
        questionText = findViewById(R.id.q_b_question);

        optionAText = findViewById(R.id.optionA);
        optionBText = findViewById(R.id.optionB);
        optionCText = findViewById(R.id.optionC);
        optionDText = findViewById(R.id.optionD);
        explanationText = findViewById(R.id.explanationText);

        optionALayout = findViewById(R.id.optionALayout);
        optionBLayout = findViewById(R.id.optionBLayout);
        optionCLayout = findViewById(R.id.optionCLayout);
        optionDLayout = findViewById(R.id.optionDLayout);

        feedbackLayout = findViewById(R.id.feedbackLayout);
        feedbackLayout.setVisibility(View.GONE); // Hidden initially

        Button deleteButton = findViewById(R.id.delete_btn);
        previousButton = findViewById(R.id.previousButton);
        // Starts disabled until currentIndex is known; onCreate and moveToBookmark recompute both
        // buttons from it.
        previousButton.setEnabled(false);

        nextButton = findViewById(R.id.next_btn);
        // Each bookmark is a question string under its own key, plus companion keys suffixed
        // _OptionA to _OptionD for option texts, _OptionE for the correct option's text and
        // _OptionF for an optional explanation.
        bookmarkPrefs = getSharedPreferences("eng_Bookmarks", Context.MODE_PRIVATE);
        bookmarkKeys = loadBookmarkKeys();

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_change);
        feedbackAnimation = AnimationUtils.loadAnimation(this, R.anim.feedback_slide_up);
        questionText.startAnimation(questionAnimation);

        Intent intent = getIntent();
        // Without this extra the activity shows a toast and finishes at once.
        String bookmark_key = intent.getStringExtra("bookmarkKey");

        if (bookmark_key != null && !bookmark_key.isEmpty()) {
            // Initialize TextToSpeech
            try {
                // The engine starts asynchronously. When it reports success and the Hindi locale
                // is usable, the callback reads the current question and its options through
                // speakOptions.
                tts = new TextToSpeech(this, status -> {
                    if (status == TextToSpeech.SUCCESS) {
                        int result = tts.setLanguage(new Locale("hi", "IN"));//for hindi
                        // A missing or unsupported Hindi voice only logs an error, and
                        // speakOptions is skipped.
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            Log.e("TTS", "Hindi language is not supported or missing data");
                        } else {
                            Log.d("TTS", "Hindi language initialized successfully");
                            speakOptions();
                        }
                    } else {
                        Log.e("TTS", "Initialization failed");
                    }
                });
            } catch (Exception e) {
                Log.e("TTS", "Error initializing TextToSpeech", e);
            }

            // indexOf gives -1 when the key is not in the list. In that case previous stays
            // disabled, next is enabled whenever at least one key exists, and the first tap on
            // next moves to index 0.
            currentIndex = bookmarkKeys.indexOf(bookmark_key);
            showBookmark(bookmark_key);
            previousButton.setEnabled(currentIndex > 0);
            nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

            // The step is +1 or -1, and moveToBookmark clamps the result to the bounds of the
            // list.
            nextButton.setOnClickListener(v -> moveToBookmark(1));
            previousButton.setOnClickListener(v -> moveToBookmark(-1));
            deleteButton.setOnClickListener(v -> {
                // bookmarkKey is read when the button is clicked, so the dialog targets whichever
                // bookmark showBookmark displayed last.
                if (bookmarkKey != null) {
                    showDeleteDialog(bookmarkKey);
                } else {
                    Toast.makeText(this, "Bookmark key not found", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(this, "No bookmark key provided", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Called from the SDK initialization callback. adView is created earlier in onCreate, so the
     * request normally goes to it.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    // Adaptive banner size based on the screen width in dp
    private AdSize getAdSize() {
        // Converts the screen width from pixels to dp for the adaptive banner. For example, 1080
        // px at density 2.75 gives 392.7, which the int cast truncates to 392 dp.
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Also re-runs after invalidateOptionsMenu, so the icons are re-read from the stored switches
     * whenever speech starts or stops.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu
        getMenuInflater().inflate(R.menu.q_b_en_detail_menu, menu);

        // ✅ Update icons based on stored values
        updateSpeechIcon(menu.findItem(R.id.action_speech));
        updateSoundIcon(menu.findItem(R.id.action_sound));

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate) {
            // The rate item opens the URL held in the link_package_name string resource.
            String appUrl = getString(R.string.link_package_name);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
            startActivity(intent);
            return true;

        } else if (id == R.id.action_speech) {
            // Flips the stored speech switch, then either reads the question and options aloud at
            // once or stops the engine.
            boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
            ttsEnabled = !ttsEnabled;
            ThemeSettings.setTtsEnabled(this, ttsEnabled);

            if (ttsEnabled) {
                speakQuestion(); // Read aloud
            } else {
                disableSpeech(); // Stop reading
            }

            updateSpeechIcon(item);
            return true;

        } else if (id == R.id.action_sound) {
            // Flipping the stored sound switch also sets the volume of both players; checkAnswer
            // checks the switch again before starting a sound.
            boolean soundEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, soundEnabled);

            if (soundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateSoundIcon(item);
            return true;

        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void updateSpeechIcon(MenuItem item) {
        boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
        item.setIcon(ttsEnabled ? R.drawable.ic_music_note : R.drawable.ic_music_note_off);
    }

    private void updateSoundIcon(MenuItem item) {
        boolean soundEnabled = ThemeSettings.isSoundEnabled(this);
        item.setIcon(soundEnabled ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
    }

    /**
     * A volume of 0 mutes without releasing the players, so turning sound back on only restores
     * full volume.
     */
    private void unmuteSounds() {
        if (correctSound != null) correctSound.setVolume(1.0f, 1.0f);
        if (wrongSound != null) wrongSound.setVolume(1.0f, 1.0f);
    }

    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0, 0);
        if (wrongSound != null) wrongSound.setVolume(0, 0);
    }
    /**
     * Same body as stopSpeech; the speech toggle calls this one.
     */
    private void disableSpeech() {
        if (tts != null) {
            tts.stop(); // Stop any ongoing speech
            invalidateOptionsMenu();
        }
    }
    /**
     * QUEUE_FLUSH drops anything queued, so the combined question and options text replaces any
     * reading in progress.
     */
    private void speakQuestion() {
        if (tts != null) {
            String fullText = buildQuestionText();
            tts.speak(fullText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    private void stopSpeech() {
        if (tts != null) {
            tts.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Reads the question and each option as separate utterances. The question flushes the queue
     * and the options are appended with QUEUE_ADD, so they play in order; empty strings are
     * skipped.
     */
    private void speakOptions() {
        String questionTextString = questionText.getText().toString();
        // Strips a leading "Q_<digits>." label and then every bracketed part. For example, "Q_44.
        // Capital [set 2] of Bihar?" becomes "Capital  of Bihar?"; trim only clears the ends, so
        // the inner double space stays.
        String cleanedQuestion = questionTextString.replaceAll("^Q_\\d+\\.\\s*", "");
        // Always remove square brackets and their contents
        cleanedQuestion = cleanedQuestion.replaceAll("\\[.*?]", "").trim();

        String optionATextString = optionAText.getText().toString();
        String optionBTextString = optionBText.getText().toString();
        String optionCTextString = optionCText.getText().toString();
        String optionDTextString = optionDText.getText().toString();

        // Only called from the engine's init callback, which runs after tts has been assigned.
        if (ThemeSettings.isTtsEnabled(this)) {
            // Speak question
            if (!cleanedQuestion.isEmpty()) {
                tts.speak(cleanedQuestion, TextToSpeech.QUEUE_FLUSH, null, "question");
            }

            // Queue the options after the question
            if (!optionATextString.isEmpty()) {
                tts.speak("Option A: " + optionATextString, TextToSpeech.QUEUE_ADD, null, "optionA");
            }
            if (!optionBTextString.isEmpty()) {
                tts.speak("Option B: " + optionBTextString, TextToSpeech.QUEUE_ADD, null, "optionB");
            }
            if (!optionCTextString.isEmpty()) {
                tts.speak("Option C: " + optionCTextString, TextToSpeech.QUEUE_ADD, null, "optionC");
            }
            if (!optionDTextString.isEmpty()) {
                tts.speak("Option D: " + optionDTextString, TextToSpeech.QUEUE_ADD, null, "optionD");
            }
        }
    }

    /**
     * Compares the tapped option's text with the stored correct-answer text, so the match is made
     * by text and not by letter. The options stay unclickable until moveToBookmark re-enables
     * them.
     */
    private void checkAnswer(String selectedAnswer, String correctAnswer, RelativeLayout layout) {
        boolean isCorrect = selectedAnswer.equals(correctAnswer);

        // Stop any ongoing TTS
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }

        // Disable clicking after answer selection
        optionALayout.setClickable(false);
        optionBLayout.setClickable(false);
        optionCLayout.setClickable(false);
        optionDLayout.setClickable(false);

        // Highlight correct and possibly wrong answer
        highlightOption(optionALayout, optionAText.getText().toString(), correctAnswer);
        highlightOption(optionBLayout, optionBText.getText().toString(), correctAnswer);
        highlightOption(optionCLayout, optionCText.getText().toString(), correctAnswer);
        highlightOption(optionDLayout, optionDText.getText().toString(), correctAnswer);

        String feedback;

        if (isCorrect) {
            // ✅ Correct Answer
            layout.setBackgroundResource(R.drawable.options_green_layout);
            if (ThemeSettings.isSoundEnabled(this)) {
                correctSound.start();
            }
            feedback = "Correct Answer";
        } else {
            // ❌ Wrong Answer
            layout.setBackgroundResource(R.drawable.options_red_layout);
            if (ThemeSettings.isSoundEnabled(this)) {
                wrongSound.start();
            }
            feedback = "Wrong Answer";
        }

        // Show feedback layout
        feedbackLayout.setVisibility(View.VISIBLE);
        feedbackLayout.startAnimation(feedbackAnimation);

        // Speak answer feedback
        if (ThemeSettings.isTtsEnabled(this)) {
            // The verdict flushes the queue and the explanation is appended after it, so the
            // verdict is heard first.
            tts.speak(feedback, TextToSpeech.QUEUE_FLUSH, null, "answerFeedback");
        }

        // Speak explanation text
        String explanation = explanationText.getText().toString();
        if (ThemeSettings.isTtsEnabled(this) && !explanation.isEmpty()) {
            String hindiPrefix = "व्याख्या :- ";
            String fullExplanation = hindiPrefix + explanation;
            // These two fields make onResume replay the prefixed explanation rather than the
            // question.
            lastSpokenText = fullExplanation;
            isSpeakingDescription = true;

            tts.speak(fullExplanation, TextToSpeech.QUEUE_ADD, null, "description");
        }
    }

    /**
     * Decides "green" by comparing drawable constant states, so a layout whose current background
     * shares the green drawable's state is turned red. Every other layout that is not the correct
     * one goes back to the default background.
     */
    private void highlightOption(RelativeLayout layout, String optionText, String correctAnswer) {
        if (optionText.equals(correctAnswer)) {
            // Highlight correct answer in green
            layout.setBackgroundResource(R.drawable.options_green_layout);
        } else {
            // Turn a green background of a non-correct option red
            if (Objects.equals(layout.getBackground().getConstantState(),
                    getResources().getDrawable(R.drawable.options_green_layout).getConstantState())) {
                layout.setBackgroundResource(R.drawable.options_red_layout);
            } else {
                // Reset other options to default
                layout.setBackgroundResource(R.drawable.options_layout);
            }
        }

        // Show feedback layout
        feedbackLayout.setVisibility(View.VISIBLE);
    }

    // Stop speech and pause sounds and ads while the activity is paused
    @Override
    protected void onPause() {
        // Stops speech, pauses any playing sound and pauses the banner while the activity is in
        // the background.
        super.onPause();
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
       //for adView
        if (adView != null) {  adView.pause();  }
    }

    @Override
    protected void onStop() {
        // Repeats the pauses from onPause for the players and the banner; speech is left to
        // onPause.
        super.onStop();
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
    protected void onResume() {
        super.onResume();
       //for adView
        if (adView != null) {
            adView.resume();
        }
        // Replays lastSpokenText from the start with QUEUE_FLUSH, and the flag only chooses the
        // utterance id. This also runs right after onCreate, so the freshly opened bookmark's text
        // is requested again here.
        if (ThemeSettings.isTtsEnabled(this) && tts != null) {
            if (isSpeakingDescription) {
                tts.speak(lastSpokenText, TextToSpeech.QUEUE_FLUSH, null, "description");
            } else {
                tts.speak(lastSpokenText, TextToSpeech.QUEUE_FLUSH, null, "question");
            }
        }
    }

    // Release media players, the ad view and TextToSpeech
    @Override
    protected void onDestroy() {
        // Each player is nulled after release so the null checks elsewhere skip it, and shutdown
        // frees the speech engine.
        super.onDestroy();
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

    /**
     * Builds the text read by speakQuestion and showBookmark. For example, "Q_5. Which [Polity]
     * Part covers Article I?" with option A "Part II" yields "Which  Part covers Article One?.
     * Option A: Part Two. Option B: ..." and continues through option D. The word boundaries keep
     * the numerals from matching inside longer words.
     */
    private String buildQuestionText() {
        String question = questionText.getText().toString();

        // Remove "Q_44." and anything inside square brackets
        question = question.replaceAll("^Q_\\d+\\.\\s*", ""); // Remove Q_number.
        question = question.replaceAll("\\[.*?]", "");        // Remove [ ... ]

        // Trim extra spaces
        question = question.trim();

        // Combine question with options, then replace roman numerals with words
        return (question + ". Option A: " + optionAText.getText().toString()
                + ". Option B: " + optionBText.getText().toString()
                + ". Option C: " + optionCText.getText().toString()
                + ". Option D: " + optionDText.getText().toString() + ".")
                .replaceAll("\\bIII\\b", "Three")
                .replaceAll("\\bII\\b", "Two")
                .replaceAll("\\bI\\b", "One");
    }

    /**
     * Treats each stored key without "_Option" as a question key and skips the companion keys. The
     * list follows the iteration order of the map that getAll returns, and next and previous
     * follow that order.
     */
    private List<String> loadBookmarkKeys() {
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, ?> entry : bookmarkPrefs.getAll().entrySet()) {
            if (!entry.getKey().contains("_Option")) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }

    /**
     * Goes back and then stops any reading in progress.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // Call the back button behavior

        onBackPressed();
        stopSpeech();
        return true;
    }


    /**
     * Position in bookmarkKeys. onCreate sets it from the intent key, possibly to -1, and
     * moveToBookmark and deleteBookmark clamp it into the range 0 to size-1.
     */
    private int currentIndex = 0;

    /**
     * Builds a confirmation dialog from a custom layout. Only the delete button removes anything;
     * cancel just dismisses.
     */
    private void showDeleteDialog(String bookmarkKey) {
        // Inflate the custom dialog layout
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_bookmark, null);

        // Find views from the inflated layout
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        Button btnDelete = dialogView.findViewById(R.id.btn_delete);
        Button btnCancel = dialogView.findViewById(R.id.btn_cancel);

        // Customize the title and message if needed
        dialogTitle.setText(getString(R.string.delete_bookmark));
        dialogMessage.setText(getString(R.string.delete_bookmark_confirmation));

        // Create the AlertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();

        // Set the background to transparent for the rounded corners
        if (dialog.getWindow() != null) {
            // A transparent window background lets the custom layout's own shape show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.show();

        // Set onClickListeners for buttons
        btnDelete.setOnClickListener(v -> confirmDelete(bookmarkKey, dialog, v));
        btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    private void confirmDelete(String bookmarkKey, AlertDialog dialog, View view) {
        deleteBookmark(bookmarkKey);
        dialog.dismiss();
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Removes the question key together with all six companion keys, then updates the in-memory
     * list to match.
     */
    private void deleteBookmark(String bookmarkKey) {
        SharedPreferences.Editor editor = bookmarkPrefs.edit();
        editor.remove(bookmarkKey);
        editor.remove(bookmarkKey + "_OptionA");
        editor.remove(bookmarkKey + "_OptionB");
        editor.remove(bookmarkKey + "_OptionC");
        editor.remove(bookmarkKey + "_OptionD");
        editor.remove(bookmarkKey + "_OptionE");
        editor.remove(bookmarkKey + "_OptionF");
        editor.apply();

        bookmarkKeys.remove(bookmarkKey);
        Toast.makeText(this, "Bookmark deleted", Toast.LENGTH_SHORT).show();
        // Deleting the last bookmark closes the activity.
        if (bookmarkKeys.isEmpty()) {
            finish();
        } else {
            // Example: with keys [a, b, c], deleting c at index 2 leaves size 2, so the index
            // becomes 1 and b is shown. Deleting a at index 0 keeps index 0, which now shows b.
            if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1;
            }
            // A step of 0 redisplays the current index after the removal.
            moveToBookmark(0);
        }
    }

    private void showBookmark(String bookmarkKey) {
        // A key with no stored question shows empty text.
        String question = bookmarkPrefs.getString(bookmarkKey, "");
        questionText.setText(question);

        this.bookmarkKey = bookmarkKey;

        // bindOptions gives a present explanation the option background, and the reset just below
        // clears that background again.
        bindOptions(bookmarkKey);

        // Reset explanation background
        explanationText.setBackground(null);

        lastSpokenText = buildQuestionText();

        // Replace roman numerals with words for better pronunciation
        lastSpokenText = lastSpokenText
                .replaceAll("\\bI\\b", "One")
                .replaceAll("\\bII\\b", "Two")
                .replaceAll("\\bIII\\b", "Three");

        isSpeakingDescription = false;

        // Speak if TTS is enabled
        if (ThemeSettings.isTtsEnabled(this)) {
            // QUEUE_FLUSH replaces whatever was still being read for the previous bookmark.
            tts.speak(lastSpokenText, TextToSpeech.QUEUE_FLUSH, null, "question");
        }
    }
    /**
     * Each listener captures this bookmark's option and answer strings, so rebinding on every
     * display replaces the previous bookmark's listeners. Missing keys give empty strings, so an
     * empty option matches only an empty correct answer.
     */
    private void bindOptions(String bookmarkKey) {
        String optionATextString = bookmarkPrefs.getString(bookmarkKey + "_OptionA", "");
        String optionBTextString = bookmarkPrefs.getString(bookmarkKey + "_OptionB", "");
        String optionCTextString = bookmarkPrefs.getString(bookmarkKey + "_OptionC", "");
        String optionDTextString = bookmarkPrefs.getString(bookmarkKey + "_OptionD", "");
        String correctAnswer = bookmarkPrefs.getString(bookmarkKey + "_OptionE", "");

        setOptionalText(explanationText, bookmarkKey + "_OptionF");
        optionAText.setText(optionATextString);
        optionBText.setText(optionBTextString);
        optionCText.setText(optionCTextString);
        optionDText.setText(optionDTextString);

        optionALayout.setOnClickListener(v -> onOptionAClicked(optionATextString, correctAnswer, v));
        optionBLayout.setOnClickListener(v -> onOptionBClicked(optionBTextString, correctAnswer, v));
        optionCLayout.setOnClickListener(v -> onOptionCClicked(optionCTextString, correctAnswer, v));
        optionDLayout.setOnClickListener(v -> onOptionDClicked(optionDTextString, correctAnswer, v));
    }


    /**
     * Re-enables the options, clamps the index and resets the colours and the feedback panel
     * before showing the new bookmark. Example: at index 0, a step of -1 clamps back to 0 and the
     * same bookmark is shown again.
     */
    private void moveToBookmark(int step) {
        questionText.startAnimation(questionAnimation);

        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        if (bookmarkKeys != null && !bookmarkKeys.isEmpty()) {
            currentIndex += step;

            if (currentIndex < 0) {
                currentIndex = 0;
            } else if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1;
            }

            previousButton.setEnabled(currentIndex > 0);
            nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

            // Reset all layouts
            optionALayout.setBackgroundResource(R.drawable.options_layout);
            optionBLayout.setBackgroundResource(R.drawable.options_layout);
            optionCLayout.setBackgroundResource(R.drawable.options_layout);
            optionDLayout.setBackgroundResource(R.drawable.options_layout);
            feedbackLayout.setVisibility(View.GONE);

            showBookmark(bookmarkKeys.get(currentIndex));

            // showBookmark has already started reading; speakQuestion flushes the queue and starts
            // the same text again.
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            }
        } else {
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
        }
    }

    // Helper method for optional text views
    private void setOptionalText(TextView textView, String key) {
        if (textView != null) {
            String value = bookmarkPrefs.getString(key, null);
            if (value != null) {
                textView.setText(value);
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.options_layout);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Each handler passes its own layout, so checkAnswer paints the option that was tapped.
     */
    private void onOptionAClicked(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionALayout);
    }
    private void onOptionBClicked(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionBLayout);
    }
    private void onOptionCClicked(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionCLayout);
    }
    private void onOptionDClicked(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionDLayout);
    }
}
