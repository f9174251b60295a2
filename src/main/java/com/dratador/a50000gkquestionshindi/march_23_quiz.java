/*
 * Runs one day's ten-question Hindi quiz for March 2023, starting from the day index that
 * march_23_main exposes in its static selectedIndex. Question texts, the four option arrays and
 * the answer letters are parallel arrays read at the shared static questionIndex. Tapping an
 * option row calls checkAnswer, which scores the first pick and highlights the result, and the
 * next button advances until batchEnd. After the tenth question it starts the ResultActivity
 * intent built by getIntent(). The static counters are cleared on entry and on back navigation,
 * and the on-screen TextViews supply the text for speech, sharing and error mails.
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
 * Quiz of March 2023: the ten questions of the day tapped on march_23_main, from index
 * march_23_main.selectedIndex * 10, then ResultActivity with the batch.
 */
public class march_23_quiz extends AppCompatActivity {

    // Only the first day's batch is held; a later day shows an empty screen.
    String[] questionBank = {
            "मार्च 2023 में 95वें ऑस्कर पुरस्कारों में सर्वश्रेष्ठ डॉक्यूमेंट्री शॉर्ट फिल्म का पुरस्कार किस भारतीय फिल्म को मिला?",
            "95वें ऑस्कर में सर्वश्रेष्ठ मौलिक गीत का पुरस्कार जीतने वाला गीत 'नाटू नाटू' किस फिल्म का है?",
            "95वें ऑस्कर में सर्वश्रेष्ठ फिल्म का पुरस्कार किस फिल्म को मिला?",
            "26 मार्च 2023 को महिला प्रीमियर लीग (WPL) का पहला खिताब किस टीम ने जीता?",
            "मार्च 2023 में नई दिल्ली में हुई महिला विश्व मुक्केबाजी चैंपियनशिप में 50 किग्रा वर्ग का स्वर्ण पदक किसने जीता?",
            "10 मार्च 2023 को तीसरी बार चीन के राष्ट्रपति कौन चुने गए?",
            "मार्च 2023 में बंद हुआ 'सिलिकॉन वैली बैंक' किस देश का बैंक था?",
            "12 मार्च 2023 को प्रधानमंत्री ने विश्व के सबसे लंबे रेलवे प्लेटफॉर्म का लोकार्पण किस स्टेशन पर किया?",
            "मार्च 2023 में जारी विश्व खुशहाली रिपोर्ट 2023 में पहला स्थान किस देश को मिला?",
            "विश्व के सबसे लंबे रेलवे प्लेटफॉर्म वाला हुब्बल्ली स्टेशन किस राज्य में है?"
    };
    /**
     * Each of optionsA to optionsD lines up with questionBank by index, giving option A, B, C or D
     * of question i; lengths and order must stay equal across all five arrays.
     */
    String[] optionsA = {
            "ऑल दैट ब्रीद्स",
            "आरआरआर",
            "अवतार: द वे ऑफ वॉटर",
            "दिल्ली कैपिटल्स",
            "निकहत जरीन",
            "ली कियांग",
            "ब्रिटेन",
            "गोरखपुर",
            "फिनलैंड",
            "महाराष्ट्र"
    };
    String[] optionsB = {
            "द एलिफेंट व्हिस्परर्स",
            "बाहुबली",
            "टॉप गन: मेवरिक",
            "यूपी वॉरियर्ज",
            "लवलीना बोरगोहेन",
            "शी जिनपिंग",
            "स्विट्जरलैंड",
            "खड़गपुर",
            "डेनमार्क",
            "कर्नाटक"
    };
    String[] optionsC = {
            "राइटिंग विद फायर",
            "पुष्पा",
            "एवरीथिंग एवरीवेयर ऑल एट वन्स",
            "रॉयल चैलेंजर्स बैंगलोर",
            "नीतू घणघस",
            "ली केकियांग",
            "अमेरिका",
            "कोल्लम",
            "आइसलैंड",
            "तेलंगाना"
    };
    String[] optionsD = {
            "पीरियड एंड ऑफ सेंटेंस",
            "केजीएफ",
            "द फेबलमैन्स",
            "मुंबई इंडियंस",
            "स्वीटी बूरा",
            "हू जिंताओ",
            "जापान",
            "श्री सिद्धारूढ़ स्वामीजी हुब्बल्ली",
            "स्विट्जरलैंड",
            "केरल"
    };
    /**
     * A letter "a" to "d" per question; charAt(0) - 'a' turns it into a row index, so "b"
     * highlights optionContainers[1].
     */
    String[] answerKey = {"b", "a", "c", "d", "a", "b", "c", "d", "a", "b"};
    /**
     * "_" means no explanation is held, in which case checkAnswer displays the correct option's
     * text; every entry here uses it.
     */
    String[] explanationTexts = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    /**
     * Being public static, these values survive between instances of this screen, hence the
     * resetQuiz calls in onCreate and onBackPressed.
     */
    public static int questionIndex = 0;
    public static int correctCount = 0;
    public static int wrongCount = 0;
    /**
     * 0 while the shown question awaits an answer, 1 once it is scored; onNextClicked needs 1 to
     * move on and writes 0 for the next question.
     */
    public static int answerState = 0;
    public static int questionNumber = 1;
    /**
     * The index of the batch's last question, start plus nine, giving ten questions per day.
     */
    public static int batchEnd = 0;

