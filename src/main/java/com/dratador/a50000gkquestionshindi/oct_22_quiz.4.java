package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.util.TypedValue;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/*
 * Quiz screen for a set of ten questions: answer checking, highlighting, navigation,
 * text-to-speech and sound handling, sharing, bookmarking and error reports.
 */
public class oct_22_quiz extends AppCompatActivity {

    /**
     * These fields are static, so they outlive this activity instance and are shared with later
     * ones. resetQuiz clears them in onCreate and onBackPressed. currentQuestionIndex counts from
     * 1 within the set, while currentIndex indexes the question arrays.
     */
    public static int currentQuestionIndex = 1; // Track current question number

    // Option layouts
    private RelativeLayout optionALayout, middleLayout, bottomLayout, optionDLayout;
    // Quiz state: answer counts, current index, answer lock and last index of the set
    public static int correctCount = 0, totalScore = 0, currentIndex = 0, answerLocked = 0, pageEnd =0;

    TextView
            questionText, optionA, hintTextView, explanationTextView, optionD,
            emailText,  explanationText;
    // Navigation and interaction buttons
    Button nextButton, optionButtonB ,
            bookmarkButton;
    // Animations and sound
    Animation fadeAnimation, slideAnimation;
    MediaPlayer correctSound, wrongSound;
    // Text-to-Speech
    private TextToSpeech textToSpeech;

    // Layout for explanation
    private RelativeLayout explanationLayout;
    private FrameLayout adContainer;
    private com.google.android.gms.ads.AdView adView;
    private boolean answered = false;

    // Track user answers
    private String[] optionTexts;

