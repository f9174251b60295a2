/*
 * Runs one ten-question Hindi multiple-choice quiz batch for the economy section. The question
 * arrays come from the category chosen in eco_two_main, and the first question index from the
 * level chosen in eco_two_level. onCreate wires the views, banner ad, sounds and text-to-speech,
 * then showQuestion fills the screen. Each option tap goes through checkAnswer, which reveals the
 * explanation, scores only the first attempt and colours the options through highlightOptions.
 * onNextClicked advances questionIndex up to batchLimit, then starts the overridden getIntent, a
 * ResultActivity intent carrying the batch and the stored answers; progress lives in static fields
 * that onCreate and onBackPressed both zero.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Context;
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

public class eco_two_quiz extends AppCompatActivity {

    /**
     * These counters are static, so they outlive any one instance of the screen, which is why
     * onCreate and onBackPressed reset them. displayNumber is the 1-based position shown in the
     * action bar title. answerState is 0 until the current question gets its first answer and 1
     * after it.
     */
    public static int displayNumber = 1;
    public static int answerState = 0;
    /**
     * batchLimit is the absolute index of the last question in the current batch, and
     * questionIndex is the absolute index into the question arrays, not a position within the
     * batch.
     */
    public static int batchLimit = 0;
    public static int correctCount = 0;
    public static int wrongCount = 0;
    public static int questionIndex = 0;

    Animation questionAnimation, explanationInAnimation;
    TextView questionView, explanationView, headerView, optionAView, optionBView, optionCView, optionDView;
    Button whatsappButton, emailButton, bookmarkButton;

    /**
     * Parallel arrays: entry i of each describes question i. correctAnswers holds one letter from
     * "a" to "d", and explanations uses "_" to mean no explanation. onCreate points all seven at
     * one category's data or at empty arrays.
     */
    String[] questions, optionA, optionB, optionC, optionD, correctAnswers, explanations;

    MediaPlayer correctSound, wrongSound;

    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    private TextToSpeech speech;
    /**
     * userAnswers[i] holds the letter first chosen for question i, or "" while it is unanswered;
     * onCreate sizes it to match questions.
     */
    private String[] userAnswers;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Tells onResume whether to re-read the explanation or the question; checkAnswer sets it and
     * onNextClicked clears it.
     */
    private boolean answerRevealed = false;


    // Category 8 (economic planning), level 1: the first batch of ten. The other categories and
    // levels have no questions here yet.
    String[] planningQuestions = {
            "भारत में आर्थिक नियोजन का विचार सर्वप्रथम किसने प्रस्तुत किया?",
            "योजना आयोग का गठन कब हुआ?",
            "योजना आयोग के पहले अध्यक्ष कौन थे?",
            "पहली पंचवर्षीय योजना में सबसे अधिक प्राथमिकता किस क्षेत्र को दी गई?",
            "दूसरी पंचवर्षीय योजना किस मॉडल पर आधारित थी?",
            "राष्ट्रीय विकास परिषद (NDC) का गठन किस वर्ष हुआ?",
            "'अनवरत योजना' (रोलिंग प्लान) किस सरकार ने लागू की?",
            "भारत में 'योजना अवकाश' की अवधि कौन-सी थी?",
            "बारहवीं पंचवर्षीय योजना की अवधि क्या थी?",
            "नीति आयोग का अध्यक्ष कौन होता है?"
    };
    /**
     * Option columns line up with planningQuestions by index, and planningAnswers names the
     * correct column; for example, entry 1 is "a", so the first option of question 1 is the one
     * marked correct.
     */
    String[] planningOptionA = {"जवाहरलाल नेहरू", "15 मार्च, 1950", "गुलजारी लाल नंदा", "उद्योग", "हैरोड-डोमर मॉडल", "1950", "कांग्रेस सरकार", "1966-69", "2007-12", "राष्ट्रपति"};
    String[] planningOptionB = {"एम. विश्वेश्वरैया", "26 जनवरी, 1950", "जवाहरलाल नेहरू", "कृषि", "पी.सी. महालनोबिस मॉडल", "1952", "जनता पार्टी सरकार", "1978-80", "2012-17", "प्रधानमंत्री"};
    String[] planningOptionC = {"दादाभाई नौरोजी", "1 अप्रैल, 1951", "सरदार वल्लभभाई पटेल", "परिवहन", "गाडगिल मॉडल", "1956", "संयुक्त मोर्चा सरकार", "1990-92", "2017-22", "वित्त मंत्री"};
    String[] planningOptionD = {"महात्मा गांधी", "15 अगस्त, 1947", "डॉ. राजेन्द्र प्रसाद", "शिक्षा", "लेविस मॉडल", "1965", "राजग सरकार", "1951-56", "2002-07", "उपराष्ट्रपति"};
    String[] planningAnswers = {"b", "a", "b", "b", "b", "b", "b", "a", "b", "b"};
    /**
     * Every entry is "_", so checkAnswer shows the correct option's text instead and speakFeedback
     * announces that no explanation is available.
     */
    String[] planningExplanations = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    /**
     * Builds the shared text from what the views currently show rather than from the arrays, so it
     * matches the screen. The intent is limited to the WhatsApp package; when no installed app can
     * take it, startActivity throws ActivityNotFoundException, which becomes a toast.
     */
    private void shareViaWhatsApp(View v) {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        String message = questionView.getText() + "\n"
                + "[A] " + optionAView.getText() + "\n"
                + "[B] " + optionBView.getText() + "\n"
                + "[C] " + optionCView.getText() + "\n"
                + "[D] " + optionDView.getText() + "\n"
                + "\n" + getString(R.string.shar_msg);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each option handler only passes its letter on to checkAnswer, so scoring, colouring and
     * speech all stay in one place.
     */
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

    /**
     * Runs from the MobileAds initialization callback, so the request goes out only after the SDK
     * reports it is ready; adView was already created in onCreate before initialize was called.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    // Mute all sounds
    private void muteSounds() {
        // Volume 0 keeps the players prepared, so unmuteSounds can restore them without recreating
        // them. playFeedbackSound also checks the sound setting before starting a player, so the
        // mute acts as a second guard.
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    //Stop TextToSpeech
    private void stopTextToSpeech() {
        // Stops the current utterance, then invalidateOptionsMenu makes onCreateOptionsMenu run
        // again so the icons match the current settings.
        if (speech != null) {
            speech.stop();
            invalidateOptionsMenu();
        }
    }

    // Play correct or wrong sound
    private void playFeedbackSound(boolean isCorrect) {
        // Reads the stored setting on every call, so a toggle from the menu or the settings dialog
        // takes effect at the next answer.
        if (!ThemeSettings.isSoundEnabled(this)) return;

        MediaPlayer player = isCorrect ? correctSound : wrongSound;
        // MediaPlayer.create returns null when it cannot build a player, so each player is checked
        // before use.
        if (player != null) {
            player.start();
        }
    }

    // Speak question
    private void speakQuestion() {
        if (speech != null) {
            String questionText = buildSpeechText();
            // QUEUE_FLUSH drops anything still being spoken, so reading a new question cuts off
            // the previous utterance.
            speech.speak(questionText, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    // Speak answer feedback
    private void speakFeedback(boolean isCorrect, String explanation) {
        if (!ThemeSettings.isTtsEnabled(this)) return;

        String prefix = isCorrect ? "Correct answer. " : "Wrong answer. ";
        String text;

        // "_" is the no-explanation marker used in the explanation arrays.
        if (explanation.equals("_")) {
            text = prefix + "व्याख्या उपलब्ध नहीं।";
        } else {
            text = prefix + "व्याख्या: " + explanation;
            // Patterns run longest first: if "-I" were replaced first, "-III" would turn into
            // "OneII" and never match the longer patterns. For example, "Plan-II" becomes
            // "PlanTwo".
            text = text.replace("-III", "Three")
                    .replace("-II", "Two")
                    .replace("-I", "One");
        }

        speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    // Reset quiz state
    private void resetQuizState() {
        // Zeroes the same static fields that onBackPressed clears; onCreate calls it before it
        // computes the batch start from the chosen level.
        answerState = 0;
        batchLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        displayNumber = 1;
    }

    private void saveBookmark() {
        // Returns before touching the arrays when the category is empty or the index has run past
        // its end.
        if (questionIndex >= questions.length) return;
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.bookmarks), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // The key joins a resource prefix with the current time in milliseconds, and each field
        // appends its own resource suffix to that key. One bookmark is therefore stored as seven
        // entries sharing a common stem.
        String keyPrefix = getString(R.string.question) + System.currentTimeMillis();
        editor.putString(keyPrefix, questions[questionIndex]);
        editor.putString(keyPrefix + getString(R.string.optiona), optionA[questionIndex]);
        editor.putString(keyPrefix + getString(R.string.optionb), optionB[questionIndex]);
        editor.putString(keyPrefix + getString(R.string.optionc), optionC[questionIndex]);
        editor.putString(keyPrefix + getString(R.string.optiond), optionD[questionIndex]);
        editor.putString(keyPrefix + getString(R.string.correctanswer), getCorrectAnswerText(questionIndex));
        editor.putString(keyPrefix + getString(R.string.description), explanations[questionIndex]);
        // apply writes in the background, so the toast appears without waiting for storage.
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();

        // The button stays disabled until onNextClicked enables it again for the next question, so
        // one question view saves the question only once.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.unbookmark));
    }

    private void disableOptions() {
        // Disabled layouts stop taking clicks, which keeps the first choice as the scored answer.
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

    /**
     * Called before feedback is shown and on back navigation; it stops any current speech and
     * refreshes the menu icons.
     */
    private void silenceSpeech() {
        if (speech != null) {
            speech.stop();
            invalidateOptionsMenu();
        }
    }

    // Mute and TTS
    private void unmuteSounds() {
        // Restores full volume on both channels when the sound setting is on.
        if (correctSound != null) {
            correctSound.setVolume(1, 1);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1, 1);
        }
    }

    private void updateSpeechIcon(MenuItem item) {
        // Speech enabled picks the speechoff drawable and speech disabled picks speechon, so the
        // icon changes with each toggle in onOptionsItemSelected.
        int iconRes = ThemeSettings.isTtsEnabled(this)
                ? R.drawable.speechoff
                : R.drawable.speechon;
        item.setIcon(iconRes);
    }

    private void showQuestion() {
        // An out-of-range index, as with an empty category or a level past the available
        // questions, leaves the views unchanged.
        if (questionIndex < questions.length) {
            questionView.setText(questions[questionIndex]);
            optionAView.setText(optionA[questionIndex]);
            optionBView.setText(optionB[questionIndex]);
            optionCView.setText(optionC[questionIndex]);
            optionDView.setText(optionD[questionIndex]);
            // Resetting all four backgrounds first clears the colours left from the previous
            // question.
            optionALayout.setBackgroundResource(R.drawable.button_round2);
            optionBLayout.setBackgroundResource(R.drawable.button_round2);
            optionCLayout.setBackgroundResource(R.drawable.button_round2);
            optionDLayout.setBackgroundResource(R.drawable.button_round2);

            // Highlight the option the user already chose for this question
            if (userAnswers != null && questionIndex >= 0 && questionIndex < userAnswers.length) {
                // onCreate fills every entry with "", so isEmpty never meets null here.
                if (!userAnswers[questionIndex].isEmpty()) {
                    highlightOptions(userAnswers[questionIndex]);
                }
            }
            // Rebuilds the options menu so the speech and sound icons match the stored settings.
            invalidateOptionsMenu();
        }
    }

    private void updateSoundIcon(MenuItem item) {
        int iconRes = ThemeSettings.isSoundEnabled(this)
                ? R.drawable.soundoff
                : R.drawable.soundon;
        item.setIcon(iconRes);
    }

    /**
     * The adaptive banner takes a width in dp, so the pixel width is divided by the density. For
     * example, 1080 px at density 2.75 gives 392 dp, with the cast dropping the fraction.
     */
    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        float widthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String buildSpeechText() {
        // Reads the text from the views, so speech follows exactly what is on screen.
        String question = questionView.getText().toString();
        StringBuilder text = new StringBuilder();

        // replaceAll treats the resource strings as regular expressions, so any regex
        // metacharacters in them act as patterns, not as literal text.
        question = question.replaceAll(getString(R.string.q), "");
        question = question.replaceAll(getString(R.string.dot), "");
        question = question.trim();

        text.append(question).append(". ");
        text.append("Option A: ").append(optionAView.getText().toString()).append(". ");
        text.append("Option B: ").append(optionBView.getText().toString()).append(". ");
        text.append("Option C: ").append(optionCView.getText().toString()).append(". ");
        text.append("Option D: ").append(optionDView.getText().toString());

        String response = text.toString();
        // "II" is replaced before "-I", so "-II" becomes "-Two" and is no longer caught by the
        // second pattern; a lone "-I" becomes "One".
        response = response.replace("II", "Two");
        response = response.replace("-I", "One");

        return response;
    }

    // Find correct answer text based on correctAnswers array
    private String getCorrectAnswerText(int index) {
        // Maps the stored letter to its option text; any value other than "a" to "d" gives "",
        // which the bookmark and the explanation panel then show as empty.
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

    private void checkAnswer(String selectedAnswer) {
        // Nothing is on screen when the index is past the arrays, so a tap does nothing.
        if (questionIndex >= questions.length) return;
        // Stops the question being read so that the feedback sound and speech do not overlap it.
        silenceSpeech();

        String explanationText = explanations[questionIndex];
        // Without an explanation, the panel shows the correct option's text; for question 0, whose
        // answer is "b", the second option appears under the heading.
        if (explanationText.equals("_")) {
            String correctAnswerText = getCorrectAnswerText(questionIndex);
            explanationView.setText("सही उत्तर :-\n" + correctAnswerText);
        } else {
            explanationView.setText("व्याख्या :-\n" + explanations[questionIndex]);
        }

        // Show explanation layout with animation
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationInAnimation);

        boolean isCorrect;

        if (answerState == 0) { // First attempt
            // answerState is set before scoring, so any later call takes the else branch and
            // cannot count the question again.
            answerState = 1;
            // This first choice is what getIntent later passes to the result screen as
            // USER_ANSWERS.
            userAnswers[questionIndex] = selectedAnswer;

            isCorrect = correctAnswers[questionIndex].equals(selectedAnswer);
            if (isCorrect) {
                correctCount++;
                playFeedbackSound(true);
            } else {
                wrongCount++;
                playFeedbackSound(false);
            }

            highlightOptions(selectedAnswer);
            disableOptions();
        } else { // Already answered
            // Later calls only replay the sound and recolour the options; the counts and
            // userAnswers keep the first choice.
            isCorrect = correctAnswers[questionIndex].equals(selectedAnswer);
            playFeedbackSound(isCorrect);
            highlightOptions(selectedAnswer);
        }

        answerRevealed = true;
        // speakFeedback receives the raw explanation, so "_" produces the spoken no-explanation
        // message.
        speakFeedback(isCorrect, explanationText);
    }

    // Highlight correct and selected options
    private void highlightOptions(String selectedAnswer) {
        // Clearing all four first means only the chosen option and the correct option end up
        // coloured.
        optionALayout.setBackgroundResource(R.drawable.button_round2);
        optionBLayout.setBackgroundResource(R.drawable.button_round2);
        optionCLayout.setBackgroundResource(R.drawable.button_round2);
        optionDLayout.setBackgroundResource(R.drawable.button_round2);

        // Highlight selected
        switch (selectedAnswer) {
            case "a":
                if (correctAnswers[questionIndex].equals("a")) {
                    optionALayout.setBackgroundResource(R.drawable.greenbutton);
                } else {
                    optionALayout.setBackgroundResource(R.drawable.wrong);
                }
                break;
            case "b":
                if (correctAnswers[questionIndex].equals("b")) {
                    optionBLayout.setBackgroundResource(R.drawable.greenbutton);
                } else {
                    optionBLayout.setBackgroundResource(R.drawable.wrong);
                }
                break;
            case "c":
                if (correctAnswers[questionIndex].equals("c")) {
                    optionCLayout.setBackgroundResource(R.drawable.greenbutton);
                } else {
                    optionCLayout.setBackgroundResource(R.drawable.wrong);
                }
                break;
            case "d":
                if (correctAnswers[questionIndex].equals("d")) {
                    optionDLayout.setBackgroundResource(R.drawable.greenbutton);
                } else {
                    optionDLayout.setBackgroundResource(R.drawable.wrong);
                }
                break;
        }

        // Always highlight correct option in green if answer is incorrect
        if (!selectedAnswer.equals(correctAnswers[questionIndex])) {
            // Worked case: if the answer is "b" and "a" is chosen, the switch above marks A as
            // wrong and this block colours B green. If "b" is chosen, B is already green and this
            // block is skipped.
            switch (correctAnswers[questionIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.greenbutton);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.greenbutton);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.greenbutton);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.greenbutton);
                    break;
            }
        }
    }

    /**
     * The initialization status is ignored; any completion sends the banner request.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClicked(View view) {
        saveBookmark();
    }

    /**
     * Inside the batch, Next moves to the following question; at the batch end it opens the
     * results. For level 0, the index starts at 0 with batchLimit 9. After an answer, Next moves
     * to index 1 with title "2/10", and at index 9 ("10/10") it takes the else branch.
     */
    private void onNextClicked(ActionBar actionBar, View view) {
        if (questionIndex < batchLimit) {
            // Moving on needs an answer to the current question; otherwise a toast asks for one.
            if (answerState != 0) {
                questionIndex++;
                displayNumber++;
                actionBar.setTitle(displayNumber + "/10");
                explanationLayout.setVisibility(View.INVISIBLE);
                explanationView.setText("");

                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark));
                showQuestion();

                // These resets run after showQuestion, so they override any highlight that
                // showQuestion restored from userAnswers.
                optionALayout.setBackgroundResource(R.drawable.button_round2);
                optionBLayout.setBackgroundResource(R.drawable.button_round2);
                optionCLayout.setBackgroundResource(R.drawable.button_round2);
                optionDLayout.setBackgroundResource(R.drawable.button_round2);
                // Cleared so that the first tap on the new question is scored.
                answerState = 0;
                answerRevealed = false;
                questionView.startAnimation(questionAnimation);

                if (ThemeSettings.isTtsEnabled(this)) speakQuestion();
                else stopTextToSpeech();
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (answerState != 0) {
                // Worked case: at the end of level 0, batchLimit goes from 9 to 18 and index 9 is
                // at most 18. startActivity then uses the overridden getIntent, opening
                // ResultActivity rather than this screen, and finish removes the quiz from the
                // back stack.
                batchLimit += 9;
                if (questionIndex <= batchLimit) {
                    startActivity(getIntent());
                    finish();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onTtsInit(int status) {
        // Runs once the speech engine has finished starting. It switches to Hindi (India) and
        // reads the current question only if that language is available and speech is enabled.
        if (status == TextToSpeech.SUCCESS) {
            int result = speech.setLanguage(new Locale("hi", "IN"));
            // setLanguage returns these codes when voice data is missing or the language is
            // unsupported; the automatic first reading is then skipped.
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

    private void sendEmailReport(View v) {
        // The report carries the correct answer as its letter, plus the category and level names
        // looked up from the static selections in eco_two_main and eco_two_level. The
        // message/rfc822 type narrows the chooser to apps that handle email messages.
        if (questionIndex >= correctAnswers.length) return;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.app_email)});
        String text = questionView.getText() + "\n"
                + "[A] " + optionAView.getText() + "\n"
                + "[B] " + optionBView.getText() + "\n"
                + "[C] " + optionCView.getText() + "\n"
                + "[D] " + optionDView.getText() + "\n"
                + "Ans:- " + correctAnswers[questionIndex];
        String subject = getString(R.string.report_issue);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, "अर्थव्यवस्था " + eco_two_main.categoryNames[eco_two_main.selectedCategory] + " " + eco_two_level.levelNames[eco_two_level.selectedLevel] + "\n" + text + "\n\n" + "Explain About Error:\n");
        startActivity(Intent.createChooser(email, "Choose an Email client :"));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The action bar's up arrow takes the same path as back: it resets progress and opens the
        // level list.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        // Hides the status bar for the whole quiz screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title starts at "1/10" to match displayNumber, which resetQuizState sets to 1;
        // onNextClicked updates it from there.
        actionBar.setTitle("1/10");

        adContainer = findViewById(R.id.quiz_banner_container);
        // Hidden until a banner actually loads.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.test_banner_ad_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);
        // The listener shows the container only after a banner loads and hides it again on
        // failure, so an empty strip never takes space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner is loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // Initialization finishes in the background; its callback, onAdsInitialized, sends the
        // first banner request.
        MobileAds.initialize(this, this::onAdsInitialized);

        headerView = findViewById(R.id.quiz_title);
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

        // The reset must come before the level-based index is computed further down, or it would
        // overwrite questionIndex and batchLimit.
        resetQuizState();

        float fontSize = ThemeSettings.getFontSize(this);
        // The size is applied in sp, so it also scales with the system font setting.
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionAView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionBView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionCView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        optionDView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);

        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
        // Sets the initial volume from the stored setting; the sound menu item changes it later.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_in);
        explanationInAnimation = AnimationUtils.loadAnimation(this, R.anim.explanation_in);
        questionView.startAnimation(questionAnimation);

        setOptionClickListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        whatsappButton.setOnClickListener(this::shareViaWhatsApp);
        emailButton.setOnClickListener(this::sendEmailReport);
        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));

        try {
            // The engine starts in the background, and onTtsInit runs later to read the question
            // shown by then. A construction error is logged and leaves speech null, which the null
            // checks elsewhere skip.
            speech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // The questions of the chosen category; each level is one batch of ten.
        if (eco_two_main.selectedCategory == 0) {
            // Only selectedCategory 0 has questions; any other category gets empty arrays, so the
            // index guards skip both display and answering.
            questions = planningQuestions;
            optionA = planningOptionA;
            optionB = planningOptionB;
            optionC = planningOptionC;
            optionD = planningOptionD;
            correctAnswers = planningAnswers;
            explanations = planningExplanations;
        } else {
            // The chained assignment makes all seven fields share one empty array; nothing can be
            // stored in a length-zero array.
            questions = optionA = optionB = optionC = optionD = correctAnswers = explanations = new String[0];
        }
        // The header shows the category's name from eco_two_main's array.
        headerView.setText(eco_two_main.categoryNames[eco_two_main.selectedCategory]);

        // "" marks an unanswered question, so showQuestion can call isEmpty on every entry.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        // Level 0 starts at index 0, level 2 at index 20; the batch ends nine questions later.
        questionIndex = eco_two_level.selectedLevel * 10;
        batchLimit = questionIndex + 9;
        showQuestion();
    }

    // Builds the result screen intent for the current batch of ten questions
    @Override
    public Intent getIntent() {
        // Overriding getIntent means every call here, including startActivity(getIntent()) in
        // onNextClicked, gets a result intent rather than the one that launched this activity.
        Intent intent = new Intent(this, ResultActivity.class);
        // Rounds down to the start of the batch holding the last question shown: index 9 gives (8
        // / 10) * 10 = 0, and index 29 gives 20.
        int startIndex = ((questionIndex - 1) / 10) * 10;
        if (questions != null && optionA != null && optionB != null && optionC != null && optionD != null && correctAnswers != null && explanations != null && userAnswers != null) {
            // Extras are keyed with suffixes 1 to 10, so for example "QUESTIONS1" through
            // "QUESTIONS10" carry the batch in order.
            for (int i = 1; i <= 10; i++) {
                // The loop stops at the first index past any array and logs a warning, so a short
                // category sends fewer than ten entries.
                if (startIndex < questions.length && startIndex < optionA.length && startIndex < optionB.length && startIndex < optionC.length && startIndex < optionD.length && startIndex < correctAnswers.length && startIndex < explanations.length && startIndex < userAnswers.length) {
                    intent.putExtra("QUESTIONS" + i, questions[startIndex]);
                    intent.putExtra("OPTION_A" + i, optionA[startIndex]);
                    intent.putExtra("OPTION_B" + i, optionB[startIndex]);
                    intent.putExtra("OPTION_C" + i, optionC[startIndex]);
                    intent.putExtra("OPTION_D" + i, optionD[startIndex]);
                    intent.putExtra("CORRECT_ANSWERS" + i, correctAnswers[startIndex]);
                    intent.putExtra("DESCRIPTIONS" + i, explanations[startIndex]);
                    intent.putExtra("USER_ANSWERS" + i, userAnswers[startIndex]);
                } else {
                    Log.w("getIntent", "Array lengths are not as expected.");
                    break;
                }
                startIndex++;
            }
        } else {
            Log.e("getIntent", "One or more arrays are null.");
        }

        return intent;
    }

    // Reset quiz state and return to the level list
    @Override
    public void onBackPressed() {
        // Clears the same static progress that resetQuizState clears, so the next quiz starts
        // fresh.
        answerState = 0;
        batchLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        displayNumber = 1;
        silenceSpeech();
        // Opens the level list explicitly before super.onBackPressed finishes this screen.
        startActivity(new Intent(getApplicationContext(), eco_two_level.class));
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This runs again after each invalidateOptionsMenu, so both icons keep following the
        // stored settings.
        getMenuInflater().inflate(R.menu.quiz_menu, menu);
        MenuItem speechItem = menu.findItem(R.id.menu_speech);
        updateSpeechIcon(speechItem);
        MenuItem soundItem = menu.findItem(R.id.menu_sound);
        updateSoundIcon(soundItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing each player frees its native resources, and setting it to null makes the later
        // null checks skip it.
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
        if (speech != null) {
            // shutdown releases the speech engine after the current speech is stopped.
            speech.stop();
            speech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_speech) {
            // Reads the old value, then stores its opposite. If speech was on it is stopped;
            // otherwise the current question is read at once.
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);
            if (enabled) {
                stopTextToSpeech();
            } else {
                speakQuestion();
            }
            updateSpeechIcon(item);
            return true;
        }
        if (id == R.id.menu_sound) {
            // Here the new value is computed first, and the player volumes follow it.
            boolean soundEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, soundEnabled);
            if (soundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
            return true;
        }
        if (id == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        }
        if (id == R.id.menu_more_apps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens the link from resources in whatever app handles ACTION_VIEW for it.
            intent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops speech so it does not continue while the screen is hidden; onResume starts it
        // again from the beginning.
        if (speech != null) {
            if (speech.isSpeaking()) {
                speech.stop();
            }
        }
        if (correctSound != null) {
            if (correctSound.isPlaying()) {
                correctSound.pause();
            }
        }
        if (wrongSound != null) {
            if (wrongSound.isPlaying()) {
                wrongSound.pause();
            }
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
        // After an answer, the explanation panel's text is read; before one, the question and
        // options are read. QUEUE_FLUSH restarts from the start.
        if (ThemeSettings.isTtsEnabled(this) && speech != null) {
            String textToSpeak;

            if (answerRevealed) {
                textToSpeak = explanationView.getText().toString();  // Speak the explanation
            } else {
                textToSpeak = buildSpeechText();
            }

            speech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the pausing done in onPause; the isPlaying checks leave players that are already
        // paused untouched.
        if (correctSound != null) {
            if (correctSound.isPlaying()) {
                correctSound.pause();
            }
        }
        if (wrongSound != null) {
            if (wrongSound.isPlaying()) {
                wrongSound.pause();
            }
        }
        if (adView != null) {
            adView.pause();
        }
    }
}
