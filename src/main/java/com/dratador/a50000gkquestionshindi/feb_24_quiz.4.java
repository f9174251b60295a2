package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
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
 * One quiz screen showing a batch of ten questions for the batch chosen in feb_24_main, then
 * handing results to ResultActivity.
 */
public class feb_24_quiz extends AppCompatActivity {
    private RelativeLayout explanationLayout;
    private RelativeLayout optionALayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;

    TextView questionView;
    TextView optionATextView;
    TextView optionBTextView;
    TextView optionCTextView;
    TextView optionDTextView;
    TextView explanationView;

    Button bookmarkButton;
    Button shareButton;
    Button nextButton;
    private RelativeLayout optionDLayout;
    TextView emailButton;
    private TextToSpeech textToSpeech;
    private FrameLayout adContainer;
    private AdView adView;

    Animation questionAnimation, slideInAnimation;
    /**
     * Per-question letter the user picked, "" when unanswered; sized to the full question list.
     */
    private String[] userAnswers;
    /**
     * These counters are static, so they are shared by every instance of this activity and survive
     * its recreation.
     */
    public static int questionNumber=1;
    /**
     * 0 until the current question gets its first answer, then 1.
     */
    public static int answered =0;
    private boolean hasAnswered = false;
    /**
     * Index of the last question in the current batch of ten.
     */
    public static int batchEnd = 0;
    public static int correctCount = 0;
    public static int wrongCount = 0;
    public static int currentIndex = 0;

;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
private void shareOnWhatsApp(View view) {
    String shareText =questionView.getText() + "\n" +
            "[A] " + optionATextView.getText() + "\n" +
            "[B] " + optionBTextView.getText() + "\n" +
            "[C] " + optionCTextView.getText() + "\n" +
            "[D] " + optionDTextView.getText() + "\n\n" +
            getString(R.string.telegram_group_link);

    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
    whatsappIntent.setType("text/plain");
    // Restricting the package sends the text only to WhatsApp; if it is not installed,
    // startActivity throws and a toast is shown.
    whatsappIntent.setPackage("com.whatsapp");
    whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    try {
        startActivity(whatsappIntent);
    } catch (ActivityNotFoundException ex) {
        Toast.makeText(
                getApplicationContext(),
                "Whatsapp app not installed in your phone",
                Toast.LENGTH_SHORT
        ).show();
    }
}

    private void onOptionAClicked(View v) {
        checkAnswer("a");
    }

    private void onOptionBClicked(View v) {
        checkAnswer("b");
    }

    private void onOptionCClicked(View v) {
        checkAnswer("c");
    }

    private void onOptionDClicked(View v) {
        checkAnswer("d");
    }

