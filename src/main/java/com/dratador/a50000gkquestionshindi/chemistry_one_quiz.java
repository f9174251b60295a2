/*
 * Runs a ten-question Hindi chemistry quiz screen for the chapter and level chosen on earlier
 * screens. onCreate picks the question arrays, sets the starting index from the level, wires the
 * click handlers and starts ads, sound and text-to-speech. Each option click goes through
 * checkAnswer, which scores only the first pick, highlights the options and speaks feedback; Next
 * moves on only after an answer. After the level's last question, Next hands the ten questions and
 * the user's answers to ResultActivity through the overridden getIntent. Progress lives in public
 * static counters, which onCreate and onBackPressed reset.
 */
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

public class chemistry_one_quiz extends AppCompatActivity {

    // ---------------- Variables ----------------
    private FrameLayout adContainer;
    /**
     * Built in code rather than inflated, and placed in adContainer, which stays hidden until an
     * ad has loaded.
     */
    private AdView adView;
    Animation explanationInAnimation, questionAnimation;
    /**
     * Point at one chapter's parallel arrays, where index i across all seven arrays is the same
     * question; onCreate assigns them.
     */
    String[] questions, optionsA, optionsB, optionsC, optionsD, correctAnswers, descriptions;
    private TextToSpeech textToSpeech;

    TextView questionView, optionAView, optionBView, optionCView, optionDView, titleView, explanationView;
    Button whatsappButton,emailButton, bookmarkButton;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    MediaPlayer correctSound, wrongSound;
    /**
     * The letter the user picked for each question, parallel to questions; an empty string means
     * the question has not been answered yet.
     */
    private String[] userAnswers;
    /**
     * Static, so the values outlive any single instance of this screen. answered is a 0/1 flag for
     * the current question, and pageLimit is the last index of the current level. For level 1, for
     * example, questionIndex starts at 10 and pageLimit is 19.
     */
    public static int answered = 0, pageLimit = 0, correctCount = 0, wrongCount = 0, questionIndex = 0;
    /**
     * One-based counter used only for the "n/10" action bar title.
     */
    public static int questionNumber = 1;
    /**
     * Set once the current question has been answered, so that onResume re-reads the explanation
     * instead of the question.
     */
    private boolean answerShown = false;

    // ---------------- Questions ----------------

    String[] topicOneQuestions = {
            "पदार्थ की सामान्यतः कितनी अवस्थाएँ मानी जाती हैं?",
            "पदार्थ की चौथी अवस्था किसे कहा जाता है?",
            "ठोस के सीधे गैस में बदलने की प्रक्रिया क्या कहलाती है?",
            "निम्नलिखित में से कौन-सा पदार्थ ऊर्ध्वपातित होता है?",
            "सामान्य वायुमंडलीय दाब पर जल का क्वथनांक कितना होता है?",
            "सामान्य वायुमंडलीय दाब पर बर्फ का गलनांक कितना होता है?",
            "किस अवस्था में पदार्थ का आकार और आयतन दोनों निश्चित होते हैं?",
            "गैस के द्रव में बदलने की प्रक्रिया क्या कहलाती है?",
            "जल का घनत्व किस ताप पर अधिकतम होता है?",
            "किस अवस्था में अणुओं के बीच आकर्षण बल सबसे कम होता है?"
    };
    String[] topicOneOptionsA = {"दो", "द्रव", "ऊर्ध्वपातन", "साधारण नमक", "0°C", "0°C", "गैस", "वाष्पीकरण", "0°C", "ठोस"};
    String[] topicOneOptionsB = {"तीन", "वाष्प", "वाष्पन", "चीनी", "50°C", "4°C", "ठोस", "ऊर्ध्वपातन", "4°C", "द्रव"};
    String[] topicOneOptionsC = {"पाँच", "प्लाज्मा", "संघनन", "बालू", "100°C", "100°C", "द्रव", "हिमीकरण", "100°C", "गैस"};
    String[] topicOneOptionsD = {"छह", "कोलॉइड", "गलन", "कपूर", "273°C", "-10°C", "प्लाज्मा", "संघनन", "-4°C", "सभी में समान"};
    /**
     * Correct option letters, which must be one of "a" to "d" to match the values compared in
     * checkAnswer and highlightAnswers.
     */
    String[] topicOneAnswers = {"b", "c", "a", "d", "c", "a", "b", "d", "b", "c"};
    /**
     * "_" marks a question with no explanation; checkAnswer and speakFeedback test for it and use
     * the correct option or a fixed phrase instead.
     */
    String[] topicOneDescriptions = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    // ---------------- UI Interaction & Features ----------------