    /**
     * Shares the question and options to WhatsApp
     * @param view The view that triggered the action
     */
    private void shareToWhatsapp(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // Limits the share to that single package. If it is not installed, startActivity throws
        // ActivityNotFoundException, which is caught below.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + hintTextView.getText() + "\n[C] " + explanationTextView.getText() + "\n[D] " + optionD.getText() + "\n\n" + getString(R.string.app_download_url));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    // Handle option A click
    private void onOptionAClick(View v) {
        checkAnswer("a");
    }

    // Handle option B click
    private void onOptionBClick(View v) {
        checkAnswer("b");
    }

    // Handle option C click
    private void onOptionCClick(View v) {
        checkAnswer("c");
    }

    // Handle option D click
    private void onOptionDClick(View v) {
        checkAnswer("d");
    }

    /**
     * Loads the banner ad into the ad view
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Mutes all sound players
     */
    private void muteSounds() {
        if (correctSound != null) {
            // The players stay loaded at volume 0. playSound also checks the setting, so either
            // check keeps them silent.
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    /**
     * Stops the text-to-speech engine if it's initialized
     */
    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Plays the appropriate sound effect if sound is enabled
     * @param isCorrect Whether to play the correct or wrong sound effect
     */
    private void playSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;
        
        MediaPlayer player = isCorrect ? correctSound : wrongSound;
        if (player != null) {
            player.start();
        }
    }

    /**
     * Speaks the full question and options using text-to-speech
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String textToSpeak = getQuestionText();
            // QUEUE_FLUSH drops anything still being spoken.
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Speaks feedback about the answer using text-to-speech if enabled
     * @param isCorrect Whether the answer was correct
     * @param explanation The explanation text to speak
     */
    private void speakFeedback(boolean isCorrect, String explanation) {
        if (!ThemeSettings.isTtsEnabled(this)) {
            return;
        }

        String feedback;
        if (isCorrect) {
            feedback = "Correct answer. ";
        } else {
            feedback = "Wrong answer. ";
        }
        
        String text;
        if (explanation.equals("_")) {
            text = feedback + "व्याख्या उपलब्ध नहीं।";
        } else {
            // Longer numerals must be replaced first. "-I" is a prefix of "-II" and "-III", so
            // replacing it first would turn "-III" into "OneII".
            text = feedback + "व्याख्या: " + explanation;
            // Replace roman numerals with words for better pronunciation
            text = text.replace("-III", "Three")
                      .replace("-II", "Two")
                      .replace("-I", "One");
        }
        
        textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * Resets all quiz state to initial values
     */
    private void resetQuiz() {
        answerLocked = 0;
        pageEnd = 0;
        correctCount = 0;
        totalScore = 0;
        currentIndex = 0;
        currentQuestionIndex = 1;
    }

    /**
     * Saves the current question and its details as a bookmark in SharedPreferences.
     * The SharedPreferences name and keys come from string resources.
     */
    private void saveBookmark() {
        // Get the SharedPreferences instance using string resources
        SharedPreferences prefs = getSharedPreferences(
                getString(R.string.bookmark_prefs), // Get SharedPreferences name from strings.xml
                Context.MODE_PRIVATE // Only accessible by this app
        );
        // Each bookmark uses the prefix plus the current time in milliseconds as a base key. Every
        // field's key extends that base, so one bookmark is a group of seven entries.
        SharedPreferences.Editor editor = prefs.edit(); // Get editor to write data

        // Generate a unique key for each bookmark using the current timestamp
        String bookmarkKey = getString(R.string.bookmark_key_prefix) + System.currentTimeMillis();

        // Save each piece of data using string resources for keys
        editor.putString(bookmarkKey, questions[currentIndex]); // Save question
        editor.putString(bookmarkKey + getString(R.string.option_a_key), questionBank[currentIndex]); // Save option A
        editor.putString(bookmarkKey + getString(R.string.option_b_key), quizOptions[currentIndex]); // Save option B
        editor.putString(bookmarkKey + getString(R.string.option_c_key), quizEntries[currentIndex]); // Save option C
        editor.putString(bookmarkKey + getString(R.string.option_d_key), optionTexts2[currentIndex]); // Save option D
        editor.putString(bookmarkKey + getString(R.string.correct_answer_key), getCorrectAnswerText(currentIndex)); // Save correct answer text
        editor.putString(bookmarkKey + getString(R.string.description_key), explanations[currentIndex]); // Save explanation

        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply(); // Apply changes to SharedPreferences

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show(); // Show confirmation

        // Disable the bookmark button for the current question
        bookmarkButton.setEnabled(false);
        // The button stays disabled until onNextClick re-enables it for the following question.
        bookmarkButton.setText(getString(R.string.bookmarked_text));
    }

    /**
     * Disables all option layouts
     */
    private void disableOptions() {
        optionALayout.setEnabled(false);
        middleLayout.setEnabled(false);
        bottomLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Registers all option click listeners
     */
    private void registerOptionClickListeners() {
        optionALayout.setOnClickListener(this::onOptionAClick);
        middleLayout.setOnClickListener(this::onOptionBClick);
        bottomLayout.setOnClickListener(this::onOptionCClick);
        optionDLayout.setOnClickListener(this::onOptionDClick);
    }

    /**
     * Stop the text-to-speech engine if it's currently speaking.
     */
    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    // Resets the quiz and returns to the main screen
    @Override
    public void onBackPressed() {
        // Static state is cleared first so the next time the quiz opens it starts from question 1.
        resetQuiz();
        stopSpeaking();
        startActivity(new Intent(getApplicationContext(), oct_22_main.class));

    }

    /**
     * Unmutes all sound players
     */
    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1, 1);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1, 1);
        }
    }

