/*
 * Runs one day's ten-question quiz for August 2023 on the shared activity_two layout. onCreate
 * reads the tapped day, sets the batch range and shows the first question. Each option tap goes
 * through checkAnswer, which records and scores the first pick, colours the options and reveals
 * the answer. onNextClicked then steps through the batch and finally starts ResultActivity with
 * the extras built by getIntent. Progress lives in static counters that resetQuiz clears. Sound
 * effects and text-to-speech follow toggles kept by ThemeSettings, and bookmarks are written to a
 * private SharedPreferences file.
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
 * Quiz of August 2023: the ten questions of the day tapped on aug_23_main, from index
 * aug_23_main.selectedPosition * 10, then ResultActivity with the batch.
 */
public class aug_23_quiz extends AppCompatActivity {

    // Only the first day's batch is held; a later day shows an empty screen.
    String[] questionBank = {
            "23 अगस्त 2023 को चंद्रयान-3 का लैंडर चंद्रमा के किस ध्रुव के पास उतरा?",
            "चंद्रयान-3 के लैंडर का नाम क्या है?",
            "26 अगस्त 2023 को चंद्रयान-3 के लैंडर के उतरने के स्थान को क्या नाम दिया गया?",
            "चंद्रयान-3 की सफलता की याद में किस दिन को 'राष्ट्रीय अंतरिक्ष दिवस' घोषित किया गया?",
            "27 अगस्त 2023 को बुडापेस्ट विश्व एथलेटिक्स चैंपियनशिप में भाला फेंक का स्वर्ण पदक किसने जीता?",
            "अगस्त 2023 में बाकू में हुए फिडे शतरंज विश्व कप का खिताब किसने जीता?",
            "19 अगस्त 2023 को चंद्रमा की सतह पर दुर्घटनाग्रस्त हुआ 'लूना-25' किस देश का मिशन था?",
            "22-24 अगस्त 2023 को 15वां ब्रिक्स शिखर सम्मेलन किस शहर में आयोजित हुआ?",
            "20 अगस्त 2023 को फीफा महिला विश्व कप 2023 का खिताब किस देश ने जीता?",
            "अगस्त 2023 में फिडे शतरंज विश्व कप का उपविजेता कौन-सा भारतीय खिलाड़ी रहा?"
    };
    /**
     * The four options arrays, answerKey and explanationTexts run parallel to questionBank: entry
     * i of each belongs to question i. Adding a question therefore means adding one entry at the
     * same position in all seven arrays.
     */
    String[] optionsA = {
            "उत्तरी ध्रुव",
            "विक्रम",
            "तिरंगा पॉइंट",
            "14 जुलाई",
            "अरशद नदीम",
            "आर. प्रज्ञानानंद",
            "रूस",
            "ब्रासीलिया",
            "इंग्लैंड",
            "विश्वनाथन आनंद"
    };
    String[] optionsB = {
            "दक्षिणी ध्रुव",
            "प्रज्ञान",
            "जवाहर पॉइंट",
            "15 अगस्त",
            "नीरज चोपड़ा",
            "फैबियानो कारुआना",
            "चीन",
            "नई दिल्ली",
            "स्पेन",
            "डी. गुकेश"
    };
    String[] optionsC = {
            "भूमध्य रेखा",
            "अग्नि",
            "शिव शक्ति पॉइंट",
            "2 सितंबर",
            "किशोर जेना",
            "मैग्नस कार्लसन",
            "जापान",
            "बीजिंग",
            "स्वीडन",
            "आर. प्रज्ञानानंद"
    };
    String[] optionsD = {
            "पूर्वी छोर",
            "ध्रुव",
            "विक्रम पॉइंट",
            "23 अगस्त",
            "याकूब वादलेज",
            "डी. गुकेश",
            "इजराइल",
            "जोहान्सबर्ग",
            "अमेरिका",
            "अर्जुन एरिगैसी"
    };
    /**
     * Each key is a lowercase letter from "a" to "d". checkAnswer turns it into a container index
     * by subtracting 'a', so "c" selects optionContainers[2], and getCorrectOptionText maps it to
     * the matching options array.
     */
    String[] answerKey = {"b", "a", "c", "d", "b", "c", "a", "d", "b", "c"};
    /**
     * "_" marks a question without an explanation, and checkAnswer then shows the correct option's
     * text instead. The value is also passed unchanged into the ResultActivity extras and into
     * bookmarks.
     */
    String[] explanationTexts = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    /**
     * These fields are static, so they belong to the class rather than one screen and keep their
     * values across instances until resetQuiz clears them. currentIndex is a 0-based index into
     * the arrays.
     */
    public static int currentIndex = 0;
    public static int correctCount = 0;
    public static int wrongCount = 0;
    /**
     * answerState is 0 while the current question is unanswered and 1 after the first pick;
     * onNextClicked will not advance while it is 0.
     */
    public static int answerState = 0;
    /**
     * questionNumber is the 1-based position inside the day's batch and is shown in the action bar
     * as questionNumber + "/10".
     */
    public static int questionNumber = 1;
    /**
     * batchEnd is the array index of the day's last question; pressing Next there opens the
     * results.
     */
    public static int batchEnd = 0;

