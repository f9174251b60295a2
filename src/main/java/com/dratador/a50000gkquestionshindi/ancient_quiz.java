/*
 * Runs one ten-question batch as a multiple-choice quiz. onCreate resets the shared static
 * counters, fills parallel arrays of questions, options, answer keys and explanations for the
 * topic chosen in ancient_main, and starts at index ancient_level.selectedLevel * 10. Tapping an
 * option goes through checkAnswer, which scores only the first tap, colours the options, shows the
 * explanation and may speak it. Next advances within the batch and, after the last answer, starts
 * ResultActivity with the batch built by the overridden getIntent. Hindi speech and answer sounds
 * follow the ThemeSettings toggles, while speech, sounds and the banner also follow the lifecycle
 * callbacks.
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
 * Quiz of the level chosen in ancient_level: ten questions of the topic chosen in ancient_main,
 * then the result screen.
 */
public class ancient_quiz extends AppCompatActivity {
    /**
     * Static quiz state shared with other screens. answered is 0 until the current question has
     * been scored and 1 after, and Next resets it to 0. batchEnd is the index of the batch's last
     * question, nine past its first.
     */
    public static int answered;
    public static int batchEnd;
    /**
     * Tallies of first answers in the current batch; only checkAnswer increments them and
     * resetQuizState clears them.
     */
    public static int correctCount;
    public static int wrongCount;
    /**
     * Index into the question arrays, not the 1-based number shown in the title; for the second
     * level it runs from 10 to 19.
     */
    public static int currentIndex;
    /**
     * 1-based number shown as N/10 in the action bar; ancient_level also sets it back to 1 on
     * resume.
     */
    public static int questionNumber = 1;
    /**
     * Parallel arrays: entry i of each belongs to question i, and correctAnswers holds the keys a
     * to d.
     */
    String[] questions;
    String[] optionA;
    String[] optionB;
    String[] optionC;
    String[] optionD;
    String[] correctAnswers;
    String[] explanations;
    /**
     * One entry per question, "" until that question is first answered, then the chosen key.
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
     * Unlike answered, this is an instance flag, read only by onResume to decide whether to
     * re-read the question with or without its options.
     */
    private boolean hasAnswered = false;
    private AdView adView;
    private TextToSpeech textToSpeech;

