/*
 * Runs one day's ten-question multiple-choice quiz from parallel arrays of questions, options,
 * answer letters and explanations, then hands that day's questions and the user's picks to
 * ResultActivity. onCreate clears the static counters and only then sets currentQuestion and
 * batchEnd from nov_22_main.selectedDay. checkAnswer records only the first pick per question by
 * setting answered, and onNextClicked will not advance until answered is set. Bookmarking to
 * SharedPreferences, error reports by email, sharing, spoken questions and feedback sounds run
 * beside the quiz according to the ThemeSettings flags.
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
 * Quiz of November 2022: the ten questions of the day tapped on nov_22_main, from index
 * nov_22_main.selectedDay * 10, then ResultActivity with the batch.
 */
public class nov_22_quiz extends AppCompatActivity {

    // Only the first day's batch is held; a later day shows an empty screen.
    String[] questionBank = {
            "फीफा फुटबॉल विश्व कप 2022 की शुरुआत 20 नवंबर 2022 को किस देश में हुई?",
            "9 नवंबर 2022 को भारत के 50वें मुख्य न्यायाधीश के रूप में किसने शपथ ली?",
            "13 नवंबर 2022 को मेलबर्न में खेले गए टी20 विश्व कप 2022 के फाइनल में किस टीम ने जीत हासिल की?",
            "नवंबर 2022 में संयुक्त राष्ट्र जलवायु सम्मेलन COP27 किस देश के शर्म अल-शेख में आयोजित हुआ?",
            "संयुक्त राष्ट्र के अनुसार 15 नवंबर 2022 को विश्व की जनसंख्या कितनी हो गई?",
            "18 नवंबर 2022 को प्रक्षेपित भारत का पहला निजी रॉकेट 'विक्रम-एस' किस कंपनी ने बनाया?",
            "15-16 नवंबर 2022 को जी20 शिखर सम्मेलन किस देश के बाली में आयोजित हुआ?",
            "16 नवंबर 2022 को नासा ने चंद्रमा के लिए कौन-सा मिशन प्रक्षेपित किया?",
            "19 नवंबर 2022 को भारत के निर्वाचन आयुक्त के रूप में किसे नियुक्त किया गया?",
            "19 नवंबर 2022 को प्रधानमंत्री ने 'डोनी पोलो' हवाई अड्डे का उद्घाटन किस राज्य में किया?"
    };
    /**
     * Parallel arrays: index i of each options array, answerKey and explanationTexts belongs to
     * questionBank[i]. Only questionBank.length is checked before indexing, so all of them must be
     * the same length.
     */
    String[] optionsA = {
            "कतर",
            "यू. यू. ललित",
            "पाकिस्तान",
            "मोरक्को",
            "7 अरब",
            "अग्निकुल कॉसमॉस",
            "इंडोनेशिया",
            "अपोलो 18",
            "राजीव कुमार",
            "असम"
    };
    String[] optionsB = {
            "सऊदी अरब",
            "डी. वाई. चंद्रचूड़",
            "भारत",
            "संयुक्त अरब अमीरात",
            "8 अरब",
            "पिक्सेल",
            "भारत",
            "जेमिनी 13",
            "अरुण गोयल",
            "मणिपुर"
    };
    String[] optionsC = {
            "संयुक्त अरब अमीरात",
            "एन. वी. रमना",
            "इंग्लैंड",
            "ब्रिटेन",
            "9 अरब",
            "स्काईरूट एयरोस्पेस",
            "इटली",
            "ओरियन 2",
            "अनूप चंद्र पांडे",
            "अरुणाचल प्रदेश"
    };
    String[] optionsD = {
            "रूस",
            "संजीव खन्ना",
            "न्यूजीलैंड",
            "मिस्र",
            "10 अरब",
            "ध्रुव स्पेस",
            "जापान",
            "आर्टेमिस I",
            "सुशील चंद्रा",
            "नागालैंड"
    };
    /**
     * Each entry must be one of "a" to "d", because checkAnswer turns it into a container index
     * with charAt(0) - 'a' and getCorrectOptionText matches exactly these four.
     */
    String[] answerKey = {"a", "b", "c", "d", "b", "c", "a", "d", "b", "c"};
    /**
     * "_" marks a question without an explanation, and checkAnswer then shows the correct option's
     * text instead.
     */
    String[] explanationTexts = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    /**
     * These are static, so every instance of this screen shares them. currentQuestion is the
     * absolute index into the arrays, while questionNumber is the 1-based position shown in the
     * title.
     */
    public static int currentQuestion = 0;
    public static int correctCount = 0;
    public static int wrongCount = 0;
    /**
     * answered stays 0 until the current question gets its first pick, and onNextClicked goes back
     * to 0 for each new question.
     */
    public static int answered = 0;
    public static int questionNumber = 1;
    /**
     * batchEnd is the absolute index of the day's last question, for example 19 for selectedDay 1.
     */
    public static int batchEnd = 0;
    // Reset by nov_22_main; nothing here reads it.
    public static int streakCount = 0;

