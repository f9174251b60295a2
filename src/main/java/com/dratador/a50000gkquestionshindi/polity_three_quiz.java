/*
 * Runs a ten-question Hindi multiple-choice quiz screen. onCreate binds the views, loads the
 * question arrays for the selected topic, sets the start index from the selected level and shows
 * the first question, while a banner ad and a text-to-speech engine start in the background.
 * Tapping an option goes through checkAnswer, which records the choice in userAnswers, updates the
 * static score counters, colours the options, shows the explanation and may play a sound and
 * speak. The Next button advances currentIndex up to questionLimit, then opens ResultActivity
 * through the overridden getIntent, which packs the batch of questions and the user's answers as
 * extras. Quiz progress lives in public static fields, so onCreate and onBackPressed both clear
 * it, and the sound and speech preferences are read from ThemeSettings each time they are needed.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Context;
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
import java.util.Locale;

import android.net.Uri;
import android.view.Menu;
import app.settings.ThemeSettings;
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
 * The lifecycle callbacks at the end pause, resume and release the two media players, the ad view
 * and the speech engine that onCreate creates.
 */
public class polity_three_quiz extends AppCompatActivity {

    // Variables
    private RelativeLayout optionALayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;
    private RelativeLayout optionDLayout;
    TextView questionTextView;
    TextView statusTextView;
    TextView optionATextView;
    TextView optionBTextView;
    TextView optionCTextView;
    TextView optionDTextView;
    /**
     * Stays hidden between questions; checkAnswer makes it visible and onNextClick hides it again.
     */
    private RelativeLayout explanationLayout;
    TextView explanationTextView;
    Button emailButton;
    Button bookmarkButton;
    Button whatsappButton;
    /**
     * explanationInAnimation plays each time the explanation panel appears, and
     * questionInAnimation plays on the question text for each new question.
     */
    Animation explanationInAnimation;
    Animation questionInAnimation;
    private AdView adView;
    /**
     * The container stays GONE until the ad listener reports a loaded banner, so a failed load
     * takes no screen space.
     */
    private FrameLayout adContainer;
    /**
     * Created in onCreate but usable only after onTtsInit reports SUCCESS; it is stopped and shut
     * down in onDestroy.
     */
    private TextToSpeech textToSpeech;
    /**
     * Both players are created once and reused for every answer; muting sets their volume to zero
     * instead of releasing them.
     */
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    /**
     * 0 means the current question still accepts a scored answer and 1 means the first tap has
     * been recorded; onNextClick refuses to move on while it is 0 and sets it back to 0 after
     * advancing. Being static, it keeps its value across instances until it is reset.
     */
    public static int answerLocked = 0; // To lock the answer after selecting one
    /**
     * Per-instance flag that onResume uses to decide whether to read the explanation or the
     * question aloud.
     */
    private boolean answerGiven = false;
    /**
     * currentIndex is an absolute index into the arrays, not a 0 to 9 position, and questionLimit
     * is the last index of the current batch; with selectedLevel 0 they start at 0 and 9.
     */
    public static int questionLimit = 0, correctCount = 0, wrongCount = 0, currentIndex = 0;
    /**
     * One-based counter shown in the action bar as "n/10"; it moves together with currentIndex.
     */
    public static int questionNumber = 1; // Current question number

    // Arrays
    private String[] userAnswers;
    /**
     * The seven arrays are parallel, so index i of each describes the same question;
     * correctAnswers holds lowercase letters and descriptions uses "_" for a question without an
     * explanation.
     */
    String[] questions;
    String[] optionAValues;
    String[] optionBValues;
    String[] optionCValues;
    String[] optionDValues;
    String[] correctAnswers;
    String[] descriptions;

    /**
     * Shares the question and its four options exactly as currently displayed, without the answer,
     * and pins the intent to the WhatsApp package through setPackage.
     */
    private void shareToWhatsapp(View view) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");

        // Prepare the message
        String message = questionTextView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText() + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText() + "\n\n" + getString(R.string.app_description);