    /**
     * Chosen letters indexed like questionBank, "" until answered; passed to ResultActivity.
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
        // Starts at 1/10; later titles come from questionNumber.
        actionBar.setTitle("1/10");

        questionText = findViewById(R.id.Hint);
        optionTexts = new TextView[]{findViewById(R.id.choices1), findViewById(R.id.choices2),
                findViewById(R.id.choices3), findViewById(R.id.choices4)};
        // Row i must correspond to letter 'a' + i, since clicks and highlights both convert
        // letters to these positions.
        optionContainers = new RelativeLayout[]{findViewById(R.id.Header), findViewById(R.id.optionB),
                findViewById(R.id.optionC), findViewById(R.id.optionD)};
        explanationView = findViewById(R.id.counter);
        explanationLayout = findViewById(R.id.explanation);
        bookmarkButton = findViewById(R.id.bookmark);

        float fontSize = ThemeSettings.getFontSize(this);
        questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        // Pass i = 1 captures "b", so the second row calls checkAnswer("b"); each lambda keeps its
        // own letter.
        for (int i = 0; i < 4; i++) {
            String letter = String.valueOf((char) ('a' + i));
            optionTexts[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
            optionContainers[i].setOnClickListener(v -> checkAnswer(letter));
        }

        // MediaPlayer.create yields null if the sound cannot be prepared, which the null checks in
        // later methods account for.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrongaudio);
        // Volume 1 or 0 from the saved preference, applied before any answer can play a sound.
        setSoundVolume(ThemeSettings.isSoundEnabled(this));
        bookmarkButton.setOnClickListener(v -> bookmarkQuestion());
        findViewById(R.id.next).setOnClickListener(v -> onNextClicked());
        findViewById(R.id.error).setOnClickListener(v -> sendEmail());
        findViewById(R.id.whatsapp).setOnClickListener(v -> shareViaWhatsapp());
        // Initialisation completes asynchronously; onTtsInit then picks the Hindi locale and reads
        // the first question.
        speechSynthesizer = new TextToSpeech(this, this::onTtsInit);

        // Has to precede the assignment below, because it sets questionIndex and batchEnd back to
        // 0.
        resetQuiz();
        userAnswers = new String[questionBank.length];
        // Unanswered entries go to ResultActivity as "" rather than null.
        Arrays.fill(userAnswers, "");
        // Ten questions per day: selectedIndex 0 starts at 0, selectedIndex 1 at 10.
        questionIndex = march_23_main.selectedIndex * 10;
        // selectedIndex 0 gives batchEnd 9, covering indices 0 to 9.
        batchEnd = questionIndex + 9;
        showQuestion();
    }

    /**
     * Sets all shared static counters to their initial values; onCreate then fills in the day's
     * range.
     */
    private void resetQuiz() {
        questionIndex = 0;
        correctCount = 0;
        wrongCount = 0;
        answerState = 0;
        questionNumber = 1;
        batchEnd = 0;
    }