    private void loadBannerAd() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Check if the AdView object is initialized before loading the ad
        if (adView != null) {
            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    // Function to stop speech when next is clicked
    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }
    private void playSound(boolean isCorrect) {
        // Check if sound is enabled
        if (!ThemeSettings.isSoundEnabled(this)) {
            return; // Sound is disabled, do not play
        }

        // Play the matching sound
        MediaPlayer sound;
        if (isCorrect) {
            sound = correctSound;
        } else {
            sound = wrongSound;
        }

        // MediaPlayer.create returns null when a player cannot be created, so a missing sound is
        // skipped.
        if (sound != null) {
            sound.start();
        }
    }
    private void speakQuestion() {
        if (textToSpeech != null) {
            String questionText = buildSpeechText();

            // Use TextToSpeech to speak the question text
            textToSpeech.speak(questionText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }
    /**
     * Spoken verdict plus explanation; "_" is spoken as the no-explanation message.
     */
    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String ttsMessage;
            if (isCorrect) {
                ttsMessage = "Correct answer. ";
            } else {
                ttsMessage = "Wrong answer. ";
            }
            if (explanation.equals("_")){
                ttsMessage = ttsMessage + "व्याख्या उपलब्ध नहीं।";}
            else{
                ttsMessage = ttsMessage + "व्याख्या: " + explanation;}
                // Replace the longest suffix first: with "-I" first, "Article-III" would become
                // "ArticleOneII" and "-III" would never match.
                ttsMessage = ttsMessage.replace("-III", "Three");
            ttsMessage = ttsMessage.replace("-II", "Two");
            ttsMessage = ttsMessage.replace("-I", "One");
            textToSpeech.speak(ttsMessage, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
    /**
     * Restores the progress fields to a fresh quiz: first question, nothing answered or counted.
     */
    private void resetProgress() {
        answered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber=1;
    }

    private void bookmarkQuestion() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.preferences_name), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The key is the bookmark prefix plus the current time in milliseconds; each stored field
        // appends its own suffix to this key.
        String uniqueKey = getString(R.string.bookmarked_question) + System.currentTimeMillis(); // Use current time as a unique identifier

        editor.putString(uniqueKey, questions[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_a), options[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_b), quizOptions[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_c), options2[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_option_d), options3[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.bookmarked_correct_answer), getCorrectOptionText(currentIndex));
        editor.putString(uniqueKey + getString(R.string.bookmarked_explanation), explanations[currentIndex]);
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();

        // Blocks bookmarking the same question again until Next re-enables the button.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked_button_text));
    }

    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }
    private void setOptionClickListeners() {
        optionALayout.setOnClickListener(this::onOptionAClicked);
        optionBLayout.setOnClickListener(this::onOptionBClicked);
        optionCLayout.setOnClickListener(this::onOptionCClicked);
        optionDLayout.setOnClickListener(this::onOptionDClicked);
    }


    private void stopSpeaking() {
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
    private void updateTtsMenuIcon(MenuItem item) {
        if (ThemeSettings.isTtsEnabled(this)) {
            item.setIcon(R.drawable.texttospeech);
        } else {
            item.setIcon(R.drawable.tts_off_2);
        }
    }
    private void showQuestion() {
        // Indices past the end of the question list leave the screen unchanged.
        if (currentIndex < questions.length) {
            questionView.setText(questions[currentIndex]);
            optionATextView.setText(options[currentIndex]);
            optionBTextView.setText(quizOptions[currentIndex]);
            optionCTextView.setText(options2[currentIndex]);
            optionDTextView.setText(options3[currentIndex]);

            // Reset background for all option layouts to default
            optionALayout.setBackgroundResource(R.drawable.button_background);
            optionBLayout.setBackgroundResource(R.drawable.button_background);
            optionCLayout.setBackgroundResource(R.drawable.button_background);
            optionDLayout.setBackgroundResource(R.drawable.button_background);

            // Update background based on previous answer
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length) {
                if (!userAnswers[currentIndex].isEmpty()) {
                    updateOptionBackgrounds(userAnswers[currentIndex]);
                }
            }
            invalidateOptionsMenu();
        }
    }
    private void updateSoundMenuIcon(MenuItem item) {
        if (ThemeSettings.isSoundEnabled(this)) {
            item.setIcon(R.drawable.sound_on);
        } else {
            item.setIcon(R.drawable.sound_off);
        }
    }
    private AdSize createAdSize() {
        // Adaptive banners need the width in dp: 1080 px at density 3.0 gives 360 dp.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
    private String buildSpeechText() {
        String questionText = questionView.getText().toString()
                .replaceAll(getString(R.string.ans_bracket), "")
                .replaceAll(getString(R.string.question_bracket), "")
                .trim();
        String optionAText = optionATextView.getText().toString();
        String optionBText = optionBTextView.getText().toString();
        String optionCText = optionCTextView.getText().toString();
        String optionDText = optionDTextView.getText().toString();

        // Construct the speech text
        String speechText = questionText +
                ". Option A: " + optionAText +
                ". Option B: " + optionBText +
                ". Option C: " + optionCText +
                ". Option D: " + optionDText;
        // "II" is matched with or without a dash, so "Part-II" becomes "Part-Two"; this runs
        // before "-I" so "-II" is not read as "One" followed by "I".
        speechText = speechText.replace("II", "Two");
        speechText = speechText.replace("-I", "One");
        return speechText;
    }


    /**
     * Answer keys are the letters "a" to "d" mapping to the four option arrays; any other value
     * yields "".
     */
    private String getCorrectOptionText(int questionIndex) {
        String correctAnswer = correctAnswers[questionIndex];
        switch (correctAnswer) {
            case "a":
                return options[questionIndex];
            case "b":
                return quizOptions[questionIndex];
            case "c":
                return options2[questionIndex];
            case "d":
                return options3[questionIndex];
            default:
                return ""; // Handle the case when the correct answer is empty or unknown
        }
    }

    private void checkAnswer(String selectedAnswer) {
        stopSpeaking();
        String currentExplanation = explanations[currentIndex];
        // "_" marks a question with no explanation; the correct option's text is shown in its
        // place.
        if (currentExplanation.equals("_")) {
            String correctAnswerText = getCorrectOptionText(currentIndex);
            String solutionText = "सही उत्तर :-\n" + correctAnswerText;
            explanationView.setText(solutionText);
        } else {
            explanationView.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        explanationLayout.setVisibility(RelativeLayout.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);
        boolean isCorrect;
        // Only the first pick on a question is recorded and counted; later taps replay the sound
        // and colours without changing counts or userAnswers.
        if (answered == 0) {
            answered = 1;
            userAnswers[currentIndex] = selectedAnswer;
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);

            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }

            updateOptionBackgrounds(selectedAnswer);
            disableOptions();
        } else {
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            playSound(isCorrect);
            updateOptionBackgrounds(selectedAnswer);
        }

        hasAnswered = true;
        speakExplanation(isCorrect, currentExplanation);
    }