    /**
     * Holds the first letter picked for each question index, or "" for a question never answered;
     * it is sized to questionBank.
     */
    private String[] userAnswers;
    private TextToSpeech speechSynthesizer;
    /**
     * Index 0 to 3 of optionContainers and optionTexts stands for options a to d, and the order of
     * the ids in onCreate fixes that mapping.
     */
    private RelativeLayout[] optionContainers;
    private RelativeLayout explanationLayout;
    private ActionBar actionBar;
    TextView questionText;
    TextView[] optionTexts;
    TextView explanationView;
    Button bookmarkButton;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two);
        actionBar = getSupportActionBar();
        actionBar.setCustomView(R.layout.action_bar_title_view);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("1/10");

        questionText = findViewById(R.id.Hint);
        optionTexts = new TextView[]{findViewById(R.id.choices1), findViewById(R.id.choices2),
                findViewById(R.id.choices3), findViewById(R.id.choices4)};
        optionContainers = new RelativeLayout[]{findViewById(R.id.Header), findViewById(R.id.optionB),
                findViewById(R.id.optionC), findViewById(R.id.optionD)};
        explanationView = findViewById(R.id.counter);
        explanationLayout = findViewById(R.id.explanation);
        bookmarkButton = findViewById(R.id.bookmark);

        float fontSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Each pass creates a new effectively final letter, so every container gets a listener
        // bound to its own option; for i = 2 the listener calls checkAnswer("c").
        for (int i = 0; i < 4; i++) {
            String letter = String.valueOf((char) ('a' + i));
            optionTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            optionContainers[i].setOnClickListener(v -> checkAnswer(letter));
        }

        // MediaPlayer.create returns null when a sound cannot be prepared, which is why the sound
        // helpers and onDestroy check for null.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrongaudio);
        // The players start at volume 1 or 0 to match the stored sound toggle.
        setSoundVolume(ThemeSettings.isSoundEnabled(this));
        bookmarkButton.setOnClickListener(v -> bookmarkQuestion());
        findViewById(R.id.next).setOnClickListener(v -> onNextClicked());
        findViewById(R.id.error).setOnClickListener(v -> sendEmail());
        findViewById(R.id.whatsapp).setOnClickListener(v -> shareViaWhatsapp());
        // The engine initialises asynchronously, and onTtsInit reads the first question aloud once
        // it is ready.
        speechSynthesizer = new TextToSpeech(this, this::onTtsInit);

        // resetQuiz zeroes currentIndex and batchEnd, so it must run before the day's range is set
        // on the lines below.
        resetQuiz();
        userAnswers = new String[questionBank.length];
        Arrays.fill(userAnswers, "");
        // For example, selectedPosition 0 gives currentIndex 0 and batchEnd 9, and
        // selectedPosition 2 gives 20 and 29.
        currentIndex = aug_23_main.selectedPosition * 10;
        batchEnd = currentIndex + 9;
        showQuestion();
    }

    private void resetQuiz() {
        currentIndex = 0;
        correctCount = 0;
        wrongCount = 0;
        answerState = 0;
        questionNumber = 1;
        batchEnd = 0;
    }

    /**
     * Prepares the screen for currentIndex. It fills the texts, restores the neutral option
     * backgrounds, re-enables the containers that checkAnswer disabled, hides the explanation
     * panel and re-arms the bookmark button.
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
        for (RelativeLayout container : optionContainers) {
            container.setBackgroundResource(R.drawable.hint_background);
            container.setEnabled(true);
        }
        explanationLayout.setVisibility(View.INVISIBLE);
        explanationView.setText("");
        bookmarkButton.setEnabled(true);
        bookmarkButton.setText(getString(R.string.Bookmark));
    }

    private void checkAnswer(String selectedOption) {
        // Past the held questions it returns at once, so answerState stays 0 and Next keeps asking
        // for an answer.
        if (currentIndex >= questionBank.length) {
            return;
        }
        String explanation = explanationTexts[currentIndex];
        // With "_" the panel shows the correct-answer heading followed by getCorrectOptionText;
        // otherwise it shows the explanation heading with the stored text.
        explanationView.setText(explanation.equals("_")
                ? "सही उत्तर :-\n" + getCorrectOptionText(currentIndex)
                : "व्याख्या :-\n" + explanation);
        explanationLayout.setVisibility(View.VISIBLE);

        boolean isAnswerCorrect = answerKey[currentIndex].equals(selectedOption);
        // Only the first answer to a question is counted.
        if (answerState == 0) {
            answerState = 1;
            userAnswers[currentIndex] = selectedOption;
            if (isAnswerCorrect) {
                // correctCount and wrongCount together equal the number of questions answered
                // since the last reset.
                correctCount++;
            } else {
                wrongCount++;
            }
            // Disabling the containers stops further taps until showQuestion enables them again.
            for (RelativeLayout container : optionContainers) {
                container.setEnabled(false);
            }
        }
        // The sound and colours below run on every call, not only the first. The picked option
        // turns green or red.
        playFeedbackSound(isAnswerCorrect);
        optionContainers[selectedOption.charAt(0) - 'a'].setBackgroundResource(
                isAnswerCorrect ? R.drawable.solution_correct : R.drawable.solution_wrong);
        // The correct option is then painted green, so a wrong pick shows both the red choice and
        // the green answer.
        optionContainers[answerKey[currentIndex].charAt(0) - 'a'].setBackgroundResource(R.drawable.solution_correct);
        if (ThemeSettings.isTtsEnabled(this)) {
            // It speaks the verdict followed by the panel text, and QUEUE_FLUSH cuts off anything
            // still being spoken.
            speechSynthesizer.speak((isAnswerCorrect ? "Correct answer. " : "Wrong answer. ")
                    + explanationView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Maps the key letter at index to its option text, for example "b" to optionsB[index]; an
     * unexpected letter yields "".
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

    private void onNextClicked() {
        if (answerState == 0) {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        } else if (currentIndex < batchEnd) {
            // Starting from index 3, this moves to index 4, sets questionNumber to 5 and shows the
            // title "5/10".
            currentIndex++;
            questionNumber++;
            actionBar.setTitle(questionNumber + "/10");
            // Clearing answerState lets the new question be scored and blocks Next again until it
            // is answered.
            answerState = 0;
            showQuestion();
            speakQuestion();
        } else {
            // The last question of the day: getIntent() carries the batch to ResultActivity.
            startActivity(getIntent());
            // Finishing removes this screen from the back stack, so leaving the results does not
            // return to a finished quiz.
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
        // This rounds down to the start of the batch of ten. At the last question of day 0,
        // currentIndex 9 gives (8 / 10) * 10 = 0; at index 29 it gives (28 / 10) * 10 = 20.
        int startIndex = ((currentIndex - 1) / 10) * 10;
        // Extras are numbered 1 to 10, so array index startIndex maps to "QUESTIONS1". The break
        // leaves out any positions beyond questionBank.
        for (int i = 1; i <= 10; i++) {
            int index = startIndex + (i - 1);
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
            // An unanswered question is passed as "".
            in.putExtra("USER_ANSWERS" + i, userAnswers[index]);
        }
        return in;
    }

    /**
     * Stores the current question as a group of string entries under one key. The key is a
     * resource prefix plus the current time in milliseconds, so each tap creates a new group, and
     * the other fields are stored under that key plus the suffix strings A to F.
     */
    private void bookmarkQuestion() {
        if (currentIndex >= questionBank.length) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.Bookmarks), MODE_PRIVATE).edit();
        String key = getString(R.string.iso_date_pattern) + System.currentTimeMillis();
        editor.putString(key, questionBank[currentIndex]);
        editor.putString(key + getString(R.string.A), optionsA[currentIndex]);
        editor.putString(key + getString(R.string.B), optionsB[currentIndex]);
        editor.putString(key + getString(R.string.C), optionsC[currentIndex]);
        editor.putString(key + getString(R.string.D), optionsD[currentIndex]);
        // The E entry holds the text of the correct option rather than its letter.
        editor.putString(key + getString(R.string.E), getCorrectOptionText(currentIndex));
        editor.putString(key + getString(R.string.F), explanationTexts[currentIndex]);
        // apply writes the file in the background, so the toast and button change do not wait for
        // disk.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until showQuestion re-arms it for the next question.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.Bookmark_Added));
    }

    /**
     * Builds the text from the views rather than the arrays, so it matches exactly what is on
     * screen. It is shared by speech, email and sharing.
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
        // Past answerKey the answer line is left empty rather than indexing out of range.
        String answer = currentIndex < answerKey.length ? answerKey[currentIndex] : "";
        // The body starts with the day label taken from aug_23_main.dates at the same
        // selectedPosition that chose the batch.
        i.putExtra(Intent.EXTRA_TEXT, " " + aug_23_main.dates[aug_23_main.selectedPosition] + " \n" + questionWithOptions()
                + "\nAns:- " + answer + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(i, "Choose an Email client :"));
    }

    private void shareViaWhatsapp() {
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        // setPackage restricts the send to the com.whatsapp package; if that app is absent,
        // startActivity throws ActivityNotFoundException, which becomes a toast.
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
            // It selects Hindi for India. With any other status no language is set and nothing is
            // spoken here.
            speechSynthesizer.setLanguage(new Locale("hi", "IN"));
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            }
        }
    }

    /**
     * Also used to silence speech: with the toggle off it stops whatever is playing. The null
     * check covers calls made before the engine is assigned.
     */
    private void speakQuestion() {
        if (speechSynthesizer == null) {
            return;
        }
        if (ThemeSettings.isTtsEnabled(this)) {
            speechSynthesizer.speak(questionWithOptions(), TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            speechSynthesizer.stop();
        }
    }

    private void playFeedbackSound(boolean isCorrect) {
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        // The stored toggle is checked in addition to the volume, so a muted setting plays nothing
        // at all.
        if (ThemeSettings.isSoundEnabled(this) && sound != null) {
            sound.start();
        }
    }

    private void setSoundVolume(boolean on) {
        // Volume 0 mutes both players without releasing them, so turning sound back on needs no
        // new MediaPlayer.
        float volume = on ? 1f : 0f;
        if (correctSound != null) correctSound.setVolume(volume, volume);
        if (wrongSound != null) wrongSound.setVolume(volume, volume);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        // The icons reflect the toggles stored through ThemeSettings when the menu is built.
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
            ThemeSettings.setTtsEnabled(this, !ThemeSettings.isTtsEnabled(this));
            // After the flip, speakQuestion reads the current question if speech was turned on and
            // stops it if speech was turned off.
            speakQuestion();
            item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.tts_on : R.drawable.tts_off);
            return true;
        }
        if (id == R.id.action_sound) {
            ThemeSettings.setSoundEnabled(this, !ThemeSettings.isSoundEnabled(this));
            // The volume is re-applied immediately, so a sound already playing follows the new
            // setting.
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
        // The up arrow goes through the same path as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // As in the other month quizzes: the counters are cleared and the month list is started.
        resetQuiz();
        // Stopping speech first keeps the question from being read over the month list.
        speechSynthesizer.stop();
        startActivity(new Intent(getApplicationContext(), aug_23_main.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Both players are released and the speech engine is shut down so their native resources
        // do not outlive the screen.
        super.onDestroy();
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
        speechSynthesizer.shutdown();
    }
}
