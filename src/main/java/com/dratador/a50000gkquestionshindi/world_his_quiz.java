/*
 * Runs a ten-question multiple-choice quiz screen with Hindi questions, picking its batch from the
 * selected chapter and level, grading each tap, showing and optionally speaking an explanation,
 * and handing the batch with the user's answers to a result screen. onCreate wires the views,
 * banner ad, sounds and text-to-speech engine, loads the parallel question arrays, and sets
 * currentQuestion and batchEnd from the level. An option tap goes through submitAnswer, which
 * locks the question, stores the letter in userAnswers, updates the static counters and calls
 * highlightAnswers. The next button steps through onNextClick up to batchEnd, then launches the
 * intent built by the overridden getIntent. Progress lives in public static fields shared by every
 * instance, so onCreate and onBackPressed both clear them, while sound and speech follow flags in
 * ThemeSettings that the options menu toggles.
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
import android.view.MenuInflater;
import androidx.annotation.NonNull;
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
 * File: world_his_quiz
 * Purpose: Presents, grades, explains, and records quiz answers for the selected test.
 */
public class world_his_quiz extends AppCompatActivity {

    /**
     * 0 while the current question is still open and 1 once submitAnswer has graded it;
     * onNextClick only advances when it is non-zero and sets it back to 0.
     */
    public static int answerLocked = 0;
    /**
     * Index of the last question in the current batch of ten, set in onCreate to the first index
     * plus 9.
     */
    public static int batchEnd = 0;
    /**
     * Counted only on the first grading of each question, so retapping a locked question never
     * changes them.
     */
    public static int correctCount = 0, wrongCount = 0;
    /**
     * currentQuestion is a zero-based index into the arrays; questionNumber is the one-based
     * position inside the batch shown in the action bar title.
     */
    public static int currentQuestion = 0, questionNumber = 1;

    // ====== Data ======
    String[] questions, optionA, optionB, optionC, optionD;
    /**
     * Parallel to questions: correctAnswers holds one of the letters a to d, and a description of
     * "_" means no explanation, so the correct option text is shown and spoken instead.
     */
    String[] correctAnswers, descriptions;
    /**
     * One entry per question, holding the chosen letter or an empty string until answered;
     * getIntent passes these on to the result screen.
     */
    private String[] userAnswers;

    // ====== Views ======
    TextView questionView, optionAView, optionBView, optionCView, optionDView, explanationView, headerView;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    Button bookmarkButton, whatsappButton, emailButton;
    private FrameLayout adContainer;
    private AdView adView;

    // ====== Media / Anim ======
    Animation questionAnimation, explanationAnimation;
    MediaPlayer correctSound, wrongSound;

    // ====== TTS ======
    private TextToSpeech textToSpeech;
    /**
     * Set by submitAnswer and cleared by onNextClick, so onResume knows whether to reread the
     * explanation or the question.
     */
    private boolean answerSubmitted = false;

    /**
     * Handles Whatsapp Share.
     */
    private void shareToWhatsapp(View v) {
        // The shared text is built from the views on screen, so it is whatever question is
        // currently displayed.
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Fixing the package sends the intent straight to that one app instead of showing a
        // chooser.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT,
                        questionView.getText() + "\n[A] " +
                                optionAView.getText() + "\n[B] " +
                                optionBView.getText() + "\n[C] " +
                                optionCView.getText() + "\n[D] " +
                                optionDView.getText() + "\n\n" +
                                getString(R.string.share_app_link));

        // startActivity throws ActivityNotFoundException when no installed app matches the
        // package, which is turned into a toast instead of a crash.
        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Selects the first answer option.
     */
    private void chooseOptionA(View v) {
        // Each of the four option handlers passes its lowercase letter, which is the form stored
        // in correctAnswers and compared by submitAnswer and highlightAnswers.
        submitAnswer("a");
    }

    /**
     * Selects the second answer option.
     */
    private void chooseOptionB(View v) {
        submitAnswer("b");
    }

    /**
     * Selects the third answer option.
     */
    private void chooseOptionC(View v) {
        submitAnswer("c");
    }

    /**
     * Selects the fourth answer option.
     */
    private void chooseOptionD(View v) {
        submitAnswer("d");
    }

