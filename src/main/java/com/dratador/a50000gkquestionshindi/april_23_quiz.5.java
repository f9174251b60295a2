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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
 * Quiz screen for one page of ten questions. Questions are read from the parallel arrays
 * questions, options2, options, choices and quizOptions, answered through correctAnswers ("a" to
 * "d") and explained through explanations ("_" means none).
 */
public class april_23_quiz extends AppCompatActivity {
    /**
     * Static, like the counters below: shared by every instance of this activity and kept until
     * resetQuizState runs.
     */
    public static int currentIndex;

    TextView questionText;
    TextView solutionText;
    TextView reportText;
    private TextToSpeech textToSpeech;
    TextView optionA;
    TextView optionB;
    private String[] answerOptions;
    /**
     * 0 while the current question is unanswered; any other value means it has been answered and
     * Next may advance.
     */
    public static int answerState;
    /**
     * Last array index of the current page, set in onCreate as the start index plus 9.
     */
    public static int pageEndIndex;

    TextView optionC;
    TextView optionD;
    Button nextButton;
    Button optionTwoButton;
    Button bookmarkButton;

    private RelativeLayout headerLayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;
    private RelativeLayout optionDLayout;

    private RelativeLayout solutionPanel;

    public static int questionNumber = 1;
    public static int correctCount;
    public static int wrongCount;
    private FrameLayout adContainer;
    private AdView adView;
    Animation fadeInAnimation;
    Animation slideInAnimation;


    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    /**
     * Set on the first answer and checked by onResume to choose between re-reading the solution
     * and re-reading the question.
     */
    private boolean answered = false;

