/*
 * Runs one ten-question batch of a Hindi computer quiz. onCreate fills seven parallel string
 * arrays, picks the batch from the level chosen on the previous screen, and shows the first
 * question. A tap on an option goes to onAnswerSelected, which scores the first answer, colours
 * the options, shows the explanation, and can play a sound and speak feedback. Next moves through
 * the batch; after the last answered question, the batch goes to the result screen in an intent
 * built by getIntent. Progress is kept in public static counters, so they are reset on creation
 * and on back navigation, while sound and speech settings are read from ThemeSettings each time
 * they are used.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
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
import app.settings.ThemeSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import java.util.Locale;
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
 * Quiz activity that displays questions, handles user answers,
 * supports bookmarking, sharing, email feedback, TTS, and sounds.
 */
public class computer_quiz extends AppCompatActivity {

    /**
     * Menu item ids compared in onOptionsItemSelected and looked up in onCreateOptionsMenu to set
     * the speech and sound icons.
     */
    private static final int MENU_TTS = R.id.action_tts;
    private static final int MENU_SOUND = R.id.action_sound;
    private static final int MENU_SETTINGS = R.id.action_settings;
    private static final int MENU_MORE_APPS = R.id.action_more_apps;

    // ======================== Quiz State Variables ========================
    public static int answered = 0;
    /**
     * batchEnd is the index of the last question in the current batch, set to the start index plus
     * nine in onCreate; answered, above, is a 0 or 1 flag for whether the question on screen has
     * been answered.
     */
    public static int batchEnd = 0;
    /**
     * These tallies change only on the first answer to a question; later taps on the same question
     * leave them as they are.
     */
    public static int correctCount = 0;
    public static int wrongCount = 0;
    /**
     * currentIndex points into all seven question arrays at once, while questionIndex is the
     * 1-based position shown in the title as questionIndex/10.
     */
    public static int currentIndex = 0;
    public static int questionIndex = 1;

    // ======================== Question Data Arrays ========================
    String[] questionTexts, optionATexts, optionBTexts, optionCTexts, optionDTexts, correctAnswers, explanations;
    /**
     * The seven arrays above hold one question per index; correctAnswers holds a letter from a to
     * d, and explanations holds an underscore when a question has none. userAnswers keeps each
     * chosen letter, or an empty string until that question is answered.
     */
    private String[] userAnswers; // Stores user's selected answers

    // ======================== UI Components ========================
    TextView explanationText, questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView, emailButton;
    Button nextButton, shareButton, bookmarkButton;
    /**
     * The option rows, not the text views, receive clicks and carry the neutral, right or wrong
     * background.
     */
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    /**
     * Holds the banner and stays hidden until an ad has loaded.
     */
    private FrameLayout adContainer;
    /**
     * Created once in onCreate and reused for every answer; onDestroy releases them and sets them
     * to null.
     */
    MediaPlayer correctSound, wrongSound;

    // ======================== Other Variables ========================
    private TextToSpeech speechEngine;
    private AdView adView;
    /**
     * questionAnimation replays on each new question; slideInAnimation plays whenever the
     * explanation panel is shown.
     */
    Animation slideInAnimation, questionAnimation;
    /**
     * True once the question on screen has been answered, so onResume repeats the explanation text
     * instead of reading the question; onNextClicked clears it.
     */
    private boolean speakDisplayedText = false;

    // ======================== Share via WhatsApp ========================
    private void shareViaWhatsApp(View view) {
        // Sends straight to the WhatsApp package, so no chooser appears; if that app is missing,
        // startActivity throws and the catch shows a toast instead.
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");

        // The message is built from the text on screen, not from the arrays, so it matches the
        // question being shown; the share link from resources comes last.
        String message = questionView.getText().toString() + "\n" +
                "[A] " + optionATextView.getText() + "\n" +
                "[B] " + optionBTextView.getText() + "\n" +
                "[C] " + optionCTextView.getText() + "\n" +
                "[D] " + optionDTextView.getText() + "\n\n" +
                getString(R.string.share_link);

        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Show result on which option user clicked
     */
    private void onOptionAClicked(View view) {
        // To show result on which option user clicked
        onAnswerSelected("a");
    }

    /**
     * Each option handler passes only its letter, which must match the letters in correctAnswers
     * for scoring and highlighting to work.
     */
    private void onOptionBClicked(View view) {
        // To show result on which option user clicked
        onAnswerSelected("b");
    }

    private void onOptionCClicked(View view) {
        // To show result on which option user clicked
        onAnswerSelected("c");
    }

    private void onOptionDClicked(View view) {
        // To show result on which option user clicked
        onAnswerSelected("d");
    }

    /**
     * Load the banner ad in the layout.
     */
    private void loadBannerAd() {
        // Called from onAdInitialized after MobileAds finishes starting up; adView is created in
        // onCreate before that call, so the else branch only logs.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest); // Load the banner ad
        } else {
            Log.e("Banner", "AdView is not initialized."); // Error handling for adView
        }
    }