    /**
     * Updates the menu icon based on TTS state
     */
    private void updateTtsIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isTtsEnabled(this) ?
                R.drawable.ic_tts_enabled : R.drawable.ic_tts_disabled);
    }

    // Displays the current question and its options
    private void showQuestion() {

        // An index past the question arrays leaves the current display unchanged.
        if (currentIndex < questions.length) {
            questionText.setText(questions[currentIndex]);
            optionA.setText(questionBank[currentIndex]);
            hintTextView.setText(quizOptions[currentIndex]);
            explanationTextView.setText(quizEntries[currentIndex]);
            optionD.setText(optionTexts2[currentIndex]);

            // Reset backgrounds
            optionALayout.setBackgroundResource(R.drawable.item_background_normal);
            middleLayout.setBackgroundResource(R.drawable.item_background_normal);
            bottomLayout.setBackgroundResource(R.drawable.item_background_normal);
            optionDLayout.setBackgroundResource(R.drawable.item_background_normal);

            // Highlight previous answer if exists
            if (optionTexts != null && currentIndex >= 0 && currentIndex < optionTexts.length 
                && !optionTexts[currentIndex].isEmpty()) {
                // Unanswered questions hold "", so only a recorded choice is highlighted again.
                highlightOptions(optionTexts[currentIndex]);
            }
            
            invalidateOptionsMenu();
        }
    }

    /**
     * Updates the menu icon based on sound state
     */
    private void updateSoundIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isSoundEnabled(this) ?
                R.drawable.ic_sound_enabled : R.drawable.ic_sound_disabled);
    }

    /**
     * Gets the optimal banner ad size for the current device
     */
    private com.google.android.gms.ads.AdSize getBannerAdSize() {
        android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Adaptive banners take their width in dp. For example, 1080 px at density 2.625 gives 411
        // dp once the cast drops the fraction.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Formats and returns the current question and options
    private String getQuestionText() {
        String qText = questionText.getText().toString();
        // Both patterns come from string resources and are used as regular expressions by
        // replaceAll, so characters special to regex must be escaped in the resource.
        qText = qText.replaceAll(getString(R.string.delimiter_pattern), "");
        qText = qText.replaceAll(getString(R.string.negation_pattern), "").trim();

        String fullText = qText + ". Option A: " + optionA.getText().toString() +
                ". Option B: " + hintTextView.getText().toString() +
                ". Option C: " + explanationTextView.getText().toString() +
                ". Option D: " + optionD.getText().toString();
        // "II" is replaced first, so "-II" becomes "-Two" before the "-I" rule could turn it into
        // "OneI".
        return fullText.replace("II", "Two").replace("-I", "One");
    }

    /**
     * Returns the text of the correct answer.
     *
     * @param index Index of the current question
     * @return text of the correct option, or an empty string
     */
    private String getCorrectAnswerText(int index) {
        // Any key other than a to d yields "", which is then what the bookmark stores as the
        // correct answer.
        switch (answerKeys[index]) {
            case "a": return questionBank[index];
            case "b": return quizOptions[index];
            case "c": return quizEntries[index];
            case "d": return optionTexts2[index];
        }
        return "";
    }

    // Checks if the selected option is correct or wrong
    private void checkAnswer(String option) {
        // Cuts off the question reading so the feedback is not spoken over it.
        stopSpeaking();

        // This is read before the lock check, so the explanation panel is shown on every tap,
        // including after the answer is locked.
        String explanation = explanations[oct_22_quiz.currentIndex];

        // "_" marks a question with no explanation, so the correct option's text is shown instead.
        if (explanation.equals("_")) {
            String correctAnswerName = getCorrectAnswerText(oct_22_quiz.currentIndex);
            explanationText.setText("सही उत्तर :-\n" + correctAnswerName);
        }else  explanationText.setText("व्याख्या :-\n" + explanations[oct_22_quiz.currentIndex]);

        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideAnimation);


        boolean isCorrect = false;
        // Only the first answer to a question is stored and scored. answerLocked stays 1 until
        // Next, so later taps only replay the sound and highlight without changing counts.
        if (answerLocked == 0) {
            answerLocked = 1;
            optionTexts[oct_22_quiz.currentIndex] = option;
            isCorrect = answerKeys[oct_22_quiz.currentIndex].equals(option);
            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                // totalScore is raised only on a wrong answer, so it counts wrong answers
                // alongside correctCount.
                totalScore++;
                playSound(false);
            }
            highlightOptions(option);
            disableOptions();
        } else {
            isCorrect = answerKeys[oct_22_quiz.currentIndex].equals(option);
            playSound(isCorrect);
            highlightOptions(option);
        }
        answered = true;
        // Feedback is spoken only when the TTS setting is on.
        speakFeedback(isCorrect, explanation);
    }

    // Highlights the user's choice and the correct answer
    private void highlightOptions(String option) {
        // All four are cleared first so a highlight from an earlier choice does not remain. A
        // letter other than a to d leaves all four normal.
        optionALayout.setBackgroundResource(R.drawable.item_background_normal);
        middleLayout.setBackgroundResource(R.drawable.item_background_normal);
        bottomLayout.setBackgroundResource(R.drawable.item_background_normal);
        optionDLayout.setBackgroundResource(R.drawable.item_background_normal);

        switch (option) {
            case "a":
                if (answerKeys[currentIndex].equals("a")) optionALayout.setBackgroundResource(R.drawable.item_background_correct);
                else optionALayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
            case "b":
                if (answerKeys[currentIndex].equals("b")) middleLayout.setBackgroundResource(R.drawable.item_background_correct);
                else middleLayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
            case "c":
                if (answerKeys[currentIndex].equals("c")) bottomLayout.setBackgroundResource(R.drawable.item_background_correct);
                else bottomLayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
            case "d":
                if (answerKeys[currentIndex].equals("d")) optionDLayout.setBackgroundResource(R.drawable.item_background_correct);
                else optionDLayout.setBackgroundResource(R.drawable.item_background_incorrect);
                break;
        }

        // On a wrong choice the correct option is also marked, so both are visible.
        if (!option.equals(answerKeys[currentIndex])) {
            switch (answerKeys[currentIndex]) {
                case "a": optionALayout.setBackgroundResource(R.drawable.item_background_correct); break;
                case "b": middleLayout.setBackgroundResource(R.drawable.item_background_correct); break;
                case "c": bottomLayout.setBackgroundResource(R.drawable.item_background_correct); break;
                case "d": optionDLayout.setBackgroundResource(R.drawable.item_background_correct); break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set up the action bar with its custom layout
        ActionBar actionBar = getSupportActionBar();
        actionBar.q(R.layout.actionbar_background);

        // Enable the Up button to go back
        getSupportActionBar().s(true);
        // Set the initial title
        actionBar.v("1/10");
        // Initialize ad container
        adContainer = findViewById(R.id.ad_container);
        // The container stays hidden until onAdLoaded. A failed load hides it again so no empty
        // space is left.
        adContainer.setVisibility(View.GONE);

        // Initialize AdView programmatically
        adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdUnitId(getString(R.string.banner_quiz_activity));
        adView.setAdSize(getBannerAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The banner is requested only from this callback, after the ads SDK has finished
        // initializing.
        com.google.android.gms.ads.MobileAds.initialize(this,
                this::onAdsInitialized);

        // Initialize views
        questionText = findViewById(R.id.questionText);
        optionA = findViewById(R.id.optionA);
        hintTextView = findViewById(R.id.hintTextView);
        explanationTextView = findViewById(R.id.explanationTextView);
        optionD = findViewById(R.id.optionD);
        emailText = findViewById(R.id.emailText);
        explanationText = findViewById(R.id.solutionText);

        // Initialize option layouts
        optionALayout = findViewById(R.id.optionALayout);
        middleLayout = findViewById(R.id.middleLayout);
        bottomLayout = findViewById(R.id.buttonLayout);
        optionDLayout = findViewById(R.id.optionDLayout);

        // Ensure the layouts are clickable
        optionALayout.setClickable(true);
        middleLayout.setClickable(true);
        bottomLayout.setClickable(true);
        optionDLayout.setClickable(true);

        // Initialize explanation layout
        explanationLayout = findViewById(R.id.explanationLayout);

        // Reset quiz state
        resetQuiz();

        // Restore saved UI preferences (font size)
        float savedFontSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        optionA.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        hintTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        explanationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        optionD.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);
        explanationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, savedFontSize);

        // Initialize buttons
        bookmarkButton = findViewById(R.id.bookmark_button);
        optionButtonB = findViewById(R.id.buttonB);
        nextButton  = findViewById(R.id.nextButton);

        if (questionText == null || optionA == null || hintTextView == null || explanationTextView == null ||
                optionD == null || emailText == null || explanationText == null || nextButton == null || optionButtonB == null ||
                bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        // Initialize media players
        if (correctSound == null) correctSound = MediaPlayer.create(this, R.raw.maincorrect1);
        if (wrongSound == null) wrongSound = MediaPlayer.create(this, R.raw.wrong1);

        // Initialize animations
        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        questionText.startAnimation(fadeAnimation);

        registerOptionClickListeners();

        bookmarkButton.setOnClickListener(this::onBookmarkClick);

        // There is one slot per question across all sets, indexed like questions. "" means
        // unanswered, which keeps the isEmpty check in showQuestion and the result extras free of
        // null.
        optionTexts = new String[questions.length];
        Arrays.fill(optionTexts, "");

        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        // Navigate to next question or submit quiz
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        // Initialize text-to-speech
        try {
            // The engine finishes setting up in onTtsInit, which reads the first question once the
            // language is set.
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }
        emailText.setOnClickListener(this::sendEmail);  // report an error by email
        // Share to WhatsApp
        optionButtonB.setOnClickListener(this::shareToWhatsapp);

        // Start at the first question of the selected set
        int location = oct_22_main.selectedIndex * 10;
        if (location != 0) {
            currentIndex = location;
        }

        questionText = findViewById(R.id.questionText);
        showQuestion();
        // A set covers currentIndex through currentIndex + 9. For example, selectedIndex 3 gives
        // indexes 30 to 39 and pageEnd 39.
        pageEnd = currentIndex + 9;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.score_menu, menu);
        // Update icons based on current state
        MenuItem ttsItem = menu.findItem(R.id.tts_toggle);
        updateTtsIcon(ttsItem);

        MenuItem soundItem = menu.findItem(R.id.sound_toggle);
        updateSoundIcon(soundItem);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released players are set to null so the null checks in onPause and onStop skip them.
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }

        // Destroy the AdView to release resources and avoid memory leaks
        if (adView != null) {
            adView.destroy();
        }

        // Release TextToSpeech
        if (textToSpeech != null) {
            // stop ends any speech in progress before the engine is shut down.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    /**
     * Callback for when the Google Mobile Ads SDK has been initialized.
     * Loads the banner ad after initialization.
     */
    private void onAdsInitialized(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * Resumes the ad view and, if speech is enabled, reads the explanation
     * after an answer or the current question otherwise.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        // Restart TTS if enabled
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            // After an answer the explanation panel text is read again, otherwise the question
            // with its options.
            String textToSpeak = answered ? explanationText.getText().toString() : getQuestionText();
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Called when the menu option is selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.share_apk) {
            // Opens the app's download link
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_download_url)));
            startActivity(intent);
            return true;
        }

        if  (itemId == R.id.tts_toggle) {
            // Toggle text-to-speech setting
            boolean isEnabled = ThemeSettings.isTtsEnabled(this);
            // isEnabled holds the old value here, so !isEnabled means TTS was just turned on and
            // the question is read.
            ThemeSettings.setTtsEnabled(this, !isEnabled);

            if (!isEnabled) {
                speakQuestion();
            } else {
                stopSpeech();
            }

            updateTtsIcon(item);
            return true;
        }

        if (itemId == R.id.sound_toggle) {
            // Toggle sound setting
            boolean isEnabled = !ThemeSettings.isSoundEnabled(this);
            // Here isEnabled already holds the new value, unlike in the TTS branch above.
            ThemeSettings.setSoundEnabled(this, isEnabled);

            if (isEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateSoundIcon(item);
            return true;
        }

        if (itemId == R.id.settings) {
            // Show settings dialog
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends an error report about the current question to the support email address.
     */
    private void sendEmail(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // "message/rfc822" narrows the chooser to apps that handle email messages.
        intent.setType("message/rfc822");

        // Get the support email from string resources
        String recipientEmail = getString(R.string.dynamic_text); // Retrieve from strings.xml
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipientEmail});

        // Create email content with question details
        String emailContent = questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + hintTextView.getText() + "\n[C] " + explanationTextView.getText() + "\n[D] " + optionD.getText() + "\nAns:- " + answerKeys[currentIndex];

        // Add dynamic subject and body
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        // The body starts with the selected set's entry from dates, followed by the question, the
        // options and the answer letter.
        intent.putExtra(Intent.EXTRA_TEXT, " " + oct_22_main.dates[oct_22_main.selectedIndex] + " \n" + emailContent + "\n\nExplain About Error:\n");

        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    /**
     * Handles the click event of the next button.
     * Moves to the next question of the set, or opens the results after the last one.
     * If no answer is selected, shows an error message.
     */
    private void onNextClick(ActionBar actionBar, View view) {
        // Advances only within the set and only after an answer is locked. Since pageEnd is the
        // set's last index, at most nine advances happen per set.
        if (currentIndex < pageEnd && answerLocked != 0) {
            currentIndex++;
            currentQuestionIndex++;
            actionBar.v(currentQuestionIndex + "/10");
            explanationLayout.setVisibility(View.INVISIBLE);
            explanationText.setText("");

            optionALayout.setEnabled(true);
            middleLayout.setEnabled(true);
            bottomLayout.setEnabled(true);
            optionDLayout.setEnabled(true);
            bookmarkButton.setEnabled(true);
            bookmarkButton.setText(getString(R.string.bookmark_text));

            showQuestion();
            // These run after showQuestion and clear any earlier answer it highlighted for the new
            // index.
            optionALayout.setBackgroundResource(R.drawable.item_background_normal);
            middleLayout.setBackgroundResource(R.drawable.item_background_normal);
            bottomLayout.setBackgroundResource(R.drawable.item_background_normal);
            optionDLayout.setBackgroundResource(R.drawable.item_background_normal);

            // Unlocks answering for the new question.
            answerLocked = 0;

            questionText.startAnimation(fadeAnimation);
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopSpeech();
            }
        } else if (currentIndex >= pageEnd && answerLocked != 0) {
            if (currentIndex <= pageEnd + 9) {
                // getIntent is overridden in this class, so this starts ResultActivity with the
                // set's data rather than relaunching this screen. finish() then removes the quiz
                // screen.
                startActivity(getIntent());
                finish();
            }
        } else {
            // Reached whenever no answer has been locked for the current question.
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the intent for the result screen with the questions, options,
     * correct answers, explanations and user answers of the current set.
     */
    @Override
    public Intent getIntent() {
        // Any call to getIntent on this activity returns this new result intent, not the intent
        // that started the activity. Extras are numbered 1 to 10 per field, e.g. QUESTIONS1 to
        // QUESTIONS10.
        Intent intent = new Intent(this, ResultActivity.class);
        int count = 1;
        // Finds the first index of the ten-question set that ends at currentIndex. On the last
        // question currentIndex equals pageEnd. For example, the set starting at 20 ends at 29, so
        // ((29 - 1) / 10) * 10 = 20 and the extras come from indexes 20 to 29. For currentIndex 0,
        // Java integer division truncates -1 / 10 to 0.
        int localIndex = ((oct_22_quiz.currentIndex - 1) / 10) * 10;

        // Check for null arrays to prevent NullPointerException
        if (questions == null || questionBank == null || quizOptions == null || quizEntries == null ||
            optionTexts2 == null || answerKeys == null || explanations == null || optionTexts == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intent;
        }

        for (int i = 1; i <= 10; i++) {
            // On the first index past the end of any array, the intent is returned with only the
            // extras added so far.
            if (localIndex >= questions.length || localIndex >= questionBank.length || localIndex >= quizOptions.length ||
                localIndex >= quizEntries.length || localIndex >= optionTexts2.length || localIndex >= answerKeys.length ||
                localIndex >= explanations.length || localIndex >= optionTexts.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                return intent;
            }

            intent.putExtra("QUESTIONS" + count, questions[localIndex]);
            intent.putExtra("OPTION_A" + count, questionBank[localIndex]);
            intent.putExtra("OPTION_B" + count, quizOptions[localIndex]);
            intent.putExtra("OPTION_C" + count, quizEntries[localIndex]);
            intent.putExtra("OPTION_D" + count, optionTexts2[localIndex]);
            intent.putExtra("CORRECT_ANSWERS" + count, answerKeys[localIndex]);
            intent.putExtra("DESCRIPTIONS" + count, explanations[localIndex]);
            intent.putExtra("USER_ANSWERS" + count, optionTexts[localIndex]);

            localIndex++;
            count++;
        }

        return intent;
    }

    /**
     * Navigates to the previous activity when the Up button is pressed.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();  // Navigate back when the Up button is clicked
        return true;
    }

    /**
     * Stops speech and pauses the sounds and the ad view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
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

    /**
     * Handles the click event of the bookmark button.
     */
    private void onBookmarkClick(View v) {
        saveBookmark();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Handles the result of the Text-to-Speech engine initialization.
     * Logs an error if initialization fails, otherwise logs success and speaks content.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Uses the Hindi locale. The question is read right away only if the language is
            // usable and TTS is turned on.
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    /**
     * Pauses the sounds and the ad view when the activity is no longer visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Pause media players when the activity is no longer visible
        if (correctSound != null && correctSound.isPlaying()) correctSound.pause();
        if (wrongSound != null && wrongSound.isPlaying()) wrongSound.pause();
        if (adView != null) adView.pause();  // Pause the AdView if playing
    }


}