    /**
     * invalidateOptionsMenu rebuilds the menu, so onCreateOptionsMenu refreshes the speech and
     * sound icons from the stored settings.
     */
    private void stopTts() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0f, 0f);
        if (wrongSound != null) wrongSound.setVolume(0f, 0f);
    }

    private void unmuteSounds() {
        if (correctSound != null) correctSound.setVolume(1f, 1f);
        if (wrongSound != null) wrongSound.setVolume(1f, 1f);
    }

    private void updateSpeechMenuIcon(MenuItem speechMenuItem) {
        speechMenuItem.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.ic_volumeon : R.drawable.ic_volumeoff);
    }

    private void updateSoundMenuIcon(MenuItem soundMenuItem) {
        soundMenuItem.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
    }

    /**
     * The letter-to-array mapping here (A options2, B options, C choices, D quizOptions) must
     * match getCorrectAnswerText, highlightAnswer and the result extras. Otherwise the marked
     * answer and the shown text disagree.
     */
    private void showCurrentQuestion() {
        // Past the end of questions nothing is updated, and the previous question stays on screen.
        if (currentIndex < questions.length) {  // Ensure the index is valid
            questionText.setText(questions[currentIndex]);
            optionA.setText(options2[currentIndex]);
            optionB.setText(options[currentIndex]);
            optionC.setText(choices[currentIndex]);
            optionD.setText(quizOptions[currentIndex]);

            // Reset background for all options
            headerLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionBLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionCLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionDLayout.setBackgroundResource(R.drawable.rectangle_border_normal);

            // Re-applies the colours only when an answer was already stored for this index.
            // Entries start as "", so a new question shows no marking.
            if (answerOptions != null && currentIndex >= 0 && currentIndex < answerOptions.length && !answerOptions[currentIndex].isEmpty()) {
                highlightAnswer(answerOptions[currentIndex]);
            }
            // Update the options menu to reflect changes
            invalidateOptionsMenu();
        }
    }

    /**
     * Checks the setting as well as the player volume, so sound stays off even if a player was
     * never muted. A player is null when MediaPlayer.create failed, and then nothing plays.
     */
    private void playFeedbackSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (sound != null) sound.start();
    }

    /**
     * The two resource patterns are removed from the question before it is read aloud. "II" is
     * replaced before "-I", so "-II" is spoken as "-Two" and not "OneI".
     */
    private String buildSpeechText() {
        return (questionText.getText().toString().replaceAll(getString(R.string.drawablePattern), "")
                .replaceAll(getString(R.string.javaPattern), "").trim() + ". " +
                "Option A: " + optionA.getText().toString() + ". " +
                "Option B: " + optionB.getText().toString() + ". " +
                "Option C: " + optionC.getText().toString() + ". " +
                "Option D: " + optionD.getText().toString())
                .replace("II", "Two").replace("-I", "One");
    }

    private void speakQuestion() {
        if (textToSpeech != null) {
            String textToSpeak = buildSpeechText();
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }


    /**
     * "_" in explanations means no explanation; a fixed Hindi phrase is spoken instead.
     */
    private void speakSolution(boolean isCorrect, String solution) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String textToSpeak = (isCorrect ? "Correct answer. " : "Wrong answer. ");
            if (solution.equals("_")) {
                textToSpeak += "व्याख्या उपलब्ध नहीं।";
            } else {
                textToSpeak += "व्याख्या: " + solution;
                // Longest numeral first: with "-I" replaced first, "-III" would become "OneII".
                textToSpeak = textToSpeak.replace("-III", "Three");
                textToSpeak = textToSpeak.replace("-II", "Two");
                textToSpeak = textToSpeak.replace("-I", "One");
            }
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Returns the option text for the stored correct letter, for example "c" gives choices[index].
     * Any other letter gives "".
     */
    private String getCorrectAnswerText(int index) {
        String correctAnswer = correctAnswers[index];
        switch (correctAnswer) {
            case "a":
                return options2[index];
            case "b":
                return options[index];
            case "c":
                return choices[index];
            case "d":
                return quizOptions[index];
            default:
                return "";
        }
    }

    /**
     * Steps, in order: stop speech, show the explanation (or the correct option when it is "_"),
     * record and score the first answer, then speak the result.
     */
    private void onAnswerSelected(String selectedAnswer) {
        stopSpeech();
        String explanation = explanations[currentIndex];

        // With no explanation the panel shows the correct option's text instead.
        if (explanations[currentIndex].equals("_")) {
            String correctAnswer = getCorrectAnswerText(currentIndex);
            solutionText.setText("सही उत्तर :-\n" + correctAnswer);
        } else {
            solutionText.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }

        solutionPanel.setVisibility(View.VISIBLE);
        solutionPanel.startAnimation(slideInAnimation);



        boolean isCorrect;

        // Only the first answer per question is scored and stored. Then the options are disabled,
        // so the counts cannot be raised twice.
        if (answerState == 0) {
            answerState = 1;
            answerOptions[currentIndex] = selectedAnswer;
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            if (isCorrect) {
                correctCount++;
                playFeedbackSound(true);
            } else {
                wrongCount++;
                playFeedbackSound(false);
            }

            highlightAnswer(selectedAnswer);
            disableOptions();
        } else {

            // A later selection only recolours and replays the sound; the counts and the stored
            // answer stay unchanged.
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            playFeedbackSound(isCorrect);
            highlightAnswer(selectedAnswer);

        }
        answered = true;
        speakSolution(isCorrect, explanation);
    }



    private void disableOptions() {
        headerLayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    private void setOptionListeners() {
        headerLayout.setOnClickListener(this::onOptionAClick);
        optionBLayout.setOnClickListener(this::onOptionBClick);
        optionCLayout.setOnClickListener(this::onOptionCClick);
        optionDLayout.setOnClickListener(this::onOptionDClick);
    }

    /**
     * Colours the selected option green when right and red when wrong. After a wrong pick the
     * correct option is also turned green, so both are visible. An unknown letter colours nothing
     * but the correct option.
     */
    private void highlightAnswer(String selected) {
        headerLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
        optionBLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
        optionCLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
        optionDLayout.setBackgroundResource(R.drawable.rectangle_border_normal);

        switch (selected) {
            case "a":
                if (correctAnswers[currentIndex].equals("a")) {
                    headerLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    headerLayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;

            case "b":
                if (correctAnswers[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;

            case "c":
                if (correctAnswers[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;

            case "d":
                if (correctAnswers[currentIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.rounded_border_backgroundred);
                }
                break;
        }

        if (!selected.equals(correctAnswers[currentIndex])) {
            switch (correctAnswers[currentIndex]) {
                case "a":
                    headerLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;

                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;

                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;

                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.rectangle_border_correct);
                    break;
            }
        }
    }

    /**
     * The adaptive banner needs its width in dp. For example, 1080 px at density 3.0 gives 360 dp.
     */
    private AdSize buildAdSize() {
        DisplayMetrics display = getResources().getDisplayMetrics();
        float density = getResources().getDisplayMetrics().density;
        int adWidth = (int) (display.widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called from the MobileAds initialization callback, so the request goes out only after the
     * SDK has started.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Clears only the static counters; answerOptions is per instance and is rebuilt in onCreate.
     */
    private void resetQuizState() {
        answerState = 0;
        pageEndIndex = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
    }

    // Builds the result screen intent for the current page of ten questions
    @Override
    public Intent getIntent() {
        // This overrides Activity.getIntent, so every caller receives a new result intent and not
        // the intent that launched this screen.
        Intent intent = new Intent(this, ResultActivity.class);

        // Rounds down to the start of the page. When called at pageEndIndex 29, (29 - 1) / 10 * 10
        // = 20, so extras 1 to 10 carry indices 20 to 29. Java division truncates toward zero, so
        // currentIndex 0 also gives 0.
        int arrayStartIndex = (currentIndex - 1) / 10 * 10;

        if (questions == null || options2 == null || options == null || choices == null ||
                quizOptions == null || correctAnswers == null || explanations == null || answerOptions == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intent;
        }

        // Extras are numbered from 1 (QUESTIONS1 to QUESTIONS10). If any array ends early, the
        // loop stops and the result screen gets fewer than ten entries.
        for (int i = 1; i <= 10; i++) {
            if (arrayStartIndex >= questions.length || arrayStartIndex >= options2.length ||
                    arrayStartIndex >= options.length || arrayStartIndex >= choices.length ||
                    arrayStartIndex >= quizOptions.length || arrayStartIndex >= correctAnswers.length ||
                    arrayStartIndex >= explanations.length || arrayStartIndex >= answerOptions.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                break;
            }

            intent.putExtra("QUESTIONS" + i, questions[arrayStartIndex]);
            intent.putExtra("OPTION_A" + i, options2[arrayStartIndex]);
            intent.putExtra("OPTION_B" + i, options[arrayStartIndex]);
            intent.putExtra("OPTION_C" + i, choices[arrayStartIndex]);
            intent.putExtra("OPTION_D" + i, quizOptions[arrayStartIndex]);
            intent.putExtra("CORRECT_ANSWERS" + i, correctAnswers[arrayStartIndex]);
            intent.putExtra("DESCRIPTIONS" + i, explanations[arrayStartIndex]);
            intent.putExtra("USER_ANSWERS" + i, answerOptions[arrayStartIndex]);
            arrayStartIndex++;
        }

        return intent;
    }

    private void shareToWhatsapp(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(
                Intent.EXTRA_TEXT,
                questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + optionB.getText()
                        + "\n[C] " + optionC.getText() + "\n[D] " + optionD.getText() + "\n\n" + getString(R.string.app_link)
        );

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called. The static state is cleared and the main screen is
        // started instead.
        resetQuizState();
        stopSpeech();
        startActivity(new Intent(getApplicationContext(), april_23_main.class));
    }

    // initialization stage
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout._april_23_layout);
        getWindow().setFlags(1024, 1024);

        ActionBar actionBar = getSupportActionBar();
        actionBar.q(R.layout.actionbar_layout);
        getSupportActionBar().s(true);

        // The counter text starts at 1 of 10, matching questionNumber after resetQuizState.
        // onNextClick builds the later values the same way.
        actionBar.v("1/" + 10);

        // Initialize FrameLayout
        adContainer = findViewById(R.id.ad_container);
        // Hidden until onAdLoaded, and hidden again on a failed load, so no empty banner space
        // shows.
        adContainer.setVisibility(View.GONE);

        // Create AdView dynamically
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.app_id_banner1));
        adView.setAdSize(buildAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        MobileAds.initialize(this, this::onAdsInitialized);

        // Initialize views
        questionText = findViewById(R.id.questionText);
        optionA = findViewById(R.id.optionA);
        optionB = findViewById(R.id.optionB);
        optionC = findViewById(R.id.optionC);
        optionD = findViewById(R.id.optionD);
        reportText = findViewById(R.id.reportText);
        solutionText = findViewById(R.id.solutionText);
        headerLayout = findViewById(R.id.headerLayout);
        optionBLayout = findViewById(R.id.optionBLayout);
        optionCLayout = findViewById(R.id.optionCLayout);
        optionDLayout = findViewById(R.id.optionDLayout);
        solutionPanel = findViewById(R.id.solutionPanel);

        // Make the option layouts clickable
        headerLayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        resetQuizState();

        float textSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionA.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionB.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionC.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        optionD.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        solutionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);



        bookmarkButton = findViewById(R.id.bookmarkButton);
        optionTwoButton = findViewById(R.id.optionTwoButton);
        nextButton = findViewById(R.id.nextButton);

        if (questionText == null || optionA == null || optionB == null || optionC == null || optionD == null ||
                reportText == null || solutionText == null || nextButton == null || optionTwoButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        // MediaPlayer.create returns null on failure. Every later use checks for null.
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct_cachaching);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        }

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in);
        questionText.startAnimation(fadeInAnimation);

        setOptionListeners();

        // Bookmark button functionality
        bookmarkButton.setOnClickListener(this::onBookmarkClick);

        // Initialize answerOptions array
        answerOptions = new String[questions.length];
        // One slot per question, filled with "" so that isEmpty() in showCurrentQuestion means
        // unanswered.
        Arrays.fill(answerOptions, "");

        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        }else{
            muteSounds();
        }

        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        // Initialize the TextToSpeech object
        try {
            // If construction throws, textToSpeech stays null, and the null checks in stopTts,
            // speakQuestion, onPause and onResume skip speech.
            textToSpeech = new TextToSpeech(this, this::onTtsInitialized);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        reportText.setOnClickListener(this::onReportClick);

        optionTwoButton.setOnClickListener(this::shareToWhatsapp);

        // Page p starts at index p * 10, for example page 3 covers indices 30 to 39. This must run
        // after resetQuizState, which sets currentIndex to 0.
        currentIndex = april_23_main.selectedIndex;
        if (currentIndex != 0) {
            currentIndex = currentIndex * 10;
        }
        questionText = findViewById(R.id.questionText);
        showCurrentQuestion();
        // Set after currentIndex is final for the page; onNextClick compares against it.
        pageEndIndex = currentIndex + 9;
    }

    private void onReportClick(View view) {
        String subject = getString(R.string.text111);
        // The answer is sent as the stored letter, not the option text.
        String body = questionText.getText() + "\n[A] " + optionA.getText() + "\n[B] " + optionB.getText() + "\n[C] " + optionC.getText() + "\n[D] " + optionD.getText() + "\n" + "Ans:- " + correctAnswers[currentIndex];
        String question = april_23_main.dates[april_23_main.selectedIndex] + " \n" + body + "\n\n" + "Explain About Error:\n";
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.text114)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, question);
        // A chooser lets the user pick any app that handles the message/rfc822 type.
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    private void onTtsInitialized(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The first question is read aloud only when the Hindi locale is available. Later
            // speak calls still run if it is not.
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

    private void onNextClick(ActionBar actionBar, View v) {
        // Moving on needs an answer to the current question; otherwise the toast at the end is
        // shown.
        if (currentIndex < pageEndIndex && answerState != 0) {
            currentIndex++;
            questionNumber++;
            actionBar.v(questionNumber + "/10");

            solutionPanel.setVisibility(View.INVISIBLE);
            solutionText.setText("");
            headerLayout.setEnabled(true);
            optionBLayout.setEnabled(true);
            optionCLayout.setEnabled(true);
            optionDLayout.setEnabled(true);
            bookmarkButton.setEnabled(true); // Enable bookmark button
            bookmarkButton.setText(getString(R.string.text104));

            showCurrentQuestion();


            // Reset after showCurrentQuestion, so the new question starts unanswered. The
            // backgrounds are then cleared again whatever that call restored.
            answerState = 0;

            headerLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionBLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionCLayout.setBackgroundResource(R.drawable.rectangle_border_normal);
            optionDLayout.setBackgroundResource(R.drawable.rectangle_border_normal);

            // Start fade-in animation for the question text
            questionText.startAnimation(fadeInAnimation);

            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopTts();
            }
        } else if (currentIndex >= pageEndIndex && answerState != 0) {
            // Last question of the page answered: show the results
            if (currentIndex <= pageEndIndex + 9) {
                // Build the result extras before finish(), while the arrays and currentIndex still
                // hold this page.
                startActivity(getIntent());
                finish(); // Finish current activity
            }
        } else {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    private void onBookmarkClick(View view) {
        bookmarkCurrentQuestion();
    }

    private void onOptionAClick(View view) {
        onAnswerSelected("a");
    }

    private void onOptionBClick(View view) {
        onAnswerSelected("b");
    }

    private void onOptionCClick(View view) {
        onAnswerSelected("c");
    }

    private void onOptionDClick(View view) {
        onAnswerSelected("d");
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void bookmarkCurrentQuestion() {
        SharedPreferences bookmarkPrefs = getSharedPreferences(getString(R.string.text109), MODE_PRIVATE);
        SharedPreferences.Editor editor = bookmarkPrefs.edit();
        // The key takes a millisecond timestamp, so bookmarking the same question again adds a new
        // entry. Two bookmarks in the same millisecond would share one key.
        String question = getString(R.string.text110) + System.currentTimeMillis();
        editor.putString(question, questions[currentIndex]);
        editor.putString(question + getString(R.string.optionA), options2[currentIndex]);
        editor.putString(question + getString(R.string.optionB), options[currentIndex]);
        editor.putString(question + getString(R.string.optionC), choices[currentIndex]);
        editor.putString(question + getString(R.string.optionD), quizOptions[currentIndex]);
        // Stores the correct option's text, not its letter.
        editor.putString(question + getString(R.string.correctAnswer), getCorrectAnswerText(currentIndex));
        editor.putString(question + getString(R.string.explanations), explanations[currentIndex]);
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Re-enabled by onNextClick when the next question is shown.
        bookmarkButton.setEnabled(false); // Disable bookmark button after bookmarking
        bookmarkButton.setText(getString(R.string.text112));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        MenuItem speechMenuItem = menu.findItem(R.id.action_speech);
        updateSpeechMenuIcon(speechMenuItem);
        MenuItem soundMenuItem = menu.findItem(R.id.action_sound);
        updateSoundMenuIcon(soundMenuItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_star) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.app_link)));
            startActivity(intent);
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        } else if (id == R.id.action_sound) {
            // The value is read before the toggle, so true here means sound is being switched off.
            boolean soundEnabled = ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, !soundEnabled); // Toggle the sound setting

            if (soundEnabled) {
                muteSounds();
            } else {
                unmuteSounds();
            }

            updateSoundMenuIcon(item);
            return true;
        } else if (id == R.id.action_speech) {
            boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !ttsEnabled);

            if (ttsEnabled) {
                stopTts();
            } else {
                speakQuestion();
            }

            updateSpeechMenuIcon(item);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech is stopped here; onResume starts it again from the beginning because QUEUE_FLUSH
        // drops anything queued.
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

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        // After an answer the solution panel text is read, otherwise the whole question with its
        // options.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String textToSpeak;
            if (answered) {
                textToSpeak = solutionText.getText().toString();
            } else {
                textToSpeak = buildSpeechText();
            }
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Players are set to null after release, so the null checks elsewhere skip them.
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

        // shutdown releases the speech engine; the instance is not used after this point.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
