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

public class sep_22_quiz extends androidx.appcompat.app.c_2 {

    /**
     * These fields are static, so they outlive the activity. onCreate and onBackPressed reset them
     * so one quiz run does not carry into the next.
     */
    public static int questionIndex = 0;
    public static int currentAnswered;
    public static int correctCount;
    public static int wrongCount;
    public static int questionNumber = 1;

    /**
     * Index of the last question in the current batch of ten.
     */
    public static int batchEnd = 0;

    TextView questionTextView, optionATextView, optionBTextView, optionCTextView, optionDTextView;
    Button  bookmarkButton, solutionButton, shareButton;
    MediaPlayer correctSound, wrongSound;
    TextView explanationTextView;
    TextView emailButton;
    Animation questionAnimation, explanationAnimation;

    private String[] userAnswers;
    private TextToSpeech textToSpeech;


    private boolean explanationShown = false;

    private FrameLayout adContainer;

    private AdView adView;

    private RelativeLayout optionARow, optionBRow, optionCRow, optionDRow;
    private RelativeLayout explanationLayout;



    private void shareOnWhatsApp(View view) {

        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setType("text/plain");
        // Targeting one package makes startActivity throw ActivityNotFoundException when that app
        // is absent, and the catch below handles it.
        waIntent.setPackage("com.whatsapp"); // Specify WhatsApp package name
        String text = questionTextView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText()
                + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText()+ "\n\n" + getString(R.string.VideoSolutionLink);
        waIntent.putExtra(Intent.EXTRA_TEXT, text);


        try {
            startActivity(waIntent);
        } catch (ActivityNotFoundException e) {
            // WhatsApp is not installed
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    private void onOptionAClick(View view) {
        checkAnswer("a");
    }

    private void onOptionBClick(View view) {
        checkAnswer("b");
    }

    private void onOptionCClick(View view) {
        checkAnswer("c");
    }

    private void onOptionDClick(View view) {
        checkAnswer("d");
    }


    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }



    /**
     * Volume 0 keeps both players allocated. playSound also checks the sound setting before it
     * starts either player.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    private void stopSpeechIfActive() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu(); // Update the menu icon
        }
    }

    /**
     * MediaPlayer.create returns null when a player cannot be created. A null player is skipped
     * silently.
     */
    private void playSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) {
            return;
        }

        MediaPlayer mp = null;
        if (isCorrect && correctSound != null) {
            mp = correctSound;
        } else if (!isCorrect && wrongSound != null) {
            mp = wrongSound;
        }

