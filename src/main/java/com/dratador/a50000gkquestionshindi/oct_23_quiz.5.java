package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.Arrays;
import java.util.Locale;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/**
 * The static quiz fields outlive any single instance. onCreate clears them through resetQuiz
 * before it sets the starting index.
 */
public class oct_23_quiz extends AppCompatActivity {

    // Quiz state
    public static int answeredQuestion;
    public static int pageMargin;
    public static int progressCorrect;
    public static int progressWrong;
    public static int currentIndex;
    public static int currentLevel = 1;

    // UI components
    TextView levelText;
    TextView optionATextView;
    TextView optionBTextView;
    TextView optionCTextView;
    TextView optionDTextView;
    TextView emailButton;
    TextView progressText;
    Button nextButton;
    Button optionBButton;
    Button bookmarkButton;
    private RelativeLayout introLayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;
    private RelativeLayout helpLayout;
    private RelativeLayout hintLayout;
    Animation questionFadeAnimation;
    Animation correctAnimation;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;

    private String[] answerKeys; // Stores user-selected answer keys ("a", "b", "c", or "d")

    /**
     * All four options are reset first so an earlier highlight does not linger. A wrong pick gets
     * the wrong background, and the correct option is then marked blue as well. Answer keys
     * outside lowercase a to d leave no highlight.
     */
    private void highlightUserAnswer(String selectedAnswer) {
        // Reset all backgrounds to default.
        int defaultBg = R.drawable.buttons1;
        introLayout.setBackgroundResource(defaultBg);
        optionBLayout.setBackgroundResource(defaultBg);
        optionCLayout.setBackgroundResource(defaultBg);
        helpLayout.setBackgroundResource(defaultBg);

        // Highlight the selected option.
        switch (selectedAnswer) {
            case "a":
                // Blue for Correct Answer
                if (answers[currentIndex].equals("a")) {
                    introLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                } else {
                    introLayout.setBackgroundResource(R.drawable.wrongfiled);
                }
                break;
            case "b":
                // Blue for Correct Answer
                if (answers[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.wrongfiled);
                }
                break;
            case "c":
                // Blue for Correct Answer
                if (answers[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.wrongfiled);
                }
                break;
            case "d":
                // Blue for Correct Answer
                if (answers[currentIndex].equals("d")) {
                    helpLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                } else {
                    helpLayout.setBackgroundResource(R.drawable.wrongfiled);
                }
                break;
        }
        // Highlight the correct answer if selected answer is wrong.

        // Compare with the stored correct answer.
        if (!selectedAnswer.equals(answers[currentIndex])) {
            String correctAnswer = answers[currentIndex];
            switch (correctAnswer) {
                case "a":
                    introLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                    break;
                case "d":
                    helpLayout.setBackgroundResource(R.drawable.highlight_background_blue);
                    break;
            }
        }
    }

