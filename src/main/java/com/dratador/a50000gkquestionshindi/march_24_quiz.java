/*
 * Runs a ten-question multiple-choice quiz for one day of March 2024, with sound and speech
 * feedback. onCreate clears the static counters and places currentIndex at the batch chosen on
 * march_24_main. A tap on an option reaches checkAnswer, which records and scores only the first
 * choice and then reveals the answer. Next calls showQuestion and speakQuestion until currentIndex
 * reaches batchEnd; the overridden getIntent then packs the batch and userAnswers into extras for
 * ResultActivity. Bookmarks, email reports and WhatsApp shares take the question from the parallel
 * arrays or the screen, and sound and speech follow the flags in ThemeSettings.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/**
 * Quiz of March 2024: the ten questions of the day tapped on march_24_main, from index
 * march_24_main.selectedIndex * 10, then ResultActivity with the batch.
 */
public class march_24_quiz extends AppCompatActivity {

    // Only the first day's batch is held; a later day shows an empty screen.
    String[] questionBank = {
            "7 मार्च 2024 को कौन-सा देश नाटो (NATO) का 32वां सदस्य बना?",
            "6 मार्च 2024 को देश की पहली अंडरवॉटर (नदी के नीचे) मेट्रो सुरंग का उद्घाटन किस शहर में हुआ?",
            "कोलकाता की अंडरवॉटर मेट्रो सुरंग किस नदी के नीचे से गुजरती है?",
            "मार्च 2024 में 96वें ऑस्कर पुरस्कारों में सर्वश्रेष्ठ फिल्म का पुरस्कार किस फिल्म को मिला?",
            "96वें ऑस्कर में सर्वश्रेष्ठ अभिनेता का पुरस्कार किसने जीता?",
            "17 मार्च 2024 को महिला प्रीमियर लीग (WPL) 2024 का खिताब किस टीम ने जीता?",
            "9 मार्च 2024 को प्रधानमंत्री ने 'सेला सुरंग' का उद्घाटन किस राज्य में किया?",
            "9 मार्च 2024 को मुंबई में आयोजित 71वीं मिस वर्ल्ड प्रतियोगिता किसने जीती?",
            "16 मार्च 2024 को घोषित कार्यक्रम के अनुसार लोकसभा चुनाव 2024 कितने चरणों में हुए?",
            "9 मार्च 2024 को पाकिस्तान के राष्ट्रपति के रूप में कौन चुने गए?"
    };
    /**
     * Each options array runs parallel to questionBank: index i of optionsA to optionsD holds the
     * four choices of question i, shown in optionTexts[0] to optionTexts[3].
     */
    String[] optionsA = {
            "फिनलैंड",
            "कोलकाता",
            "दामोदर",
            "बार्बी",
            "सिलियन मर्फी",
            "मुंबई इंडियंस",
            "सिक्किम",
            "सिनी शेट्टी",
            "पाँच",
            "आसिफ अली जरदारी"
    };
    String[] optionsB = {
            "स्वीडन",
            "मुंबई",
            "महानदी",
            "पुअर थिंग्स",
            "ब्रैडली कूपर",
            "दिल्ली कैपिटल्स",
            "हिमाचल प्रदेश",
            "क्रिस्टीना पिस्जकोवा",
            "छह",
            "शहबाज शरीफ"
    };
    String[] optionsC = {
            "यूक्रेन",
            "चेन्नई",
            "हुगली",
            "किलर्स ऑफ द फ्लावर मून",
            "पॉल जियामाटी",
            "रॉयल चैलेंजर्स बैंगलोर",
            "उत्तराखंड",
            "कैरोलिना बिलावस्का",
            "सात",
            "आरिफ अल्वी"
    };
    String[] optionsD = {
            "ऑस्ट्रिया",
            "पटना",
            "रूपनारायण",
            "ओपेनहाइमर",
            "कोलमैन डोमिंगो",
            "गुजरात जायंट्स",
            "अरुणाचल प्रदेश",
            "यास्मीना जायतून",
            "आठ",
            "नवाज शरीफ"
    };
    /**
     * Holds one letter from a to d per question. Subtracting 'a' turns the letter into a container
     * index, so "c" selects optionContainers[2]. getCorrectOptionText maps the letter back to the
     * matching options array.
     */
    String[] answerKey = {"b", "a", "c", "d", "a", "c", "d", "b", "c", "a"};
    /**
     * The placeholder "_" means there is no explanation, and checkAnswer then shows the correct
     * option text instead. The "_" itself still goes into the result extras and the bookmark.
     */
    String[] explanationTexts = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    /**
     * Index in questionBank of the question on screen; while this screen runs it moves from
     * batchEnd - 9 up to batchEnd.
     */
    public static int currentIndex = 0;
    /**
     * Counts the first answers in this run that matched answerKey; resetQuiz sets it back to 0.
     */
    public static int correctCount = 0;
    /**
     * Set to 1 once the current question has an answer and 0 otherwise. Next will not advance
     * while it is 0, and it clears the flag when moving on.
     */
    public static int answerLocked = 0;
    /**
     * 1-based position within the day's batch, used only for the title from 1/10 to 10/10.
     */
    public static int currentQuestion = 1;
    /**
     * Index of the tenth question of the batch; when currentIndex reaches it, Next opens the
     * results instead of advancing.
     */
    public static int batchEnd = 0;
    // Reset by march_24_main; nothing here reads it.
    public static int timeLeft = 0;