        if (mp != null) {
            mp.start();
        }
    }

    private void speakQuestion() {
        if (textToSpeech != null) {

            String speechText = buildQuestionSpeech();


            // QUEUE_FLUSH drops any speech still queued, so a new question or feedback is never
            // read after stale text.
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }

    }

    private void speakFeedback(boolean isCorrect, String description) {

        if (!ThemeSettings.isTtsEnabled(this)) return;

        // 1. Determine the intro prefix based on correctness
        String intro = isCorrect ? "Correct answer. " : "Wrong answer. ";

        String speechText;

        // 2. Check if there is no explanation
        if (description.equals("_")) {
            // "Explanation not available"
            speechText = intro + "व्याख्या उपलब्ध नहीं।";
        } else {
            // "Explanation: " followed by the text
            speechText = intro + "व्याख्या: " + description;

            // 3. Spell out the roman numerals -I, -II and -III for the voice
            speechText = speechText.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
        }

        // 4. Speak the constructed sentence
        textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
    }



    /**
     * Same reset as onBackPressed. Run in onCreate before questionIndex is set from the selected
     * set.
     */
    private void resetQuizState() {
        currentAnswered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;
    }





    private void saveBookmark() {

        SharedPreferences sp = getSharedPreferences(getString(R.string.SharedPreferencesKey), MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();
        // The millisecond suffix gives each bookmark its own base key. Every field is stored under
        // that base key plus a per-field suffix.
        String key = getString(R.string.BookmarkKey) + System.currentTimeMillis();
        editor.putString(key, quizQuestions[questionIndex]);
        editor.putString(key + getString(R.string.QuizOptionsKey), quizOptions[questionIndex]);
        editor.putString(key + getString(R.string.QuizItemsKey), quizItems[questionIndex]);
        editor.putString(key + getString(R.string.QuizItems2Key), quizItems2[questionIndex]);
        editor.putString(key + getString(R.string.QuizOptions2Key), quizOptions2[questionIndex]);
        editor.putString(key + getString(R.string.RightAnswerKey), getAnswerText(questionIndex));
        editor.putString(key + getString(R.string.QuizExplanationKey), quizExplanations[questionIndex]);
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Disabled until the next question, so the same question cannot be bookmarked twice in a
        // row.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    private void disableOptions() {
        optionARow.setEnabled(false);
        optionBRow.setEnabled(false);
        optionCRow.setEnabled(false);
        optionDRow.setEnabled(false);
    }

    private void setOptionClickListeners() {
        optionARow.setOnClickListener(this::onOptionAClick);
        optionBRow.setOnClickListener(this::onOptionBClick);
        optionCRow.setOnClickListener(this::onOptionCClick);
        optionDRow.setOnClickListener(this::onOptionDClick);
    }

    private void stopSpeechNow() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1, 1);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1, 1);
        }
    }

    private void updateSpeechIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isTtsEnabled(this)
                        ? R.drawable.ic_action_volume_up
                        : R.drawable.ic_action_volume_mut
        );
    }

    private void showCurrentQuestion() {
        // An index past the end leaves the previous question and options on screen.
        if (questionIndex < quizQuestions.length) {
            questionTextView.setText(quizQuestions[questionIndex]);
            optionATextView.setText(quizOptions[questionIndex]);
            optionBTextView.setText(quizItems[questionIndex]);
            optionCTextView.setText(quizItems2[questionIndex]);
            optionDTextView.setText(quizOptions2[questionIndex]);

            // Reset backgrounds to default
            optionARow.setBackgroundResource(R.drawable.option_background_default);
            optionBRow.setBackgroundResource(R.drawable.option_background_default);
            optionCRow.setBackgroundResource(R.drawable.option_background_default);
            optionDRow.setBackgroundResource(R.drawable.option_background_default);

            // If user already answered, highlight correct/wrong
            if (userAnswers != null &&
                    questionIndex >= 0 &&
                    questionIndex < userAnswers.length &&
                    !userAnswers[questionIndex].isEmpty()) {
                // userAnswers is filled with "", so a non-empty entry means the question was
                // answered and its highlight is restored.
                highlightAnswers(userAnswers[questionIndex]);
            }

            invalidateOptionsMenu(); // refresh TTS icon
        }
    }



    /**
     * The music icon shows the action to take: "off" while sound is enabled. The speech icon
     * instead shows the current state.
     */
    private void updateMusicIcon(MenuItem item) {
        item.setIcon(
                ThemeSettings.isSoundEnabled(this)
                        ? R.drawable.ic_action_music_off
                        : R.drawable.ic_action_music_on
        );
    }

    private AdSize getBannerAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts pixels to dp for the adaptive banner. Example: 1080 px at density 2.75 gives
        // 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String buildQuestionSpeech() {
        // replaceAll treats both string resources as regular expressions, so regex metacharacters
        // in them act as patterns, not literal text.
        String questionText = questionTextView.getText().toString()
                .replaceAll(getString(R.string.quizQuestionString), "")
                .replaceAll(getString(R.string.quizQuestionString_II), "")
                .trim();

        String rawString = questionText + ". Option A: " + optionATextView.getText().toString()
                + ". Option B: " + optionBTextView.getText().toString()
                + ". Option C: " + optionCTextView.getText().toString()
                + ". Option D: " + optionDTextView.getText().toString();

        // Replace "II" with "Two"
        // and "-I" with "One"
        String finalString = rawString.replace("II", "Two")
                .replace("-I", "One");

        return finalString;
    }



    private String getAnswerText(int index) {
        String correctAnswer = answerKeys[index];
        // Keys "a".."d" map to the four option arrays in A, B, C, D order. This is the same order
        // used by showCurrentQuestion and getIntent.
        switch (correctAnswer) {

            case "a":
                return quizOptions[index];

            case "b":
                return quizItems[index];

            case "c":
                return quizItems2[index];

            case "d":
                return quizOptions2[index];

            default:
                // An answer key outside "a".."d" gives an empty string, so a bookmark or
                // explanation shows no answer text.
                return "";
        }
    }


    private void checkAnswer(String selectedAnswer) {
        stopSpeechNow();

        // "_" marks a question with no explanation. The correct option's text is shown in its
        // place, and speakFeedback says that no explanation exists.
        String description = quizExplanations[questionIndex]; // Get the description text

        // Logic for setting the text
        if (description.equals("_")) {
            String correctAnswerText = getAnswerText(questionIndex);
            explanationTextView.setText("सही उत्तर :-\n" + correctAnswerText);
        } else {
            explanationTextView.setText("व्याख्या :-\n" + quizExplanations[questionIndex]);
        }

        // Show the explanation layout with animation
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationAnimation);

        boolean isCorrect;

        // Only the first answer to a question is stored and counted. A later click on the same
        // question only replays the sound and the highlight.
        if (currentAnswered == 0) {
            currentAnswered = 1;
            userAnswers[questionIndex] = selectedAnswer;
            isCorrect = answerKeys[questionIndex].equals(selectedAnswer);

            if(isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }

            highlightAnswers(selectedAnswer);
            // The option rows stay disabled until onNextClicked enables them again for the next
            // question.
            disableOptions();
        } else {
            // Re-answering, just check
            isCorrect = answerKeys[questionIndex].equals(selectedAnswer);
            playSound(isCorrect);
            highlightAnswers(selectedAnswer);
        }

        explanationShown = true;

        // Speaks the Hindi explanation if speech is enabled
        speakFeedback(isCorrect, description);

    }


    /**
     * Paints the selected row green or red. When the choice is wrong, it also paints the correct
     * row green, so at most two rows differ from the default.
     */
    private void highlightAnswers(String selectedAnswer) {
        // Reset all to default
        optionARow.setBackgroundResource(R.drawable.option_background_default);
        optionBRow.setBackgroundResource(R.drawable.option_background_default);
        optionCRow.setBackgroundResource(R.drawable.option_background_default);
        optionDRow.setBackgroundResource(R.drawable.option_background_default);

        // ===== User Answer =====
        switch (selectedAnswer) {
            case "a":
                optionARow.setBackgroundResource(
                        answerKeys[questionIndex].equals("a")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;

            case "b":
                optionBRow.setBackgroundResource(
                        answerKeys[questionIndex].equals("b")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;

            case "c":
                optionCRow.setBackgroundResource(
                        answerKeys[questionIndex].equals("c")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;

            case "d":
                optionDRow.setBackgroundResource(
                        answerKeys[questionIndex].equals("d")
                                ? R.drawable.option_background_correct
                                : R.drawable.option_background_wrong
                );
                break;
        }

        // ===== Correct Answer (if user got it wrong) =====
        if (!selectedAnswer.equals(answerKeys[questionIndex])) {
            // A key outside "a".."d" leaves no row marked as correct.
            switch (answerKeys[questionIndex]) {
                case "a":
                    optionARow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
                case "b":
                    optionBRow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
                case "c":
                    optionCRow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
                case "d":
                    optionDRow.setBackgroundResource(R.drawable.option_background_correct);
                    break;
            }
        }
    }

    private void onAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClicked(View view) {
        saveBookmark();
    }

    private void onNextClicked(androidx.appcompat.app.a_2 actionBar, View view) {

        // Advances only inside the batch. Once questionIndex reaches batchEnd, a Next press opens
        // the results instead.
        if (questionIndex < batchEnd) {

            // Next needs an answer first. currentAnswered is set to 1 only in checkAnswer.
            if (currentAnswered != 0) {
                questionIndex++;
                questionNumber++;
                // questionNumber counts from 1 within the batch, so the title runs "1/10" to
                // "10/10".
                actionBar.v(questionNumber + "/10");

                explanationLayout.setVisibility(View.INVISIBLE);
                explanationTextView.setText("");

                optionARow.setEnabled(true);
                optionBRow.setEnabled(true);
                optionCRow.setEnabled(true);
                optionDRow.setEnabled(true);

                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark));

                showCurrentQuestion();

                optionARow.setBackgroundResource(R.drawable.option_background_default);
                optionBRow.setBackgroundResource(R.drawable.option_background_default);
                optionCRow.setBackgroundResource(R.drawable.option_background_default);
                optionDRow.setBackgroundResource(R.drawable.option_background_default);

                // Cleared after the new question is shown, so the next option click counts as the
                // first answer.
                currentAnswered = 0;
                questionTextView.startAnimation(questionAnimation);

                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeechIfActive();
                }

            } else {
                Toast.makeText(
                        getApplicationContext(),
                        "Choose Your Answer",
                        Toast.LENGTH_SHORT
                ).show();
            }

        } else {

            if (currentAnswered != 0) {
                if (questionIndex > batchEnd + 9) return;

                // getIntent() is overridden, so this launches ResultActivity with the batch
                // answers, and finish() closes the quiz.
                startActivity(getIntent());
                finish();
            } else {
                Toast.makeText(
                        getApplicationContext(),
                        "Choose Your Answer",
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    private void onTtsInitialized(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The question is read aloud on start only when Hindi data is available and speech is
            // enabled.
            int langResult = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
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

    private void sendEmail(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");

        String[] addresses = { getString(R.string.email) };
        emailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);

        // Build Body
        String body = questionTextView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText()
                + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText()+ "\nAns:- " + answerKeys[questionIndex];
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ErrorEmailSubject));
        // The body starts with the date label of the selected set and carries the answer key
        // letter, not the option text.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + sep_22_main.dates[sep_22_main.selectedIndex]+ " \n" +body + "\n\nExplain About Error:\n");

        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    /**
     * Routes this call to onBackPressed, so both paths reset the quiz state the same way.
     */
    @Override
    public boolean b0() {
        onBackPressed();
        return true;
    }

    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);

        int questionsPerResult = 10;

        // Determine the starting index of the current batch within the results activity
        int startIndex = ((questionIndex - 1) / questionsPerResult) * questionsPerResult;

        if (quizQuestions == null || quizOptions == null || quizItems == null || quizItems2 == null ||
                quizOptions2 == null || answerKeys == null || quizExplanations == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            // If any array is null, the intent goes out with no quiz extras at all.
            return intent;
        }

        // Extras are numbered 1..10 ("QUESTIONS1" .. "QUESTIONS10") and hold the values at
        // startIndex .. startIndex + 9.
        for(int i = 1; i <= questionsPerResult; i++) {
            int currentIndex = startIndex + (i - 1);

            // Stops at the first index past the end of any array, so the last batch can send fewer
            // than ten numbered entries.
            if (currentIndex < quizQuestions.length && currentIndex < quizOptions.length &&
                    currentIndex < quizItems.length && currentIndex < quizItems2.length &&
                    currentIndex < quizOptions2.length && currentIndex < answerKeys.length &&
                    currentIndex < quizExplanations.length && currentIndex < userAnswers.length) {

                intent.putExtra("QUESTIONS" + i, quizQuestions[currentIndex]);
                intent.putExtra("OPTION_A" + i, quizOptions[currentIndex]);
                intent.putExtra("OPTION_B" + i, quizItems[currentIndex]);
                intent.putExtra("OPTION_C" + i, quizItems2[currentIndex]);
                intent.putExtra("OPTION_D" + i, quizOptions2[currentIndex]);
                intent.putExtra("CORRECT_ANSWERS" + i, answerKeys[currentIndex]);
                intent.putExtra("DESCRIPTIONS" + i, quizExplanations[currentIndex]);
                intent.putExtra("USER_ANSWERS" + i, userAnswers[currentIndex]);
            } else {
                Log.w("getIntent", "Array lengths are not as expected.");
                break; // Avoid crashing
            }
        }

        return intent;
    }



    /**
     * Resets the static quiz state before returning to the list, because the next launch would
     * otherwise start with the old counts and index.
     */
    @Override
    public void onBackPressed() {
        // Reset quiz-related variables
        currentAnswered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;

        stopSpeechNow();
        Intent intent = new Intent(getApplicationContext(), sep_22_main.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.datahindi_layout);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        androidx.appcompat.app.a_2 actionBar = T();
        actionBar.q(2131493004);
        T().s(true);
        actionBar.v("1/10");

        adContainer = findViewById(R.id.banner_container);

        // Kept hidden until onAdLoaded, so a failed or slow ad leaves no empty gap.
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.bannerAdsUnitId));
        adView.setAdSize(getBannerAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Code to be executed when an ad request fails.
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);

            }

        });

        // The banner request waits for SDK initialization, and adView already exists by the time
        // the callback runs.
        MobileAds.initialize(this, this::onAdInitialized);


        questionTextView = findViewById(R.id.questionTextView);
        optionATextView = findViewById(R.id.optionA);
        optionBTextView = findViewById(R.id.optionB);
        optionCTextView = findViewById(R.id.optionC);
        optionDTextView = findViewById(R.id.optionD);
        emailButton = findViewById(R.id.email_button);
        explanationTextView = findViewById(R.id.DescriptionTextView);

        optionARow = findViewById(R.id.OptionARow);
        optionBRow = findViewById(R.id.OptionBRow);
        optionCRow = findViewById(R.id.OptionCRow);
        optionDRow = findViewById(R.id.OptionDRow);


        explanationLayout = findViewById(R.id.DescriptionLayout);

        optionARow.setClickable(true);
        optionBRow.setClickable(true);
        optionCRow.setClickable(true);
        optionDRow.setClickable(true);


        resetQuizState();



        float fontSize = ThemeSettings.getFontSize(this);

        questionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);



        bookmarkButton = findViewById(R.id.bookmark_button);
        shareButton = findViewById(R.id.share_button);
        solutionButton = findViewById(R.id.solution_button);

        if (questionTextView == null || optionATextView == null || optionBTextView == null || optionCTextView == null || optionDTextView == null
                || emailButton == null || explanationTextView == null || solutionButton == null || shareButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct_sound);
        }

        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong_sound);
        }

        questionAnimation = AnimationUtils.loadAnimation(this, 2130771981);
        explanationAnimation = AnimationUtils.loadAnimation(this, 2130771998);
        questionTextView.startAnimation(questionAnimation);

        setOptionClickListeners();

        bookmarkButton.setOnClickListener(this::onBookmarkClicked);

        boolean musicOn = ThemeSettings.isSoundEnabled(this);

        if (musicOn) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        // Allocated before showCurrentQuestion runs, and filled with "" so isEmpty() means
        // unanswered and getIntent never sends null answers.
        userAnswers = new String[quizQuestions.length];
        Arrays.fill(userAnswers, "");

        solutionButton.setOnClickListener(view -> onNextClicked(actionBar, view));

        try {
            // Initialization is asynchronous. Until onTtsInitialized reports success, the engine
            // may not speak.
            textToSpeech = new TextToSpeech(this, this::onTtsInitialized);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }
        emailButton.setOnClickListener(this::sendEmail);

        shareButton.setOnClickListener(this::shareOnWhatsApp);

        // The chosen set maps to a block of ten questions. Example: selectedIndex 3 starts at
        // index 30; 0 starts at 0.
        questionIndex = sep_22_main.selectedIndex;
        if (sep_22_main.selectedIndex != 0) questionIndex *= 10;

        questionTextView = findViewById(R.id.questionTextView);

        showCurrentQuestion();


        // Set after questionIndex is known. Example: start 30 gives batchEnd 39, the tenth
        // question of the block.
        batchEnd = questionIndex + 9;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        // Sync icons on start
        updateSpeechIcon(menu.findItem(R.id.reset_speech_to_text));
        updateMusicIcon(menu.findItem(R.id.reset_mute_speech_to_text));

        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (correctSound != null) {
            // Released in onDestroy and set to null, so the null checks elsewhere skip the
            // released players.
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
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.reset_fullscreen) {
            String url = getString(R.string.VideoSolutionLink);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            return true;
        }

        if (id == R.id.reset_speech_to_text) {
            boolean isTtsOn = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !isTtsOn);

            if (isTtsOn) {
                stopSpeechIfActive();
            } else {
                speakQuestion();
            }

            updateSpeechIcon(item);
            return true;
        }

        if (id == R.id.reset_mute_speech_to_text) {
            boolean newState = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, newState);

            if (newState) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateMusicIcon(item);
            return true;
        }

        if (id == R.id.settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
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

        // Restore speech if enabled
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String speechText;

            // Replays whatever is on screen: the explanation text once an answer was given,
            // otherwise the question and its options.
            if (explanationShown) {
                // Explanation mode (Correct/Wrong)
                speechText = explanationTextView.getText().toString();
            } else {
                // Question mode
                speechText = buildQuestionSpeech();
            }

            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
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