    /**
     * Loads the banner ad into the ad view.
     */
    private void loadBannerAd() {
        // Runs from onAdsInitialized, once the Mobile Ads SDK has finished starting; the listener
        // set in onCreate shows or hides the container based on the result.
        AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Mutes the correct and wrong answer sounds.
     */
    private void muteSounds() {
        // Volume 0 keeps both players prepared so they can be unmuted later without being
        // recreated; playSound also checks the sound flag before starting either one.
        if (correctSound != null) {
            correctSound.setVolume(0f, 0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0f, 0f);
        }
    }

    /**
     * Stops any ongoing text-to-speech output.
     */
    private void stopSpeech() {
        // Stopping speech is followed by invalidateOptionsMenu so onCreateOptionsMenu runs again
        // and redraws the speech and sound icons.
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void playSound(boolean isCorrect) {
        // The setting is read again on every call, so a toggle from the menu or settings dialog
        // takes effect on the next answer.
        if (!ThemeSettings.isSoundEnabled(this)) return;

        // The correct-answer sound uses correctSound and the wrong-answer sound uses wrongSound.
        // Nothing plays while sound is turned off in settings.
        if (isCorrect) {
            if (correctSound != null) correctSound.start();
        } else {
            if (wrongSound != null) wrongSound.start();
        }
    }

    private void speakQuestion() {
        if (textToSpeech != null) {
            String questionText = buildQuestionText();

            // QUEUE_FLUSH drops anything still queued or being spoken, so a new question always
            // cuts off the previous speech.
            textToSpeech.speak(questionText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    private void speakExplanation(boolean isCorrect, String description) {
        // Returns before building any text when speech is off; submitAnswer calls this after every
        // grading, including retaps of a locked question.
        if (!ThemeSettings.isTtsEnabled(world_his_quiz.this)) {
            return;
        }
        String prefix = isCorrect ? "Correct answer. " : "Wrong answer. ";
        String speech;
        // "_" is the no-explanation marker used in descriptions, and it is spoken as a fixed
        // sentence instead of being read aloud.
        if (description.equals("_")) {
            speech = prefix + "व्याख्या उपलब्ध नहीं।";
        } else {
            speech = prefix + "व्याख्या: " + description;
        }

        // The longer numeral is replaced first because "-I" is a prefix of the others: "Act-III"
        // becomes "ActThree", whereas replacing "-I" first would leave "ActOneII".
        speech = speech.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
        textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    /**
     * Clears every static progress field to a fresh quiz: index 0, question number 1, no counts
     * and no lock.
     */
    private void resetState() {
        answerLocked = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentQuestion = 0;
        questionNumber = 1;
    }

    private void bookmarkQuestion() {
        // Guards the array reads below, since an empty or out-of-range batch leaves
        // currentQuestion at or past the end.
        if (currentQuestion >= questions.length) return;
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.bookmark_file), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The key is a resource prefix plus the current time in milliseconds, and each field
        // appends its own resource suffix to it; two bookmarks saved in the same millisecond would
        // share keys and the second overwrites the first.
        String questionKey = getString(R.string.bookmark_question_prefix) + System.currentTimeMillis();
        editor.putString(questionKey, questions[currentQuestion]);
        editor.putString(questionKey + getString(R.string.bookmark_option_a), optionA[currentQuestion]);
        editor.putString(questionKey + getString(R.string.bookmark_option_b), optionB[currentQuestion]);
        editor.putString(questionKey + getString(R.string.bookmark_option_c), optionC[currentQuestion]);
        editor.putString(questionKey + getString(R.string.bookmark_option_d), optionD[currentQuestion]);
        // Stores the correct option's text from getOptionText, not its letter, so an unknown
        // letter is saved as an empty string.
        editor.putString(questionKey + getString(R.string.bookmark_answer), getOptionText(currentQuestion));
        editor.putString(questionKey + getString(R.string.bookmark_explanation), descriptions[currentQuestion]);

        // apply writes to disk in the background without blocking the UI thread.
        editor.apply();
        Toast.makeText(world_his_quiz.this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until onNextClick re-enables it and restores its label for the
        // next question.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    /**
     * Locks the four options after the first answer; onNextClick turns them back on.
     */
    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * Method references route every option tap into submitAnswer with a fixed letter.
     */
    private void setOptionListeners() {
        optionALayout.setOnClickListener(this::chooseOptionA);
        optionBLayout.setOnClickListener(this::chooseOptionB);
        optionCLayout.setOnClickListener(this::chooseOptionC);
        optionDLayout.setOnClickListener(this::chooseOptionD);
    }

    /**
     * Behaves the same as stopSpeech: stops speech and refreshes the menu icons.
     */
    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1f, 1f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1f, 1f);
        }
    }

    /**
     * The icon reflects the stored setting, not whether the engine is speaking right now.
     */
    private void updateTtsIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isTtsEnabled(world_his_quiz.this) ? R.drawable.speech_on : R.drawable.speech_off);
    }

    /**
     * Displays the current question and its answer choices.
     */
    private void showQuestion() {
        // Does nothing when the index is past the loaded questions, leaving whatever views were
        // shown before.
        if (currentQuestion < questions.length) {
            questionView.setText(questions[currentQuestion]);
            optionAView.setText(optionA[currentQuestion]);
            optionBView.setText(optionB[currentQuestion]);
            optionCView.setText(optionC[currentQuestion]);
            optionDView.setText(optionD[currentQuestion]);

            optionALayout.setBackgroundResource(R.drawable.default_background);
            optionBLayout.setBackgroundResource(R.drawable.default_background);
            optionCLayout.setBackgroundResource(R.drawable.default_background);
            optionDLayout.setBackgroundResource(R.drawable.default_background);
            // Answered questions are painted again from userAnswers, so a stored letter keeps its
            // correct and wrong colours when the question is shown again.
            if (userAnswers != null && currentQuestion >= 0 && currentQuestion < userAnswers.length) {
                if (!userAnswers[currentQuestion].isEmpty()) {
                    highlightAnswers(userAnswers[currentQuestion]);
                }
            }
            invalidateOptionsMenu();
        }
    }

    private void updateSoundIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isSoundEnabled(world_his_quiz.this) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    /**
     * The banner width is the screen width in density-independent pixels, for example 1080 px at
     * density 3.0 gives 360.
     */
    private AdSize getAdSize() {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,
                (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density));
    }

    private String buildQuestionText() {
        // Both regular expressions come from string resources and strip the question number and
        // bracketed text before speaking, then the four options are appended in order.
        String cleanQuestion = questionView.getText().toString()
                .replaceAll(getString(R.string.question_number_pattern), "")
                .replaceAll(getString(R.string.bracket_pattern), "")
                .trim();

        // The later replacements run on the whole text, options included: "II" becomes "Two"
        // before "-I" becomes "One", so "War-II" reads as "War-Two" rather than "WarOneI".
        String fullQuestionText =
                cleanQuestion + ". " +
                        "Option A: " + optionAView.getText().toString() + ". " +
                        "Option B: " + optionBView.getText().toString() + ". " +
                        "Option C: " + optionCView.getText().toString() + ". " +
                        "Option D: " + optionDView.getText().toString();

        // Pronunciation fixes for Hindi/English reading
        return fullQuestionText
                .replace("II", "Two")
                .replace("-I", "One");
    }

    /**
     * Maps the stored correct letter to its option text for the same index, for example "c"
     * returns optionC[i], and any other value returns an empty string.
     */
    private String getOptionText(int questionIndex) {
        return switch (correctAnswers[questionIndex]) {
            case "a" -> optionA[questionIndex];
            case "b" -> optionB[questionIndex];
            case "c" -> optionC[questionIndex];
            case "d" -> optionD[questionIndex];
            default -> "";
        };
    }

    /**
     * Records the chosen answer, shows the explanation and marks the options.
     */
    private void submitAnswer(String selectedAnswer) {
        // Returns without any effect when no question is loaded at this index, for example when
        // the chosen level has no questions.
        if (currentQuestion >= questions.length) return;
        // Cuts off the question being read so that the explanation spoken at the end is not queued
        // behind it.
        stopSpeaking();
        String description = descriptions[currentQuestion];
        boolean isCorrect;
        // With no explanation the panel shows the correct option's text; otherwise it shows the
        // explanation itself.
        if (description.equals("_")) {
            String correctOptionText = getOptionText(currentQuestion);

            explanationView.setText("सही उत्तर :-\n" + correctOptionText);
        } else {
            explanationView.setText("व्याख्या :-\n" + descriptions[currentQuestion]);
        }

        // The explanation panel is shown and animated on every tap, even on a question that is
        // already locked.
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationAnimation);

        // Only the first tap on a question is recorded and counted; the lock stays set until
        // onNextClick clears it.
        if (answerLocked == 0) {
            answerLocked = 1;

            // The stored letter is what showQuestion repaints and what getIntent passes to the
            // result screen.
            userAnswers[currentQuestion] = selectedAnswer;
            isCorrect = correctAnswers[currentQuestion].equals(selectedAnswer);

            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }

            highlightAnswers(selectedAnswer);
            // Disabling the option layouts is what stops further taps from reaching this method in
            // normal use.
            disableOptions();
        } else {
            // A tap on an already locked question only replays the sound and colours for that
            // letter, leaving the counts and the stored answer as they were.
            isCorrect = correctAnswers[currentQuestion].equals(selectedAnswer);
            playSound(isCorrect);
            highlightAnswers(selectedAnswer);
        }