    /**
     * Letter chosen for each question, indexed like questionBank. A question left unanswered keeps
     * "", and that empty string is what getIntent passes on.
     */
    private String[] userAnswers;
    private TextToSpeech speechSynthesizer;
    /**
     * Tap targets for options a to d in that order; checkAnswer indexes them by letter to colour
     * them.
     */
    private RelativeLayout[] optionContainers;
    private RelativeLayout explanationLayout;
    private ActionBar actionBar;
    TextView questionText;
    TextView[] optionTexts;
    TextView explanationText;
    Button bookmarkButton;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        // The action bar is used at once without a null check, so this screen's theme must provide
        // one.
        actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.action_bar_title_view);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // The title counts questions within the batch, starting at 1/10; onNextClicked rewrites
        // it.
        actionBar.setTitle("1/10");

        questionText = findViewById(R.id.Hint);
        optionTexts = new TextView[]{findViewById(R.id.choices1), findViewById(R.id.choices2),
                findViewById(R.id.choices3), findViewById(R.id.choices4)};
        optionContainers = new RelativeLayout[]{findViewById(R.id.Header), findViewById(R.id.optionB),
                findViewById(R.id.optionC), findViewById(R.id.optionD)};
        explanationText = findViewById(R.id.counter);
        explanationLayout = findViewById(R.id.explanation);
        bookmarkButton = findViewById(R.id.bookmark);

        // A single font size from ThemeSettings applies to the question, the explanation and all
        // four options.
        float fontSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        for (int i = 0; i < 4; i++) {
            // Each pass creates its own letter, so the lambda for container i passes "a", "b", "c"
            // or "d"; for i = 2, 'a' + 2 gives 'c'.
            String letter = String.valueOf((char) ('a' + i));
            optionTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            optionContainers[i].setOnClickListener(v -> checkAnswer(letter));
        }

        // MediaPlayer.create returns null when it fails, which is why every use of these two
        // players is null-checked.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrongaudio);
        // Applies the stored sound setting to the players as a volume before any answer is given.
        setSoundVolume(ThemeSettings.isSoundEnabled(this));
        bookmarkButton.setOnClickListener(v -> bookmarkQuestion());
        findViewById(R.id.next).setOnClickListener(v -> onNextClicked());
        findViewById(R.id.error).setOnClickListener(v -> sendEmail());
        findViewById(R.id.whatsapp).setOnClickListener(v -> shareViaWhatsapp());
        // The engine starts asynchronously. When it is ready, onTtsInit reads the first question
        // aloud, because showQuestion below does not speak.
        speechSynthesizer = new TextToSpeech(this, this::onTtsInit);

        // resetQuiz must run before the index is set, because it zeroes currentIndex and batchEnd;
        // this drops values left in the static fields by an earlier run.
        resetQuiz();
        userAnswers = new String[questionBank.length];
        Arrays.fill(userAnswers, "");
        // The day tapped on march_24_main picks the batch: selectedIndex 0 gives indexes 0 to 9,
        // and selectedIndex 1 gives 10 to 19.
        currentIndex = march_24_main.selectedIndex * 10;
        batchEnd = currentIndex + 9;
        showQuestion();
    }

    /**
     * Returns every static counter except timeLeft to its starting value. It is called on entry
     * and when leaving through back or up.
     */
    private void resetQuiz() {
        currentIndex = 0;
        correctCount = 0;
        answerLocked = 0;
        currentQuestion = 1;
        batchEnd = 0;
    }

    /**
     * Puts the question at currentIndex on screen. It also returns the containers, the explanation
     * and the bookmark button to their unanswered state, undoing what checkAnswer and
     * bookmarkQuestion changed.
     */
    private void showQuestion() {
        // An index past the held questions leaves the screen empty.
        if (currentIndex < questionBank.length) {
            questionText.setText(questionBank[currentIndex]);
            optionTexts[0].setText(optionsA[currentIndex]);
            optionTexts[1].setText(optionsB[currentIndex]);
            optionTexts[2].setText(optionsC[currentIndex]);
            optionTexts[3].setText(optionsD[currentIndex]);
        }
        // Re-enabling is needed because checkAnswer disables all four containers after the first
        // answer.
        for (RelativeLayout container : optionContainers) {
            container.setBackgroundResource(R.drawable.hint_background);
            container.setEnabled(true);
        }
        explanationLayout.setVisibility(View.INVISIBLE);
        explanationText.setText("");
        bookmarkButton.setEnabled(true);
        bookmarkButton.setText(getString(R.string.Bookmark));
    }

    private void checkAnswer(String selectedOption) {
        // Past the held arrays no question is shown, so a tap there returns before any array is
        // indexed out of range.
        if (currentIndex >= questionBank.length) {
            return;
        }
        String explanation = explanationTexts[currentIndex];
        // With "_" as the explanation, the correct option is shown instead: at index 0 the key is
        // "b", so optionsB[0] appears under the heading.
        explanationText.setText(explanation.equals("_")
                ? "सही उत्तर :-\n" + getCorrectOptionText(currentIndex)
                : "व्याख्या :-\n" + explanation);
        explanationLayout.setVisibility(View.VISIBLE);

        boolean isAnswerCorrect = answerKey[currentIndex].equals(selectedOption);
        // Only the first answer to a question is counted.
        if (answerLocked == 0) {
            answerLocked = 1;
            userAnswers[currentIndex] = selectedOption;
            if (isAnswerCorrect) {
                correctCount++;
            }
            // Disabled containers ignore further taps, so the stored answer cannot be replaced.
            for (RelativeLayout container : optionContainers) {
                container.setEnabled(false);
            }
        }
        // Sound, colouring and speech run even when the lock was already set.
        playFeedbackSound(isAnswerCorrect);
        // The chosen container gets the correct or wrong background first. The correct container
        // is then always given the correct background, so a wrong pick shows both and a right pick
        // shows one.
        optionContainers[selectedOption.charAt(0) - 'a'].setBackgroundResource(
                isAnswerCorrect ? R.drawable.solution_correct : R.drawable.solution_wrong);
        optionContainers[answerKey[currentIndex].charAt(0) - 'a'].setBackgroundResource(R.drawable.solution_correct);
        if (ThemeSettings.isTtsEnabled(this)) {
            // QUEUE_FLUSH drops any question still being read, so the verdict and the explanation
            // are spoken straight away.
            speechSynthesizer.speak((isAnswerCorrect ? "Correct answer. " : "Wrong answer. ")
                    + explanationText.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Maps the answer letter at index to its option text; a letter outside a to d yields "".
     */
    private String getCorrectOptionText(int index) {
        switch (answerKey[index]) {
            case "a":
                return optionsA[index];
            case "b":
                return optionsB[index];
            case "c":
                return optionsC[index];
            case "d":
                return optionsD[index];
            default:
                return "";
        }
    }

    /**
     * While answerLocked is 0, this only shows a prompt. Inside the batch it moves one question on
     * and reads it aloud; at batchEnd it opens the results and closes this screen.
     */
    private void onNextClicked() {
        if (answerLocked == 0) {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        } else if (currentIndex < batchEnd) {
            currentIndex++;
            currentQuestion++;
            // After the first advance the title reads 2/10, and it reads 10/10 on the batch's last
            // question.
            actionBar.setTitle(currentQuestion + "/10");
            answerLocked = 0;
            showQuestion();
            speakQuestion();
        } else {
            // The last question of the day: getIntent() carries the batch to ResultActivity.
            startActivity(getIntent());
            // Finishing means the answered quiz is not left beneath the results.
            finish();
        }
    }

    /**
     * Returns the intent for ResultActivity with the current ten questions and the answers given,
     * not the intent that started this screen.
     */
    @Override
    public Intent getIntent() {
        Intent in = new Intent(this, ResultActivity.class);
        // Rounds down to the start of the batch: at currentIndex 9, (9 - 1) / 10 = 0 gives 0, and
        // at 19 it gives 10.
        int startIndex = ((currentIndex - 1) / 10) * 10;
        // Extras are numbered 1 to 10 by position in the batch, not by index in questionBank.
        for (int i = 1; i <= 10; i++) {
            int index = startIndex + (i - 1);
            // Stops at the end of the held arrays, so a batch beyond them carries fewer than ten
            // questions.
            if (index >= questionBank.length) {
                break;
            }
            in.putExtra("QUESTIONS" + i, questionBank[index]);
            in.putExtra("OPTION_A" + i, optionsA[index]);
            in.putExtra("OPTION_B" + i, optionsB[index]);
            in.putExtra("OPTION_C" + i, optionsC[index]);
            in.putExtra("OPTION_D" + i, optionsD[index]);
            in.putExtra("CORRECT_ANSWERS" + i, answerKey[index]);
            in.putExtra("DESCRIPTIONS" + i, explanationTexts[index]);
            in.putExtra("USER_ANSWERS" + i, userAnswers[index]);
        }
        return in;
    }

    private void bookmarkQuestion() {
        if (currentIndex >= questionBank.length) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.Bookmarks), MODE_PRIVATE).edit();
        // The millisecond clock value gives each bookmark its own key prefix. The suffix resources
        // append to that prefix to name the option, answer and explanation entries.
        String key = getString(R.string.iso_date_pattern) + System.currentTimeMillis();
        editor.putString(key, questionBank[currentIndex]);
        editor.putString(key + getString(R.string.A), optionsA[currentIndex]);
        editor.putString(key + getString(R.string.B), optionsB[currentIndex]);
        editor.putString(key + getString(R.string.C), optionsC[currentIndex]);
        editor.putString(key + getString(R.string.D), optionsD[currentIndex]);
        // The correct option is stored as its text, not as its letter.
        editor.putString(key + getString(R.string.E), getCorrectOptionText(currentIndex));
        editor.putString(key + getString(R.string.F), explanationTexts[currentIndex]);
        // apply writes in the background without blocking the UI thread.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until showQuestion re-enables it for the next question.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.Bookmark_Added));
    }

    /**
     * Built from the views rather than the arrays, so it matches what is on screen; speech, email
     * and WhatsApp all use it.
     */
    private String questionWithOptions() {
        return questionText.getText() + "\n[A] " + optionTexts[0].getText() + "\n[B] " + optionTexts[1].getText()
                + "\n[C] " + optionTexts[2].getText() + "\n[D] " + optionTexts[3].getText();
    }

    private void sendEmail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmail)});
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.errorlevel));
        // The guard is needed because currentIndex can lie past the end of answerKey when a later
        // day was chosen.
        String answer = currentIndex < answerKey.length ? answerKey[currentIndex] : "";
        // The day's label from march_24_main heads the report body.
        i.putExtra(Intent.EXTRA_TEXT, " " + march_24_main.dates[march_24_main.selectedIndex] + " \n" + questionWithOptions()
                + "\nAns:- " + answer + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(i, "Choose an Email client :"));
    }

    private void shareViaWhatsapp() {
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        // setPackage limits the intent to WhatsApp. When WhatsApp is not installed, startActivity
        // throws ActivityNotFoundException, which is caught below.
        in.setPackage("com.whatsapp");
        in.putExtra(Intent.EXTRA_TEXT, questionWithOptions() + "\n\n" + getString(R.string.app_link));
        try {
            startActivity(in);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Hindi (India) is set only after the engine reports success; on failure, nothing is
            // spoken at start.
            speechSynthesizer.setLanguage(new Locale("hi", "IN"));
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            }
        }
    }

    private void speakQuestion() {
        if (speechSynthesizer == null) {
            return;
        }
        if (ThemeSettings.isTtsEnabled(this)) {
            speechSynthesizer.speak(questionWithOptions(), TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            // With speech off, any reading in progress is cut off, so switching speech off in the
            // menu silences it at once.
            speechSynthesizer.stop();
        }
    }

    private void playFeedbackSound(boolean isCorrect) {
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (ThemeSettings.isSoundEnabled(this) && sound != null) {
            sound.start();
        }
    }

    private void setSoundVolume(boolean on) {
        // Volume 0 mutes both players, in addition to the enabled check in playFeedbackSound.
        float volume = on ? 1f : 0f;
        if (correctSound != null) correctSound.setVolume(volume, volume);
        if (wrongSound != null) wrongSound.setVolume(volume, volume);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        // The icons are set from the stored settings, so the menu opens showing the current state.
        menu.findItem(R.id.action_sound).setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
        menu.findItem(R.id.action_tts).setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.tts_on : R.drawable.tts_off);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.help) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_link))));
            return true;
        }
        if (id == R.id.action_tts) {
            // The flag is flipped first, so speakQuestion sees the new value: switching on reads
            // the current question and switching off stops speech.
            ThemeSettings.setTtsEnabled(this, !ThemeSettings.isTtsEnabled(this));
            speakQuestion();
            item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.tts_on : R.drawable.tts_off);
            return true;
        }
        if (id == R.id.action_sound) {
            ThemeSettings.setSoundEnabled(this, !ThemeSettings.isSoundEnabled(this));
            // The volume follows the new flag immediately, so a sound already playing is muted or
            // restored.
            setSoundVolume(ThemeSettings.isSoundEnabled(this));
            item.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
            return true;
        }
        if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the same path as back.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // As in the other month quizzes: the counters are cleared and the month list is started.
        resetQuiz();
        speechSynthesizer.stop();
        startActivity(new Intent(getApplicationContext(), march_24_main.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The players and the speech engine hold native resources and are released here.
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
        speechSynthesizer.shutdown();
    }
}