    // ======================== Sound Control ========================
    private void muteSounds() {
        // Mute both audio and sound players
        if (correctSound != null) correctSound.setVolume(0.0f, 0.0f);
        // Both players are muted by volume rather than released, so unmuteSounds can bring them
        // back without creating them again.
        if (wrongSound != null) wrongSound.setVolume(0.0f, 0.0f);
    }

    // ======================== Text-to-Speech Control ========================
    private void stopSpeech() {
        // Stop TTS if it exists
        if (speechEngine != null) {
            // invalidateOptionsMenu makes the activity rebuild its menu, which runs
            // onCreateOptionsMenu again and refreshes the speech and sound icons.
            speechEngine.stop();
            invalidateOptionsMenu();
        }
    }

    private void playSound(boolean isCorrect) {
        // The setting is checked when a sound is about to play, so a change made in the settings
        // dialog applies from the next answer, whatever volume the players were given earlier.
        if (!ThemeSettings.isSoundEnabled(this)) return;

        // Starting a player is skipped when sound is off.
        MediaPlayer player = isCorrect ? correctSound : wrongSound;
        // MediaPlayer.create returns null when it fails, and onDestroy sets both players to null,
        // so in either case nothing is played.
        if (player != null) player.start();
    }

    private void speakQuestion() {
        // Read the question and options aloud
        if (speechEngine != null) {
            // QUEUE_FLUSH drops anything still being spoken, so the new question replaces the
            // previous speech instead of queuing behind it.
            String textToSpeak = buildSpokenText();
            speechEngine.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }


    private void speakFeedback(boolean isCorrect, String explanation) {
        // Unlike speakQuestion, this checks the speech setting itself, because it runs after every
        // answer.
        if (!ThemeSettings.isTtsEnabled(this)) return;

        String correctnessText = isCorrect ? "Correct answer. " : "Wrong answer. ";
        // An underscore means no explanation exists, so a fixed Hindi notice is spoken in its
        // place.
        String explanationMessage = explanation.equals("_") ? "व्याख्या उपलब्ध नहीं।" : "व्याख्या: " + explanation;
        // The longest suffix goes first: for text such as Part-III, replacing -I first would leave
        // PartOneII, so -III and -II are replaced before -I.
        String textToSpeak = (correctnessText + explanationMessage).replace("-III", "Three").replace("-II", "Two").replace("-I", "One");

        speechEngine.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
    }

    private void resetQuizState() {
        // Puts the static counters back to the start of a batch; onCreate then overwrites
        // currentIndex and batchEnd from the chosen level.
        answered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionIndex = 1;
    }

    // ======================== Bookmark Handling ========================
    private void saveBookmark() {
        // Guards the empty question set, where the index taken from the level is already past the
        // end.
        if (currentIndex >= questionTexts.length) return;
        // Save the current question as a bookmark
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.book_mark), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Each bookmark gets a key prefix from the current time, and the six other fields reuse
        // that prefix with suffixes from resources; two saves in the same millisecond would write
        // to the same keys.
        String bookmarkKey = getString(R.string.key) + System.currentTimeMillis();
        editor.putString(bookmarkKey, questionTexts[currentIndex]);
        editor.putString(bookmarkKey + getString(R.string.one), optionATexts[currentIndex]);
        editor.putString(bookmarkKey + getString(R.string.two), optionBTexts[currentIndex]);
        editor.putString(bookmarkKey + getString(R.string.three), optionCTexts[currentIndex]);
        editor.putString(bookmarkKey + getString(R.string.four), optionDTexts[currentIndex]);
        // Stores the text of the correct option, looked up from its letter, rather than the letter
        // itself.
        editor.putString(bookmarkKey + getString(R.string.five), getCorrectOptionText(currentIndex));
        editor.putString(bookmarkKey + getString(R.string.six), explanations[currentIndex]);
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Disabled after one save so the same question is not bookmarked twice; onNextClicked
        // enables it again for the next question.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarked));
    }

