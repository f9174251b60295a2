/*
 * Runs one block of ten Hindi multiple-choice questions. onCreate fills parallel arrays with
 * question, option, answer-letter and explanation strings, chooses the block from
 * modern_level.selectedLevel, and shows one question at a time. A tap on an option goes through
 * checkAnswer, which scores only the first answer, colours the options, reveals the explanation
 * and may play a sound and speak the result. Next moves forward within the block; after the last
 * answer it opens ResultActivity with the block's data, built by the overridden getIntent.
 * Progress is kept in static counters cleared by resetQuizState, and the menu and lifecycle
 * callbacks control speech, sounds and the banner ad.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import java.util.Locale;

import app.settings.ThemeSettings;
import android.net.Uri;
import android.view.Menu;
import app.settings.SettingsDialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import java.util.Arrays;

/**
 * The question, option, answer and explanation arrays are parallel: index i of each describes the
 * same question, and correctAnswers holds the letters "a" to "d".
 */
public class modern_quiz extends AppCompatActivity {
    /**
     * A 0/1 flag: 0 until the current question gets its first answer, then 1 until Next moves on;
     * onNextClicked refuses to advance while it is 0.
     */
    public static int answered;
    /**
     * Index of the last question in the current block, set in onCreate to the block's first index
     * plus 9, so level 0 gives 9.
     */
    public static int batchEnd;
    public static int correctCount;
    public static int wrongCount;
    /**
     * Index into the question arrays of the question on screen. It is static like the counters
     * above, so every instance shares it.
     */
    public static int currentIndex;
    /**
     * Position shown in the action bar title, from 1 to 10, independent of which block is being
     * played.
     */
    public static int questionNumber = 1;
    String[] questions;
    String[] optionA;
    String[] optionB;
    String[] optionC;
    String[] optionD;
    String[] correctAnswers;
    String[] explanations;
    /**
     * The letter chosen for each question, parallel to questions; "" means not answered yet. It is
     * copied to ResultActivity by getIntent.
     */
    private String[] userAnswers;

    Animation slideInAnimation;
    Animation questionAnimation;
    Button nextButton, shareButton, bookmarkButton;
    TextView emailButton;
    TextView questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView, explanationView;
    MediaPlayer correctSound, wrongSound;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    private FrameLayout adContainer;
    /**
     * True once the current question has been answered. onResume reads it to decide what to speak,
     * and onNextClicked clears it.
     */
    private boolean hasAnswered = false;
    private AdView adView;
    private TextToSpeech textToSpeech;