    /**
     * Shares the texts currently on screen rather than the array entries. The intent is limited to
     * one package, and if no activity handles it, a short toast is shown instead of the exception
     * propagating.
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

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Silences the players by volume rather than stopping them, so they stay prepared and can be
     * unmuted later; either player may be null if creation failed.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0.0F, 0.0F);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0.0F, 0.0F);
        }
    }

    /**
     * Checks the sound setting itself as well, so with sound off nothing is started, even though
     * the players also sit at zero volume.
     */
    private void playAnswerSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) {
            return;
        }
        MediaPlayer player = isCorrect ? correctSound : wrongSound;
        if (player != null) {
            player.start();
        }
    }

    /**
     * Stores the question under a key made of the bookmark prefix plus the current time in
     * milliseconds, and each other field under that key plus a per-field suffix. The answer is
     * saved as its option text, not its letter. Disabling the button afterwards keeps the same
     * question from being bookmarked twice, until Next re-enables it.
     */
    private void saveBookmark() {
        // For example, a topic with no questions has arrays of length 0, so index 0 already
        // returns here.
        if (currentIndex >= questions.length) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.bookmark_prefs), MODE_PRIVATE).edit();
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

    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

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
     * Does nothing when currentIndex is past the arrays, leaving the views as they were.
     * Backgrounds are reset to blue first, and if this question already has a stored answer, its
     * colours are applied again.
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

            // isEmpty cannot meet a null here because onCreate fills every entry with "" before
            // the first call.
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length
                    && !userAnswers[currentIndex].isEmpty()) {
                updateOptionBackgrounds(userAnswers[currentIndex]);
            }
            // Rebuilds the menu so the speech and sound icons reflect the current settings.
            invalidateOptionsMenu();
        }
    }

    /**
     * Same truncated dp width as elsewhere: 1440 px at density 3.5 gives 411 dp.
     */
    private AdSize getAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    /**
     * Speech is stopped first so the explanation does not overlap the question being read. The
     * explanation panel is then filled and animated, then the tap is scored, and finally the
     * result is spoken.
     */
    private void checkAnswer(String selectedAnswer) {
        if (currentIndex >= questions.length) {
            return;
        }
        stopSpeechAndRefresh();
        String explanation = explanations[currentIndex];
        // "_" marks a missing explanation, so the correct option's text is shown instead, under a
        // different heading.
        if (explanation.equals("_")) {
            explanationView.setText("सही उत्तर :-\n" + getCorrectAnswerText(currentIndex));
        } else {
            explanationView.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);

        boolean isCorrect;
        // Only the first tap per question changes the counts and userAnswers; answered then blocks
        // rescoring until Next resets it to 0.
        if (answered == 0) {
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
            // A further call for the same question replays the sound and colours for the new
            // choice but leaves the score and stored answer unchanged.
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            playAnswerSound(isCorrect);
            updateOptionBackgrounds(selectedAnswer);
        }
        hasAnswered = true;
        speakExplanation(isCorrect, explanation);
    }

    /**
     * The mail body names the topic and level through the static selections of ancient_main and
     * ancient_level, so those indices must still be valid here. The answer is sent as its key
     * letter, not its text.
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
                "प्राचीन भारत " + ancient_main.titles[ancient_main.selectedTopic] + " "
                + ancient_level.levelTitles[ancient_level.selectedLevel] + "\n" + questionDetails
                + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    /**
     * Clears all static counters and indices. onCreate calls it before setting currentIndex from
     * the level, so the level's start index must be assigned after this call.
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
     * Behaves the same as stopSpeech: it stops speaking and refreshes the menu only when the
     * engine exists.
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

    private void onAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * Speech starts only after the engine reports success, the Hindi (India) locale is usable and
     * TTS is enabled; otherwise a log line records which step failed.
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
     * Three cases. Inside the batch, an answered question advances both the index and the
     * displayed number. At batchEnd, an answered question ends the batch by starting the intent
     * from getIntent and finishing. Otherwise a toast asks for an answer. For selectedLevel 0 the
     * batch is indices 0 to 9, so answering index 9 and tapping Next opens the result screen.
     */
    private void onNextClicked(ActionBar actionBar, View view) {
        if (currentIndex < batchEnd) {
            if (answered != 0) {
                currentIndex++;
                questionNumber++;

                // questionNumber counts from 1 within the batch, so index 12 in the second level
                // shows 3/10.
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

                answered = 0;
                hasAnswered = false;

                questionView.startAnimation(questionAnimation);
                // The new question is read aloud only with TTS enabled; otherwise any speech still
                // running from the previous question is stopped.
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
                // startActivity(getIntent()) relies on the override below, so it opens
                // ResultActivity with this batch rather than restarting this screen.
                startActivity(getIntent());
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets all four options to blue, marks the chosen option green if it matches the key or red
     * if not, and on a wrong choice also marks the correct one green. For example, choosing b when
     * the key is d gives B red and D green; a key outside a to d leaves no option green.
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
     * Maps the key to that question's option text; for example, key c at index 7 returns
     * optionC[7], and any other key yields "".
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
     * Both icon helpers pick the icon from the stored setting, not from whether speech or sound is
     * currently playing.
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
     * QUEUE_FLUSH drops anything queued, so the question replaces an explanation that is still
     * being read.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String speechText = buildSpeechText();
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Builds the speech from the on-screen text. Two patterns from string resources are removed
     * from the question, and in the joined text "II" is replaced by "Two", then "-I" by "One".
     * Because "II" goes first, "X-II" becomes "X-Two" and the second replace no longer matches it.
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

        return ((questionText + ". Option A: " + optionAText + ". Option B: " + optionBText + ". Option C: " + optionCText + ". Option D: " + optionDText)
                .replace("II", "Two").replace("-I", "One"));
    }

    /**
     * Speaks nothing when TTS is off. The numeral replacements run longest first, "-III", then
     * "-II", then "-I"; in the reverse order, "-II" would first become "OneI".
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

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Counters are reset before leaving, since they are static and would otherwise carry into the
     * next quiz. ancient_level is started before super finishes this screen.
     */
    @Override
    public void onBackPressed() {
        resetQuizState();

        stopSpeechAndRefresh();
        startActivity(new Intent(getApplicationContext(), ancient_level.class));
        super.onBackPressed();
    }

    /**
     * Overrides Activity.getIntent, so every caller, including startActivity(getIntent()) in
     * onNextClicked, gets a new ResultActivity intent instead of the one that launched this
     * screen.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);

        if (questions != null && optionA != null && optionB != null &&
                optionC != null && optionD != null && correctAnswers != null &&
                explanations != null && userAnswers != null) {

            // The batch start is currentIndex - 1 rounded down to a multiple of 10. At the end of
            // the second level currentIndex is 19, giving (18 / 10) * 10 = 10, so indices 10 to 19
            // become extras 1 to 10.
            int batchStart = ((currentIndex - 1) / 10) * 10;
            for (int index = 1; index <= 10; index++) {
                // Every array is bounds-checked for the current index. At the first index past any
                // array the loop stops, so fewer than ten numbered extras may be sent.
                if (batchStart < questions.length &&
                        batchStart < optionA.length &&
                        batchStart < optionB.length &&
                        batchStart < optionC.length &&
                        batchStart < optionD.length &&
                        batchStart < correctAnswers.length &&
                        batchStart < explanations.length &&
                        batchStart < userAnswers.length) {

                    // Extra names are a fixed prefix plus the 1-based slot, e.g. QUESTIONS1 to
                    // QUESTIONS10, and the receiving screen must use the same names.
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
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        adContainer = findViewById(R.id.quiz_banner_container);
        // Hidden until the banner listener reports a load; a failed load hides it again.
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
        // The banner is requested only in onAdInitialized, after initialization completes.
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

        // Must run before the title is set, so it reads 1/10, and before currentIndex is set from
        // the level, which the reset would otherwise zero.
        resetQuizState();
        actionBar.setTitle(questionNumber + "/10");

        // Applies the stored font size in sp to the question and the options only; the explanation
        // keeps its layout size.
        float fontSize = ThemeSettings.getFontSize(this);
        for (TextView textView : new TextView[]{questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView}) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // Both players are created up front and muted by volume when sound is off, so toggling
        // sound later needs no new player.
        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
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

        // The engine initializes asynchronously and reports through onTtsInit.
        textToSpeech = new TextToSpeech(this, this::onTtsInit);

        // Only the first level of the first topic is shipped; the others have no questions yet.
        if (ancient_main.selectedTopic == 0) {
            questions = new String[]{
                    "'इतिहास का पिता' किसे कहा जाता है?",
                    "ईसा पूर्व (B.C.) और ईसवी (A.D.) की काल-गणना किसके जन्म को आधार मानकर की जाती है?",
                    "जिस काल का कोई लिखित साक्ष्य उपलब्ध नहीं है, उसे क्या कहते हैं?",
                    "हड़प्पा सभ्यता को किस काल में रखा जाता है, जिसकी लिपि पढ़ी नहीं जा सकी है?",
                    "'इंडिका' की रचना किसने की?",
                    "'अर्थशास्त्र' के लेखक कौन हैं?",
                    "सिक्कों के अध्ययन को क्या कहते हैं?",
                    "अभिलेखों के अध्ययन को क्या कहते हैं?",
                    "भारतीय पुरातत्व सर्वेक्षण की स्थापना (1861 ई.) किस वायसराय के समय हुई?",
                    "भारतीय पुरातत्व सर्वेक्षण के प्रथम महानिदेशक कौन थे?"
            };
            optionA = new String[]{
                    "हेरोडोटस",
                    "गौतम बुद्ध",
                    "ऐतिहासिक काल",
                    "प्रागैतिहासिक काल",
                    "फाह्यान",
                    "कौटिल्य",
                    "पुरालेखशास्त्र",
                    "मुद्राशास्त्र",
                    "लॉर्ड डलहौजी",
                    "अलेक्जेंडर कनिंघम"
            };
            optionB = new String[]{
                    "प्लिनी",
                    "ईसा मसीह",
                    "आद्य-ऐतिहासिक काल",
                    "ऐतिहासिक काल",
                    "मेगस्थनीज",
                    "कालिदास",
                    "मुद्राशास्त्र (न्यूमिस्मैटिक्स)",
                    "जीवाश्मविज्ञान",
                    "लॉर्ड कर्जन",
                    "जॉन मार्शल"
            };
            optionC = new String[]{
                    "मेगस्थनीज",
                    "महावीर स्वामी",
                    "प्रागैतिहासिक काल",
                    "पुरापाषाण काल",
                    "ह्वेनसांग",
                    "बाणभट्ट",
                    "नृविज्ञान",
                    "पुरालेखशास्त्र (एपिग्राफी)",
                    "लॉर्ड रिपन",
                    "मॉर्टिमर व्हीलर"
            };
            optionD = new String[]{
                    "टॉलेमी",
                    "मुहम्मद साहब",
                    "मध्य काल",
                    "आद्य-ऐतिहासिक काल",
                    "टॉलेमी",
                    "विशाखदत्त",
                    "भूविज्ञान",
                    "मानवविज्ञान",
                    "लॉर्ड कैनिंग",
                    "दयाराम साहनी"
            };
            correctAnswers = new String[]{
                    "a",
                    "b",
                    "c",
                    "d",
                    "b",
                    "a",
                    "b",
                    "c",
                    "d",
                    "a"
            };
            explanations = new String[]{"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
        } else {
            // A topic without shipped questions gets one shared empty array for all seven, so
            // every index check fails and no question is shown.
            questions = optionA = optionB = optionC = optionD = correctAnswers = explanations = new String[0];
        }
        // Filled with "" so each entry reads as unanswered and isEmpty never meets a null.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        // Each level is a block of ten: selectedLevel 2 starts at index 20 with batchEnd 29.
        currentIndex = ancient_level.selectedLevel * 10;
        batchEnd = currentIndex + 9;
        showQuestion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.quiz_menu, menu);
        MenuItem speechItem = menu.findItem(R.id.menu_speech);
        updateTtsIcon(speechItem);
        MenuItem soundItem = menu.findItem(R.id.menu_sound);
        updateSoundIcon(soundItem);
        return true;

    }



    /**
     * super.onDestroy runs first here. The players are released and nulled so the null checks
     * elsewhere skip them, and the speech engine is stopped and shut down.
     */
    @Override
    protected void onDestroy() {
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
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        }
        if (id == R.id.menu_more_apps) {
            android.content.Intent i = new android.content.Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(i);
            return true;
        }
        // Each toggle flips the stored setting, acts on it at once and updates only the tapped
        // item's icon.
        if (id == R.id.menu_speech) {
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            boolean newValue = !enabled;
            ThemeSettings.setTtsEnabled(this, newValue);
            if (newValue) speakQuestion(); else stopSpeech();
            updateTtsIcon(item);
            return true;
        }
        if (id == R.id.menu_sound) {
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
     * Speech and any playing sound are paused along with the activity; onStop repeats the sound
     * and banner pauses.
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

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
        // On return, speech restarts from the screen: after an answer only the question text is
        // read, before one the question with its options.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String text = hasAnswered ? questionView.getText().toString() : buildSpeechText();
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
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