    /**
     * userAnswers holds the picked letter for each absolute index, with "" where nothing was
     * picked, and is sized to questionBank.
     */
    private String[] userAnswers;
    private TextToSpeech speechSynthesizer;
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
        // The containers go in a, b, c, d order to match optionTexts and the letter-to-index
        // arithmetic in checkAnswer.
        optionContainers = new RelativeLayout[]{findViewById(R.id.Header), findViewById(R.id.optionB),
                findViewById(R.id.optionC), findViewById(R.id.optionD)};
        explanationView = findViewById(R.id.counter);
        explanationLayout = findViewById(R.id.explanation);
        bookmarkButton = findViewById(R.id.bookmark);

        float fontSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // letter is a fresh local on each pass, so each click lambda captures its own value, for
        // example i = 2 gives "c".
        for (int i = 0; i < 4; i++) {
            String letter = String.valueOf((char) ('a' + i));
            optionTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            optionContainers[i].setOnClickListener(v -> checkAnswer(letter));
        }

        // MediaPlayer.create returns null when the sound cannot be prepared, which is why
        // playFeedbackSound, setSoundVolume and onDestroy check for null.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrongaudio);
        setSoundVolume(ThemeSettings.isSoundEnabled(this));
        bookmarkButton.setOnClickListener(v -> bookmarkQuestion());
        findViewById(R.id.next).setOnClickListener(v -> onNextClicked());
        findViewById(R.id.error).setOnClickListener(v -> sendEmail());
        findViewById(R.id.whatsapp).setOnClickListener(v -> shareViaWhatsapp());
        // Engine setup is asynchronous, and onTtsInit reads the first question only once it
        // reports success.
        speechSynthesizer = new TextToSpeech(this, this::onTtsInit);