    // ======================== Helper Methods ========================
    private void disableOptions() {
        // Disable all options
        optionALayout.setEnabled(false);
        // After the first answer, the rows take no clicks until onNextClicked enables them again.
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    private void setupOptionClicks() {
        // Set click listeners for each option
        optionALayout.setOnClickListener(this::onOptionAClicked);
        optionBLayout.setOnClickListener(this::onOptionBClicked);
        optionCLayout.setOnClickListener(this::onOptionCClicked);
        optionDLayout.setOnClickListener(this::onOptionDClicked);
    }

    private void stopSpeaking() {
        // Stop speech if the engine exists
        if (speechEngine != null) {
            // Called at the start of each answer and on back navigation, so reading of the
            // question stops before feedback or leaving.
            speechEngine.stop();
            invalidateOptionsMenu();
        }
    }

    private void unmuteSounds() {
        // Unmute both audio and sound players
        if (correctSound != null) correctSound.setVolume(1.0f, 1.0f);
        // Full volume is 1.0 on both channels; onCreate and the sound menu toggle call this when
        // sound is on.
        if (wrongSound != null) wrongSound.setVolume(1.0f, 1.0f);
    }

    private void updateTtsIcon(MenuItem item) {
        // The icon follows the stored setting, not the engine's state, so it matches the setting
        // whenever the menu is rebuilt.
        item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.speech_on : R.drawable.speech_off);
    }

    private void showQuestion() {

        // Ensure the index is valid before attempting to update views
        if (currentIndex >= questionTexts.length) return;

        // Update question and option texts
        questionView.setText(questionTexts[currentIndex]);
        optionATextView.setText(optionATexts[currentIndex]);
        optionBTextView.setText(optionBTexts[currentIndex]);
        optionCTextView.setText(optionCTexts[currentIndex]);
        optionDTextView.setText(optionDTexts[currentIndex]);

        // Reset option backgrounds to default
        optionALayout.setBackgroundResource(R.drawable.menu_bar);
        optionBLayout.setBackgroundResource(R.drawable.menu_bar);
        optionCLayout.setBackgroundResource(R.drawable.menu_bar);
        optionDLayout.setBackgroundResource(R.drawable.menu_bar);

        // Highlight previously selected answer, if applicable
        if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length
                && !userAnswers[currentIndex].isEmpty()) {
            // Reached only when the entry holds a letter; a new question has an empty entry and
            // keeps the neutral background. The length check also covers the empty question set.
            highlightOptions(userAnswers[currentIndex]);
        }