    private void shareOnWhatsapp(View view) {
        // Shares the question and the four options exactly as shown on screen, followed by the app
        // link string.
        String message = questionView.getText() + "\n[A] " + optionAView.getText() +
                "\n[B] " + optionBView.getText() + "\n[C] " + optionCView.getText() +
                "\n[D] " + optionDView.getText() + "\n\n" + getString(R.string.share_app_link);

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Restricting the send intent to a single package makes startActivity throw when that app
        // is missing, and the catch below handles that.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each option maps to its lowercase letter, the same form stored in topicOneAnswers.
     */
    private void onOptionAClick(View view) { checkAnswer("a"); }
    private void onOptionBClick(View view) { checkAnswer("b"); }
    private void onOptionCClick(View view) { checkAnswer("c"); }
    private void onOptionDClick(View view) { checkAnswer("d"); }

    /**
     * Runs from the MobileAds initialization callback, so the request is built only after the SDK
     * reports it is ready.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    // ---------------- Sound & Speech Handling ----------------

    private void muteSounds() {
        // Muting is done by volume rather than by skipping playback. playSound also checks the
        // preference, so either guard alone keeps the sounds silent.
        if (correctSound != null) correctSound.setVolume(0f, 0f);
        if (wrongSound != null) wrongSound.setVolume(0f, 0f);
    }

    private void restoreSoundVolume() {
        if (correctSound != null) correctSound.setVolume(1f, 1f);
        if (wrongSound != null) wrongSound.setVolume(1f, 1f);
    }

    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, which refreshes the speech and
     * sound icons from the stored preferences.
     */
    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void stopSpeakingOnly() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void playSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;

        // The two players are created once in onCreate and reused on every answer, so they stay
        // alive until onDestroy releases them.
        MediaPlayer mp = isCorrect ? correctSound : wrongSound;
        if (mp != null) mp.start();
    }