        // resetQuiz zeroes currentQuestion and batchEnd, so it has to run before they are set from
        // the selected day.
        resetQuiz();
        userAnswers = new String[questionBank.length];
        Arrays.fill(userAnswers, "");
        // For example, selectedDay 1 gives indices 10 to 19, and showQuestion then leaves the text
        // empty.
        currentQuestion = nov_22_main.selectedDay * 10;
        batchEnd = currentQuestion + 9;
        showQuestion();
    }

    private void resetQuiz() {
        currentQuestion = 0;
        correctCount = 0;
        wrongCount = 0;
        answered = 0;
        questionNumber = 1;
        batchEnd = 0;
    }

    private void showQuestion() {
        // An index past the held questions leaves the screen empty.
        if (currentQuestion < questionBank.length) {
            questionText.setText(questionBank[currentQuestion]);
            optionTexts[0].setText(optionsA[currentQuestion]);
            optionTexts[1].setText(optionsB[currentQuestion]);
            optionTexts[2].setText(optionsC[currentQuestion]);
            optionTexts[3].setText(optionsD[currentQuestion]);
        }
        // This reset runs even when the index is out of range, so each question starts with plain,
        // enabled options, a hidden explanation and an enabled bookmark button.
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
        if (currentQuestion >= questionBank.length) {
            return;
        }
        String explanation = explanationTexts[currentQuestion];
        // The explanation or the correct answer is shown right away, before the pick is scored.
        explanationView.setText(explanation.equals("_")
                ? "सही उत्तर :-\n" + getCorrectOptionText(currentQuestion)
                : "व्याख्या :-\n" + explanation);
        explanationLayout.setVisibility(View.VISIBLE);

        boolean isAnswerCorrect = answerKey[currentQuestion].equals(selectedOption);
        // Only the first answer to a question is counted.
        if (answered == 0) {
            answered = 1;
            userAnswers[currentQuestion] = selectedOption;
            if (isAnswerCorrect) {
                correctCount++;
            } else {
                wrongCount++;
            }
            // Disabling the containers blocks further clicks, so normally only one pick is scored
            // and coloured per question.
            for (RelativeLayout container : optionContainers) {
                container.setEnabled(false);
            }
        }
        playFeedbackSound(isAnswerCorrect);
        // The picked container is coloured first and the key's container is coloured green after
        // it. A right pick ends green, and a wrong pick shows red on the pick and green on the
        // answer.
        optionContainers[selectedOption.charAt(0) - 'a'].setBackgroundResource(
                isAnswerCorrect ? R.drawable.solution_correct : R.drawable.solution_wrong);
        optionContainers[answerKey[currentQuestion].charAt(0) - 'a'].setBackgroundResource(R.drawable.solution_correct);
        if (ThemeSettings.isTtsEnabled(this)) {
            // QUEUE_FLUSH cuts off any reading of the question that is still running.
            speechSynthesizer.speak((isAnswerCorrect ? "Correct answer. " : "Wrong answer. ")
                    + explanationView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Maps the answer letter to that option's text. The explanation fallback and bookmarks use it,
     * and any letter outside a to d gives "".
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
        if (answered == 0) {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        } else if (currentQuestion < batchEnd) {
            currentQuestion++;
            questionNumber++;
            actionBar.setTitle(questionNumber + "/10");
            answered = 0;
            showQuestion();
            speakQuestion();
        } else {
            // The last question of the day: getIntent() carries the batch to ResultActivity.
            startActivity(getIntent());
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
        // Rounds down to the window start. At currentQuestion 9 this gives (8 / 10) * 10 = 0, and
        // at 19 it gives 10. Java integer division truncates, so index 0 also gives 0.
        int startIndex = ((currentQuestion - 1) / 10) * 10;
        // Extra keys are numbered 1 to 10 relative to the window, not by absolute index, so
        // ResultActivity reads "QUESTIONS1" to "QUESTIONS10".
        for (int i = 1; i <= 10; i++) {
            int index = startIndex + (i - 1);
            // The loop stops at the end of the bank, so a window past the held questions carries
            // fewer or no extras.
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
        if (currentQuestion >= questionBank.length) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.Bookmarks), MODE_PRIVATE).edit();
        // The key is a resource prefix plus the current time in milliseconds, so separate
        // bookmarks get separate keys. Each field is stored under the key plus a suffix string
        // resource.
        String key = getString(R.string.iso_date_pattern) + System.currentTimeMillis();
        editor.putString(key, questionBank[currentQuestion]);
        editor.putString(key + getString(R.string.A), optionsA[currentQuestion]);
        editor.putString(key + getString(R.string.B), optionsB[currentQuestion]);
        editor.putString(key + getString(R.string.C), optionsC[currentQuestion]);
        editor.putString(key + getString(R.string.D), optionsD[currentQuestion]);
        // The stored answer is the correct option's text, not its letter.
        editor.putString(key + getString(R.string.E), getCorrectOptionText(currentQuestion));
        editor.putString(key + getString(R.string.F), explanationTexts[currentQuestion]);
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until showQuestion re-enables it for the next question.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.Bookmark_Added));
    }

    /**
     * Reads the TextViews rather than the arrays, so it reflects whatever is currently on screen.
     */
    private String questionWithOptions() {
        return questionText.getText() + "\n[A] " + optionTexts[0].getText() + "\n[B] " + optionTexts[1].getText()
                + "\n[C] " + optionTexts[2].getText() + "\n[D] " + optionTexts[3].getText();
    }

    private void sendEmail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        // The recipient, subject and the date line from nov_22_main.dayDates go into the mail so
        // the report names the day and the question.
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmail)});
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.errorlevel));
        // Guarded because currentQuestion can point past the answer key on an empty screen.
        String answer = currentQuestion < answerKey.length ? answerKey[currentQuestion] : "";
        i.putExtra(Intent.EXTRA_TEXT, " " + nov_22_main.dayDates[nov_22_main.selectedDay] + " \n" + questionWithOptions()
                + "\nAns:- " + answer + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(i, "Choose an Email client :"));
    }

    private void shareViaWhatsapp() {
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        // setPackage limits the send to one app. If that app is not installed, startActivity
        // throws ActivityNotFoundException, and the catch below turns it into a toast.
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
            // The Hindi locale is set before the first speak so the Hindi question text is read in
            // that language.
            speechSynthesizer.setLanguage(new Locale("hi", "IN"));
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            }
        }
    }

    private void speakQuestion() {
        // Guards against a call before the engine field is assigned.
        if (speechSynthesizer == null) {
            return;
        }
        if (ThemeSettings.isTtsEnabled(this)) {
            speechSynthesizer.speak(questionWithOptions(), TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            // When speech is turned off, any reading still going is stopped.
            speechSynthesizer.stop();
        }
    }

    private void playFeedbackSound(boolean isCorrect) {
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        // Both the sound setting and the volume set by setSoundVolume control the feedback sound.
        if (ThemeSettings.isSoundEnabled(this) && sound != null) {
            sound.start();
        }
    }

    private void setSoundVolume(boolean on) {
        // Volume 0 mutes both players without releasing them, so sound can come back without
        // recreating them.
        float volume = on ? 1f : 0f;
        if (correctSound != null) correctSound.setVolume(volume, volume);
        if (wrongSound != null) wrongSound.setVolume(volume, volume);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
        // The icons show the stored settings each time the menu is built.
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
            // Toggles the stored flag, then speakQuestion either reads the current question or
            // stops speech, depending on the new value.
            ThemeSettings.setTtsEnabled(this, !ThemeSettings.isTtsEnabled(this));
            speakQuestion();
            item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.tts_on : R.drawable.tts_off);
            return true;
        }
        if (id == R.id.action_sound) {
            ThemeSettings.setSoundEnabled(this, !ThemeSettings.isSoundEnabled(this));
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
        // The up arrow takes the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // As in the other month quizzes: the counters are cleared and the month list is started.
        resetQuiz();
        // Speech is stopped before the month list starts so reading does not carry over.
        speechSynthesizer.stop();
        startActivity(new Intent(getApplicationContext(), nov_22_main.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both players and shuts down the speech engine, so none of them can be used
        // after this.
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
        speechSynthesizer.shutdown();
    }
}