    /**
     * Sends the on-screen question and its four options as plain text to the one messaging app
     * whose package the intent names. If that app is absent, the launch throws
     * ActivityNotFoundException, which is turned into a toast instead of a crash.
     */
    private void shareOnWhatsapp(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.whatsapp");
        intent.putExtra(Intent.EXTRA_TEXT,
                questionView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText()
                + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText() + "\n\n"
                + getString(R.string.share_message));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    private void onOptionAClicked(View view) {
        checkAnswer("a");
    }

    private void onOptionBClicked(View view) {
        checkAnswer("b");
    }

    private void onOptionCClicked(View view) {
        checkAnswer("c");
    }

    private void onOptionDClicked(View view) {
        checkAnswer("d");
    }

    /**
     * Called from the MobileAds initialization callback, so the request is only made after the SDK
     * reports it is ready. The container stays hidden until the listener set in onCreate reports a
     * loaded ad.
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
     * Zero volume lets the players still run silently; playAnswerSound also checks the sound
     * setting itself, so both guards must agree when the setting is toggled.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0.0F, 0.0F);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0.0F, 0.0F);
        }
    }

    private void playAnswerSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) {
            return;
        }
        // correctSound plays for a correct answer and wrongSound for a wrong one, and
        // neither plays when sound is turned off.
        MediaPlayer player = isCorrect ? correctSound : wrongSound;
        if (player != null) {
            player.start();
        }
    }

    /**
     * Stores the current question as a group of SharedPreferences entries that share one
     * time-based key plus a fixed suffix per field. The answer is saved as option text through
     * getCorrectAnswerText, not as a letter. Two saves in the same millisecond would produce the
     * same key, and the later one would overwrite the earlier. The button is disabled afterwards,
     * and onNextClicked enables it again.
     */
    private void saveBookmark() {
        if (currentIndex >= questions.length) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.bookmark_prefs), MODE_PRIVATE).edit();
        // Each bookmark gets a unique key based on the current time
        String key = getString(R.string.bookmark_key) + System.currentTimeMillis();
        editor.putString(key, questions[currentIndex]);
        editor.putString(key + getString(R.string.key_option_a), optionA[currentIndex]);
        editor.putString(key + getString(R.string.key_option_b), optionB[currentIndex]);
        editor.putString(key + getString(R.string.key_option_c), optionC[currentIndex]);
        editor.putString(key + getString(R.string.key_option_d), optionD[currentIndex]);
        editor.putString(key + getString(R.string.key_answer), getCorrectAnswerText(currentIndex));
        editor.putString(key + getString(R.string.key_explanation), explanations[currentIndex]);
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    /**
     * Disabling the option layouts after the first scored answer keeps later taps from changing
     * the recorded answer.
     */
    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Each option layout maps to a fixed letter, and that letter is what checkAnswer compares
     * against correctAnswers.
     */
    private void setOptionClickListeners() {
        optionALayout.setOnClickListener(view -> onOptionAClicked(view));
        optionBLayout.setOnClickListener(view -> onOptionBClicked(view));
        optionCLayout.setOnClickListener(view -> onOptionCClicked(view));
        optionDLayout.setOnClickListener(view -> onOptionDClicked(view));
    }

    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1.0F, 1.0F);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1.0F, 1.0F);
        }
    }

    /**
     * Fills the views for currentIndex and resets all four options to the neutral background. Does
     * nothing when the index is past the end, which is the case when no questions are loaded.
     * invalidateOptionsMenu makes the menu icons be re-read from the settings.
     */
    private void showQuestion() {
        if (currentIndex < questions.length) {
            questionView.setText(questions[currentIndex]);
            optionATextView.setText(optionA[currentIndex]);
            optionBTextView.setText(optionB[currentIndex]);
            optionCTextView.setText(optionC[currentIndex]);
            optionDTextView.setText(optionD[currentIndex]);

            optionALayout.setBackgroundResource(R.drawable.blue_color);
            optionBLayout.setBackgroundResource(R.drawable.blue_color);
            optionCLayout.setBackgroundResource(R.drawable.blue_color);
            optionDLayout.setBackgroundResource(R.drawable.blue_color);

            // Restore the highlighting of an answer already given to this question
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length
                    && !userAnswers[currentIndex].isEmpty()) {
                updateOptionBackgrounds(userAnswers[currentIndex]);
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * The adaptive banner needs the screen width in density-independent pixels: for example, 1080
     * px at density 2.75 gives 392.7, which the int cast truncates to 392.
     */
    private AdSize getAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Stops any speech in progress first, so the explanation is not spoken over the question.
     * Explanation "_" means none is stored, so the correct option's text is shown instead.
     */
    private void checkAnswer(String selectedAnswer) {
        if (currentIndex >= questions.length) {
            return;
        }
        stopSpeechAndRefresh();
        String explanation = explanations[currentIndex];
        if (explanation.equals("_")) {
            explanationView.setText("सही उत्तर :-\n" + getCorrectAnswerText(currentIndex));
        } else {
            explanationView.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);

        boolean isCorrect;
        // With answered at 0, this tap is the first for the question: it records the letter,
        // updates exactly one counter and locks the options. Any later tap only recolours the
        // options and replays a sound, and leaves the score unchanged.
        if (answered == 0) {
            // Only the first answer to a question is recorded and scored
            answered = 1;
            userAnswers[currentIndex] = selectedAnswer;
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            if (isCorrect) {
                correctCount++;
                playAnswerSound(true);
            } else {
                wrongCount++;
                playAnswerSound(false);
            }
            updateOptionBackgrounds(selectedAnswer);
            disableOptions();
        } else {
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            playAnswerSound(isCorrect);
            updateOptionBackgrounds(selectedAnswer);
        }
        hasAnswered = true;
        // The explanation passed here is the raw array value, so "_" still reaches
        // speakExplanation, which uses that value to choose what to say.
        speakExplanation(isCorrect, explanation);
    }

    /**
     * Builds an email to the feedback address with the question, its options and the answer
     * letter. The body starts with the topic and level names looked up in the static arrays of
     * modern_main and modern_level, and the chooser lets the user pick the mail app.
     */
    private void reportError(View view) {
        if (currentIndex >= correctAnswers.length) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_email)});
        String questionDetails = questionView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] "
                + optionBTextView.getText() + "\n[C] " + optionCTextView.getText() + "\n[D] "
                + optionDTextView.getText() + "\nAns:- " + correctAnswers[currentIndex];
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_subject));
        intent.putExtra(Intent.EXTRA_TEXT,
                "आधुनिक भारत " + modern_main.topicNames[modern_main.selectedTopic] + " "
                + modern_level.levelNames[modern_level.selectedLevel] + "\n" + questionDetails
                + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    /**
     * Returns every static counter to its starting value. It must run before onCreate computes
     * currentIndex and batchEnd, because the values otherwise carry over from an earlier quiz.
     */
    private void resetQuizState() {
        answered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
    }

    /**
     * Same body as stopSpeech. It refreshes the menu so the speech icon stays in step with the
     * engine.
     */
    private void stopSpeechAndRefresh() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void onBookmarkClicked(View view) {
        saveBookmark();
    }

    /**
     * Callback for MobileAds.initialize; the status is ignored and the banner request is sent
     * whatever it reports.
     */
    private void onAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * The engine starts asynchronously, so textToSpeech is only usable here. Hindi (hi-IN) is
     * selected, and the first question is read only when the language is available and speech is
     * switched on. Otherwise the failure is logged and the quiz continues without speech.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            final int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            } else {
                Log.e("TTS", "Hindi language is not supported or missing data");
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    /**
     * Three cases: before the last question of the block, an answered question moves on by one; at
     * the block's last index, an answered question opens ResultActivity and closes this screen;
     * and without an answer, a toast asks for one. For example, in level 0, answering index 9 and
     * pressing Next starts ResultActivity.
     */
    private void onNextClicked(ActionBar actionBar, View view) {
        if (currentIndex < batchEnd) {
            if (answered != 0) {
                currentIndex++;
                // questionNumber is the 1-based position within the block of ten, so after the first
                // Next it reads "2/10".
                questionNumber++;

                actionBar.setTitle(questionNumber + "/10");

                explanationLayout.setVisibility(TextView.INVISIBLE);
                explanationView.setText("");

                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);

                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark));

                showQuestion();

                optionALayout.setBackgroundResource(R.drawable.blue_color);
                optionBLayout.setBackgroundResource(R.drawable.blue_color);
                optionCLayout.setBackgroundResource(R.drawable.blue_color);
                optionDLayout.setBackgroundResource(R.drawable.blue_color);

                // Clearing answered after showQuestion lets the new question accept and score its
                // first tap.
                answered = 0;
                hasAnswered = false;

                questionView.startAnimation(questionAnimation);
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeech();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        } else if (answered != 0) {
            if (currentIndex <= batchEnd + 9) {
                // getIntent is overridden in this class, so this starts ResultActivity with the
                // block's data rather than relaunching the quiz.
                startActivity(getIntent());
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Colours only the chosen option: green if right, red if wrong. When the choice is wrong, the
     * correct option is also marked green. For example, with "a" chosen and "b" correct, A turns
     * red and B turns green. An unknown letter leaves every option neutral except the correct one.
     */
    private void updateOptionBackgrounds(String selectedAnswer) {
        optionALayout.setBackgroundResource(R.drawable.blue_color);
        optionBLayout.setBackgroundResource(R.drawable.blue_color);
        optionCLayout.setBackgroundResource(R.drawable.blue_color);
        optionDLayout.setBackgroundResource(R.drawable.blue_color);

        switch (selectedAnswer) {
            case "a":
                if (correctAnswers[currentIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.green_color);
                } else {
                    optionALayout.setBackgroundResource(R.drawable.red_color);
                }
                break;
            case "b":
                if (correctAnswers[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.green_color);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.red_color);
                }
                break;
            case "c":
                if (correctAnswers[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.green_color);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.red_color);
                }
                break;
            case "d":
                if (correctAnswers[currentIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.green_color);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.red_color);
                }
                break;
        }
        if (!selectedAnswer.equals(correctAnswers[currentIndex])) {
            switch (correctAnswers[currentIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.green_color);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.green_color);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.green_color);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.green_color);
                    break;
            }
        }
    }

    /**
     * Maps the stored answer letter to that question's option text; a letter outside "a" to "d"
     * yields "".
     */
    private String getCorrectAnswerText(int index) {
        switch (correctAnswers[index]) {
            case "a":
                return optionA[index];
            case "b":
                return optionB[index];
            case "c":
                return optionC[index];
            case "d":
                return optionD[index];
            default:
                return "";
        }
    }

    /**
     * Icons follow the stored settings rather than the menu item's state, so re-running
     * onCreateOptionsMenu always shows the current values.
     */
    private void updateTtsIcon(MenuItem item) {
        if (ThemeSettings.isTtsEnabled(this)) {
            item.setIcon(R.drawable.tts_on);
        } else {
            item.setIcon(R.drawable.tts_off);
        }
    }

    private void updateSoundIcon(MenuItem item) {
        if (ThemeSettings.isSoundEnabled(this)) {
            item.setIcon(R.drawable.sound_on_black);
        } else {
            item.setIcon(R.drawable.sound_off_black);
        }
    }

    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * QUEUE_FLUSH cancels whatever is being spoken, so a repeated call restarts the reading
     * instead of queueing a second copy.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String speechText = buildSpeechText();
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Reads the text back from the views rather than the arrays, so it matches what is on screen.
     * The two regular expressions stored in string resources strip parts of the question before it
     * is spoken.
     */
    private String buildSpeechText() {
        String questionText = questionView.getText().toString();
        questionText = questionText.replaceAll(getString(R.string.reg1), "");
        questionText = questionText.replaceAll(getString(R.string.reg2), "");
        questionText = questionText.trim(); // Ensures there are no leading or trailing whitespaces

        String optionAText = optionATextView.getText().toString();
        String optionBText = optionBTextView.getText().toString();
        String optionCText = optionCTextView.getText().toString();
        String optionDText = optionDTextView.getText().toString();

        // Options are announced with English labels between the Hindi texts. "II" is replaced
        // before "-I", so a plain "II" becomes "Two", and a trailing "-I" then becomes "One".
        return ((questionText + ". Option A: " + optionAText + ". Option B: " + optionBText + ". Option C: " + optionCText + ". Option D: " + optionDText)
                .replace("II", "Two").replace("-I", "One"));
    }

    /**
     * Speaks only when speech is enabled. It begins with the verdict and then gives either the
     * explanation or a fixed note that none exists. Roman numerals are replaced from longest to
     * shortest, because running "-I" first would turn "-III" into "OneII" instead of "Three".
     */
    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String answerText = isCorrect ? "Correct answer. " : "Wrong answer. ";
            String speechText;
            if (explanation.equals("_")) {
                speechText = answerText + "व्याख्या उपलब्ध नहीं।";
            } else {
                speechText = answerText + "व्याख्या: " + explanation;
                speechText = speechText.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
            }
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * The action bar's up arrow takes the same path as the back button, so the static state is
     * reset either way.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * The static counters are cleared before leaving, so the next quiz starts at question 1 with
     * zero scores. The level screen is started before super finishes this activity.
     */
    @Override
    public void onBackPressed() {
        // Reset the state
        resetQuizState();

        stopSpeechAndRefresh();
        startActivity(new Intent(getApplicationContext(), modern_level.class));
        super.onBackPressed();
    }

    /**
     * This overrides Activity.getIntent, so every call on this activity, including the one in
     * onNextClicked, builds a fresh intent for ResultActivity rather than returning the launching
     * intent. Extras are numbered 1 to 10 for the ten questions of the block.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);

        // Check if arrays are null before accessing elements
        if (questions != null && optionA != null && optionB != null &&
                optionC != null && optionD != null && correctAnswers != null &&
                explanations != null && userAnswers != null) {

            // The block's first index comes from the index before currentIndex. On the last
            // question of level 1, currentIndex is 19, (19 - 1) / 10 is 1, and the start is 10, so
            // indices 10 to 19 are copied. At index 0 it gives (0 - 1) / 10, which is 0 in integer
            // division.
            int batchStart = ((currentIndex - 1) / 10) * 10;
            for (int index = 1; index <= 10; index++) {
                // The loop stops at the first index outside any array, so a block with fewer
                // questions sends only the entries that exist, and the missing keys are simply
                // absent.
                if (batchStart < questions.length &&
                        batchStart < optionA.length &&
                        batchStart < optionB.length &&
                        batchStart < optionC.length &&
                        batchStart < optionD.length &&
                        batchStart < correctAnswers.length &&
                        batchStart < explanations.length &&
                        batchStart < userAnswers.length) {

                    intent.putExtra("QUESTIONS" + index, questions[batchStart]);
                    intent.putExtra("OPTION_A" + index, optionA[batchStart]);
                    intent.putExtra("OPTION_B" + index, optionB[batchStart]);
                    intent.putExtra("OPTION_C" + index, optionC[batchStart]);
                    intent.putExtra("OPTION_D" + index, optionD[batchStart]);
                    intent.putExtra("CORRECT_ANSWERS" + index, correctAnswers[batchStart]);
                    intent.putExtra("DESCRIPTIONS" + index, explanations[batchStart]);
                    intent.putExtra("USER_ANSWERS" + index, userAnswers[batchStart]);

                    batchStart++;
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        // The fullscreen flag hides the status bar; getSupportActionBar is assumed non-null
        // because the action bar is used right away.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        adContainer = findViewById(R.id.quiz_banner_container);
        // The banner container starts hidden. Only onAdLoaded shows it, so a failed request leaves
        // no empty space on screen.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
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
        // The banner is requested from the initialization callback, not here, because the SDK must
        // finish initializing first.
        MobileAds.initialize(this, this::onAdInitialized);

        questionView = findViewById(R.id.quiz_question);
        optionATextView = findViewById(R.id.option_a_text);
        optionBTextView = findViewById(R.id.option_b_text);
        optionCTextView = findViewById(R.id.option_c_text);
        optionDTextView = findViewById(R.id.option_d_text);
        optionALayout = findViewById(R.id.option_a_layout);
        optionBLayout = findViewById(R.id.option_b_layout);
        optionCLayout = findViewById(R.id.option_c_layout);
        optionDLayout = findViewById(R.id.option_d_layout);
        explanationLayout = findViewById(R.id.explanation_layout);
        explanationView = findViewById(R.id.explanation_text);
        bookmarkButton = findViewById(R.id.bookmark_button);
        shareButton = findViewById(R.id.whatsapp_button);
        emailButton = findViewById(R.id.email_button);
        nextButton = findViewById(R.id.next_button);

        // The counters are static and outlive any single instance, so they are cleared first.
        resetQuizState();
        // The title is set after resetQuizState, so it always starts at "1/10".
        actionBar.setTitle(questionNumber + "/10");

        float fontSize = ThemeSettings.getFontSize(this);
        // The font size from the settings applies to the question and its options; the explanation
        // text keeps its layout size.
        for (TextView textView : new TextView[]{questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView}) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
        // Volume is matched to the stored sound setting straight away, so a muted user hears
        // nothing even before toggling the menu.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_in);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.explanation_in);
        questionView.startAnimation(questionAnimation);

        setOptionClickListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        shareButton.setOnClickListener(this::shareOnWhatsapp);
        emailButton.setOnClickListener(this::reportError);
        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));

        // The engine starts asynchronously; onTtsInit reads the first question once it is ready.
        textToSpeech = new TextToSpeech(this, this::onTtsInit);

        // Only the first level of the first topic is shipped; the others have no questions yet.
        if (modern_main.selectedTopic == 0) {
            questions = new String[]{
                    "समुद्री मार्ग से भारत आने वाला पहला यूरोपीय यात्री कौन था?",
                    "वास्को डी गामा 1498 ई. में भारत के किस बंदरगाह पर पहुँचा था?",
                    "भारत आने वाली पहली यूरोपीय व्यापारिक कंपनी कौन थी?",
                    "भारत में पुर्तगाली साम्राज्य का वास्तविक संस्थापक किसे माना जाता है?",
                    "अल्बुकर्क ने 1510 ई. में गोवा को किससे छीना था?",
                    "अंग्रेजी ईस्ट इंडिया कंपनी की स्थापना किस वर्ष हुई?",
                    "डच ईस्ट इंडिया कंपनी की स्थापना कब हुई?",
                    "फ्रांसीसी ईस्ट इंडिया कंपनी की स्थापना कब हुई?",
                    "जहाँगीर के दरबार में आया सर टॉमस रो किस अंग्रेज राजा का राजदूत था?",
                    "कर्नाटक युद्ध किन दो यूरोपीय शक्तियों के बीच लड़े गए थे?"
            };
            optionA = new String[]{
                    "वास्को डी गामा",
                    "सूरत",
                    "डच",
                    "फ्रांसिस्को डी अल्मेडा",
                    "विजयनगर के राजा",
                    "1600 ई.",
                    "1600 ई.",
                    "1600 ई.",
                    "एलिजाबेथ प्रथम",
                    "अंग्रेज और फ्रांसीसी"
            };
            optionB = new String[]{
                    "कोलंबस",
                    "कालीकट",
                    "अंग्रेज",
                    "अल्फांसो डी अल्बुकर्क",
                    "कालीकट के जमोरिन",
                    "1602 ई.",
                    "1602 ई.",
                    "1602 ई.",
                    "जेम्स प्रथम",
                    "अंग्रेज और डच"
            };
            optionC = new String[]{
                    "मैगलन",
                    "गोवा",
                    "पुर्तगाली",
                    "वास्को डी गामा",
                    "अहमदनगर के सुल्तान",
                    "1612 ई.",
                    "1616 ई.",
                    "1616 ई.",
                    "चार्ल्स प्रथम",
                    "पुर्तगाली और डच"
            };
            optionD = new String[]{
                    "बार्थोलोम्यू डियाज",
                    "कोचीन",
                    "फ्रांसीसी",
                    "नीनो डी कुन्हा",
                    "बीजापुर के सुल्तान",
                    "1664 ई.",
                    "1664 ई.",
                    "1664 ई.",
                    "हेनरी अष्टम",
                    "फ्रांसीसी और पुर्तगाली"
            };
            correctAnswers = new String[]{
                    "a",
                    "b",
                    "c",
                    "b",
                    "d",
                    "a",
                    "b",
                    "d",
                    "b",
                    "a"
            };
            explanations = new String[]{"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
        } else {
            // One shared empty array is assigned to every field. With no questions, showQuestion
            // shows nothing, and every Next tap before an answer only shows the toast.
            questions = optionA = optionB = optionC = optionD = correctAnswers = explanations = new String[0];
        }
        // An empty string marks a question not answered yet; showQuestion reads it.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        // The chosen level picks the batch of ten: level 2 starts at index 10.
        currentIndex = modern_level.selectedLevel * 10;
        // For example, with selectedLevel 1, currentIndex starts at 10 and batchEnd is 19, which
        // covers one block of ten.
        batchEnd = currentIndex + 9;
        showQuestion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // This runs again after each invalidateOptionsMenu call, so the speech and sound icons are
        // re-read from the settings every time.
        getMenuInflater().inflate(R.menu.quiz_menu, menu);
        // Speech toggle item
        MenuItem speechItem = menu.findItem(R.id.menu_speech);
        updateTtsIcon(speechItem);
        // Sound toggle item
        MenuItem soundItem = menu.findItem(R.id.menu_sound);
        updateSoundIcon(soundItem);
        return true;

    }



    /**
     * The players are released and set to null, so the null checks elsewhere skip them after
     * destruction. The TTS engine is stopped before shutdown so that no speech outlives the
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release audio players
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }
        // Destroy ad view
        if (adView != null) {
            adView.destroy();
        }
        // Shutdown TTS
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true marks the item as handled; items not matched here fall through to the
        // superclass, which also handles the up arrow.
        if (id == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        }
        if (id == R.id.menu_more_apps) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(i);
            return true;
        }
        if (id == R.id.menu_speech) {
            // Toggling stores the new value through ThemeSettings before acting, so the icon
            // update and later checks see the same state. Turning speech on immediately reads the
            // current question aloud.
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            boolean newValue = !enabled;
            ThemeSettings.setTtsEnabled(this, newValue);
            if (newValue) speakQuestion(); else stopSpeech();
            updateTtsIcon(item);
            return true;
        }
        if (id == R.id.menu_sound) {
            // Sound toggling changes both the stored flag and the players' volume, matching what
            // onCreate does at startup.
            boolean enabled = ThemeSettings.isSoundEnabled(this);
            boolean newValue = !enabled;
            ThemeSettings.setSoundEnabled(this, newValue);
            if (newValue) unmuteSounds(); else muteSounds();
            updateSoundIcon(item);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Speech is only stopped if it is in progress. The players are paused rather than released, so
     * onDestroy still owns releasing them, and the banner is paused while the screen is not in the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        if (correctSound != null && correctSound.isPlaying())
        {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying())
        {
            wrongSound.pause();
        }
        if (adView != null) adView.pause();
    }

    /**
     * The banner is resumed in step with the pause in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
        // If speech is enabled, speak the current text again
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            // After an answer, the question view's current text is read again; before one, the
            // text comes from buildSpeechText(). QUEUE_FLUSH drops any queued speech, so repeated
            // resumes don't stack copies.
            String text = hasAnswered ? questionView.getText().toString() : buildSpeechText();
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    /**
     * Pauses the players and banner again when the activity is no longer visible; speech is left
     * to onPause, which runs before this.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (correctSound != null && correctSound.isPlaying())
        {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying())
        {
            wrongSound.pause();
        }
        if (adView != null) adView.pause();
    }
}