    private void shareOnWhatsapp(View view) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // The intent is restricted to one package, so there is no chooser fallback. If that app is
        // absent, the catch below shows a toast.
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT,
                levelText.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText()
                        + "\n[C] " + optionCTextView.getText() + "\n[D] "
                        + optionDTextView.getText() + "\n\n" + getString(R.string.telegram));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    private void onOptionAClicked(View view) {
        handleAnswer("a");
    }

    private void onOptionBClicked(View view) {
        handleAnswer("b");
    }

    private void onOptionCClicked(View view) {
        handleAnswer("c");
    }

    private void onOptionDClicked(View view) {
        handleAnswer("d");
    }

    private FrameLayout adContainer;
    private AdView adView;

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private AdSize getBannerAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // This converts pixels to dp for the adaptive banner. For example, 1080 px at density 3.0
        // gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // Method to mute sounds
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0.0f, 0.0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0.0f, 0.0f);
        }
    }

    // Method to unmute sounds back to full volume
    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1.0f, 1.0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1.0f, 1.0f);
        }
    }

    private TextToSpeech textToSpeech;
    private boolean isSolutionShared = false;

    private void silenceSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();  // Updates icons dynamically
        }
    }

    // Sound effects handling
    private void playSound(boolean isCorrect) {
        // Muting also sets the volume to zero, but this check stops playback entirely while
        // effects are off.
        if (!ThemeSettings.isSoundEnabled(this)) {
            return; // Do nothing if sound is disabled
        }

        MediaPlayer mediaPlayer = isCorrect ? correctSound : wrongSound;
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    // Options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);

        // Update icon for the sound menu item based on ttsOn state
        MenuItem soundItem = menu.findItem(R.id.action_sound);
        updateSoundIcon(soundItem);

        // Update icon for the speech menu item based on speakOn state
        MenuItem speechItem = menu.findItem(R.id.dictionary);
        updateSpeechIcon(speechItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_telegram) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.telegram)));
            startActivity(browserIntent);
            return true;
        }

        // The action_sound item toggles text-to-speech. The dictionary item below toggles the
        // answer sound effects.
        if (id == R.id.action_sound) {
            boolean newTtsOn = !ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, newTtsOn);
            if (newTtsOn) {
                speakQuestion();
            } else {
                stopSpeech();
            }
            updateSoundIcon(item); // Update the icon after toggling
            return true;
        }

        if (id == R.id.dictionary) {
            boolean newSpeakOn = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, newSpeakOn);
            if (newSpeakOn) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSpeechIcon(item); // Update the icon after toggling
            return true;
        }

        if (id == R.id.action_settings) {
            // Handle settings action
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void updateSoundIcon(MenuItem item) {
        int iconResource = ThemeSettings.isTtsEnabled(this) ? R.drawable.ic_speaker_on : R.drawable.ic_speaker_off;
        item.setIcon(iconResource);
    }

    private void updateSpeechIcon(MenuItem item) {
        int iconResource = ThemeSettings.isSoundEnabled(this) ? 2131165380 : 2131165381;
        item.setIcon(iconResource);
    }

    // Show current question
    private void showCurrentQuestion() {
        if (currentIndex < questionBank.length) {
            levelText.setText(questionBank[currentIndex]);
            // Option C text comes from quizData and option D from choices3. Every a to d mapping
            // in this class (highlighting, correct answer text, bookmarks, results) must keep this
            // order.
            optionATextView.setText(choices[currentIndex]);
            optionBTextView.setText(choices2[currentIndex]);
            optionCTextView.setText(quizData[currentIndex]);
            optionDTextView.setText(choices3[currentIndex]);

            // Reset backgrounds to default
            introLayout.setBackgroundResource(R.drawable.buttons1);
            optionBLayout.setBackgroundResource(R.drawable.buttons1);
            optionCLayout.setBackgroundResource(R.drawable.buttons1);
            helpLayout.setBackgroundResource(R.drawable.buttons1);

            // This reapplies a stored answer when an already answered index is shown again.
            if (answerKeys != null && currentIndex >= 0 && currentIndex < answerKeys.length && !answerKeys[currentIndex].isEmpty()) {
                String selectedAnswer = answerKeys[currentIndex];
                highlightUserAnswer(selectedAnswer);
            }

            invalidateOptionsMenu(); // Refresh menu
        }
    }

    // Disable options
    private void disableOptions() {
        introLayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        helpLayout.setEnabled(false);
    }

    private void speakQuestion() {
        if (textToSpeech != null) {
            String textToSpeak = buildSpeechText();
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu(); // Refresh menu
        }
    }

    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu(); // Refresh menu
        }
    }

    // Helper methods for speech

    // Question and options as one text for speech, Roman numerals spelled out
    private String buildSpeechText() {
        // The two string resources are used as regular expressions by replaceAll, so any regex
        // metacharacters in them take their regex meaning. Because "II" is replaced anywhere in
        // the text, not only after a hyphen, it runs before "-I".
        return (levelText.getText().toString().replaceAll(getString(2131886376), "")
                .replaceAll(getString(2131886190), "").trim()
                + ". Option A: " + optionATextView.getText().toString()
                + ". Option B: " + optionBTextView.getText().toString()
                + ". Option C: " + optionCTextView.getText().toString()
                + ". Option D: " + optionDTextView.getText().toString())
                .replace("II", "Two")
                .replace("-I", "One");
    }

    /**
     * This returns "" when the stored key is not one of a to d.
     */
    private String getCorrectAnswerText(int questionIndex) {
        String correctAnswer = answers[questionIndex];

        switch (correctAnswer) {
            case "a":
                return choices[questionIndex];
            case "b":
                return choices2[questionIndex];
            case "c":
                return quizData[questionIndex];
            case "d":
                return choices3[questionIndex];
        }
        return "";
    }

    // Handle answer selection
    private void handleAnswer(String answerKey) {
        // Any question still being read is cut off before the feedback is spoken.
        silenceSpeech();
        String quizData1 = descriptions[currentIndex];
        // A description of "_" means there is no explanation, so the correct option's text is
        // shown instead.
        if (quizData1.equals("_")) {
            String correctAnswerText = getCorrectAnswerText(currentIndex);
            progressText.setText("सही उत्तर :-\n" + correctAnswerText); // Correct answer.
        } else {
            progressText.setText("व्याख्या :-\n" + descriptions[currentIndex]); // Explanation.
        }

        hintLayout.setVisibility(View.VISIBLE);
        hintLayout.startAnimation(correctAnimation);
        boolean isCorrect = false;
        // Only the first tap on a question is scored and stored. handleButtonAction resets
        // answeredQuestion to 0 when it moves to the next question.
        if (answeredQuestion == 0) {
            answeredQuestion = 1;
            answerKeys[currentIndex] = answerKey; // Store user’s answer

            isCorrect = answers[currentIndex].equals(answerKey);
            if (isCorrect) {
                progressCorrect++;
                playSound(true);
            } else {
                progressWrong++;
                playSound(false);
            }

            highlightUserAnswer(answerKey);
            disableOptions();
        } else {
            isCorrect = answers[currentIndex].equals(answerKey);
            playSound(isCorrect);
            highlightUserAnswer(answerKey);
        }
        // After this, onResume speaks progressText rather than the question.
        isSolutionShared =true;
        speakFeedback(isCorrect, quizData1);
    }

    private void speakFeedback(boolean isCorrect, String quizData1) {
        // Check if TTS is enabled
        if (!ThemeSettings.isTtsEnabled(this)) {
            return; // Do nothing if TTS is disabled
        }
        String feedback = isCorrect ? "Correct answer. " : "Wrong answer. ";

        // The Roman numeral replacements run longest first. If "-I" ran first, "-III" would become
        // "OneII".
        String explanation = quizData1.equals("_")
                ? feedback + "व्याख्या उपलब्ध नहीं।" // No explanation available.
                : feedback + "व्याख्या: " + quizData1; // Add explanation.

        // Replace abbreviations for Roman numerals
        explanation = explanation.replace("-III", "Three")
                .replace("-II", "Two")
                .replace("-I", "One");

        textToSpeech.speak(explanation, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * The Next button only moves on once the current question has been answered. pageMargin is the
     * last index of the set (start + 9); reaching it switches to the results branch.
     */
    private void handleButtonAction(ActionBar actionBar, View view) {
        if (currentIndex < pageMargin) { // pageMargin is the last index of the current ten-question set
            if (answeredQuestion != 0)
                { 
                currentIndex++;
                currentLevel++;
                // Update the Action Bar Title
                actionBar.v(currentLevel + "/10");
                hintLayout.setVisibility(View.INVISIBLE);
                progressText.setText("");
                // Enable options
                introLayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                helpLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark_question));
                // For a new question, the answer key is still "", so no highlight is applied.
                showCurrentQuestion();
                introLayout.setBackgroundResource(R.drawable.buttons1);
                optionBLayout.setBackgroundResource(R.drawable.buttons1);
                optionCLayout.setBackgroundResource(R.drawable.buttons1);
                helpLayout.setBackgroundResource(R.drawable.buttons1);
                answeredQuestion = 0;
                levelText.startAnimation(questionFadeAnimation);
                // Speech
                if (ThemeSettings.isTtsEnabled(this)){
                    speakQuestion();
                }
                else{
                    stopSpeech();
                }
            } 
                else {
                    Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
                    return; // Return if no answer is selected.
                }
        }
        else {
            if (answeredQuestion != 0) {
                    int pageMargin1 = pageMargin + 9;
                    if (currentIndex <= pageMargin1) {
                    // On the last question of a set, this starts the results screen via the
                    // getIntent override and then finishes this activity.
                    startActivity(getIntent());
                    finish();
                }
            } 
            else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
                return; // Return if no answer is selected.
            }
        }
    }

    // Save bookmarked question
    private void saveBookmark() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.bookmarks_prefs), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The base key holds the question text, and each suffix holds one field. Two bookmarks
        // saved in the same millisecond share the same key, and the later one overwrites the
        // earlier.
        String key = getString(R.string.bookmark_key) + System.currentTimeMillis();
        editor.putString(key, questionBank[currentIndex]);
        editor.putString(key + getString(R.string.option_a_key), choices[currentIndex]);
        editor.putString(key + getString(R.string.option_b_key), choices2[currentIndex]);
        editor.putString(key + getString(R.string.option_c_key), quizData[currentIndex]);
        editor.putString(key + getString(R.string.option_d_key), choices3[currentIndex]);
        String correctAnswer = getCorrectAnswerText(currentIndex);
        editor.putString(key + getString(R.string.correct_answer_key), correctAnswer);
        editor.putString(key + getString(R.string.compared_key), descriptions[currentIndex]);
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until handleButtonAction re-enables it on the next question.
        bookmarkButton.setEnabled(false); // Disable bookmark button after bookmarking
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    // Reset the quiz
    private void resetQuiz() {
        answeredQuestion = 0;
        pageMargin = 0;
        progressCorrect = 0;
        progressWrong = 0;
        currentIndex = 0;
        currentLevel = 1;
    }

    // Email report handling
    private void sendEmailReport(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});

        String subject = levelText.getText() + "\n" + "[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText() + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText();
        // This is the answer key letter, not the option text.
        String correctop = "Ans:- " + answers[currentIndex];
        subject = subject + "\n" + correctop;

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_error));
        // The question block goes into the body. The subject is the fixed error string.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + oct_23_main.dateLabels[oct_23_main.selectedIndex] + " \n" + subject + "\n\n" + "Explain About Error:\n");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Every caller of getIntent on this activity gets this new ResultActivity intent, not the
     * intent that launched the activity. It carries one set of ten questions under keys suffixed 1
     * to 10.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);

        // Worked example: for the set that starts at 20, the last index is 29, and (29 - 1) / 10 *
        // 10 = 20, so indices 20 to 29 become extras 1 to 10. When currentIndex is 0, Java's
        // division truncates toward zero, so startIndex is also 0.
        int startIndex = (currentIndex - 1) / 10 * 10;

        if (questionBank != null && choices != null && choices2 != null && quizData != null && choices3 != null && answers != null && descriptions != null && answerKeys != null) {
            for (int i = 1; i <= 10; i++) {
                // If any array is too short, copying stops here. Later suffixes are then absent
                // from the intent, and a warning is logged.
                if (startIndex < questionBank.length && startIndex < choices.length && startIndex < choices2.length && startIndex < quizData.length && startIndex < choices3.length && startIndex < answers.length && startIndex < descriptions.length && startIndex < answerKeys.length) {
                    String question = questionBank[startIndex];
                    String optionAText = choices[startIndex];
                    String optionBText = choices2[startIndex];
                    String optionCText = quizData[startIndex];
                    String optionDText = choices3[startIndex];
                    String correctAnswerKey = answers[startIndex];
                    String questionSolution = descriptions[startIndex];
                    String userAnswerKey = answerKeys[startIndex];

                    intent.putExtra("QUESTIONS" + i, question);
                    intent.putExtra("OPTION_A" + i, optionAText);
                    intent.putExtra("OPTION_B" + i, optionBText);
                    intent.putExtra("OPTION_C" + i, optionCText);
                    intent.putExtra("OPTION_D" + i, optionDText);
                    intent.putExtra("CORRECT_ANSWERS" + i, correctAnswerKey);
                    intent.putExtra("DESCRIPTIONS" + i, questionSolution);
                    intent.putExtra("USER_ANSWERS" + i, userAnswerKey);

                    startIndex++;
                } else {
                    Log.w("getIntent", "Array lengths are not as expected.");
                    break;
                }
            }
        } else {
            Log.e("getIntent", "One or more arrays are null.");
        }
        return intent;
    }

    @Override
    public void onBackPressed() {

        // The quiz state is static and shared across instances, so it is cleared before returning
        // to the main list.
        answeredQuestion = 0;
        pageMargin = 0;
        progressCorrect = 0;
        progressWrong = 0;
        currentIndex = 0;
        currentLevel = 1;
        silenceSpeech();
        Intent intent = new Intent(getApplicationContext(), oct_23_main.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inside_layout);

        // Hide the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Set the Action Bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.q(R.layout.top_layout);

        getSupportActionBar().s(true);

        actionBar.v("1/10");


        adContainer = findViewById(R.id.adContainer);
        // The container stays hidden until a banner actually loads, and it is hidden again if
        // loading fails.
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_id));
        adView.setAdSize(getBannerAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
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

        // Initialize Mobile Ads SDK, then load the banner
        MobileAds.initialize(this, this::onAdsInitialized);

        // Initialize TextView references
        levelText = findViewById(R.id.h1);
        optionATextView = findViewById(R.id.choice1);
        optionBTextView = findViewById(R.id.choice2);
        optionCTextView = findViewById(R.id.choice3);
        optionDTextView = findViewById(R.id.choice4);
        emailButton = findViewById(R.id.email);
        progressText = findViewById(R.id.progressTxt);


        // Initialize layout references
        introLayout = findViewById(R.id.layout1);
        optionBLayout = findViewById(R.id.layout2);
        optionCLayout = findViewById(R.id.layout3);
        helpLayout = findViewById(R.id.layout4);
        hintLayout = findViewById(R.id.layouthint);


        // Make the options clickable
        introLayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        helpLayout.setClickable(true);

        // Reset quiz state
        resetQuiz();

        // Load font size preference
        float margin = ThemeSettings.getFontSize(this);

        // Apply the font size to all relevant TextViews
        levelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, margin);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, margin);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, margin);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, margin);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, margin);
        progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, margin);


        // Initialize button references
        bookmarkButton = findViewById(R.id.bookmarkButton); // Bookmark button
        optionBButton = findViewById(R.id.playball); // Button for sharing
        nextButton = findViewById(R.id.nextTxt); // Next button

        // Initialization logic for buttons
        if (levelText == null || optionATextView == null || optionBTextView == null || optionCTextView == null ||
                optionDTextView == null || emailButton == null || progressText == null ||
                nextButton == null || optionBButton == null || bookmarkButton == null)
        {
            Log.e("InitializationError", "solution TextView is null");
        }

        // Initialize MediaPlayers
        if (correctSound == null) {
            // MediaPlayer.create returns null on failure, which is why every use of these players
            // checks for null.
            correctSound = MediaPlayer.create(this, R.raw.correct);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        }

        // Load animations
        questionFadeAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_right_to_left);
        correctAnimation = AnimationUtils.loadAnimation(this, R.anim.grow_from_top);
        levelText.startAnimation(questionFadeAnimation);

        // Set click listeners
        setOptionClickListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);

        // Initialize answerKeys array
        answerKeys = new String[questionBank.length];
        // The empty string marks "not answered". showCurrentQuestion relies on it through
        // isEmpty(), and a null element there would throw.
        Arrays.fill(answerKeys, "");

        // Set initial button state
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        nextButton.setOnClickListener(v -> handleButtonAction(actionBar, v));

        // Initialize TextToSpeech
        try {
            // If construction throws, textToSpeech stays null, and the speech helpers that check
            // for null do nothing.
            textToSpeech = new TextToSpeech(this, this::onInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        emailButton.setOnClickListener(this::sendEmailReport);
        optionBButton.setOnClickListener(this::shareOnWhatsapp);

        // Initialize the page margin and index
        int stt = oct_23_main.selectedIndex;
        // Set n starts at question n * 10. For example, selected index 3 starts at question 30.
        if (stt != 0) {
            stt *= 10;
        }
        currentIndex = stt;

        levelText = findViewById(R.id.h1);

        // Show the first question
        showCurrentQuestion();

        // This must run after currentIndex is set from the selected set. For example, set 2 starts
        // at 20, so pageMargin is 29.
        pageMargin = currentIndex + 9;

    }

    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd(); // Load the banner ad
    }

    // Set click listeners for options
    private void setOptionClickListeners() {
        introLayout.setOnClickListener(this::onOptionAClicked);
        optionBLayout.setOnClickListener(this::onOptionBClicked);
        optionCLayout.setOnClickListener(this::onOptionCClicked);
        helpLayout.setOnClickListener(this::onOptionDClicked);
    }

    // Handle bookmark click
    private void onBookmarkClicked(View view) {
        saveBookmark();
        }

    private void onInit(int status) {
        // Speaking the first question waits until the engine reports success and the Hindi locale
        // is accepted. The constructor returns before it is ready.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(new Locale("hi", "IN")); // Set to Hindi
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Language data is missing or the language is not supported.
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            // Initialization failed.
            Log.e("TTS", "Initialization failed");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (correctSound != null) {
            // A released player must not be used again. Setting the field to null makes the null
            // checks skip it.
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
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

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

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            // Once an answer has been given in this activity, resuming rereads the hint text
            // instead of the question.
            String textToSpeak = isSolutionShared? progressText.getText().toString() : buildSpeechText();
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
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

}
