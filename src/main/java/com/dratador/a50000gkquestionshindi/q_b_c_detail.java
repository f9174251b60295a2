/*
 * Shows bookmarked quiz questions from the "current_Bookmarks" SharedPreferences one at a time,
 * lets the user answer them, step through them and delete them, and reads them aloud with Hindi
 * text-to-speech. onCreate loads all bookmark keys, finds the index of the key passed in the
 * intent and hands off to showBookmark; navigateBookmark and deleteBookmark move currentIndex and
 * redisplay through that same path. Each bookmark is a base key holding the question, plus
 * suffixed keys for four options, the correct option's text and an optional explanation. The
 * options menu toggles speech and sound, and the lifecycle callbacks pause, replay or release
 * speech, sound and ad state.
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
import android.util.DisplayMetrics;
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

public class q_b_c_detail extends AppCompatActivity {

    /**
     * Base keys of every bookmark, in the iteration order of the map that loadBookmarkKeys reads;
     * currentIndex points into this list, and deleteBookmark removes from it so the two stay in
     * step.
     */
    private List<String> bookmarkKeys;  // List of bookmark keys
    /**
     * Position of the shown bookmark in bookmarkKeys. It becomes -1 when the intent key is not in
     * the list, since indexOf returns -1; navigateBookmark clamps it back into range on the next
     * move.
     */
    private int currentIndex = 0;
    Animation questionAnim, explanationAnim;
    MediaPlayer correctSound, wrongSound;  // Sound effects
    private TextToSpeech speech;
    private TextView explanationView;
    /**
     * Set by showBookmark and read by onDeleteClick, so it stays null until a bookmark has been
     * shown.
     */
    private String currentKey;  // Track the current key for deletion functionality
    /**
     * lastSpokenText and speakingExplanation record the last full utterance so onResume can replay
     * it; showBookmark sets them to the question text, and onAnswerSelected switches them to the
     * explanation.
     */
    private String lastSpokenText = "";
    private boolean speakingExplanation = false;
    private Button nextButton;
    private Button previousButton;
    private RelativeLayout optionALayout,optionBLayout,optionCLayout,optionDLayout,explanationLayout; // Option and explanation layouts
    private TextView questionView, optionAView, optionBView, optionCView, optionDView;
    private SharedPreferences prefs; // SharedPreferences for storing bookmarks

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Treats the toolbar up arrow as back and also stops any speech in progress; returning true
     * marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        stopSpeech();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.q_b_c_detail_layout);

        // Make it full-screen, setting the window to FLAG_FULLSCREEN
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Action bar with a custom title view
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The banner container stays hidden until the listener below reports a loaded ad, and it
        // is hidden again if loading fails, so no empty space shows.
        adContainer = findViewById(R.id.bannerContainer);
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(buildAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // The ad request is made only after the Mobile Ads SDK reports that it has initialized,
        // through onAdsInitialized.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Initialize sounds
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct_sound);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong_sound);
        }

        // Initialize views
        questionView = findViewById(R.id.b_c_question_text);
        optionAView = findViewById(R.id.b_c_question_option_a);
        optionBView = findViewById(R.id.b_c_question_option_b);
        optionCView = findViewById(R.id.b_c_question_option_c);
        optionDView = findViewById(R.id.b_c_question_option_d);
        explanationView = findViewById(R.id.b_c_explanation_web_view);
        optionALayout = findViewById(R.id.b_c_option_a_id);
        optionBLayout = findViewById(R.id.b_c_option_b_id);
        optionCLayout = findViewById(R.id.b_c_option_c_id);
        optionDLayout = findViewById(R.id.b_c_option_d_id);
        explanationLayout = findViewById(R.id.b_c_explanation_layout_id);
        explanationLayout.setVisibility(View.GONE);

        Button deleteButton = findViewById(R.id.delete_bookmark_button);
        previousButton = findViewById(R.id.b_c_btn_previous_button);
        // Previous starts disabled; onCreate sets both buttons from the starting bookmark, and
        // both are recomputed in navigateBookmark.
        previousButton.setEnabled(false);
        nextButton = findViewById(R.id.b_c_btn_next_button);

        // Initialize SharedPreferences
        prefs = getSharedPreferences("current_Bookmarks", MODE_PRIVATE);
        bookmarkKeys = loadBookmarkKeys();

        // Animations
        questionAnim = AnimationUtils.loadAnimation(this, R.anim.custom_question_anim);
        explanationAnim = AnimationUtils.loadAnimation(this, R.anim.custom_explanation_anim);

        questionView.startAnimation(questionAnim);

        // Get the key from the intent
        String key = getIntent().getStringExtra("bookmarkKey");

        // Without a key the activity shows a toast and finishes, so TTS and the button listeners
        // are set up only when there is a bookmark to show.
        if (key != null && !key.isEmpty()) {

            // Initialize TTS
            try {
                // Initialization is asynchronous; onTtsInit runs later and reads the question and
                // options from the views that showBookmark fills below.
                speech = new TextToSpeech(this, this::onTtsInit);
            } catch (Exception e) {
                Log.e("TTS", "Error initializing TextToSpeech", e);
            }
            // Example: with keys [a, b, c], key b gives index 1 and enables both buttons, while
            // key c gives 2 and leaves Next disabled.
            currentIndex = bookmarkKeys.indexOf(key);
            previousButton.setEnabled(currentIndex > 0);
            nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

            // Show the bookmark for the specific key
            showBookmark(key);

            // Handle Next button click (to show the next bookmark)
            nextButton.setOnClickListener(this::onNextClick);

            // Handle Previous button click (to show the previous bookmark)
            previousButton.setOnClickListener(this::onPreviousClick);

            // Handle Delete button click (to delete the current bookmark)
            deleteButton.setOnClickListener(this::onDeleteClick);

        } else {
            // Handle the case where no key is provided
            Toast.makeText(this, "No bookmark key provided", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Callback for MobileAds.initialize; it starts the banner request once the SDK is ready.
     */
    private void onAdsInitialized(@NonNull InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * On success it sets a Hindi (India) locale. If the engine lacks that language's data or
     * support, it logs and speaks nothing; otherwise it speaks the current question and options at
     * once.
     */
    private void onTtsInit(int status) {
        String logMessage;
        if (status == TextToSpeech.SUCCESS) {
            int langResult = speech.setLanguage(new Locale("hi", "IN"));
            if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                logMessage = "Hindi language is not supported or missing data";
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                speakOptions();
                return;
            }
        } else {
            logMessage = "Initialization failed";
        }
        Log.e("TTS", logMessage);
    }

    private void onNextClick(View v) {
        navigateBookmark(1);
    }

    private void onPreviousClick(View v) {
        navigateBookmark(-1);
    }

    /**
     * Copies currentKey before the dialog opens, so the confirmation acts on the bookmark that was
     * shown when Delete was tapped.
     */
    private void onDeleteClick(View v) {
        String keyToDelete = currentKey;
        if (keyToDelete != null) {
            showDeleteDialog(keyToDelete); // Open the dialog for confirmation
        } else {
            Toast.makeText(this, "Bookmark key not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a default request; the listener set in onCreate decides whether the container becomes
     * visible.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if (adView != null){
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner;
     * for example, 1080 px at density 2.75 gives 392 after the int cast.
     */
    private AdSize buildAdSize() {
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (adWidthPixels / density));
    }

    /**
     * Static helper for the Cancel button; the clicked view plays no part.
     */
    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * Shows a custom confirmation dialog for key; only the delete button changes data, and cancel
     * just dismisses the dialog.
     */
    private void showDeleteDialog(final String key) {
        // Inflate the custom dialog layout
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_delete_confirmation, null);

        // Initialize dialog views
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title);
        TextView dialogMessage = dialogView.findViewById(R.id.dialog_message);
        Button deleteButton = dialogView.findViewById(R.id.delete_button);
        Button cancelButton = dialogView.findViewById(R.id.cancel_button);

        // Set dialog title and message
        dialogTitle.setText(getString(R.string.dailog_title));
        dialogMessage.setText(getString(R.string.dailog_message));

        // Build and show the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();

        // A transparent window background lets the inflated layout's own background define how the
        // dialog looks.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();

        // Set button click listeners
        deleteButton.setOnClickListener(v -> onDeleteConfirmed(key, dialog, v)); // Delete the bookmark and close dialog

        cancelButton.setOnClickListener(v -> dismissDialog(dialog,v)); // Close the dialog without any action
    }

    /**
     * Deletion runs before dismissal; deleteBookmark may already have finished the activity if the
     * last bookmark was removed.
     */
    private void onDeleteConfirmed(String keyToDelete, AlertDialog dialog, View v) {
        deleteBookmark(keyToDelete);  // Delete the bookmark on confirmation
        dialog.dismiss();  // Close the dialog
    }

    /**
     * Removes the base key and all six suffixed entries, so loadBookmarkKeys will not find the
     * question again and no option data is left behind; apply writes to disk asynchronously.
     */
    private void deleteBookmark(String key) {
        // Remove the bookmark from SharedPreferences
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.remove(key + "_OptionA");
        editor.remove(key + "_OptionB");
        editor.remove(key + "_OptionC");
        editor.remove(key + "_OptionD");
        editor.remove(key + "_OptionE");
        editor.remove(key + "_OptionF");
        editor.apply(); // Apply changes

        // Update the list of bookmark keys
        bookmarkKeys.remove(key);

        Toast.makeText(this, "Bookmark deleted", Toast.LENGTH_SHORT).show();

        // Check if there are still bookmarks left
        if (bookmarkKeys.isEmpty()) {
            // No bookmarks left, close the activity
            finish();
        } else {
            // If the current index has gone out of bounds, adjust it
            if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1; // Go to the last bookmark
            }

            // Redisplays whatever now sits at currentIndex. Example: with keys [a, b, c] at index
            // 2, deleting c leaves size 2, so the index is clamped to 1 and b shows; deleting b at
            // index 1 instead leaves [a, c], and index 1 now shows c.
            navigateBookmark(0); // Stay at the current index
        }
    }

    /**
     * Fills the views for key, records it as current, and speaks the question and options as one
     * utterance when TTS is enabled. It does not reset option backgrounds or clickability;
     * navigateBookmark does that.
     */
    private void showBookmark(String key) {
        // Fetch the question text associated with the key
        String questionText = prefs.getString(key, "");
        questionView.setText(questionText); // Set the question text

        // Set the key
        currentKey = key;

        // Show options and optional data (explanation)
        bindOptions(key);

        // Remove any background applied to the explanation view
        explanationView.setBackground(null);

        String spokenText = buildSpokenText();
        // The \b word boundaries keep these patterns from matching inside longer words.
        // buildSpokenText applies the same three replacements first, so by this point no
        // standalone I, II or III remains.
        spokenText = spokenText.replaceAll("\\bI\\b", "One");   // Replace "I" with "One"
        spokenText = spokenText.replaceAll("\\bII\\b", "Two");  // Replace "II" with "Two"
        spokenText = spokenText.replaceAll("\\bIII\\b", "Three"); // Replace "III" with "Three"

        // Marks the stored replay text as the question, so onResume speaks it with the question
        // utterance id.
        speakingExplanation = false;
        lastSpokenText = spokenText;
        if (ThemeSettings.isTtsEnabled(this)) {
            speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, "question");
        }
    }

    /**
     * Reads the four option texts and the correct answer text (_OptionE) from preferences. Each
     * option listener captures these strings, so an answer is judged by exact text equality with
     * _OptionE, not by letter.
     */
    private void bindOptions(String key){
        // Set the option data
        String optionA = prefs.getString(key + "_OptionA","");
        String optionB = prefs.getString(key + "_OptionB","");
        String optionC = prefs.getString(key + "_OptionC","");
        String optionD = prefs.getString(key + "_OptionD","");
        String correctOption = prefs.getString(key+ "_OptionE", "");

        // Show optional data
        showOptionalText(explanationView, key + "_OptionF");

        optionAView.setText(optionA);
        optionBView.setText(optionB);
        optionCView.setText(optionC);
        optionDView.setText(optionD);

        optionALayout.setOnClickListener(v -> onOptionAClick(optionA, correctOption, v));
        optionBLayout.setOnClickListener(v -> onOptionBClick(optionB, correctOption, v));
        optionCLayout.setOnClickListener(v -> onOptionCClick(optionC, correctOption, v));
        optionDLayout.setOnClickListener(v -> onOptionDClick(optionD, correctOption, v));
    }

    /**
     * Each option handler passes its own layout, so onAnswerSelected knows which option to mark.
     */
    private void onOptionAClick(String optionA, String correctOption, View v) {
        onAnswerSelected(optionA, correctOption, optionALayout);
    }

    private void onOptionBClick(String optionB, String correctOption, View v) {
        onAnswerSelected(optionB, correctOption, optionBLayout);
    }

    private void onOptionCClick(String optionC, String correctOption, View v) {
        onAnswerSelected(optionC, correctOption, optionCLayout);
    }

    private void onOptionDClick(String optionD, String correctOption, View v) {
        onAnswerSelected(optionD, correctOption, optionDLayout);
    }

    /**
     * Builds one utterance from the text currently in the views, not from preferences: the
     * question with its Q_ label and bracketed parts stripped, then each option labelled A to D.
     * Example: "Q_7. Which is true? [x]" with options I, II, III, IV becomes "Which is true?.
     * Option A: One. Option B: Two. Option C: Three. Option D: IV."
     */
    private String buildSpokenText() {
        String questionTextToSpeak = questionView.getText().toString();
        // Removes only a leading label such as "Q_12. "; the same text later in the question is
        // left as is.
        questionTextToSpeak = questionTextToSpeak.replaceAll("^Q_\\d+\\.\\s*", "");
        // Remove anything inside square brackets ([])
        questionTextToSpeak = questionTextToSpeak.replaceAll("\\[.*?]", "").trim();

        String optionA = optionAView.getText().toString();
        String optionB = optionBView.getText().toString();
        String optionC = optionCView.getText().toString();
        String optionD = optionDView.getText().toString();

        String spokenText = questionTextToSpeak + ". "
                + "Option A: " + optionA + ". "
                + "Option B: " + optionB + ". "
                + "Option C: " + optionC + ". "
                + "Option D: " + optionD + ".";

        spokenText = spokenText.replaceAll("\\bIII\\b", "Three");
        spokenText = spokenText.replaceAll("\\bII\\b", "Two");
        spokenText = spokenText.replaceAll("\\bI\\b", "One");

        return spokenText;
    }

    /**
     * Speaks the full question and options from the views, replacing anything queued;
     * invalidateOptionsMenu rebuilds the menu so its icons are redrawn from the current settings.
     */
    private void speakQuestion() {
        if (speech != null) {
            String spokenText = buildSpokenText();
            speech.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Reads key with a null default, so only an absent entry hides the view; a stored empty string
     * still shows the view with its background.
     */
    private void showOptionalText(TextView textView, String key) {
        // Skip if the TextView is missing
        if (textView != null) {
            String text = prefs.getString(key, null);
            if (text != null) {
                // Show TextView content
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.custom_layout_bg);
            } else {
                // Hide TextView if no data exists
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike buildSpokenText, it speaks the question and each option as separate utterances,
     * without the numeral replacements. The question flushes the queue, the options are appended
     * in order, and empty strings are skipped. Only onTtsInit calls it, so it reads whatever
     * showBookmark has already put into the views.
     */
    private void speakOptions() {
        // Get the full text of the question
        String fullQuestionText = questionView.getText().toString();

        // Remove the "Q_number" part using regex (assuming it follows a format like "Q_1. ", "Q_2. ", etc.)
        String textToSpeak = fullQuestionText.replaceAll("^Q_\\d+\\.\\s*", "");

        // Remove anything inside square brackets ([])
        textToSpeak = textToSpeak.replaceAll("\\[.*?]", "").trim();

        // Get the options text
        String optionA = optionAView.getText().toString();
        String optionB = optionBView.getText().toString();
        String optionC = optionCView.getText().toString();
        String optionD = optionDView.getText().toString();

        if (ThemeSettings.isTtsEnabled(this)) {
            // Speak question
            if (!textToSpeak.isEmpty()) {
                speech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, "question");
            }

            // Speak Options with QUEUE_ADD
            if (!optionA.isEmpty()) {
                speech.speak("Option A: " + optionA, TextToSpeech.QUEUE_ADD, null, "optionA");
            }
            if (!optionB.isEmpty()) {
                speech.speak("Option B: " + optionB, TextToSpeech.QUEUE_ADD, null, "optionB");
            }
            if (!optionC.isEmpty()) {
                speech.speak("Option C: " + optionC, TextToSpeech.QUEUE_ADD, null, "optionC");
            }
            if (!optionD.isEmpty()) {
                speech.speak("Option D: " + optionD, TextToSpeech.QUEUE_ADD, null, "optionD");
            }
        }
    }

    /**
     * Stops current and queued speech and redraws the menu; the speech toggle uses it when turning
     * TTS off.
     */
    private void silenceSpeech() {
        if (speech != null) {
            speech.stop();
            invalidateOptionsMenu(); // Trigger a redraw of the menu
        }
    }

    /**
     * Volume 0 silences a clip that is already playing; onAnswerSelected also checks the sound
     * setting before starting one.
     */
    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0, 0);
        if (wrongSound != null) wrongSound.setVolume(0, 0);
    }

    /**
     * Moves currentIndex by direction (-1, 0 or 1 here), clamps it into the list, resets option
     * state and redisplays. Example: with 3 keys at index 2, +1 gives 3, which is clamped back to
     * 2; from -1 after a missing intent key, +1 lands on 0.
     */
    private void navigateBookmark(int direction) {
        // Fire animation when question appearance
        questionView.startAnimation(questionAnim);

        // Clear and hide elements
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        if (bookmarkKeys != null && !bookmarkKeys.isEmpty()) {
            // Calculate the new index
            currentIndex += direction;

            // Boundary check
            if (currentIndex < 0) {
                currentIndex = 0;
            } else if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1;
            }

            // Handle previous and next button states
            previousButton.setEnabled(currentIndex > 0);
            nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

            // resetting element customize view
            optionALayout.setBackgroundResource(R.drawable.custom_layout_bg);
            optionBLayout.setBackgroundResource(R.drawable.custom_layout_bg);
            optionCLayout.setBackgroundResource(R.drawable.custom_layout_bg);
            optionDLayout.setBackgroundResource(R.drawable.custom_layout_bg);
            explanationLayout.setVisibility(View.GONE);

            // Show the bookmark at the new index
            showBookmark(bookmarkKeys.get(currentIndex));
            // speakQuestion uses QUEUE_FLUSH, so it replaces the utterance that showBookmark has
            // just started.
            if (ThemeSettings.isTtsEnabled(this)){
                speakQuestion();
            }
        } else {
            // Show a toast if there are no bookmarks
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps only entries whose key lacks "_Option", which are the base question keys; the list
     * follows the iteration order of the map returned by getAll.
     */
    private List<String> loadBookmarkKeys() {
        // Load bookmark keys from SharedPreferences, skipping the option entries
        List<String> loadedKeys = new ArrayList<>();
        Map<String, ?> allEntries = prefs.getAll();

        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (!entry.getKey().contains("_Option")) {
                loadedKeys.add(entry.getKey());
            }
        }
        return loadedKeys;
    }

    /**
     * Judges the tapped option by exact text match against the stored correct text, locks all four
     * options, colours them, plays a sound, and speaks feedback followed by the explanation.
     * Example: tapping B when _OptionE equals option C's text colours C as correct, resets A, B
     * and D, then marks B incorrect and plays the wrong sound.
     */
    private void onAnswerSelected(String selectedText, String correctOption, RelativeLayout selectedLayout) {
        boolean isCorrect = selectedText.equals(correctOption);

        // Cuts off the question being read so the feedback is heard at once.
        if (speech != null && speech.isSpeaking()) {
            speech.stop();
        }
        // Disable further clicks
        optionALayout.setClickable(false);
        optionBLayout.setClickable(false);
        optionCLayout.setClickable(false);
        optionDLayout.setClickable(false);

        // Highlight correct and incorrect options
        highlightOption(optionALayout, optionAView.getText().toString(), correctOption);
        highlightOption(optionBLayout, optionBView.getText().toString(), correctOption);
        highlightOption(optionCLayout, optionCView.getText().toString(), correctOption);
        highlightOption(optionDLayout, optionDView.getText().toString(), correctOption);

        String answerFeedback;
        if (isCorrect) {
            selectedLayout.setBackgroundResource(R.drawable.correct_background);
            if (ThemeSettings.isSoundEnabled(this)){
                correctSound.start();
            }
            answerFeedback = "Correct Answer";
        } else {
            selectedLayout.setBackgroundResource(R.drawable.custom_layout_bg_incorrect);
            if (ThemeSettings.isSoundEnabled(this)) {
                wrongSound.start();
            }
            answerFeedback = "Wrong Answer";
        }

        // Show the explanation layout
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationAnim);
        // The feedback flushes the queue and the explanation is appended, so they play one after
        // the other.
        if (ThemeSettings.isTtsEnabled(this)) {
            speech.speak(answerFeedback, TextToSpeech.QUEUE_FLUSH, null, "answerFeedback");
        }

        // Handle explanation speaking
        String explanationText = explanationView.getText().toString();
        if (ThemeSettings.isTtsEnabled(this) && !explanationText.isEmpty()) {
            String explanationPrefix = "व्याख्या :- ";
            String fullText = explanationPrefix + explanationText;
            // Storing the prefixed explanation lets onResume replay it with the description id
            // instead of the question.
            lastSpokenText = fullText;
            speakingExplanation = true;
            speech.speak(fullText, TextToSpeech.QUEUE_ADD, null, "description");
        }
    }

    /**
     * The correct option always gets the correct background. Any other option becomes incorrect
     * only if its current background shares correct_background's drawable constant state;
     * otherwise it returns to plain. The explanation layout is made visible on every call.
     */
    private void highlightOption(RelativeLayout layout, String optionText, String correctOption) {
        if (optionText.equals(correctOption)) {
            layout.setBackgroundResource(R.drawable.correct_background);
        } else {
            Drawable background = layout.getBackground();
            boolean isSelectedByUser = Objects.equals(
                    background.getConstantState(),
                    getResources().getDrawable(R.drawable.correct_background).getConstantState()
            );

            if (isSelectedByUser) {
                layout.setBackgroundResource(R.drawable.custom_layout_bg_incorrect);
            } else {
                layout.setBackgroundResource(R.drawable.custom_layout_bg);
            }
        }
        explanationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Runs again after each invalidateOptionsMenu, so both toggle icons reflect the stored
     * settings.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.b_1_options_menu, menu);
        MenuItem speechItem = menu.findItem(R.id.toggle_speech_action);
        updateSpeechIcon(speechItem);
        MenuItem soundItem = menu.findItem(R.id.toggle_sound_action);
        updateSoundIcon(soundItem);
        return true;
    }

    private void updateSpeechIcon(MenuItem speechItem) {
        boolean enabled = ThemeSettings.isTtsEnabled(this);
        speechItem.setIcon(enabled
                ? R.drawable.speak_icon
                : R.drawable.silence_icon   // muted icon
        );
    }

    private void unmuteSounds() {
        if (correctSound != null) correctSound.setVolume(1, 1);
        if (wrongSound != null) wrongSound.setVolume(1, 1);
    }

    private void updateSoundIcon(MenuItem soundItem) {
        boolean enabled = ThemeSettings.isSoundEnabled(this);
        soundItem.setIcon(enabled
                ? R.drawable.ic_volume_on
                : R.drawable.ic_volume_off
        );
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        // Opens the feedback form URL from resources in whichever app handles ACTION_VIEW.
        if (id == R.id.action_feedback) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.google_form)));
            startActivity(intent);
            return true;
        } else if (id == R.id.toggle_speech_action) {
            boolean enabled = ThemeSettings.isTtsEnabled(this);

            ThemeSettings.setTtsEnabled(this, !enabled);
            if (enabled) {
                silenceSpeech();
            } else {
                speakQuestion();
            }

            updateSpeechIcon(item);
            return true;
        } else if (id == R.id.toggle_sound_action) {
            // flip it
            boolean newState = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, newState);

            // apply immediately
            if (newState) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateSoundIcon(item);
            return true;
        }else if (id == R.id.action_settings) {
            // Use the shared dialog
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases both MediaPlayers, destroys the banner and shuts down the TTS engine; nulling
        // the players makes the null checks elsewhere skip them.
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
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
    }

    @Override
    protected void onPause() {
        // Stops speech and pauses any playing clip and the banner; onResume replays the last text
        // from the start rather than resuming mid-sentence.
        super.onPause();
        if (speech != null && speech.isSpeaking()) {
            speech.stop();
        }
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
        if (adView != null) {
            adView.resume();
        }

        // Because this replays lastSpokenText with QUEUE_FLUSH, coming back during an explanation
        // restarts the prefixed explanation from its beginning.
        if (ThemeSettings.isTtsEnabled(this)) {
            if (speech != null) {
                // Replays the last full text with QUEUE_FLUSH; the utterance id says whether it is the explanation.
                speech.speak(
                        lastSpokenText,
                        TextToSpeech.QUEUE_FLUSH,
                        null,
                        speakingExplanation ? "description" : "question"
                );
            }
        }
    }

    @Override
    protected void onStop() {
        // Repeats the clip and banner pauses from onPause; the null and isPlaying checks skip
        // clips that are not playing.
        super.onStop();
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
        if (adView!=null)
            adView.pause();
    }

    /**
     * Same steps as silenceSpeech; the up-navigation handler calls it.
     */
    private void stopSpeech() {
        if (speech != null) {
            speech.stop();
            invalidateOptionsMenu();
        }
    }

}