    /**
     * Displays the current question and resets the answer state on screen: plain backgrounds,
     * clickable rows, hidden explanation, bookmark available again.
     */
    private void showQuestion() {
        // An index past the held questions leaves the screen empty.
        if (questionIndex < questionBank.length) {
            questionText.setText(questionBank[questionIndex]);
            optionTexts[0].setText(optionsA[questionIndex]);
            optionTexts[1].setText(optionsB[questionIndex]);
            optionTexts[2].setText(optionsC[questionIndex]);
            optionTexts[3].setText(optionsD[questionIndex]);
        }
        // Undoes the disabling done by checkAnswer for the previous question.
        for (RelativeLayout container : optionContainers) {
            container.setBackgroundResource(R.drawable.hint_background);
            container.setEnabled(true);
        }
        explanationLayout.setVisibility(View.INVISIBLE);
        explanationView.setText("");
        bookmarkButton.setEnabled(true);
        bookmarkButton.setText(getString(R.string.Bookmark));
    }

    /**
     * Reveals the explanation or correct answer, scores the first pick, plays and paints the
     * outcome and optionally speaks it.
     */
    private void checkAnswer(String selectedOption) {
        if (questionIndex >= questionBank.length) {
            return;
        }
        String explanation = explanationTexts[questionIndex];
        explanationView.setText(explanation.equals("_")
                ? "सही उत्तर :-\n" + getCorrectOptionText(questionIndex)
                : "व्याख्या :-\n" + explanation);
        explanationLayout.setVisibility(View.VISIBLE);

        // Compares the tapped letter with the key, e.g. "b" against answerKey[0] = "b" is correct.
        boolean isAnswerCorrect = answerKey[questionIndex].equals(selectedOption);
        // Only the first answer to a question is counted.
        if (answerState == 0) {
            answerState = 1;
            userAnswers[questionIndex] = selectedOption;
            if (isAnswerCorrect) {
                correctCount++;
            } else {
                wrongCount++;
            }
            for (RelativeLayout container : optionContainers) {
                container.setEnabled(false);
            }
        }
        // These feedback steps run on every call, scored or not.
        playFeedbackSound(isAnswerCorrect);
        // The chosen row gets the correct or wrong background, then the key's row is painted
        // correct, so a miss shows both.
        optionContainers[selectedOption.charAt(0) - 'a'].setBackgroundResource(
                isAnswerCorrect ? R.drawable.solution_correct : R.drawable.solution_wrong);
        optionContainers[answerKey[questionIndex].charAt(0) - 'a'].setBackgroundResource(R.drawable.solution_correct);
        // QUEUE_FLUSH replaces any question still being read with the verdict.
        if (ThemeSettings.isTtsEnabled(this)) {
            speechSynthesizer.speak((isAnswerCorrect ? "Correct answer. " : "Wrong answer. ")
                    + explanationView.getText(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Returns the text of the keyed option, e.g. answerKey[0] = "b" gives optionsB[0]; a letter
     * outside "a" to "d" gives "".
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
     * Moves on only after a scored answer; at batchEnd it opens the results instead.
     */
    private void onNextClicked() {
        if (answerState == 0) {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        } else if (questionIndex < batchEnd) {
            questionIndex++;
            questionNumber++;
            // questionNumber tracks questionIndex from 1, giving 2/10 after the first advance.
            actionBar.setTitle(questionNumber + "/10");
            answerState = 0;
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
        // Finds the batch start from the last index: 9 gives (8 / 10) * 10 = 0, while 19 would
        // give 10.
        int startIndex = ((questionIndex - 1) / 10) * 10;
        // Extras are numbered from 1, so "OPTION_A1" holds optionsA[startIndex].
        for (int i = 1; i <= 10; i++) {
            int index = startIndex + (i - 1);
            // Ends at the last held question; a start of 10 exits on the first pass, leaving the
            // intent without question extras.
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
            // The values are taken when the intent is built, reflecting the answers recorded up to
            // then.
            in.putExtra("USER_ANSWERS" + i, userAnswers[index]);
        }
        return in;
    }

    /**
     * Saves the shown question, its options, correct option text and explanation as related
     * SharedPreferences entries.
     */
    private void bookmarkQuestion() {
        if (questionIndex >= questionBank.length) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.Bookmarks), MODE_PRIVATE).edit();
        // The millisecond timestamp gives each bookmark a new key, so bookmarking again stores a
        // separate entry.
        String key = getString(R.string.iso_date_pattern) + System.currentTimeMillis();
        editor.putString(key, questionBank[questionIndex]);
        editor.putString(key + getString(R.string.A), optionsA[questionIndex]);
        editor.putString(key + getString(R.string.B), optionsB[questionIndex]);
        editor.putString(key + getString(R.string.C), optionsC[questionIndex]);
        editor.putString(key + getString(R.string.D), optionsD[questionIndex]);
        editor.putString(key + getString(R.string.E), getCorrectOptionText(questionIndex));
        editor.putString(key + getString(R.string.F), explanationTexts[questionIndex]);
        // apply() commits asynchronously, keeping the UI thread free.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Stays disabled until showQuestion re-enables it, limiting a question to one bookmark per
        // showing.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.Bookmark_Added));
    }

    /**
     * Reads the TextViews, so the result matches the question on screen.
     */
    private String questionWithOptions() {
        return questionText.getText() + "\n[A] " + optionTexts[0].getText() + "\n[B] " + optionTexts[1].getText()
                + "\n[C] " + optionTexts[2].getText() + "\n[D] " + optionTexts[3].getText();
    }

    /**
     * Prepares a mail with the day label, the displayed question, its key letter and space to
     * describe the error, via a chooser.
     */
    private void sendEmail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.gmail)});
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.errorlevel));
        // Beyond the held questions the answer is "" so answerKey is not indexed past its end.
        String answer = questionIndex < answerKey.length ? answerKey[questionIndex] : "";
        i.putExtra(Intent.EXTRA_TEXT, " " + march_23_main.dates[march_23_main.selectedIndex] + " \n" + questionWithOptions()
                + "\nAns:- " + answer + "\n\nExplain About Error:\n");
        startActivity(Intent.createChooser(i, "Choose an Email client :"));
    }

    /**
     * Shares the question and app link as plain text with the single app named by the package on
     * the intent.
     */
    private void shareViaWhatsapp() {
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        in.setPackage("com.whatsapp");
        in.putExtra(Intent.EXTRA_TEXT, questionWithOptions() + "\n\n" + getString(R.string.app_link));
        // Because the intent names a package, an absent app makes startActivity throw
        // ActivityNotFoundException, shown as a toast.
        try {
            startActivity(in);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called when the engine finishes starting; unless status is SUCCESS no locale is set and
     * nothing is read.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            speechSynthesizer.setLanguage(new Locale("hi", "IN"));
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            }
        }
    }

    /**
     * Speaks the current question with options when speech is enabled, otherwise halts ongoing
     * speech.
     */
    private void speakQuestion() {
        // Covers a call made before onCreate has assigned the engine.
        if (speechSynthesizer == null) {
            return;
        }
        if (ThemeSettings.isTtsEnabled(this)) {
            speechSynthesizer.speak(questionWithOptions(), TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            // After the menu turns speech off this silences it straight away.
            speechSynthesizer.stop();
        }
    }

    /**
     * Plays only if sound is enabled and the player exists, in addition to the zero volume set
     * when muted.
     */
    private void playFeedbackSound(boolean isCorrect) {
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (ThemeSettings.isSoundEnabled(this) && sound != null) {
            sound.start();
        }
    }

    /**
     * Muting is done through volume, so both players stay ready for playback.
     */
    private void setSoundVolume(boolean on) {
        float volume = on ? 1f : 0f;
        if (correctSound != null) correctSound.setVolume(volume, volume);
        if (wrongSound != null) wrongSound.setVolume(volume, volume);
    }

    /**
     * Icons for sound and speech reflect the stored settings whenever the menu is created.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.setting, menu);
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
            // The setting is flipped before speakQuestion so it reads the new state and speaks or
            // stops accordingly.
            ThemeSettings.setTtsEnabled(this, !ThemeSettings.isTtsEnabled(this));
            speakQuestion();
            item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.tts_on : R.drawable.tts_off);
            return true;
        }
        if (id == R.id.action_sound) {
            ThemeSettings.setSoundEnabled(this, !ThemeSettings.isSoundEnabled(this));
            // The new volume is applied at once, without rebuilding the players.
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
        // Sends the up arrow through the same handling as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // As in the other month quizzes: the counters are cleared and the month list is started.
        resetQuiz();
        // Halts speech so the question is not read over the month list.
        speechSynthesizer.stop();
        startActivity(new Intent(getApplicationContext(), march_23_main.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases native player resources; the checks cover players that failed to create.
        if (correctSound != null) correctSound.release();
        if (wrongSound != null) wrongSound.release();
        // Shuts down the engine created in onCreate.
        speechSynthesizer.shutdown();
    }
}