    private void speakQuestion() {
        if (textToSpeech != null) {
            String textToSay = getSpeechText();
            // QUEUE_FLUSH drops anything still being spoken, so the new question replaces earlier
            // speech instead of queuing behind it.
            textToSpeech.speak(textToSay, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }
    /**
     * Speaks only when the speech preference is on. It assumes textToSpeech is not null, unlike
     * speakQuestion, which checks for it first.
     */
    private void speakFeedback(boolean isCorrect, String description) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String feedback = isCorrect ? "Correct answer. " : "Wrong answer. ";
            // With the "_" placeholder, the fixed "no explanation" phrase is spoken instead of the
            // raw marker.
            String explanation = description.equals("_") ? feedback + "व्याख्या उपलब्ध नहीं।" : feedback + "व्याख्या: " + description;
            // The order matters because "-I" is a prefix of "-II" and "-III". Replacing "-I" first
            // would turn "-II" into "OneI", while this order turns it into "Two".
            explanation = explanation.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
            textToSpeech.speak(explanation, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Clears the shared static progress counters; onCreate must call this before it sets
     * questionIndex from the chosen level.
     */
    private void resetQuizState() {
        answered = 0;
        pageLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;
    }

    private void bookmarkQuestion() {
        // Returns early when the index is beyond the loaded arrays, as with the empty arrays used
        // for chapters other than the first.
        if (questionIndex >= questions.length) return;
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.SHARED_PREFS), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        long timestamp = System.currentTimeMillis();
        // The key is a prefix plus the current millisecond, and each field uses that key plus its
        // own suffix. Two bookmarks made in the same millisecond would therefore write the same
        // keys.
        String uniqueKey = getString(R.string.BOOKMARK_QUESTION) + timestamp;

        editor.putString(uniqueKey, questions[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_A), optionsA[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_B), optionsB[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_C), optionsC[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_D), optionsD[questionIndex]);
        // Stores the text of the correct option rather than its letter.
        editor.putString(uniqueKey + getString(R.string.CORRECT_OPTION), getCorrectOptionText(questionIndex));
        editor.putString(uniqueKey + getString(R.string.DESCRIPTION), descriptions[questionIndex]);
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled for the rest of this question; onNextClick re-enables it and
        // restores its label.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.questionMarked));
    }
    // ---------------- Quiz Logic Functions ----------------

    private void disableOptions() {
        // Disabled layouts no longer deliver clicks, so after the first answer the user cannot
        // pick another option until Next re-enables them.
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Method references send each layout's click to a fixed letter through checkAnswer.
     */
    private void setOptionListeners() {
        optionALayout.setOnClickListener(this::onOptionAClick);
        optionBLayout.setOnClickListener(this::onOptionBClick);
        optionCLayout.setOnClickListener(this::onOptionCClick);
        optionDLayout.setOnClickListener(this::onOptionDClick);
    }

    /**
     * The icon is read from the stored preference, so it always shows the saved state rather than
     * a local flag.
     */
    private void updateSoundIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    private void updateSpeechIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.speach_on : R.drawable.speach_off);
    }

    private void showQuestion() {
        // Does nothing when the index is past the end of the arrays. For example, level 1 starts
        // at index 10, but the first chapter has only 10 questions.
        if (questionIndex < questions.length) {
            questionView.setText(questions[questionIndex]);
            optionAView.setText(optionsA[questionIndex]);
            optionBView.setText(optionsB[questionIndex]);
            optionCView.setText(optionsC[questionIndex]);
            optionDView.setText(optionsD[questionIndex]);
            optionALayout.setBackgroundResource(R.drawable.button_normal);
            optionBLayout.setBackgroundResource(R.drawable.button_normal);
            optionCLayout.setBackgroundResource(R.drawable.button_normal);
            optionDLayout.setBackgroundResource(R.drawable.button_normal);
            // Restores the earlier highlight if this question already has a stored answer; an
            // empty entry means no highlight.
            if (userAnswers != null && questionIndex >= 0 && questionIndex < userAnswers.length) {
                if (!userAnswers[questionIndex].isEmpty()) {
                    highlightAnswers(userAnswers[questionIndex]);
                }
            }

            invalidateOptionsMenu();
        }
    }

    // ---------------- Utility Functions ----------------

    private AdSize getAdSize() {
        // Converts the screen width from pixels to dp, the unit the adaptive banner API expects.
        // For example, 1080 px at a density of 2.75 gives 392 dp.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String getSpeechText() {
        // Reads the text already on screen, not the arrays. replaceAll treats both resource
        // strings as regular expressions and removes their matches before trim.
        String text = questionView.getText().toString()
                .replaceAll(getString(R.string.question_number), "")
                .replaceAll(getString(R.string.speech_remove_pattern), "")
                .trim() +
                ". Option A: " + optionAView.getText().toString() +
                ". Option B: " + optionBView.getText().toString() +
                ". Option C: " + optionCView.getText().toString() +
                ". Option D: " + optionDView.getText().toString();

        // Replaces "II" before "-I" so that a Roman two is read as "Two" and not partly as "One".
        // A lone "-I" then becomes "One".
        return text.replace("II", "Two").replace("-I", "One");
    }

    /**
     * Maps a stored letter to its option text, and returns an empty string for any value other
     * than "a" to "d".
     */
    private String getCorrectOptionText(int index) {
        switch (correctAnswers[index]) {
            case "a": return optionsA[index];
            case "b": return optionsB[index];
            case "c": return optionsC[index];
            case "d": return optionsD[index];
            default: return "";
        }
    }

    /**
     * Shows the explanation panel on every click. Scoring happens only on the first click, which
     * is the one that sets answered to 1.
     */
    private void checkAnswer(String selected) {
        // Guards against indexing past the loaded arrays, for example when the arrays are empty.
        if (questionIndex >= questions.length) return;
        stopSpeakingOnly();

        String description = descriptions[questionIndex];
        // With the "_" placeholder, the correct option text is shown in place of an explanation.
        if (description.equals("_")) {
            String correctOptionText = getCorrectOptionText(questionIndex);
            explanationView.setText("सही उत्तर :-\n" + correctOptionText);
        }else {
            explanationView.setText("व्याख्या :-\n" + descriptions[questionIndex]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationInAnimation);

        boolean isCorrect;
        // The first answer to a question is the only one recorded in userAnswers and counted in
        // correctCount or wrongCount. The options are then disabled.
        if (answered == 0) {
            answered = 1;
            userAnswers[questionIndex] = selected;
            isCorrect = correctAnswers[questionIndex].equals(selected);
            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }
            highlightAnswers(selected);
            disableOptions();
        } else {
            // A later selection replays the sound and highlight but changes neither the counts nor
            // the stored answer.
            isCorrect = correctAnswers[questionIndex].equals(selected);
            playSound(isCorrect);
            highlightAnswers(selected);
        }

        // onResume reads this flag to decide whether to speak the explanation or the question.
        answerShown = true;
        speakFeedback(isCorrect, description);
    }

    /**
     * Resets all four backgrounds, marks the selected option green or red, and, if that pick was
     * wrong, also marks the correct one green. For example, picking "a" when the answer is "c"
     * shows A red and C green.
     */
    private void highlightAnswers(String selected) {
        optionALayout.setBackgroundResource(R.drawable.button_normal);
        optionBLayout.setBackgroundResource(R.drawable.button_normal);
        optionCLayout.setBackgroundResource(R.drawable.button_normal);
        optionDLayout.setBackgroundResource(R.drawable.button_normal);

        switch (selected) {
            case "a":
                optionALayout.setBackgroundResource(correctAnswers[questionIndex].equals("a") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "b":
                optionBLayout.setBackgroundResource(correctAnswers[questionIndex].equals("b") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "c":
                optionCLayout.setBackgroundResource(correctAnswers[questionIndex].equals("c") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "d":
                optionDLayout.setBackgroundResource(correctAnswers[questionIndex].equals("d") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
        }

        // When the pick was wrong, the correct option is highlighted as well so the user sees the
        // right answer.
        if (!selected.equals(correctAnswers[questionIndex])) {
            switch (correctAnswers[questionIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.button_correct);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.button_correct);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.button_correct);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.button_correct);
                    break;
            }
        }
    }

    // ---------------- Event Handlers & System Callbacks ----------------

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClick(View view) {
        bookmarkQuestion();
    }

    /**
     * Blocks progress with a toast until the current question has been answered.
     */
    private void onNextClick(ActionBar supportActionBar,View view) {
        if (answered != 0) {

            // Advances while below pageLimit, so the index stops at pageLimit, the level's tenth
            // question.
            if (questionIndex < pageLimit) {
                questionIndex++;
                questionNumber++;
                // The total of 10 is fixed; it matches the ten questions per level set up in
                // onCreate.
                supportActionBar.setTitle(questionNumber + "/" + 10);
                explanationLayout.setVisibility(View.INVISIBLE);
                explanationView.setText("");
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark));
                // Runs after the index has advanced, so the new question's texts are loaded. The
                // backgrounds are then forced back to normal.
                showQuestion();
                optionALayout.setBackgroundResource(R.drawable.button_normal);
                optionBLayout.setBackgroundResource(R.drawable.button_normal);
                optionCLayout.setBackgroundResource(R.drawable.button_normal);
                optionDLayout.setBackgroundResource(R.drawable.button_normal);
                // Clears the per-question flags so that the next click is scored and onResume
                // reads the question again.
                answered = 0;
                answerShown = false;
                questionView.startAnimation(questionAnimation);

                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeaking();
                }
            } else {
                // Within this class questionIndex cannot pass pageLimit, so here it equals
                // pageLimit and this check holds.
                if (questionIndex <= pageLimit + 9) {
                    // getIntent is overridden below, so this starts ResultActivity with the
                    // level's answers. finish removes the quiz from the back stack.
                    startActivity(getIntent());
                    finish();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Sets Hindi (India) as the speech language, and reads the first question aloud only if that
     * language is available and speech is enabled.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) speakQuestion();
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void emailError(View view) {
        // Skips sending when the index is past the end of the arrays.
        if (questionIndex >= correctAnswers.length) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.email) });
        String questionDetails = questionView.getText()+"\n[A] "+ optionAView.getText()
                +"\n[B] "+ optionBView.getText()+"\n[C] "+ optionCView.getText()
                +"\n[D] "+ optionDView.getText() +"\nAns:- "+ correctAnswers[questionIndex];
        String subject = getString(R.string.error_email_in);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The body starts with the chapter and level names, read from static fields on the chapter
        // and level screens, then the question, and ends with a prompt for the user to describe
        // the problem.
        intent.putExtra(Intent.EXTRA_TEXT, "रसायन विज्ञान "+chemistry_one_main.chapterNames[chemistry_one_main.selectedChapter]+
                " "+chemistry_one_level.levelNames[chemistry_one_level.selectedLevel]+ "\n"+ questionDetails+"\n" +
                "\nExplain About Error:\n");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    // ---------------- Lifecycle & Navigation ----------------

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow follows the same path as Back, so it also resets the counters and opens the
        // level screen.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("1/10");