        // Rebuilds the menu so the speech and sound icons match the current settings.
        invalidateOptionsMenu();
    }


    private void updateSoundIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    private AdSize buildAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float widthPx = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Adaptive banners take their width in dp: 1080 px at density 3.0 gives 360.
        int adWidth = (int) (widthPx / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    private String buildSpokenText() {
        // Removes two resource strings from the question before reading it; replaceAll treats them
        // as regular expressions. Afterwards II becomes Two and -I becomes One across the whole
        // text, options included.
        return (questionView.getText().toString().replaceAll(getString(R.string.next_to), "").replaceAll(getString(R.string.begin_to), "").trim()
                + ". Option A: " + optionATextView.getText().toString()
                + ". Option B: " + optionBTextView.getText().toString()
                + ". Option C: " + optionCTextView.getText().toString()
                + ". Option D: " + optionDTextView.getText().toString()).replace("II", "Two").replace("-I", "One");
    }

    private String getCorrectOptionText(int index) {
        // Maps the stored letter to its option text; any value other than a to d gives an empty
        // string.
        switch (correctAnswers[index]) {
            case "a":
                return optionATexts[index];
            case "b":
                return optionBTexts[index];
            case "c":
                return optionCTexts[index];
            case "d":
                return optionDTexts[index];
            default:
                return "";
        }
    }


    private void onAnswerSelected(String selectedOption) {
        // Speech stops first so the reading of the question does not overlap the sound and the
        // feedback.
        stopSpeaking();
        // Guards the empty question set.
        if (currentIndex >= explanations.length) return;
        String explanation = explanations[currentIndex];
        // With no explanation, the panel shows the text of the correct option instead.
        if(explanation.equals("_")){
            String correctText = getCorrectOptionText(currentIndex);
            explanationText.setText("सही उत्तर :-\n" + correctText);
        }else{
            explanationText.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        // The panel is shown on every tap, repeat taps included, and its animation replays each
        // time.
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);

        boolean isCorrect;
        // If the user has not answered yet, count their choice
        if (answered == 0) {
            // Only the first answer to a question is stored and counted. Example: the correct
            // answer is c and the user taps a, so wrongCount goes up, a shows wrong and c shows
            // right.
            answered = 1;
            userAnswers[currentIndex] = selectedOption;
            isCorrect = correctAnswers[currentIndex].equals(selectedOption);
            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }
            highlightOptions(selectedOption);
            disableOptions();
        } else {
            // Already answered, just re-play feedback and re-highlight
            isCorrect = correctAnswers[currentIndex].equals(selectedOption);
            // Repeat taps replay the sound and colours for the tapped option but leave the stored
            // answer and the counts as they are.
            playSound(isCorrect);
            highlightOptions(selectedOption);
        }
        // Set before speaking, so a pause and resume after this point reads the explanation text
        // rather than the question.
        speakDisplayedText = true;
        speakFeedback(isCorrect,explanation);
    }


    /**
     * Resets all rows first so only the latest selection is coloured. Example: if the correct
     * answer is b, selecting d shows D as wrong and B as right, while selecting b shows only B as
     * right.
     */
    private void highlightOptions(String selectedOption) {
        // Clear any previous highlights
        optionALayout.setBackgroundResource(R.drawable.menu_bar);
        optionBLayout.setBackgroundResource(R.drawable.menu_bar);
        optionCLayout.setBackgroundResource(R.drawable.menu_bar);
        optionDLayout.setBackgroundResource(R.drawable.menu_bar);

        // Highlight selected option
        switch (selectedOption) {
            case "a":
                if (correctAnswers[currentIndex].equals("a")) optionALayout.setBackgroundResource(R.drawable.right);
                else optionALayout.setBackgroundResource(R.drawable.wrong);
                break;
            case "b":
                if (correctAnswers[currentIndex].equals("b")) optionBLayout.setBackgroundResource(R.drawable.right);
                else optionBLayout.setBackgroundResource(R.drawable.wrong);
                break;
            case "c":
                if (correctAnswers[currentIndex].equals("c")) optionCLayout.setBackgroundResource(R.drawable.right);
                else optionCLayout.setBackgroundResource(R.drawable.wrong);
                break;
            case "d":
                if (correctAnswers[currentIndex].equals("d")) optionDLayout.setBackgroundResource(R.drawable.right);
                else optionDLayout.setBackgroundResource(R.drawable.wrong);
                break;
        }

        // Always highlight the correct answer in green if the selected one is wrong
        if (!selectedOption.equals(correctAnswers[currentIndex])) {
            switch (correctAnswers[currentIndex]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.right);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.right);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.right);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.right);
                    break;
            }
        }
    }


    // ======================== Android Intent Methods ========================
    @Override
    public Intent getIntent() {
        // Overrides Activity.getIntent, so any call to getIntent on this activity returns this
        // result intent rather than the intent that launched it.
        Intent intent = new Intent(this, ResultActivity.class);
        // Rounds down to the start of the batch: currentIndex 9 gives (8/10)*10 = 0, and 19 gives
        // 10; currentIndex 0 gives -1/10, which Java truncates to 0.
        int startIndex = ((currentIndex - 1) / 10) * 10;

        // Check for null arrays and log errors
        if (questionTexts == null || optionATexts == null || optionBTexts == null || optionCTexts == null || optionDTexts == null ||
                correctAnswers == null || explanations == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intent;  // Return the intent without question extras if arrays are null
        }

        // Loop through the next 10 questions and add them to the intent
        for (int i = 1; i <= 10; i++) {
            // index copies startIndex, which goes up by one on each pass, so extras numbered 1 to
            // 10 hold the batch in order.
            int index = startIndex;

            // Check if the index is within bounds of all arrays
            if (index >= questionTexts.length || index >= optionATexts.length || index >= optionBTexts.length ||
                    index >= optionCTexts.length || index >= optionDTexts.length || index >= correctAnswers.length ||
                    index >= explanations.length || index >= userAnswers.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                // A short question set ends the loop early, and the higher-numbered extras are
                // then absent.
                break;  // Exit loop if index is out of bounds
            }

            // Add the data to the intent
            intent.putExtra("QUESTIONS" + i, questionTexts[index]);
            intent.putExtra("OPTION_A" + i, optionATexts[index]);
            intent.putExtra("OPTION_B" + i, optionBTexts[index]);
            intent.putExtra("OPTION_C" + i, optionCTexts[index]);
            intent.putExtra("OPTION_D" + i, optionDTexts[index]);
            intent.putExtra("CORRECT_ANSWERS" + i, correctAnswers[index]);
            intent.putExtra("DESCRIPTIONS" + i, explanations[index]);
            // An unanswered question sends an empty string here.
            intent.putExtra("USER_ANSWERS" + i, userAnswers[index]);
            startIndex++;
        }

        return intent;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation takes the same reset-and-return path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The counters are static, so they are cleared before leaving; otherwise the next quiz
        // would start with this batch's values.
        resetQuizState();
        stopSpeaking();
        // Opens the level screen before the call below finishes this activity.
        startActivity(new Intent(getApplicationContext(), computer_quiz_level.class));
        super.onBackPressed();
    }

    private void onAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onBookmarkClicked(View view) {
        saveBookmark();
    }

    private void onNextClicked(ActionBar actionBar, View view) {
        // Inside the batch, Next needs an answer first. Example: level 0 gives batchEnd 9, so
        // indexes 0 to 8 move forward here and index 9 goes to the else branch.
        if (currentIndex < batchEnd) {
            if (answered == 0) {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
                return;
            }
            currentIndex++;
            questionIndex++;
            // questionIndex starts at 1 from resetQuizState whatever the level, so the title
            // always counts from 1.
            actionBar.setTitle(questionIndex + "/10");
            explanationLayout.setVisibility(View.INVISIBLE);
            explanationText.setText("");
            optionALayout.setEnabled(true);
            optionBLayout.setEnabled(true);
            optionCLayout.setEnabled(true);
            optionDLayout.setEnabled(true);
            // The bookmark state belongs to one question, so the button is restored for the new
            // question.
            bookmarkButton.setEnabled(true);
            bookmarkButton.setText(getString(R.string.bookmark));
            showQuestion();
            optionALayout.setBackgroundResource(R.drawable.menu_bar);
            optionBLayout.setBackgroundResource(R.drawable.menu_bar);
            optionCLayout.setBackgroundResource(R.drawable.menu_bar);
            optionDLayout.setBackgroundResource(R.drawable.menu_bar);
            // Cleared after showQuestion so the new question accepts its first answer.
            answered = 0;
            speakDisplayedText = false;
            questionView.startAnimation(questionAnimation);

            // The new question is read only when speech is on; otherwise any speech still running
            // is cut off.
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopSpeech();
            }
        } else {
            if (answered != 0) {
                // Example: with batchEnd 9, this returns only once currentIndex is past 18.
                if (currentIndex > batchEnd + 9) return;
                // Uses the overridden getIntent, so the result screen receives this batch; finish
                // then removes the quiz from the back stack.
                startActivity(getIntent());
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onTtsInitialized(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Runs in the engine's callback once it is ready; the engine is built in onCreate.
            Locale hindiLocale = new Locale("hi", "IN");
            int result = speechEngine.setLanguage(hindiLocale);

            // If the Hindi data is missing or unsupported, this only logs, and nothing is read
            // aloud from here.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                // Handle unsupported or missing language
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");

                // Speak only if TTS is enabled
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }


    private void sendEmail(View view) {
        // Guards the empty question set before the answer letter is read.
        if (currentIndex >= correctAnswers.length) return;
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle email.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_to)});

        // Built from the text on screen; the answer is sent as its letter, not as the option text.
        String questionDetails = questionView.getText() + "\n"
                + "[A] " + optionATextView.getText() + "\n"
                + "[B] " + optionBTextView.getText() + "\n"
                + "[C] " + optionCTextView.getText() + "\n"
                + "[D] " + optionDTextView.getText() + "\n"
                + "Ans:- " + correctAnswers[currentIndex];

        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        // Adds the category and level titles, read from static fields of the earlier screens and
        // indexed by their selected positions.
        emailIntent.putExtra(Intent.EXTRA_TEXT, computer_quiz_main.categoryTitles[computer_quiz_main.selectedCategory] + "\n" + computer_quiz_level.levelTitles[computer_quiz_level.selectedLevel] +
                "\n" + questionDetails + "\n\n" + "Explain About Error:\n");

        // A chooser lets the user pick an email client each time.
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        // Fullscreen hides the status bar while the quiz is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow goes through onSupportNavigateUp to onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);

        adContainer = findViewById(R.id.quiz_banner_container);
        // Hidden until the listener below reports a loaded ad, so a failed load leaves no empty
        // space.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(buildAdSize());
        // The AdView is built in code because its size comes from the screen width in buildAdSize.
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
        // The ad is requested only after initialization completes, through onAdInitialized.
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
        explanationText = findViewById(R.id.explanation_text);
        bookmarkButton = findViewById(R.id.bookmark_button);
        shareButton = findViewById(R.id.whatsapp_button);
        emailButton = findViewById(R.id.email_button);
        nextButton = findViewById(R.id.next_button);

        // The counters are static and outlive any single instance, so they are cleared first.
        resetQuizState();
        actionBar.setTitle(questionIndex + "/10");

        // The font size from settings is applied in sp, so it also follows the system text scale.
        float fontSize = ThemeSettings.getFontSize(this);
        for (TextView textView : new TextView[]{questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView}) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        }

        // Both players are prepared once and reused, and their volume follows the sound setting as
        // it stands at creation.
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

        setupOptionClicks();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        shareButton.setOnClickListener(this::shareViaWhatsApp);
        emailButton.setOnClickListener(this::sendEmail);
        // The listener captures the action bar so onNextClicked can update the title.
        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));

        // The engine starts asynchronously; onTtsInitialized reads the first question once it is ready.
        speechEngine = new TextToSpeech(this, this::onTtsInitialized);

        // Only the first level of the first topic is shipped; the others have no questions yet.
        if (computer_quiz_main.selectedCategory == 0) {
            // The arrays run in parallel: index 4 is the same question in each of them, and its
            // answer letter decides which option array holds the right text.
            questionTexts = new String[]{
                    "'कंप्यूटर का जनक' किसे कहा जाता है?",
                    "CPU का पूर्ण रूप क्या है?",
                    "कंप्यूटर का 'मस्तिष्क' किसे कहा जाता है?",
                    "इनमें से कौन-सा इनपुट डिवाइस है?",
                    "इनमें से कौन-सा आउटपुट डिवाइस है?",
                    "1 बाइट में कितने बिट होते हैं?",
                    "कंप्यूटर किस संख्या पद्धति पर कार्य करता है?",
                    "RAM का पूर्ण रूप क्या है?",
                    "ALU का पूर्ण रूप क्या है?",
                    "कंप्यूटर के भौतिक भागों को क्या कहते हैं?"
            };
            optionATexts = new String[]{
                    "चार्ल्स बैबेज",
                    "Control Processing Unit",
                    "मॉनिटर",
                    "मॉनिटर",
                    "माउस",
                    "8",
                    "दशमलव",
                    "Read Access Memory",
                    "Array Logic Unit",
                    "सॉफ्टवेयर"
            };
            optionBTexts = new String[]{
                    "एलन ट्यूरिंग",
                    "Central Processing Unit",
                    "की-बोर्ड",
                    "प्रिंटर",
                    "प्रिंटर",
                    "4",
                    "अष्टाधारी",
                    "Random Access Memory",
                    "Application Logic Unit",
                    "हार्डवेयर"
            };
            optionCTexts = new String[]{
                    "बिल गेट्स",
                    "Central Program Unit",
                    "CPU",
                    "स्पीकर",
                    "स्कैनर",
                    "16",
                    "बाइनरी (द्विआधारी)",
                    "Rapid Access Memory",
                    "Automatic Link Unit",
                    "फर्मवेयर"
            };
            optionDTexts = new String[]{
                    "टिम बर्नर्स-ली",
                    "Computer Processing Unit",
                    "माउस",
                    "की-बोर्ड",
                    "जॉयस्टिक",
                    "32",
                    "षोडशाधारी",
                    "Run Access Memory",
                    "Arithmetic Logic Unit",
                    "डेटा"
            };
            correctAnswers = new String[]{
                    "a",
                    "b",
                    "c",
                    "d",
                    "b",
                    "a",
                    "c",
                    "b",
                    "d",
                    "b"
            };
            // An underscore marks a question with no explanation; onAnswerSelected then shows the
            // correct option instead.
            explanations = new String[]{"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};
        } else {
            // All seven fields share one empty array, so every bounds check sees length 0 and no
            // question is shown.
            questionTexts = optionATexts = optionBTexts = optionCTexts = optionDTexts = correctAnswers = explanations = new String[0];
        }
        // An empty string marks a question not answered yet; showQuestion reads it.
        userAnswers = new String[questionTexts.length];
        Arrays.fill(userAnswers, "");

        // The chosen level picks the batch of ten: level 2 starts at index 10.
        currentIndex = computer_quiz_level.selectedLevel * 10;
        // batchEnd is the last index of the batch; level 0 covers indexes 0 to 9.
        batchEnd = currentIndex + 9;
        showQuestion();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Icons are set from the stored settings each time the menu is built, and
        // invalidateOptionsMenu triggers that rebuild.
        getMenuInflater().inflate(R.menu.computer_quiz_menu, menu);
        updateTtsIcon(menu.findItem(MENU_TTS));
        updateSoundIcon(menu.findItem(MENU_SOUND));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (correctSound != null) {
            correctSound.release();
            // Setting the fields to null makes the null checks in playSound and the pause
            // callbacks skip the released players.
            correctSound = null;
        }

        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }

        if (adView != null) {
            adView.destroy();
        }

        if (speechEngine != null) {
            speechEngine.stop();
            // shutdown releases the engine, and stop before it cuts off any speech in progress.
            speechEngine.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == MENU_MORE_APPS) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.apps_url)));
            startActivity(intent);
            return true;
        } else if (id == MENU_TTS) {
            // enabled holds the state before the switch: turning speech off stops it, and turning
            // it on reads the current question at once.
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);
            if (enabled) stopSpeech();
            else speakQuestion();
            updateTtsIcon(item);
            return true;
        } else if (id == MENU_SOUND) {
            // Here enabled holds the new state, the opposite of the speech branch above.
            boolean enabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, enabled);
            if (enabled) unmuteSounds();
            else muteSounds();
            updateSoundIcon(item);
            return true;
        } else if (id == MENU_SETTINGS) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech and sounds stop when the activity leaves the foreground, and onResume starts the
        // speech again from the beginning.
        if (speechEngine != null && speechEngine.isSpeaking()) speechEngine.stop();
        if (correctSound != null && correctSound.isPlaying()) correctSound.pause();
        if (wrongSound != null && wrongSound.isPlaying()) wrongSound.pause();
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resumes the banner that onPause paused.
        if (adView != null) adView.resume();

        if (ThemeSettings.isTtsEnabled(this)) {
            if (speechEngine != null) {
                // explanationText must be set before speakDisplayedText becomes true. QUEUE_FLUSH
                // drops pending speech, so repeated resumes never stack utterances.
                String toSpeak = speakDisplayedText ? explanationText.getText().toString() : buildSpokenText();
                speechEngine.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause checks; each pause happens only while the player is playing, so a
        // second pass does nothing.
        if (correctSound != null && correctSound.isPlaying()) correctSound.pause();
        if (wrongSound != null && wrongSound.isPlaying()) wrongSound.pause();
        if (adView != null) adView.pause();
    }
}
