/*
 * Runs a ten-question multiple-choice quiz for the topic in hindi_one_main.selectedTopic, starting
 * at index hindi_one_level.selectedLevel * 10, with coloured answer feedback, optional sounds,
 * optional Hindi text-to-speech and a banner ad. onCreate resets the static counters, picks the
 * parallel arrays, sets currentIndex and batchEnd, and shows the first question. Each option tap
 * goes through checkAnswer, which records the letter, updates the counts, colours the options and
 * reveals the explanation. Next advances only once answerLocked is set; after the last question of
 * the batch it starts the result screen built by the overridden getIntent. The static counters
 * outlive this activity, so resetQuiz and onBackPressed clear them.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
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
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.settings.SettingsDialog;
import app.settings.ThemeSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import java.util.Arrays;
import java.util.Locale;

public class hindi_one_quiz extends AppCompatActivity  {
    private RelativeLayout optionLayoutA, optionLayoutB, optionLayoutC, optionLayoutD, explanationLayout;
    /**
     * Parallel arrays for the active topic, indexed by currentIndex; correctAnswers holds a letter
     * from a to d and explanations uses "_" for none.
     */
    String[] questions, optionA, optionB, optionC, optionD, correctAnswers, explanations;
    TextView optionAText, optionBText, optionCText, optionDText, questionText, progressText, explanationText;
    Button whatsappButton, emailButton, bookmarkButton;
    Animation feedbackAnimation, questionAnimation;
    MediaPlayer correctSound, wrongSound;
    /**
     * True after an answer is checked and false again after Next; onResume uses it to choose
     * between re-reading the explanation and the question.
     */
    private boolean answerGiven = false;
    private TextToSpeech speechEngine;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Static, so they persist between instances: currentIndex is the absolute array index,
     * batchEnd the last index of the current ten, answerLocked is 1 once the current question is
     * answered, and the two counters tally right and wrong first answers.
     */
    public static int currentIndex = 0, answerLocked = 0, correctCount = 0, wrongCount = 0, batchEnd = 0;
    /**
     * Shown in the title as n/10, starting at 1 and rising with each Next.
     */
    public static int questionNumber = 1;
    /**
     * Letter chosen for each question, or an empty string if unanswered; it is filled with "" in
     * onCreate so the isEmpty checks never meet null.
     */
    private String[] userAnswers;

    /**
     * Topic 0 data: ten questions whose options, answer letters and explanations sit in separate
     * arrays that must stay aligned by index.
     */
    String[] factsLevelOneQuestions = {
            "Q_1. हिंदी भाषा की लिपि कौन-सी है?",
            "Q_2. संविधान सभा ने हिंदी को संघ की राजभाषा के रूप में कब स्वीकार किया?",
            "Q_3. हिंदी दिवस कब मनाया जाता है?",
            "Q_4. विश्व हिंदी दिवस कब मनाया जाता है?",
            "Q_5. संविधान के किस अनुच्छेद के अनुसार संघ की राजभाषा हिंदी और लिपि देवनागरी होगी?",
            "Q_6. संविधान की आठवीं अनुसूची में इस समय कितनी भाषाएँ हैं?",
            "Q_7. हिंदी भाषा का विकास किस अपभ्रंश से माना जाता है?",
            "Q_8. खड़ी बोली किस उपभाषा वर्ग की बोली है?",
            "Q_9. देवनागरी लिपि किस दिशा में लिखी जाती है?",
            "Q_10. पहले राजभाषा आयोग का गठन किस वर्ष हुआ था?"
    };
    String[] factsLevelOneOptionA = {"रोमन", "14 सितंबर 1949", "10 जनवरी", "14 सितंबर", "अनुच्छेद 343", "18", "शौरसेनी", "पूर्वी हिंदी", "दाएँ से बाएँ", "1950"};
    String[] factsLevelOneOptionB = {"देवनागरी", "26 जनवरी 1950", "14 सितंबर", "10 जनवरी", "अनुच्छेद 348", "20", "मागधी", "पश्चिमी हिंदी", "बाएँ से दाएँ", "1955"};
    String[] factsLevelOneOptionC = {"गुरुमुखी", "15 अगस्त 1947", "2 अक्टूबर", "21 फरवरी", "अनुच्छेद 351", "22", "पैशाची", "बिहारी", "ऊपर से नीचे", "1963"};
    String[] factsLevelOneOptionD = {"ब्राह्मी", "26 नवंबर 1949", "5 सितंबर", "26 जनवरी", "अनुच्छेद 356", "24", "ब्राचड़", "राजस्थानी", "नीचे से ऊपर", "1976"};
    /**
     * Letter of the correct option per question; getCorrectAnswerText maps it back to the option
     * text.
     */
    String[] factsLevelOneCorrectAnswers = {"b", "a", "b", "b", "a", "c", "a", "b", "b", "b"};
    /**
     * "_" marks a question without an explanation; checkAnswer then shows the correct option text
     * instead, and speech says that none is available.
     */
    String[] factsLevelOneExplanations = {
            "_",
            "इसी की स्मृति में प्रतिवर्ष 14 सितंबर को हिंदी दिवस मनाया जाता है।",
            "_",
            "10 जनवरी 1975 को नागपुर में प्रथम विश्व हिंदी सम्मेलन हुआ था।",
            "_",
            "_",
            "_",
            "_",
            "_",
            "बी. जी. खेर की अध्यक्षता में 1955 में राजभाषा आयोग बना।"
    };

    private void onNextClicked(ActionBar actionBar, View view) {
        // Advances only when the current question has been answered and it is not yet the last of
        // the batch; otherwise it either opens the results or asks for an answer.
        if (currentIndex < batchEnd && answerLocked != 0) {
            currentIndex++;
            questionNumber++;
            // Example: after the first Next, questionNumber goes from 1 to 2 and the title reads
            // 2/10.
            actionBar.setTitle(questionNumber + "/10");

            explanationLayout.setVisibility(View.INVISIBLE);
            explanationText.setText("");
            optionLayoutA.setEnabled(true);
            optionLayoutB.setEnabled(true);
            optionLayoutC.setEnabled(true);
            optionLayoutD.setEnabled(true);
            bookmarkButton.setEnabled(true);
            bookmarkButton.setText(getString(R.string.book));
            // showQuestion already resets the backgrounds; the four calls after it clear them
            // again before the lock is released for the new question.
            showQuestion();
            optionLayoutA.setBackgroundResource(R.drawable.bg);
            optionLayoutB.setBackgroundResource(R.drawable.bg);
            optionLayoutC.setBackgroundResource(R.drawable.bg);
            optionLayoutD.setBackgroundResource(R.drawable.bg);
            answerLocked = 0;
            answerGiven = false;
            questionText.startAnimation(questionAnimation);

            // Reads the new question aloud when speech is on; otherwise cuts off any speech still
            // running from the previous one.
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopTextToSpeech();
            }
        } else if (currentIndex >= batchEnd && answerLocked != 0) {
            if (currentIndex <= (batchEnd + 9)) {
                startActivity(getIntent());
                finish();
            }
        } else {
            // Reached when Next is pressed before any option has been chosen.
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Guards against a call before onCreate has built the ad view.
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private AdSize adaptiveBannerSize() {

        float density = getResources().getDisplayMetrics().density;
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        // Banner width in dp, e.g. 1080 px / 3.0 = 360 dp, used for an anchored adaptive size.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus status) {
        loadBannerAd();
    }

    /**
     * Runs asynchronously once the engine has started. It selects Hindi (India) and, if that voice
     * is usable and speech is on, reads the question already on screen, because onCreate shows the
     * question before the engine is ready.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = speechEngine.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA ||
                    result == TextToSpeech.LANG_NOT_SUPPORTED) {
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

    private void sendEmail(View view) {
        // Returns early when there is no current question, e.g. for topics whose arrays are empty.
        if (currentIndex >= correctAnswers.length) return;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");

        // The recipient comes from R.string.email.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});

        // The body carries the displayed question and options plus the correct letter, not its
        // text.
        String messageText = questionText.getText() +
                "\n[A] " + optionAText.getText() +
                "\n[B] " + optionBText.getText() +
                "\n[C] " + optionCText.getText() +
                "\n[D] " + optionDText.getText() +
                "\nAns:- " + correctAnswers[currentIndex];

        String subject = getString(R.string.subject);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);

        // The prefix names the topic and the level by indexing the static title arrays with the
        // same selections that chose the data.
        String emailBody = " " + hindi_one_main.topicTitles[hindi_one_main.selectedTopic] + " " + hindi_one_level.levelNames[hindi_one_level.selectedLevel] + "\n"
                + messageText + "\n\n" + "Explain About Error:" + "\n";

        email.putExtra(Intent.EXTRA_TEXT, emailBody);

        // The chooser lets the user pick a mail app; message/rfc822 narrows the list to apps that
        // handle that type.
        startActivity(Intent.createChooser(email, "Choose an Email client :"));

    }

    private void shareViaWhatsapp(View view) {

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Restricting the intent to the WhatsApp package makes startActivity throw
        // ActivityNotFoundException when that app is not installed, and the catch below turns this
        // into a toast.
        whatsappIntent.setPackage("com.whatsapp");

        // Shares the question and options but not the answer.
        String messageText = questionText.getText() +
                "\n[A] " + optionAText.getText() +
                "\n[B] " + optionBText.getText() +
                "\n[C] " + optionCText.getText() +
                "\n[D] " + optionDText.getText() + "\n\n" + getString(R.string.share_message);

        whatsappIntent.putExtra(Intent.EXTRA_TEXT, messageText);
        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    private void speakQuestion() {
        if (speechEngine != null) {
            String questionWithOptions = buildQuestionSpeech();
            // QUEUE_FLUSH drops anything still queued, so only the current question is read; the
            // menu is then refreshed so its icons match the settings.
            speechEngine.speak(questionWithOptions, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    @NonNull
    private String buildQuestionSpeech() {
        // Both resource strings go to replaceAll and are therefore treated as regular expressions;
        // whatever they match is removed from the question before the options are appended.
        String question = questionText.getText().toString()
                .replaceAll(getString(R.string.sn), "")
                .replaceAll(getString(R.string.dot), "")
                .trim();

        String optionAText = this.optionAText.getText().toString();
        String optionBText = this.optionBText.getText().toString();
        String optionCText = this.optionCText.getText().toString();
        String optionDText = this.optionDText.getText().toString();

        // "II" is replaced before "-I", so "Part-II" becomes "Part-Two"; in the other order it
        // would become "PartOneI".
        return (question
                + ". Option A: " + optionAText
                + ". Option B: " + optionBText
                + ". Option C: " + optionCText
                + ". Option D: " + optionDText).replace("II", "Two").replace("-I", "One");
    }

    private void speakExplanation(boolean isCorrect, String explanation) {
        // Speaks only when speech is enabled and puts the verdict first, so the listener hears
        // right or wrong before the explanation.
        if (ThemeSettings.isTtsEnabled(this)) {
            String explanationWithAnswer = isCorrect
                    ? "Correct answer. "
                    : "Wrong answer. ";

            if (explanation.equals("_")) {
                explanationWithAnswer += "व्याख्या उपलब्ध नहीं।";
            } else {
                explanationWithAnswer += "व्याख्या: " + explanation;
                // Longest numeral first: "-III" becomes "Three", whereas replacing "-I" first
                // would leave "OneII".
                explanationWithAnswer = explanationWithAnswer.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");

            }

            speechEngine.speak(explanationWithAnswer, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    private void playFeedbackSound(boolean isCorrect) {
        // Skips playback when sounds are off; MediaPlayer.create returns null if the sound cannot
        // be loaded, hence the null check.
        if (!ThemeSettings.isSoundEnabled(this)) return;
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (sound != null) sound.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);
        // Start of the batch, rounded down to a multiple of 10: currentIndex 9 gives (9 - 1) / 10
        // * 10 = 0 and currentIndex 19 gives 10; Java truncates toward zero, so currentIndex 0
        // also gives 0.
        int index = (currentIndex - 1) / 10 * 10;
        if (questions != null && optionA != null && optionB != null && optionC != null && optionD != null
                && correctAnswers != null && explanations != null && userAnswers != null) {
            for (int i = 1; i <= 10; i++) {
                // If fewer than ten entries remain, the intent is returned with only the extras
                // added so far; with empty arrays it carries none.
                if (index >= questions.length || index >= optionA.length || index >= optionB.length
                        || index >= optionC.length || index >= optionD.length || index >= correctAnswers.length
                        || index >= explanations.length || index >= userAnswers.length) {
                    Log.w("getIntent", "Array lengths are not as expected.");
                    return intent;
                }
                intent.putExtra("QUESTIONS" + i, questions[index]);
                intent.putExtra("OPTION_A" + i, optionA[index]);
                intent.putExtra("OPTION_B" + i, optionB[index]);
                intent.putExtra("OPTION_C" + i, optionC[index]);
                intent.putExtra("OPTION_D" + i, optionD[index]);
                intent.putExtra("CORRECT_ANSWERS" + i, correctAnswers[index]);
                intent.putExtra("DESCRIPTIONS" + i, explanations[index]);
                intent.putExtra("USER_ANSWERS" + i, userAnswers[index]);
                index++;
            }
            return intent;
        }
        Log.e("getIntent", "One or more arrays are null.");
        return intent;
    }

    @Override
    public void onBackPressed() {

        // Clears the static counters before leaving, since they would otherwise carry into the
        // next quiz; it then opens the level list and lets super finish this screen.
        answerLocked = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
        stopSpeaking();
        Intent intent = new Intent(getApplicationContext(), hindi_one_level.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Reset before the title is set, so it shows 1/10 even if an earlier quiz left
        // questionNumber higher.
        resetQuiz();
        actionBar.setTitle(questionNumber + "/10");

        adContainer = findViewById(R.id.ad_view_container);
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(adaptiveBannerSize());
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Log.d("Banner", "Loading banner is failed");
                adContainer.setVisibility(View.GONE);
            }
        });
        MobileAds.initialize(this, this::onAdsInitialized);

        questionText = findViewById(R.id.question);
        optionAText = findViewById(R.id.option_a_text);
        optionBText = findViewById(R.id.option_b_text);
        optionCText = findViewById(R.id.option_c_text);
        optionDText = findViewById(R.id.option_d_text);
        explanationText = findViewById(R.id.explanation_text);
        optionLayoutA = findViewById(R.id.option_a);
        optionLayoutB = findViewById(R.id.option_b);
        optionLayoutC = findViewById(R.id.option_c);
        optionLayoutD = findViewById(R.id.option_d);
        explanationLayout = findViewById(R.id.explanation);
        whatsappButton = findViewById(R.id.whatsapp);
        emailButton = findViewById(R.id.error);
        bookmarkButton = findViewById(R.id.bookmark);
        Button nextButton = findViewById(R.id.next);

        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrongaudio);
        // Volume follows the stored preference at start; playFeedbackSound checks the preference
        // again before each play.
        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            muteSounds();
        }
        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.lefttoright);
        feedbackAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom);

        setOptionListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClicked);
        whatsappButton.setOnClickListener(this::shareViaWhatsapp);
        emailButton.setOnClickListener(this::sendEmail);
        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));
        // The engine starts asynchronously and reports to onTtsInit.
        speechEngine = new TextToSpeech(this, this::onTtsInit);

        // Only topic 0 has data. Any other topic gets one shared empty array for all seven fields,
        // so the index guards in showQuestion, checkAnswer, sendEmail and bookmarkQuestion return
        // without drawing or storing anything.
        if (hindi_one_main.selectedTopic == 0) {
            questions = factsLevelOneQuestions;
            optionA = factsLevelOneOptionA;
            optionB = factsLevelOneOptionB;
            optionC = factsLevelOneOptionC;
            optionD = factsLevelOneOptionD;
            correctAnswers = factsLevelOneCorrectAnswers;
            explanations = factsLevelOneExplanations;
        } else {
            questions = optionA = optionB = optionC = optionD = correctAnswers = explanations = new String[0];
        }
        // Sized to the active arrays and filled with empty strings, the marker for an unanswered
        // question.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        // The second reset clears anything changed since the first, then the batch is placed:
        // level 0 covers indices 0 to 9, while level 1 would cover 10 to 19, past the ten topic-0
        // entries, so showQuestion's guard leaves the views as they are.
        resetQuiz();
        currentIndex = hindi_one_level.selectedLevel * 10;
        batchEnd = currentIndex + 9;
        showQuestion();
        questionText.startAnimation(questionAnimation);
    }

    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0, 0);
        if (wrongSound != null) wrongSound.setVolume(0, 0);
    }

    private void showQuestion() {
        // Draws the question at currentIndex and restores its colouring if it was answered before;
        // does nothing when the index is past the data.
        if (currentIndex < questions.length) {
            questionText.setText(questions[currentIndex]);
            optionAText.setText(optionA[currentIndex]);
            optionBText.setText(optionB[currentIndex]);
            optionCText.setText(optionC[currentIndex]);
            optionDText.setText(optionD[currentIndex]);

            optionLayoutA.setBackgroundResource(R.drawable.bg);
            optionLayoutB.setBackgroundResource(R.drawable.bg);
            optionLayoutC.setBackgroundResource(R.drawable.bg);
            optionLayoutD.setBackgroundResource(R.drawable.bg);

            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length && !userAnswers[currentIndex].isEmpty()) {
                highlightAnswers(userAnswers[currentIndex]); // Highlight based on previous choice
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * Resets all four options, marks the chosen one true_bg or wrong_bg, and when the choice is
     * wrong also marks the correct one; e.g. answer "a" with correct "b" gives A wrong_bg and B
     * true_bg.
     */
    private void highlightAnswers(String answer) {
        optionLayoutA.setBackgroundResource(R.drawable.bg);
        optionLayoutB.setBackgroundResource(R.drawable.bg);
        optionLayoutC.setBackgroundResource(R.drawable.bg);
        optionLayoutD.setBackgroundResource(R.drawable.bg);

        switch (answer) {
            case "a":
                if (correctAnswers[currentIndex].equals("a")) {
                    optionLayoutA.setBackgroundResource(R.drawable.true_bg);
                } else {
                    optionLayoutA.setBackgroundResource(R.drawable.wrong_bg);
                }
                break;
            case "b":
                if (correctAnswers[currentIndex].equals("b")) {
                    optionLayoutB.setBackgroundResource(R.drawable.true_bg);
                } else {
                    optionLayoutB.setBackgroundResource(R.drawable.wrong_bg);
                }
                break;
            case "c":
                if (correctAnswers[currentIndex].equals("c")) {
                    optionLayoutC.setBackgroundResource(R.drawable.true_bg);
                } else {
                    optionLayoutC.setBackgroundResource(R.drawable.wrong_bg);
                }
                break;
            case "d":
                if (correctAnswers[currentIndex].equals("d")) {
                    optionLayoutD.setBackgroundResource(R.drawable.true_bg);
                } else {
                    optionLayoutD.setBackgroundResource(R.drawable.wrong_bg);
                }
                break;
        }

        if (!answer.equals(correctAnswers[currentIndex])) {
            switch (correctAnswers[currentIndex]) {
                case "a":
                    optionLayoutA.setBackgroundResource(R.drawable.true_bg);
                    break;
                case "b":
                    optionLayoutB.setBackgroundResource(R.drawable.true_bg);
                    break;
                case "c":
                    optionLayoutC.setBackgroundResource(R.drawable.true_bg);
                    break;
                case "d":
                    optionLayoutD.setBackgroundResource(R.drawable.true_bg);
                    break;
            }
        }
    }

    @NonNull
    private String getCorrectAnswerText(int index) {
        String correctAnswer = correctAnswers[index];
        switch (correctAnswer) {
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
     * Shows the explanation, or the correct option text when the explanation is "_", on every tap;
     * only the first tap on a question records the answer and changes the counts.
     */
    private void checkAnswer(String selectedAnswer) {
        if (currentIndex >= questions.length) return;
        stopSpeaking();
        String explanation = explanations[currentIndex];
        if (explanation.equals("_")) {
            String correctAnswerText = getCorrectAnswerText(currentIndex);
            explanationText.setText("सही उत्तर :-\n" + correctAnswerText);
        } else {
            explanationText.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(feedbackAnimation);

        boolean isCorrect;

        // First answer: lock the question, store the letter, score it, colour the options and
        // disable them so the choice stands.
        if (answerLocked == 0) {
            answerLocked = 1;
            userAnswers[currentIndex] = selectedAnswer;
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            if (isCorrect) {
                correctCount++;
                playFeedbackSound(true);
            } else {
                wrongCount++;
                playFeedbackSound(false);
            }
            highlightAnswers(selectedAnswer);
            disableOptions();
        } else {
            // Already locked: recolours and replays the feedback for the tapped letter without
            // touching the stored answer or the counts.
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            playFeedbackSound(isCorrect);
            highlightAnswers(selectedAnswer);
        }
        // Lets onResume know that the explanation, not the question, is what to re-read.
        answerGiven = true;
        speakExplanation(isCorrect, explanation);
    }

    private void disableOptions() {
        // Disabled layouts stop taking taps until onNextClicked enables them again.
        optionLayoutA.setEnabled(false);
        optionLayoutB.setEnabled(false);
        optionLayoutC.setEnabled(false);
        optionLayoutD.setEnabled(false);
    }

    private void bookmarkQuestion() {
        // Does nothing when there is no current question, e.g. for topics with empty arrays.
        if (currentIndex >= questions.length) return;
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.hindi_bookmark_prefs), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key is R.string.question plus the current time in milliseconds, so each bookmark
        // gets its own entry; the other fields are stored under that key plus suffixes from
        // resources, and the answer is saved as option text rather than a letter.
        String key = getString(R.string.question) + System.currentTimeMillis();
        editor.putString(key, questions[currentIndex]);
        editor.putString(key + getString(R.string.A), optionA[currentIndex]);
        editor.putString(key + getString(R.string.b), optionB[currentIndex]);
        editor.putString(key + getString(R.string.c), optionC[currentIndex]);
        editor.putString(key + getString(R.string.d), optionD[currentIndex]);
        editor.putString(key + getString(R.string.ans), getCorrectAnswerText(currentIndex));
        editor.putString(key + getString(R.string.exp), explanations[currentIndex]);
        // apply writes in the background; the button is then disabled until Next enables it again.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmark));
    }

    private void onBookmarkClicked(View view) {
        bookmarkQuestion();
    }

    private void setOptionListeners() {
        // Each option passes its own letter to checkAnswer.
        optionLayoutA.setOnClickListener(this::chooseOptionA);
        optionLayoutB.setOnClickListener(this::chooseOptionB);
        optionLayoutC.setOnClickListener(this::chooseOptionC);
        optionLayoutD.setOnClickListener(this::chooseOptionD);
    }

    private void chooseOptionA(View view) {
        checkAnswer("a");
    }

    private void chooseOptionB(View view) {
        checkAnswer("b");
    }

    private void chooseOptionC(View view) {
        checkAnswer("c");
    }

    private void chooseOptionD(View view) {
        checkAnswer("d");
    }

    private void unmuteSounds() {
        if (correctSound != null) correctSound.setVolume(1, 1);
        if (wrongSound != null) wrongSound.setVolume(1, 1);
    }

    private void stopSpeaking() {
        // Stops any current speech and refreshes the menu so the speak icon is redrawn.
        if (speechEngine != null) {
            speechEngine.stop();
            invalidateOptionsMenu();
        }
    }

    private void stopTextToSpeech() {
        if (speechEngine != null) {
            speechEngine.stop();// Stop any ongoing speech
            invalidateOptionsMenu();
        }

    }

    /**
     * Clears every static counter; currentIndex and batchEnd are set again in onCreate once the
     * level is known.
     */
    private void resetQuiz() {
        answerLocked = 0;
        batchEnd =0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
    }

    private void updateSoundIcon(MenuItem soundItem) {
        // The icon reflects the stored setting, not whether a sound is playing.
        boolean isSoundEnabled = ThemeSettings.isSoundEnabled(this);
        soundItem.setIcon(isSoundEnabled ? R.drawable.unmute : R.drawable.mute);
    }

    private void updateSpeakIcon(MenuItem speakItem) {
        boolean isTtsEnabled = ThemeSettings.isTtsEnabled(this);
        speakItem.setIcon(isTtsEnabled ? R.drawable.speak : R.drawable.nopeak);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Rebuilt whenever invalidateOptionsMenu is called, which is how speaking and stopping
        // keep the icons in step with the stored settings.
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem speakItem = menu.findItem(R.id.action_speak);
        updateSpeakIcon(speakItem);
        MenuItem soundItem = menu.findItem(R.id.action_sound);
        updateSoundIcon(soundItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Players are released and set to null, so playFeedbackSound's null check skips them
        // afterwards; the speech engine is stopped and then shut down.
        super.onDestroy();
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }
        if(adView != null) {
            adView.destroy();
        }

        if (speechEngine != null) {
            speechEngine.stop();
            speechEngine.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate_us) {
            Intent rateus_intent = new Intent(Intent.ACTION_VIEW);
            rateus_intent.setData(Uri.parse(getString(R.string.RateUS)));
            startActivity(rateus_intent);
            return true;
        } else if (id == R.id.action_speak) {
            // Toggles speech: turning it off stops speaking, and turning it on reads the current
            // question at once.
            boolean previous = ThemeSettings.isTtsEnabled(this);
            boolean enabled = !previous;
            ThemeSettings.setTtsEnabled(this, enabled);
            if (previous) {
                stopTextToSpeech();
            } else {
                speakQuestion();
            }
            updateSpeakIcon(item);
            return true;
        } else if (id == R.id.action_sound) {
            // Toggling sound changes the player volume rather than stopping playback.
            boolean soundEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, soundEnabled);
            if (soundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
            return true;
        } else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Stops speech mid-sentence and pauses any feedback sound, so nothing plays while the
        // screen is hidden.
        if (speechEngine != null && speechEngine.isSpeaking()) {
            speechEngine.stop();
        }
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
        // On return, re-reads what is on screen: the explanation text if an answer was given,
        // otherwise the question with its options.
        if (ThemeSettings.isTtsEnabled(this) && speechEngine != null) {
            String speak = answerGiven ? explanationText.getText().toString() : buildQuestionSpeech();
            speechEngine.speak(speak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        // onPause runs first and has already done the same; the isPlaying checks make a second
        // pause do nothing.
        super.onStop();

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