        adContainer = findViewById(R.id.quiz_banner_container);
        // Kept hidden until onAdLoaded, so a failed load leaves no empty space.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_ad_unit_id));
        adView.setAdSize(getAdSize());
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
        // Loading of the banner waits for this initialization callback.
        MobileAds.initialize(this, this::onAdsInitialized);

        titleView = findViewById(R.id.quiz_title);
        questionView = findViewById(R.id.quiz_question);
        optionAView = findViewById(R.id.option_a_text);
        optionBView = findViewById(R.id.option_b_text);
        optionCView = findViewById(R.id.option_c_text);
        optionDView = findViewById(R.id.option_d_text);
        explanationView = findViewById(R.id.explanation_text);
        optionALayout = findViewById(R.id.option_a_layout);
        optionBLayout = findViewById(R.id.option_b_layout);
        optionCLayout = findViewById(R.id.option_c_layout);
        optionDLayout = findViewById(R.id.option_d_layout);
        explanationLayout = findViewById(R.id.explanation_layout);
        whatsappButton = findViewById(R.id.whatsapp_button);
        emailButton = findViewById(R.id.email_button);
        bookmarkButton = findViewById(R.id.bookmark_button);
        Button nextButton = findViewById(R.id.next_button);

        // Must run before questionIndex is set from the level below, or it would reset that offset
        // to 0.
        resetQuizState();