        // Marks the explanation as current so onResume rereads it instead of the question.
        answerSubmitted = true;
        // description here is the raw array entry, so the "_" marker reaches speakExplanation
        // unchanged.
        speakExplanation(isCorrect, description);
    }

    /**
     * All four backgrounds are reset first so that only the latest selection is coloured.
     */
    private void highlightAnswers(String selectedAnswer) {
        optionALayout.setBackgroundResource(R.drawable.default_background);
        optionBLayout.setBackgroundResource(R.drawable.default_background);
        optionCLayout.setBackgroundResource(R.drawable.default_background);
        optionDLayout.setBackgroundResource(R.drawable.default_background);

        // The tapped option turns green if it matches and red if not; a letter outside a to d
        // leaves all four at the default.
        switch (selectedAnswer) {
            case "a":
                if (correctAnswers[currentQuestion].equals("a"))
                    optionALayout.setBackgroundResource(R.drawable.correct_answer_background);
                else optionALayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                break;
            case "b":
                if (correctAnswers[currentQuestion].equals("b"))
                    optionBLayout.setBackgroundResource(R.drawable.correct_answer_background);
                else optionBLayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                break;
            case "c":
                if (correctAnswers[currentQuestion].equals("c"))
                    optionCLayout.setBackgroundResource(R.drawable.correct_answer_background);
                else optionCLayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                break;
            case "d":
                if (correctAnswers[currentQuestion].equals("d"))
                    optionDLayout.setBackgroundResource(R.drawable.correct_answer_background);
                else optionDLayout.setBackgroundResource(R.drawable.incorrect_answer_background);
                break;
        }

        // When the choice is wrong the correct option is also painted green; for example choosing
        // "a" when the answer is "c" shows A red and C green.
        if (!selectedAnswer.equals(correctAnswers[currentQuestion])) {
            switch (correctAnswers[currentQuestion]) {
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

    /**
     * Callback passed to MobileAds.initialize; the status is not inspected, and the banner request
     * is made whatever it reports.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClick(View view) {
        bookmarkQuestion();
    }

    /**
     * Mid-batch it advances only after an answer; at batchEnd it opens the result screen; in every
     * other case it ends in the "Choose Your Answer" toast, except when currentQuestion is past
     * batchEnd + 9.
     */
    private void onNextClick(ActionBar actionBar, View view) {
        if (currentQuestion < batchEnd) {
            if (answerLocked != 0) {
                currentQuestion++;
                questionNumber++;
                // The title always shows a total of 10, matching the batch size.
                actionBar.setTitle(questionNumber + "/" + "10");

                explanationLayout.setVisibility(View.INVISIBLE);
                explanationView.setText("");

                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark));

                // showQuestion repaints a stored answer, but the backgrounds are reset right after
                // it, so a newly shown question always starts uncoloured.
                showQuestion();
                optionALayout.setBackgroundResource(R.drawable.default_background);
                optionBLayout.setBackgroundResource(R.drawable.default_background);
                optionCLayout.setBackgroundResource(R.drawable.default_background);
                optionDLayout.setBackgroundResource(R.drawable.default_background);

                // The lock and the submitted flag are cleared only after the new question is on
                // screen, so the next tap is graded against it.
                answerLocked = 0;
                answerSubmitted = false;

                questionView.startAnimation(questionAnimation);
                // With speech enabled the new question is read aloud; otherwise any leftover
                // speech is stopped.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeech();
                }
                return;
            }
        } else if (answerLocked != 0) {

            // With level 0, currentQuestion is 9 here, well within batchEnd + 9, so the result
            // screen opens.
            if (currentQuestion <= batchEnd + 9) {

                // getIntent is overridden to build the ResultActivity intent carrying this batch,
                // so this call opens the result screen, and finish closes the quiz.
                startActivity(getIntent());
                finish();
            }
            return;
        }
        Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs once the engine set up in onCreate is ready; the first question is read only if Hindi
     * is available and speech is enabled.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // hi-IN selects Hindi as spoken in India; a missing or unsupported result is only
            // logged, and the engine keeps its default language.
            int langResult = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(world_his_quiz.this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void emailReport(View v) {
        // Guards the correctAnswers read below when no question is loaded at this index.
        if (currentQuestion >= correctAnswers.length) return;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        // message/rfc822 with an EXTRA_EMAIL array limits the chooser to email clients; the
        // address comes from a string resource.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.feedback_address)});

        String questionDetails =
                questionView.getText() + "\n" +
                        "[A] " + optionAView.getText() + "\n" +
                        "[B] " + optionBView.getText() + "\n" +
                        "[C] " + optionCView.getText() + "\n" +
                        "[D] " + optionDView.getText() + "\n" +
                        "Ans:- " + correctAnswers[currentQuestion];

        email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.error_report_subject));
        // The body begins with the selected category, chapter and level names, read from static
        // arrays of the earlier screens at their static selected indices, and the answer is sent
        // as its letter, not its text.
        email.putExtra(Intent.EXTRA_TEXT,
                " " + history_main.categoryTitles[history_main.selectedCategory] +
                        " " + world_his_main.titles[world_his_main.selectedIndex] +
                        " " + world_his_level.levelNames[world_his_level.selectedLevel] +
                        "\n" + questionDetails + "\n\nExplain About Error:\n");

        startActivity(Intent.createChooser(email, "Choose an Email client :"));
    }

    /**
     * Navigates back to the parent screen from the action bar.
     */
    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow follows the same path as the back button, so progress is reset and the
        // level screen is opened.
        onBackPressed();
        return true;
    }

    /**
     * Supplies arguments for the next navigation step.
     */
    @Override
    public Intent getIntent() {
        // Because this overrides Activity.getIntent, every getIntent call on this activity returns
        // this result intent instead of the intent that launched it.
        Intent intent = new Intent(this, ResultActivity.class);

        // currentQuestion - 1 is rounded down to its batch start: at 9 this gives index 8 and
        // start 0; at 0 it gives -1, and Java integer division truncates -1/10 to 0, so the start
        // is still 0.
        int currentIndex = currentQuestion - 1;
        int startIndex = (currentIndex / 10) * 10;

        // Null-check all arrays
        if (questions == null || optionA == null || optionB == null || optionC == null || optionD == null ||
                correctAnswers == null || descriptions == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intent;
        }

        // Extras are numbered 1 to 10, and each loop copies every array at the same index, then
        // moves to the next one.
        for (int i = 1; i <= 10; i++) {
            // Stops early when any array is shorter than the batch, so a short or empty batch
            // yields fewer than ten numbered groups instead of an exception.
            if (startIndex >= questions.length ||
                    startIndex >= optionA.length || startIndex >= optionB.length ||
                    startIndex >= optionC.length || startIndex >= optionD.length ||
                    startIndex >= correctAnswers.length || startIndex >= descriptions.length ||
                    startIndex >= userAnswers.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                break;
            }

            intent.putExtra("QUESTIONS" + i, questions[startIndex]);
            intent.putExtra("OPTION_A" + i, optionA[startIndex]);
            intent.putExtra("OPTION_B" + i, optionB[startIndex]);
            intent.putExtra("OPTION_C" + i, optionC[startIndex]);
            intent.putExtra("OPTION_D" + i, optionD[startIndex]);
            intent.putExtra("CORRECT_ANSWERS" + i, correctAnswers[startIndex]);
            intent.putExtra("DESCRIPTIONS" + i, descriptions[startIndex]);
            intent.putExtra("USER_ANSWERS" + i, userAnswers[startIndex]);
            startIndex++;
        }

        return intent;
    }


    /**
     * Handles device back navigation.
     */
    @Override
    public void onBackPressed() {
        // Repeats resetState so the next quiz screen starts from a clean static state.
        answerLocked = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentQuestion = 0;
        questionNumber = 1;
        stopSpeaking();
        // The level screen is started before super.onBackPressed finishes this activity.
        startActivity(new Intent(getApplicationContext(), world_his_level.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        // Hides the status bar for the whole quiz screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null without an app bar in the theme, so this line requires
        // a theme that has one.
        actionBar.setDisplayHomeAsUpEnabled(true);

        adContainer = findViewById(R.id.quiz_banner_container);
        // The container stays hidden until the listener below reports a loaded ad, and it is
        // hidden again on failure.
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
        // Starts the Mobile Ads SDK; the banner request is made only from its completion callback.
        MobileAds.initialize(this, this::onAdsInitialized);

        questionView = findViewById(R.id.quiz_question);
        optionAView = findViewById(R.id.option_a_text);
        optionBView = findViewById(R.id.option_b_text);
        optionCView = findViewById(R.id.option_c_text);
        optionDView = findViewById(R.id.option_d_text);
        optionALayout = findViewById(R.id.option_a_layout);
        optionBLayout = findViewById(R.id.option_b_layout);
        optionCLayout = findViewById(R.id.option_c_layout);
        optionDLayout = findViewById(R.id.option_d_layout);
        explanationLayout = findViewById(R.id.explanation_layout);
        explanationView = findViewById(R.id.explanation_text);
        bookmarkButton = findViewById(R.id.bookmark_button);
        whatsappButton = findViewById(R.id.whatsapp_button);
        emailButton = findViewById(R.id.email_button);
        Button nextButton = findViewById(R.id.next_button);

        // The counters are static and outlive any single instance, so they are cleared first.
        resetState();
        actionBar.setTitle(questionNumber + "/10");

        // One font size from settings is applied in sp to the question and all four option texts.
        float fontSize = ThemeSettings.getFontSize(this);
        for (TextView textView : new TextView[]{questionView, optionAView, optionBView, optionCView, optionDView}) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // MediaPlayer.create returns null when the player cannot be created, which is why every
        // later use checks the players for null.
        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
        // The volume is set to match the current setting before the first answer can be played.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_in);
        explanationAnimation = AnimationUtils.loadAnimation(this, R.anim.explanation_in);
        questionView.startAnimation(questionAnimation);

        setOptionListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClick);
        whatsappButton.setOnClickListener(this::shareToWhatsapp);
        emailButton.setOnClickListener(this::emailReport);
        // The lambda captures the action bar so onNextClick can update the title.
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        // The engine starts asynchronously; onTtsInit reads the first question once it is ready.
        textToSpeech = new TextToSpeech(this, this::onTtsInit);

        // Only the first level of the first chapter is shipped; the others have no questions yet.
        if (world_his_main.selectedIndex == 0) {
            // The seven arrays are parallel: index i of each array describes question i, and
            // correctAnswers holds the letter of its option.
            questions = new String[]{
                    "चीन की महान दीवार का निर्माण किस राजवंश के शासक शी हुआंग टी ने आरंभ कराया था?",
                    "चीन में 1911 की क्रांति का नेतृत्व किसने किया था?",
                    "चीनी जनवादी गणराज्य (पीपुल्स रिपब्लिक ऑफ चाइना) की स्थापना कब हुई?",
                    "चीन की साम्यवादी पार्टी की स्थापना किस वर्ष हुई थी?",
                    "माओत्से तुंग के नेतृत्व में चीन का 'लॉन्ग मार्च' (लंबा अभियान) कब आरंभ हुआ?",
                    "जापान में मेइजी पुनर्स्थापना कब हुई?",
                    "रूस-जापान युद्ध (1904-05) में किसकी विजय हुई?",
                    "प्रथम अफीम युद्ध (1839-42) किन देशों के बीच हुआ था?",
                    "प्रथम अफीम युद्ध का अंत किस संधि से हुआ?",
                    "चीन में बॉक्सर विद्रोह किस वर्ष हुआ?"
            };
            optionA = new String[]{
                    "हान",
                    "माओत्से तुंग",
                    "1911 ई.",
                    "1917 ई.",
                    "1934 ई.",
                    "1853 ई.",
                    "रूस",
                    "चीन और जापान",
                    "शिमोनोसेकी की संधि",
                    "1850 ई."
            };
            optionB = new String[]{
                    "छिन (चिन)",
                    "च्यांग काई शेक",
                    "1921 ई.",
                    "1921 ई.",
                    "1931 ई.",
                    "1868 ई.",
                    "चीन",
                    "चीन और ब्रिटेन",
                    "पोर्ट्समाउथ की संधि",
                    "1894 ई."
            };
            optionC = new String[]{
                    "मिंग",
                    "डॉ. सन यात-सेन",
                    "1945 ई.",
                    "1927 ई.",
                    "1937 ई.",
                    "1889 ई.",
                    "जापान",
                    "चीन और फ्रांस",
                    "वर्साय की संधि",
                    "1900 ई."
            };
            optionD = new String[]{
                    "तांग",
                    "चाउ एन लाई",
                    "1949 ई.",
                    "1934 ई.",
                    "1949 ई.",
                    "1905 ई.",
                    "ब्रिटेन",
                    "ब्रिटेन और फ्रांस",
                    "नानकिंग की संधि",
                    "1911 ई."
            };
            correctAnswers = new String[]{
                    "b",
                    "c",
                    "d",
                    "b",
                    "a",
                    "b",
                    "c",
                    "b",
                    "d",
                    "c"
            };
            // Every entry is the "_" marker, so each question shows and speaks the correct
            // option's text instead of an explanation.
            descriptions = new String[]{"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
        } else {
            // The chained assignment makes all seven fields share one empty array, so the length
            // checks in showQuestion and submitAnswer turn every later call into a no-op.
            questions = optionA = optionB = optionC = optionD = correctAnswers = descriptions = new String[0];
        }
        // An empty string marks a question not answered yet; showQuestion reads it.
        userAnswers = new String[questions.length];
        // Filling with empty strings keeps showQuestion's isEmpty check from reading null.
        Arrays.fill(userAnswers, "");

        // The chosen level picks the batch of ten: level 2 starts at index 10.
        currentQuestion = world_his_level.selectedLevel * 10;
        // For level 0 the batch covers indices 0 to 9, and onNextClick stops advancing once
        // currentQuestion reaches this value.
        batchEnd = currentQuestion + 9;
        showQuestion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        final MenuInflater inflate = getMenuInflater();
        inflate.inflate(R.menu.common_main_menu, menu);

        // Both icons are set from the stored settings whenever the menu is built or invalidated.
        final MenuItem ttsItem = menu.findItem(R.id.menuVoice);
        updateTtsIcon(ttsItem);
        final MenuItem soundItem = menu.findItem(R.id.menuSound);
        updateSoundIcon(soundItem);

        return true;
    }

    @Override
    protected void onDestroy() {
        // Both media players are released and nulled so that no later callback in this class uses
        // them after release.
        super.onDestroy();

        // Release correctSound MediaPlayer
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
        // Destroy TTS
        if (textToSpeech != null) {
            textToSpeech.stop();
            // shutdown frees the engine; stop comes first so nothing is still being spoken.
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int id = item.getItemId();
        // Opens the store link from a string resource with ACTION_VIEW.
        if (id == R.id.menuRateUs) {
            // Rate Us
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.rate_us_url)));
            startActivity(intent);
            return true;
        }
        if (id == R.id.menuVoice) {
            // Toggle TTS
            final boolean isEnabled = ThemeSettings.isTtsEnabled(this);
            // isEnabled holds the old value here, so disabling stops speech and enabling starts
            // reading the current question.
            ThemeSettings.setTtsEnabled(this, !isEnabled);
            if (isEnabled) {
                stopSpeech();
            } else {
                speakQuestion();
            }
            updateTtsIcon(item);
            return true;
        }
        if (id == R.id.menuSound) {
            // Toggle Sound
            final boolean isEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, isEnabled);
            if (isEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
            return true;
        }
        if (id == R.id.menuSettings) {
            // Other settings changes are left to the dialog in SettingsDialog.
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech is stopped only if it is currently active; onResume speaks again from the start.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        // The players are paused rather than released, so they stay usable when the screen
        // returns.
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

        // Read either the question or explanation after returning
        if (ThemeSettings.isTtsEnabled(this)) {
            if (textToSpeech != null) {
                // The explanation is reread from the view once an answer is submitted, otherwise
                // the question and its options are rebuilt and read.
                String textToSpeak = answerSubmitted ? explanationView.getText().toString() :
                        buildQuestionText();
                textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        }

    }

    @Override
    protected void onStart() {
        // No extra work happens at start; the ad, sound and speech setup is done in onCreate and
        // onResume.
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the pauses from onPause for the sounds and the ad when the screen is no longer
        // visible.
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