        // Put the message text into the intent
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);

        // With the package pinned, startActivity throws ActivityNotFoundException when that app is
        // absent, and the catch turns this into a toast instead of a crash.
        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each of the four handlers passes its fixed lowercase letter, the same encoding stored in
     * correctAnswers, so checkAnswer can compare with equals.
     */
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

    /**
     * Called from onAdsInitialized once MobileAds has finished starting; the listener set in
     * onCreate then shows or keeps hiding the container.
     */
    private void loadBannerAd() {
        // Build a new ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    // Private Methods
    private void muteSounds() {
        // A zero volume keeps the players prepared for later use; playFeedbackSound also checks
        // the sound setting, so either mechanism alone keeps feedback silent.
        if (correctSound != null) {
            correctSound.setVolume(0, 0); // 0 means mute
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0); // 0 means mute
        }
    }


    /**
     * Stops the current utterance and invalidates the options menu, which makes
     * onCreateOptionsMenu run again and redraw the toolbar icons.
     */
    private void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Returns before choosing a player when sound is disabled, so nothing starts even if the
     * volume was left unmuted.
     */
    private void playFeedbackSound(boolean correct) {

        if (!ThemeSettings.isSoundEnabled(this))return;

        MediaPlayer player = correct ? correctSound : wrongSound;
        if (player != null) {
            player.start();
        }
    }


    /**
     * Does not check the speech setting itself, so its callers decide; QUEUE_FLUSH drops whatever
     * is being spoken, so a new question cuts off the previous explanation.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String speechText = getSpeechText();
            textToSpeech.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu(); // Notify the framework that the options menu may have changed
        }
    }


    /**
     * The spoken text joins an English correct or wrong prefix with the explanation; a "_"
     * description has no explanation and gets a fixed Hindi phrase instead.
     */
    private void speakExplanation(boolean isCorrectAnswer, String explanation) {
        // Speak only when TTS is enabled
        if (!ThemeSettings.isTtsEnabled(this)) return;

        // Prepare the message to be spoken
        String message;
        if (isCorrectAnswer) {
            if (explanation.equals("_")) {
                message = "Correct answer. व्याख्या उपलब्ध नहीं।";
            } else {
                message = "Correct answer. व्याख्या: " + explanation;
            }
        } else {
            if (explanation.equals("_")) {
                message = "Wrong answer. व्याख्या उपलब्ध नहीं।";
            } else {
                message = "Wrong answer. व्याख्या: " + explanation;
            }
        }
        // Suffixes are replaced longest first: "Part-III" becomes "PartThree", whereas replacing
        // "-I" first would turn it into "PartOneII".
        message = message.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
        // Speak the prepared message
        textToSpeech.speak(message, TextToSpeech.QUEUE_FLUSH, null, null);
    }



    /**
     * Clears the static counters at the start of onCreate so a new screen does not inherit the
     * previous run's score or position; currentIndex is then overwritten by the level offset.
     */
    private void resetQuizState() {
        questionLimit = 0;
        answerLocked = 0;
        questionNumber = 1;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
    }

    private void saveBookmark() {
        // Skips saving when currentIndex is past the arrays, which includes the empty arrays used
        // for topics without questions.
        if (currentIndex >= questions.length) return;
        // Save the current question to shared preferences for bookmarking
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.bookmark_prefs_name), Context.MODE_PRIVATE).edit();

        // The key is a prefix plus the current time in milliseconds, and each field is stored
        // under that key plus a suffix resource, so one bookmark is a group of seven entries
        // sharing the timestamp key.
        String uniqueKey = getString(R.string.question_key_prefix) + System.currentTimeMillis();
        editor.putString(uniqueKey, questions[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.option_a_suffix), optionAValues[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.option_b_suffix), optionBValues[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.option_c_suffix), optionCValues[currentIndex]);
        editor.putString(uniqueKey + getString(R.string.option_d_suffix), optionDValues[currentIndex]);
        // Stores the full text of the correct option, not its letter, by way of
        // getCorrectAnswerText.
        editor.putString(uniqueKey + getString(R.string.correct_answer_suffix), getCorrectAnswerText(currentIndex));
        editor.putString(uniqueKey + getString(R.string.explanation_suffix), descriptions[currentIndex]);
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Disabling the button blocks a second bookmark of the same question; onNextClick enables
        // it again and restores its label.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked_text));
    }

    /**
     * Called only from the first, scored branch of checkAnswer; onNextClick enables all four
     * options again for the next question.
     */
    private void disableOptions() {
        /* Disable all options after answer is selected*/
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    /**
     * All four option rows lead into checkAnswer through their letter handlers.
     */
    private void setOptionListeners() {
        optionALayout.setOnClickListener(this::onOptionAClick);
        optionBLayout.setOnClickListener(this::onOptionBClick);
        optionCLayout.setOnClickListener(this::onOptionCClick);
        optionDLayout.setOnClickListener(this::onOptionDClick);
    }

    private void stopSpeechQuietly() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Restores full volume; called from onCreate and from the mute toggle whenever sound is
     * enabled.
     */
    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1.0f, 1.0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1.0f, 1.0f);
        }
    }


    private void updateSpeakerIcon(MenuItem item) {
        // The icon follows the stored preference, so after the toggle writes its new value the
        // icon already matches it.
        if (ThemeSettings.isTtsEnabled(this)) {
            item.setIcon(R.drawable.ic_baseline_volume_up_24);
        } else {
            item.setIcon(R.drawable.ic_baseline_speaker_24);
        }
    }

    private void showCurrentQuestion() {
        // Nothing is shown when currentIndex is at or past the array length, which happens
        // whenever the arrays are empty.
        if (currentIndex < questions.length) {
            // Display the current question and options
            questionTextView.setText(questions[currentIndex]);
            optionATextView.setText(optionAValues[currentIndex]);
            optionBTextView.setText(optionBValues[currentIndex]);
            optionCTextView.setText(optionCValues[currentIndex]);
            optionDTextView.setText(optionDValues[currentIndex]);
            // Reset option backgrounds
            optionALayout.setBackgroundResource(R.drawable.option_background);
            optionBLayout.setBackgroundResource(R.drawable.option_background);
            optionCLayout.setBackgroundResource(R.drawable.option_background);
            optionDLayout.setBackgroundResource(R.drawable.option_background);

            // Check if an answer has already been selected
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length && !userAnswers[currentIndex].isEmpty()) {
                highlightAnswer(userAnswers[currentIndex]);
            }
            // Refreshes the options menu so the toolbar icons match the current settings.
            invalidateOptionsMenu();
        }
    }

    private void updateMuteIcon(MenuItem item) {
        // Update the mute icon based on the mute state
        if (ThemeSettings.isSoundEnabled(this)) {
            item.setIcon(R.drawable.ic_baseline_music_note_24);
        } else {
            item.setIcon(R.drawable.ic_baseline_music_off_24);
        }
    }

    // Private Methods (Ad-related)
    private AdSize getBannerAdSize() {
        // Determine the screen width in dp to use for the ad width.
        int adWidth = (int) (getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density);
        // Return the anchored adaptive banner ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    // Private Methods (Speech)
    private String getSpeechText() {
        // replaceAll treats the two string resources as regular expressions and removes their
        // matches from the question text before the options are appended with English labels.
        String text = questionTextView.getText().toString().replaceAll(getString(R.string.agla_dabaye), "").replaceAll(getString(R.string.prashn), "").trim()
                + ". Option A: " + optionATextView.getText().toString()
                + ". Option B: " + optionBTextView.getText().toString()
                + ". Option C: " + optionCTextView.getText().toString()
                + ". Option D: " + optionDTextView.getText().toString();
        // "II" is replaced before "-I", so "-II" becomes "-Two" and a lone "-I" becomes "One".
        return text.replace("II", "Two").replace("-I", "One");
    }


    /**
     * Maps the stored letter to its option text; any value other than "a" to "d" yields "" instead
     * of throwing.
     */
    private String getCorrectAnswerText(int index) {
        String correctAnswer = correctAnswers[index];
        switch (correctAnswer) {
            case "a":
                return optionAValues[index];
            case "b":
                return optionBValues[index];
            case "c":
                return optionCValues[index];
            case "d":
                return optionDValues[index];
            default:
                return "";
        }
    }

    private void checkAnswer(String selectedOption) {
        // Stops here when there is no question at currentIndex, so the empty arrays are never
        // indexed.
        if (currentIndex >= questions.length) return;
        // Stop any ongoing speech
        stopSpeechQuietly();
        // With a "_" description the panel shows the correct option's text under a Hindi heading,
        // otherwise the description itself; the raw description is what later goes to
        // speakExplanation.
        String explanation = descriptions[currentIndex];
        if (explanation.equals("_")) {
            String correctAnswerText = getCorrectAnswerText(currentIndex);
            explanationTextView.setText("सही उत्तर :-\n" + correctAnswerText);
        } else {
            explanationTextView.setText("व्याख्या :-\n" + descriptions[currentIndex]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationInAnimation);
        boolean isCorrect;
        // The first tap records the letter, updates one counter, locks the question and disables
        // the options. Example: correctAnswers[3] is "d" and "b" is tapped, so userAnswers[3]
        // becomes "b", wrongCount rises by one, B gets bg3 and D gets bg1.
        if (answerLocked == 0) {
            answerLocked = 1;
            userAnswers[currentIndex] = selectedOption;
            isCorrect = correctAnswers[currentIndex].equals(selectedOption);
            // Update score and play corresponding audio
            if (isCorrect) {
                correctCount++;
                playFeedbackSound(true);
            } else {
                wrongCount++;
                playFeedbackSound(false);
            }
            highlightAnswer(selectedOption);
            disableOptions();
        } else {
            // Answer already locked: only play audio without changing scores
            isCorrect = correctAnswers[currentIndex].equals(selectedOption);
            // Later taps only replay the sound and the colours; the counters and userAnswers keep
            // the first choice.
            playFeedbackSound(isCorrect);
            highlightAnswer(selectedOption);
        }

        // Flag that an answer has been given
        answerGiven = true;
        // Speaks the raw description instead of the panel text, so a "_" entry is read as the
        // fixed phrase.
        speakExplanation(isCorrect, explanation);
    }

    // Private Methods (UI)
    private void highlightAnswer(String selectedOption) {

        // Reset all options to default state
        optionALayout.setBackgroundResource(R.drawable.option_background);
        // All four rows are reset first so that only the colours for this answer remain.
        optionBLayout.setBackgroundResource(R.drawable.option_background);
        optionCLayout.setBackgroundResource(R.drawable.option_background);
        optionDLayout.setBackgroundResource(R.drawable.option_background);

        // The selected row gets bg1 when it matches the correct letter and bg3 otherwise.
        switch (selectedOption) {
            case "a":
                if (correctAnswers[currentIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.bg1);
                } else {
                    optionALayout.setBackgroundResource(R.drawable.bg3);
                }
                break;
            case "b":
                if (correctAnswers[currentIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.bg1);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.bg3);
                }
                break;
            case "c":
                if (correctAnswers[currentIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.bg1);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.bg3);
                }
                break;
            case "d":
                if (correctAnswers[currentIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.bg1);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.bg3);
                }
                break;
        }

        // On a wrong pick the correct row is also painted bg1. Example: correct "c" and picked "a"
        // gives A bg3, C bg1, with B and D left at the default background.
        if (!selectedOption.equals(correctAnswers[currentIndex])) {
            switch (correctAnswers[currentIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.bg1);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.bg1);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.bg1);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.bg1);
                    break;
            }
        }
    }


    /**
     * The initialisation status is not inspected; the banner request is sent as soon as the SDK
     * reports back.
     */
    private void onAdsInitialized(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClick(View view) {
        saveBookmark();
    }

    /**
     * Three outcomes: within the batch and answered, advance one question; at the last index and
     * answered, open the results; unanswered, show a toast.
     */
    private void onNextClick(ActionBar actionBar, View view) {
        if (currentIndex < questionLimit) {
            if (answerLocked != 0) {
                currentIndex++;
                questionNumber++;
                // The denominator is fixed at 10, matching the batch size set in onCreate.
                actionBar.setTitle(questionNumber + "/10");
                explanationLayout.setVisibility(View.INVISIBLE);
                explanationTextView.setText("");
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);

                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark_text));

                showCurrentQuestion();
                optionALayout.setBackgroundResource(R.drawable.option_background);
                optionBLayout.setBackgroundResource(R.drawable.option_background);
                optionCLayout.setBackgroundResource(R.drawable.option_background);
                optionDLayout.setBackgroundResource(R.drawable.option_background);

                // The locks are cleared only after the new question is displayed, so it accepts a
                // fresh scored answer.
                answerLocked = 0;
                answerGiven = false;
                questionTextView.startAnimation(questionInAnimation);

                // Reads the new question aloud only when speech is enabled; otherwise any
                // explanation still being spoken is stopped.
                if (ThemeSettings.isTtsEnabled(this))speakQuestion();
                else stopSpeech();

            } else
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        } else if (answerLocked != 0) {
            // Reached once currentIndex equals questionLimit, e.g. 9 <= 18 for the first batch;
            // startActivity(getIntent()) opens ResultActivity because getIntent is overridden, and
            // finish closes this screen.
            if (currentIndex <= questionLimit + 9) {
                startActivity(getIntent());
                finish();
            }
        } else
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs once the engine is bound and selects the Hindi (India) locale; missing data or an
     * unsupported language is only logged, and nothing is spoken.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Set the language to Hindi
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                // This is where the first question is read aloud, since onCreate displays it
                // before the engine is ready.
                if (ThemeSettings.isTtsEnabled(this))speakQuestion();
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void sendEmail(View view) {
        // Stops when there is no current question, as with the empty arrays.
        if (currentIndex >= correctAnswers.length) return;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The "message/rfc822" type and the chooser limit the offered apps to email clients, with
        // the recipient taken from a string resource.
        emailIntent.setType("message/rfc822");

        // Set recipient
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});

        // Composing email message
        String message = questionTextView.getText() + "\n[A] " + optionATextView.getText() + "\n[B] " + optionBTextView.getText() + "\n[C] " + optionCTextView.getText() + "\n[D] " + optionDTextView.getText() + "\nAns:- " + correctAnswers[currentIndex];

        // Set subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));

        // Add the message text
        String body = "संविधान-2 " + polity_three_main.topicTitles[polity_three_main.selectedPosition] + " " + polity_three_level.levelNames[polity_three_level.selectedLevel] + "\n" + message + "\n\nExplain About Error:\n";
        emailIntent.putExtra(Intent.EXTRA_TEXT, body);

        // Start the email client
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    // Navigation
    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow goes through the same reset and navigation as the back key.
        onBackPressed();
        return true;
    }

    // Intent Methods
    @Override
    public Intent getIntent() {
        // Overriding Activity.getIntent means every call to getIntent on this activity, including
        // the one in onNextClick, returns a new ResultActivity intent instead of the one that
        // launched the screen.
        Intent intent = new Intent(this, ResultActivity.class);

        // Calculate the start index for the current page
        int startIndex = (currentIndex - 1) / 10 * 10;

        // Ensure that the arrays are not null before proceeding
        if (questions != null && optionAValues != null && optionBValues != null && optionCValues != null && optionDValues != null && correctAnswers != null && descriptions != null && userAnswers != null) {
            // Extras are numbered 1 to 10 per key, e.g. QUESTIONS1 to QUESTIONS10; the first index
            // out of range returns the intent with only the earlier items, so empty arrays produce
            // no quiz extras.
            for (int i = 1; i <= 10; i++) {
                // Check if the array indices are within their bounds
                if (startIndex + i - 1 < questions.length &&
                        startIndex + i - 1 < optionAValues.length && startIndex + i - 1 < optionBValues.length &&
                        startIndex + i - 1 < optionCValues.length && startIndex + i - 1 < optionDValues.length &&
                        startIndex + i - 1 < correctAnswers.length && startIndex + i - 1 < descriptions.length &&
                        startIndex + i - 1 < userAnswers.length) {

                    // Use the calculated start index for each item
                    intent.putExtra("QUESTIONS" + i, questions[startIndex + i - 1]);
                    intent.putExtra("OPTION_A" + i, optionAValues[startIndex + i - 1]);
                    intent.putExtra("OPTION_B" + i, optionBValues[startIndex + i - 1]);
                    intent.putExtra("OPTION_C" + i, optionCValues[startIndex + i - 1]);
                    intent.putExtra("OPTION_D" + i, optionDValues[startIndex + i - 1]);
                    intent.putExtra("CORRECT_ANSWERS" + i, correctAnswers[startIndex + i - 1]);
                    intent.putExtra("DESCRIPTIONS" + i, descriptions[startIndex + i - 1]);
                    intent.putExtra("USER_ANSWERS" + i, userAnswers[startIndex + i - 1]);
                } else {
                    Log.w("getIntent", "Array lengths are not as expected.");
                    return intent;
                }
            }
        } else
            Log.e("getIntent", "One or more arrays are null.");

        return intent;
    }

    /**
     * Clears the same static state as resetQuizState, stops speech and starts the level screen
     * before super.onBackPressed closes this one.
     */
    @Override
    public void onBackPressed() {
        // Reset quiz state
        answerLocked = 0;
        questionLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
        stopSpeechQuietly();
        startActivity(new Intent(getApplicationContext(), polity_three_level.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        // The fullscreen flag hides the status bar for the whole quiz.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The container stays hidden until onAdLoaded, and a failed load keeps it hidden.
        adContainer = findViewById(R.id.quiz_banner_container);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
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
        // The banner request waits for this initialisation callback instead of being sent right
        // away.
        MobileAds.initialize(this, this::onAdsInitialized);

        questionTextView = findViewById(R.id.quiz_question);
        optionATextView = findViewById(R.id.option_a_text);
        optionBTextView = findViewById(R.id.option_b_text);
        optionCTextView = findViewById(R.id.option_c_text);
        optionDTextView = findViewById(R.id.option_d_text);
        optionALayout = findViewById(R.id.option_a_layout);
        optionBLayout = findViewById(R.id.option_b_layout);
        optionCLayout = findViewById(R.id.option_c_layout);
        optionDLayout = findViewById(R.id.option_d_layout);
        explanationLayout = findViewById(R.id.explanation_layout);
        explanationTextView = findViewById(R.id.explanation_text);
        bookmarkButton = findViewById(R.id.bookmark_button);
        whatsappButton = findViewById(R.id.whatsapp_button);
        emailButton = findViewById(R.id.email_button);
        Button nextButton = findViewById(R.id.next_button);

        // The counters are static and outlive any single instance, so they are cleared first.
        resetQuizState();
        // After the reset questionNumber is 1, so the title starts at "1/10".
        actionBar.setTitle(questionNumber + "/10");

        // The stored font size is applied in sp to the question and the four options only; the
        // explanation keeps its layout size.
        float fontSize = ThemeSettings.getFontSize(this);
        for (TextView textView : new TextView[]{questionTextView, optionATextView, optionBTextView, optionCTextView, optionDTextView}) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
        // The starting volume follows the stored sound preference.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        questionInAnimation = AnimationUtils.loadAnimation(this, R.anim.question_in);
        explanationInAnimation = AnimationUtils.loadAnimation(this, R.anim.explanation_in);
        questionTextView.startAnimation(questionInAnimation);

        setOptionListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClick);
        whatsappButton.setOnClickListener(this::shareToWhatsapp);
        emailButton.setOnClickListener(this::sendEmail);
        // The lambda captures actionBar so that onNextClick can update the title.
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        // The engine starts asynchronously; onTtsInit reads the first question once it is ready.
        textToSpeech = new TextToSpeech(this, this::onTtsInit);

        // Only the first level of the first topic is shipped; the others have no questions yet.
        if (polity_three_main.selectedPosition == 0) {
            // Each of the arrays below has ten entries, and the letter in correctAnswers[i] refers
            // to the options at the same index i.
            questions = new String[]{
                    "संविधान के किस अनुच्छेद में कहा गया है कि भारत का एक राष्ट्रपति होगा?",
                    "राष्ट्रपति के निर्वाचन का उपबंध किस अनुच्छेद में है?",
                    "राष्ट्रपति पर महाभियोग की प्रक्रिया किस अनुच्छेद में दी गई है?",
                    "राष्ट्रपति को क्षमादान की शक्ति किस अनुच्छेद से प्राप्त है?",
                    "राष्ट्रपति किस अनुच्छेद के अंतर्गत अध्यादेश जारी करता है?",
                    "राष्ट्रपति पद के लिए न्यूनतम आयु कितनी है?",
                    "राष्ट्रपति अपना त्यागपत्र किसे सौंपता है?",
                    "भारत के प्रथम राष्ट्रपति कौन थे?",
                    "राष्ट्रपति को पद की शपथ कौन दिलाता है?",
                    "राष्ट्रपति का कार्यकाल कितने वर्ष का होता है?"
            };
            optionAValues = new String[]{
                    "अनुच्छेद 52",
                    "अनुच्छेद 52",
                    "अनुच्छेद 56",
                    "अनुच्छेद 74",
                    "अनुच्छेद 123",
                    "25 वर्ष",
                    "प्रधानमंत्री",
                    "डॉ. एस. राधाकृष्णन",
                    "उपराष्ट्रपति",
                    "4 वर्ष"
            };
            optionBValues = new String[]{
                    "अनुच्छेद 53",
                    "अनुच्छेद 54",
                    "अनुच्छेद 60",
                    "अनुच्छेद 123",
                    "अनुच्छेद 213",
                    "30 वर्ष",
                    "उपराष्ट्रपति",
                    "डॉ. जाकिर हुसैन",
                    "भारत के मुख्य न्यायाधीश",
                    "5 वर्ष"
            };
            optionCValues = new String[]{
                    "अनुच्छेद 54",
                    "अनुच्छेद 61",
                    "अनुच्छेद 61",
                    "अनुच्छेद 143",
                    "अनुच्छेद 352",
                    "35 वर्ष",
                    "भारत के मुख्य न्यायाधीश",
                    "वी. वी. गिरि",
                    "प्रधानमंत्री",
                    "6 वर्ष"
            };
            optionDValues = new String[]{
                    "अनुच्छेद 56",
                    "अनुच्छेद 72",
                    "अनुच्छेद 74",
                    "अनुच्छेद 72",
                    "अनुच्छेद 356",
                    "40 वर्ष",
                    "लोकसभा अध्यक्ष",
                    "डॉ. राजेंद्र प्रसाद",
                    "लोकसभा अध्यक्ष",
                    "7 वर्ष"
            };
            correctAnswers = new String[]{
                    "a",
                    "b",
                    "c",
                    "d",
                    "a",
                    "c",
                    "b",
                    "d",
                    "b",
                    "b"
            };
            descriptions = new String[]{"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
        } else {
            // All seven fields share one empty array; the length checks in showCurrentQuestion,
            // checkAnswer, saveBookmark and sendEmail then skip indexing it.
            questions = optionAValues = optionBValues = optionCValues = optionDValues = correctAnswers = descriptions = new String[0];
        }
        // An empty string marks a question not answered yet; showQuestion reads it.
        userAnswers = new String[questions.length];
        // Filling with "" instead of null lets showCurrentQuestion call isEmpty without a null
        // check.
        Arrays.fill(userAnswers, "");

        // The chosen level picks the batch of ten: level 2 starts at index 10.
        currentIndex = polity_three_level.selectedLevel * 10;
        // The batch covers indices currentIndex to currentIndex + 9; with selectedLevel 0 that is
        // 0 to 9.
        questionLimit = currentIndex + 9;
        showCurrentQuestion();
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Runs again after each invalidateOptionsMenu, so both icons are redrawn from the current
		// settings.
		getMenuInflater().inflate(R.menu.history_menu, menu);
		MenuItem speakerItem = menu.findItem(R.id.toolbar_tts);
		updateSpeakerIcon(speakerItem);
		MenuItem muteItem = menu.findItem(R.id.toolbar_mute);
		updateMuteIcon(muteItem);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each player is released and set to null so the null checks elsewhere skip it; the ad
		// view is destroyed and the speech engine is stopped and shut down.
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
		if (id == R.id.toolbar_rate) {
			Intent rate = new Intent(Intent.ACTION_VIEW);
			rate.setData(Uri.parse(getString(R.string.url_rate_app)));
			startActivity(rate);
			return true;
		} else if (id == R.id.toolbar_tts) {
			// The old value is read before the flipped value is written: if speech was on it is
			// stopped, and if it was off the current question is spoken at once.
			boolean enabled = ThemeSettings.isTtsEnabled(this);
			ThemeSettings.setTtsEnabled(this, !enabled);
			if (enabled) {
				stopSpeech();
			} else {
				speakQuestion();
			}
			updateSpeakerIcon(item);
			return true;
		} else if (id == R.id.toolbar_mute) {
			// The sound setting and the player volumes are flipped together so playback and
			// preference agree.
			boolean currentState = ThemeSettings.isSoundEnabled(this);
			boolean newState = !currentState;
			ThemeSettings.setSoundEnabled(this, newState);
			if (newState) {
				unmuteSounds();
			} else {
				muteSounds();
			}
			updateMuteIcon(item);
			return true;
		} else if (id == R.id.toolbar_settings) {
			// Opens the shared settings dialog from the app.settings package.
			SettingsDialog.show(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stop text to speech
		if (textToSpeech != null && textToSpeech.isSpeaking()) {
			textToSpeech.stop();
		}

		// Pause sounds when paused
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

		// Resume text to speech
		if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
			String textToSpeak;

			// After an answer the panel text is read as shown, heading included, which differs
			// from the message speakExplanation builds; before an answer the question and options
			// are read.
			if (answerGiven) {
				// If user has answered, read the explanation
				textToSpeak = explanationTextView.getText().toString();
			} else {
				// If user hasn't answered, read the question and options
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
		// Pauses the same players and the ad view as onPause does, in case they are still playing
		// when the screen leaves view.
		super.onStop();

		// Pause all sounds when app goes to background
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