    /**
     * Repaints all four options from scratch, so earlier colours never carry over.
     */
    private void updateOptionBackgrounds(String selectedAnswer) {
        // Reset all backgrounds
        optionALayout.setBackgroundResource(R.drawable.button_background);
        optionBLayout.setBackgroundResource(R.drawable.button_background);
        optionCLayout.setBackgroundResource(R.drawable.button_background);
        optionDLayout.setBackgroundResource(R.drawable.button_background);

        // Mark selected answer
        switch (selectedAnswer) {
            case "a":
                if (correctAnswers[currentIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionALayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            case "b":
                if (correctAnswers[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            case "c":
                if (correctAnswers[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            case "d":
                if (correctAnswers[currentIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.correct_answer_background);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.wrong_answer_background);
                }
                break;
            default:
                break;
        }

        // Mark correct answer if not selected
        if (!selectedAnswer.equals(correctAnswers[currentIndex])) {
            switch (correctAnswers[currentIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.correct_answer_background);
                    break;
            }
        }
    }
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClicked(View v) {
        bookmarkQuestion();
    }

    private void onNextClicked(ActionBar actionBar, View v) {
        // Next moves on only after the current question has been answered; otherwise the user is
        // asked to choose.
        if (currentIndex < batchEnd) {
            if (answered != 0) {
                currentIndex++;
                questionNumber++;
                actionBar.v(questionNumber+"/" + 10);
                explanationLayout.setVisibility(RelativeLayout.INVISIBLE);
                explanationView.setText("");
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.quiz_bookmark_button));
                showQuestion();

                // Runs after showQuestion, so any colours it restored from an earlier answer are
                // cleared again for the new question.
                optionALayout.setBackgroundResource(R.drawable.button_background);
                optionBLayout.setBackgroundResource(R.drawable.button_background);
                optionCLayout.setBackgroundResource(R.drawable.button_background);
                optionDLayout.setBackgroundResource(R.drawable.button_background);

                // Cleared only after the move, so Next stays blocked until the new question is
                // answered.
                answered = 0;
                questionView.startAnimation(questionAnimation);

                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeech();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        } else {
            // On the batch's last question, Next opens the result screen through the overridden
            // getIntent() and finishes this activity.
            if (answered != 0) {
                batchEnd = batchEnd + 9;
                if (currentIndex <= batchEnd) {
                    Intent intent = getIntent();
                    startActivity(intent);
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // The question is spoken on start only if the Hindi voice is available; otherwise
            // nothing is spoken.
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) {
                    // TTS is enabled, speak the question
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }
    private void onEmailClicked(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        String[] paths = {getString(R.string.my_email)};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, paths);
        String emailData = questionView.getText() + "\n" +
                "[A] " + optionATextView.getText() + "\n" +
                "[B] " + optionBTextView.getText() + "\n"
                + "[C] " + optionCTextView.getText() + "\n"
                + "[D] " + optionDTextView.getText() + "\n"
                + "Ans:- " + correctAnswers[currentIndex];
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // The body starts with the selected batch's date label, then the question with its options
        // and correct letter, and asks the user to describe the error.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + feb_24_main.dates[feb_24_main.selectedIndex] + " \n" + emailData + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Any caller of getIntent() on this activity receives this result-screen intent rather than
     * the intent that launched it; onNextClicked relies on that to open the results after a batch.
     */
    @Override
    public Intent getIntent() {
        Intent i = new Intent(this, ResultActivity.class);

        // Calculate the starting index for the current set of 10 questions
        int startIndex = ((currentIndex - 1) / 10) * 10;

        if (questions != null && options != null && quizOptions != null && options2 != null && options3 != null && correctAnswers != null && explanations != null && userAnswers != null) {
            // Extras are numbered 1 to 10, not by absolute question index; the first out-of-range
            // index stops the loop, so later numbers are simply absent from the intent.
            for (int i1 = 1; i1 <= 10; i1++) {
                int questionIndex = startIndex + (i1 - 1);
                if (questionIndex < questions.length && questionIndex < options.length && questionIndex < quizOptions.length &&
                        questionIndex < options2.length && questionIndex < options3.length &&
                        questionIndex < correctAnswers.length && questionIndex < explanations.length &&
                        questionIndex < userAnswers.length) {
                    i.putExtra("QUESTIONS" + i1, questions[questionIndex]);
                    i.putExtra("OPTION_A" + i1, options[questionIndex]);
                    i.putExtra("OPTION_B" + i1, quizOptions[questionIndex]);
                    i.putExtra("OPTION_C" + i1, options2[questionIndex]);
                    i.putExtra("OPTION_D" + i1, options3[questionIndex]);
                    i.putExtra("CORRECT_ANSWERS" + i1, correctAnswers[questionIndex]);
                    i.putExtra("DESCRIPTIONS" + i1, explanations[questionIndex]);
                    i.putExtra("USER_ANSWERS" + i1, userAnswers[questionIndex]);
                } else {
                    Log.w("getIntent", "Array lengths are not as expected.");
                    break;
                }
            }
        } else {
            Log.e("getIntent", "One or more arrays are null.");
        }

        return i;
    }
    @Override
    public void onBackPressed() {
        // Clears the static progress so the next quiz opened starts from a clean state.
        answered =0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber=1;
        stopSpeaking();
        startActivity(new Intent(getApplicationContext(), feb_24_main.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_infinite);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Initialize and set up the action bar
        ActionBar actionBar = getSupportActionBar();
        actionBar.q(R.mipmap.header_logo);
        getSupportActionBar().s(true);
        actionBar.v("1/" + 10);

        adContainer = findViewById(R.id.adContainer);
        // Kept hidden until a banner loads, so no empty space shows; the listener below shows or
        // hides it.
        adContainer.setVisibility(View.GONE);
// Set up the banner AdView
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ad_unit_id));
        adView.setAdSize(createAdSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError reason) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });

// Set up Google Mobile Ads SDK initialization listener
        MobileAds.initialize(this, initializationStatus -> onAdsInitialized(initializationStatus));

        // Set up UI components
        questionView = findViewById(R.id.question);
        optionATextView = findViewById(R.id.a_lay);
        optionBTextView = findViewById(R.id.b_lay);
        optionCTextView = findViewById(R.id.c_lay);
        optionDTextView = findViewById(R.id.d_lay);
        emailButton = findViewById(R.id.email);
        explanationView = findViewById(R.id.solution);
        optionALayout = findViewById(R.id.oa_rl);
        optionBLayout = findViewById(R.id.ob_rl);
        optionCLayout = findViewById(R.id.oc_rl);
        optionDLayout = findViewById(R.id.od_rl);
        explanationLayout = findViewById(R.id.solution_rl);
        // Ensure that the RelativeLayouts are clickable
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);
        // The progress fields are static and outlive any one activity instance, so they are
        // cleared here before currentIndex is set from the selected batch further down.
        resetProgress();


        // The stored font size is applied in sp so it follows the user's system text scale.
        float fontSize = ThemeSettings.getFontSize(this);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);


        bookmarkButton = findViewById(R.id.bookmark);
        shareButton = findViewById(R.id.share);
        nextButton = findViewById(R.id.next);

        // Only logs; setup continues even if a view is missing.
        if (questionView == null || optionATextView == null || optionBTextView == null
                || optionCTextView == null || optionDTextView == null || emailButton == null
                || explanationView == null || nextButton == null
                || shareButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct);}
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);}
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_animation);
        questionView.startAnimation(questionAnimation);

        // Set an OnClickListener for each option view
        setOptionClickListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        // Every slot starts as "" so showQuestion's isEmpty() test can read it; this must run
        // before showQuestion and after the question arrays exist.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");


        // Applies the stored sound setting to the player volumes once both players exist.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }
        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));
        try {
            textToSpeech = new TextToSpeech(this, status -> onTtsInit(status));
        }
         catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }
        emailButton.setOnClickListener(v -> onEmailClicked(v));
        shareButton.setOnClickListener(view -> shareOnWhatsApp(view));
        // Each batch holds ten questions: selectedIndex 3 gives currentIndex 30, and batchEnd
        // below becomes 39. Both branches give selectedIndex * 10.
        if (feb_24_main.selectedIndex != 0) {
            currentIndex = feb_24_main.selectedIndex;
            currentIndex = currentIndex * 10;
        } else {
            currentIndex = feb_24_main.selectedIndex;
        }
        questionView = findViewById(R.id.question);
        // This call needs userAnswers to be allocated and currentIndex to point at the batch's
        // first question.
        showQuestion();
        batchEnd = currentIndex + 9;
    }
        @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_logo, menu);
        updateTtsMenuIcon(menu.findItem(R.id.menu_tts));
        updateSoundMenuIcon(menu.findItem(R.id.menu_sound));
        return true;
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (correctSound != null) {
            correctSound.release();
            // Nulled so later null checks skip a released player.
            correctSound = null; // Set to null after releasing
        }

        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null; // Set to null after releasing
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
        if (id == R.id.join_tg) {
            // Open the Telegram link in the browser
            Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
            telegramIntent.setData(Uri.parse(getString(R.string.telegram_group_link)));
            startActivity(telegramIntent);
            return true;

        }else if (id == R.id.menu_tts) {
            // The old value is read first; speech stops if it was on and the question is spoken if
            // it was off.
            boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !ttsEnabled);
            if (ttsEnabled) {
                stopSpeech();
            } else {
                speakQuestion();
            }
            updateTtsMenuIcon(item);
            return true;
        }else if (id == R.id.menu_sound) {
            // Holds the new value after toggling, unlike the speech branch, which holds the old
            // one.
            boolean soundEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, soundEnabled);
            if (soundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundMenuIcon(item);
            return true;
        }else if (id == R.id.menu_settings) {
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

// Pause adView if it is not null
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
            // On return, the explanation is repeated if hasAnswered is set; otherwise the question
            // and its options are.
            String textToSpeak = hasAnswered ? explanationView.getText().toString() : buildSpeechText();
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

// Pause media players
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }

// Pause adView if it is not null
        if (adView != null) {
            adView.pause();
        }
    }


}