        float size = ThemeSettings.getFontSize(this);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionAView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionBView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionCView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionDView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
        // Applies the stored sound preference to the newly created players.
        if (ThemeSettings.isSoundEnabled(this)) {
            restoreSoundVolume();
        } else {
            muteSounds();
        }

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_in);
        explanationInAnimation = AnimationUtils.loadAnimation(this, R.anim.explanation_in);
        questionView.startAnimation(questionAnimation);

        setOptionListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClick);
        whatsappButton.setOnClickListener(this::shareOnWhatsapp);
        emailButton.setOnClickListener(this::emailError);
        // The lambda captures actionBar so onNextClick can update the "n/10" title.
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        // TTS setup finishes asynchronously in onTtsInit; the quiz still works if construction
        // throws, just without speech.
        try {
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // Only chapter index 0 has questions. Any other chapter gets empty arrays, so
        // showQuestion, checkAnswer and bookmarkQuestion all return early.
        if (chemistry_one_main.selectedChapter == 0) {
            questions = topicOneQuestions;
            optionsA = topicOneOptionsA;
            optionsB = topicOneOptionsB;
            optionsC = topicOneOptionsC;
            optionsD = topicOneOptionsD;
            correctAnswers = topicOneAnswers;
            descriptions = topicOneDescriptions;
        } else {
            questions = optionsA = optionsB = optionsC = optionsD = correctAnswers = descriptions = new String[0];
        }
        // The title comes from the chapter list on the chapter screen, indexed by the same
        // selectedChapter.
        titleView.setText(chemistry_one_main.chapterNames[chemistry_one_main.selectedChapter]);

        // Must follow the array selection so it matches the length of questions, with every entry
        // starting empty.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        // Each level covers ten consecutive questions. Level 0 starts at index 0 and level 2 at
        // 20, and pageLimit is that start plus 9.
        questionIndex = chemistry_one_level.selectedLevel * 10;
        pageLimit = questionIndex + 9;
        showQuestion();
    }

    @Override
    public Intent getIntent() {
        // Overrides Activity.getIntent, so every call in this activity returns a new intent for
        // ResultActivity instead of the one that launched the screen.
        Intent intentUserAnswers = new Intent(this, ResultActivity.class);
        // Integer division rounds down to the start of the current level. When called at the last
        // question, 9 gives 0 and 19 gives 10. At index 0, (-1)/10 truncates to 0.
        int index = (questionIndex - 1) / 10 * 10;

        // With any array missing, an intent with no extras is returned.
        if (questions == null || optionsA == null || optionsB == null || optionsC == null || optionsD == null
                || correctAnswers == null || descriptions == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intentUserAnswers;
        }

        // Writes up to ten numbered extras per field, from 1 to 10, and stops early at the end of
        // the shortest array.
        for (int i = 1; i <= 10; i++) {
            if (index >= questions.length || index >= optionsA.length || index >= optionsB.length
                    || index >= optionsC.length || index >= optionsD.length || index >= correctAnswers.length
                    || index >= descriptions.length || index >= userAnswers.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                break;
            }
            intentUserAnswers.putExtra("QUESTIONS" + i, questions[index]);
            intentUserAnswers.putExtra("OPTION_A" + i, optionsA[index]);
            intentUserAnswers.putExtra("OPTION_B" + i, optionsB[index]);
            intentUserAnswers.putExtra("OPTION_C" + i, optionsC[index]);
            intentUserAnswers.putExtra("OPTION_D" + i, optionsD[index]);
            intentUserAnswers.putExtra("CORRECT_ANSWERS" + i, correctAnswers[index]);
            intentUserAnswers.putExtra("DESCRIPTIONS" + i, descriptions[index]);
            // The post-increment moves to the next question only after every field for this one
            // has been written.
            intentUserAnswers.putExtra("USER_ANSWERS" + i, userAnswers[index++]);
        }
        return intentUserAnswers;
    }

    @Override
    public void onBackPressed() {
        // Clears the same static counters as resetQuizState so the next visit to a quiz starts
        // fresh.
        answered = 0;
        pageLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;

        stopSpeakingOnly();
        // Opens the level screen before super.onBackPressed finishes this activity.
        startActivity(new Intent(getApplicationContext(), chemistry_one_level.class));
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Runs again after every invalidateOptionsMenu call, so both icons follow the stored
        // preferences.
        getMenuInflater().inflate(R.menu.option_menu, menu);
        MenuItem ttsItem = menu.findItem(R.id.menu_tts);
        updateSpeechIcon(ttsItem);
        MenuItem soundItem = menu.findItem(R.id.menu_sound);
        updateSoundIcon(soundItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Each player is released once and set to null, so later null checks in the sound helpers
        // skip it.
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

        // shutdown frees the speech engine; the object is not reused after this.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // Opens the store listing link from resources.
        if (id == R.id.menu_ratingdialog) {
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW);
            myAppLinkToMarket.setData(Uri.parse(getString(R.string.my_market_link)));
            startActivity(myAppLinkToMarket);
            return true;
        }

        if (id == R.id.menu_tts) {
            // Reads the old value before flipping it. If speech was on, it now stops; if it was
            // off, the current question is read at once.
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);
            if (enabled) {
                stopSpeaking();
            } else {
                speakQuestion();
            }
            updateSpeechIcon(item);
            return true;
        }

        if (id == R.id.menu_sound) {
            // The new state is stored first, then applied to the player volumes.
            boolean newState = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, newState);
            if (newState) {
                restoreSoundVolume();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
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

        // Stops speech and pauses any playing sound while the screen is not in front; onResume
        // speaks again if speech is on.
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

        // Repeats whatever is current: the explanation text once an answer is shown, otherwise the
        // question and its options.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String textToSpeak;
            if (answerShown) {
                textToSpeak = explanationView.getText().toString();
            } else {
                textToSpeak = getSpeechText();
            }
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

        // Pauses sounds and the banner again when the screen is no longer visible, matching the
        // work done in onPause.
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
