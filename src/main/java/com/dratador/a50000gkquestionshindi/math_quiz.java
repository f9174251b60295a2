/*
 * Runs a ten-question multiple-choice math quiz screen with Hindi questions. onCreate picks the
 * question, option, answer-letter and explanation arrays, moves currentIndex to the chosen set's
 * first question and shows it. Tapping an option calls checkAnswer, which scores the first tap,
 * records it in userAnswers, colours the options and shows the explanation, and can also play a
 * sound and read it aloud. Next then advances until batchEnd and finally opens the result screen
 * through the overridden getIntent. Progress and scores live in public static fields shared by
 * every instance, and resetQuiz and onBackPressed zero them. Menu items toggle speech and sound
 * settings stored through ThemeSettings, and a banner ad loads after the ads SDK initializes.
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

public class math_quiz extends AppCompatActivity  {
    private RelativeLayout optionLayoutA, optionLayoutB, optionLayoutC, optionLayoutD, explanationLayout;
    String[] questions, optionA, optionB, optionC, optionD, correctAnswers, explanations;
    TextView optionAText, optionBText, optionCText, optionDText, questionText, progressText, explanationText;
    Button whatsappButton, emailButton, bookmarkButton;
    Animation feedbackAnimation, questionAnimation;
    MediaPlayer correctSound, wrongSound;
    /**
     * Set true once an answer is checked and back to false by Next; onResume uses it to choose
     * between rereading the explanation text and the question.
     */
    private boolean answerGiven = false;
    private TextToSpeech speechEngine;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * Static progress state shared by every instance. currentIndex indexes the question arrays,
     * and answerLocked is 0 until the current question is first answered and then 1. batchEnd is
     * the last index of the active ten-question set, and correctCount and wrongCount rise only on
     * a first answer.
     */
    public static int currentIndex = 0, answerLocked = 0, correctCount = 0, wrongCount = 0, batchEnd = 0;
    /**
     * One-based position shown in the action bar title as questionNumber/10; it advances in step
     * with currentIndex.
     */
    public static int questionNumber = 1;
    /**
     * Parallel to questions; each entry holds the letter first chosen for that question, or an
     * empty string while it is unanswered.
     */
    private String[] userAnswers;

    // अनुपात तथा समानुपात, सेट -1
    String[] ratioQuestions = {
            "Q_1. 3 : 5 का व्युत्क्रम अनुपात क्या है?",
            "Q_2. यदि A : B = 2 : 3 और B : C = 4 : 5 हो, तो A : B : C क्या होगा?",
            "Q_3. 4, 6 और 8 का चतुर्थानुपाती क्या है?",
            "Q_4. 9 और 16 का मध्यानुपाती क्या है?",
            "Q_5. 16 और 36 का तृतीयानुपाती क्या है?",
            "Q_6. 1200 रुपये को A और B में 3 : 5 के अनुपात में बाँटा गया। B का भाग कितना है?",
            "Q_7. दो संख्याओं का अनुपात 3 : 4 है और उनका योग 84 है। बड़ी संख्या क्या है?",
            "Q_8. यदि a : b = 3 : 4 हो, तो (2a + 3b) : (3a + 4b) क्या होगा?",
            "Q_9. दो संख्याएँ 5 : 7 के अनुपात में हैं। प्रत्येक में 10 जोड़ने पर अनुपात 3 : 4 हो जाता है। संख्याएँ क्या हैं?",
            "Q_10. 0.75 : 1.25 का सरलतम रूप क्या है?"
    };
    /**
     * The option arrays run parallel to ratioQuestions: element i of each is the text shown for
     * that option of question i.
     */
    String[] ratioOptionA = {"5 : 3", "8 : 12 : 15", "10", "12.5", "81", "450", "36", "18 : 25", "25, 35", "3 : 4"};
    String[] ratioOptionB = {"3 : 5", "2 : 3 : 5", "12", "13", "72", "600", "42", "6 : 7", "50, 70", "5 : 3"};
    String[] ratioOptionC = {"9 : 25", "8 : 10 : 15", "14", "12", "64", "750", "48", "4 : 5", "35, 49", "3 : 5"};
    String[] ratioOptionD = {"6 : 10", "4 : 6 : 5", "16", "10", "54", "800", "56", "25 : 18", "40, 56", "7 : 12"};
    /**
     * Lowercase letters a to d name the correct option for each question; checkAnswer and
     * highlightAnswers compare them with the letter passed by the tapped option. For question 6
     * the letter c points at 750 in ratioOptionC.
     */
    String[] ratioAnswers = {"a", "a", "b", "c", "a", "c", "c", "a", "b", "c"};
    /**
     * An explanation that is exactly an underscore marks a question with no explanation;
     * checkAnswer then shows the correct option text instead, and the spoken feedback says none is
     * available.
     */
    String[] ratioExplanations = {
            "_",
            "A : B : C = (2 × 4) : (3 × 4) : (3 × 5) = 8 : 12 : 15",
            "4 : 6 = 8 : x, अतः x = (6 × 8) / 4 = 12",
            "मध्यानुपाती = √(9 × 16) = √144 = 12",
            "तृतीयानुपाती = 36² / 16 = 1296 / 16 = 81",
            "B का भाग = 1200 × 5/8 = 750 रुपये",
            "बड़ी संख्या = 84 × 4/7 = 48",
            "a = 3, b = 4 रखने पर (6 + 12) : (9 + 16) = 18 : 25",
            "(5x + 10) : (7x + 10) = 3 : 4 से x = 10, अतः संख्याएँ 50 और 70 हैं",
            "0.75 : 1.25 = 75 : 125 = 3 : 5"
    };

    /**
     * Advances only after the current question has been answered, meaning answerLocked is not 0.
     * While currentIndex is below batchEnd it moves forward, clears the explanation, re-enables
     * the options and the bookmark button, repaints neutral backgrounds and unlocks the next
     * question; at batchEnd it goes to the results. For set 0 batchEnd is 9, so nine Next taps
     * step through indices 0 to 9 and the tenth opens the results.
     */
    private void onNextClicked(ActionBar actionBar, View view) {
        if (currentIndex < batchEnd && answerLocked != 0) {
            currentIndex++;
            questionNumber++;
            actionBar.setTitle(questionNumber + "/10");


            explanationLayout.setVisibility(View.INVISIBLE);
            explanationText.setText("");
            answerGiven = false;
            optionLayoutA.setEnabled(true);
            optionLayoutB.setEnabled(true);
            optionLayoutC.setEnabled(true);
            optionLayoutD.setEnabled(true);
            bookmarkButton.setEnabled(true);
            bookmarkButton.setText(getString(R.string.book));
            // The backgrounds are reset again after showQuestion, so the next question always
            // opens unpainted even if userAnswers holds an earlier choice for it.
            showQuestion();
            optionLayoutA.setBackgroundResource(R.drawable.bg);
            optionLayoutB.setBackgroundResource(R.drawable.bg);
            optionLayoutC.setBackgroundResource(R.drawable.bg);
            optionLayoutD.setBackgroundResource(R.drawable.bg);
            // Unlocking here means the next option tap is scored as a first answer.
            answerLocked = 0;
            questionText.startAnimation(questionAnimation);

            // Reads the new question aloud when speech is on; otherwise stops anything still being
            // spoken, such as the previous explanation.
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopTextToSpeech();
            }
        } else if (currentIndex >= batchEnd && answerLocked != 0) {
            // Only currentIndex up to batchEnd+9 opens the results, and beyond that the tap
            // does nothing. startActivity(getIntent()) launches ResultActivity because getIntent
            // is overridden here. finish removes the quiz from the back stack.
            if (currentIndex <= (batchEnd + 9)) {
                startActivity(getIntent());
                finish();
            }
        } else {
            // Reached whenever the current question has not been answered yet.
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from onAdsInitialized once the ads SDK is ready; the listener set in onCreate reveals
     * the container when the load succeeds.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Converts the screen width from pixels to density-independent units for the adaptive banner.
     * For example, 1080 pixels at density 2.625 gives (int) 411.43 = 411.
     */
    private AdSize adaptiveBannerSize() {

        float density = getResources().getDisplayMetrics().density;
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus status) {
        // Ads initialized, now load the banner ad
        loadBannerAd();
    }

    /**
     * Callback for the TextToSpeech constructor in onCreate. On success it selects Hindi for
     * India. If the voice data is missing or unsupported it only logs; otherwise it reads the
     * question already shown when speech is enabled.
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

    /**
     * Returns early when currentIndex is past the arrays. Builds a send intent with the
     * message/rfc822 type, the configured recipient and subject, and a body naming the selected
     * topic and set, followed by the displayed question, its four options and the correct answer's
     * letter. The user then picks a mail client through a chooser.
     */
    private void sendEmail(View view) {
        if (currentIndex >= correctAnswers.length) return;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");

        // Prepare the recipient's email address
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email)});

        // Prepare the email content
        String messageText = questionText.getText() +
                "\n[A] " + optionAText.getText() +
                "\n[B] " + optionBText.getText() +
                "\n[C] " + optionCText.getText() +
                "\n[D] " + optionDText.getText() +
                "\nAns:- " + correctAnswers[currentIndex];

        String subject = getString(R.string.subject);
        email.putExtra(Intent.EXTRA_SUBJECT, subject);

        // The topic and set titles come from the static arrays of math_main and math_level,
        // indexed by the selections made on those screens.
        String emailBody = " " + math_main.titles[math_main.selectedSet] + " " +
                math_level.setTitles[math_level.selectedSet] + "\n"
                + messageText + "\n\n" + "Explain About Error:" + "\n";

        email.putExtra(Intent.EXTRA_TEXT, emailBody);

        // Start the email activity with a chooser
        startActivity(Intent.createChooser(email, "Choose an Email client :"));

    }

    /**
     * Shares the displayed question and options as plain text with the one app package set on the
     * intent. If that app is absent, startActivity throws ActivityNotFoundException and a toast is
     * shown instead.
     */
    private void shareViaWhatsapp(View view) {

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");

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

    /**
     * QUEUE_FLUSH drops anything queued, so a new question interrupts earlier speech;
     * invalidateOptionsMenu makes the menu rebuild its icons.
     */
    private void speakQuestion() {
        if (speechEngine != null) {
            String questionWithOptions = buildQuestionSpeech();
            speechEngine.speak(questionWithOptions, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Builds the text read for a question: the question with the text of R.string.sn and
     * R.string.dot removed, then each option prefixed by its letter. replaceAll treats those two
     * strings as regular expressions. The final replacements turn II into Two and -I into One in
     * the spoken text only.
     */
    @NonNull
    private String buildQuestionSpeech() {
        String question = questionText.getText().toString()
                .replaceAll(getString(R.string.sn), "")
                .replaceAll(getString(R.string.dot), "")
                .trim();

        String optionAText = this.optionAText.getText().toString();
        String optionBText = this.optionBText.getText().toString();
        String optionCText = this.optionCText.getText().toString();
        String optionDText = this.optionDText.getText().toString();

        return (question
                + ". Option A: " + optionAText
                + ". Option B: " + optionBText
                + ". Option C: " + optionCText
                + ". Option D: " + optionDText).replace("II", "Two").replace("-I", "One");
    }

    /**
     * Prefixes Correct answer or Wrong answer, then adds either the no-explanation phrase for the
     * underscore marker or the explanation itself.
     */
    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String explanationWithAnswer = isCorrect
                    ? "Correct answer. "
                    : "Wrong answer. ";

            if (explanation.equals("_")) {
                explanationWithAnswer += "व्याख्या उपलब्ध नहीं।";
            } else {
                explanationWithAnswer += "व्याख्या: " + explanation;
                // The longest numeral is replaced first, because replacing -I first would turn
                // -III into OneII. So -III becomes Three, then -II becomes Two, then -I becomes
                // One.
                explanationWithAnswer = explanationWithAnswer.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");

            }

            speechEngine.speak(explanationWithAnswer, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Plays nothing when sound is disabled in settings; the null check covers players that
     * MediaPlayer.create could not build or that onDestroy released.
     */
    private void playFeedbackSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;
        // wrongSound is the sound played for a wrong answer.
        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (sound != null) sound.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    // Builds the result screen intent for the current block of ten questions
    @Override
    public Intent getIntent() {
        // Every call to getIntent on this activity returns this new result intent instead of the
        // intent that launched the activity. index rounds currentIndex - 1 down to the start of
        // its block of ten: with currentIndex 9, (9 - 1) / 10 * 10 = 0, so indices 0 to 9 are sent
        // under keys QUESTIONS1 to QUESTIONS10 and the matching option, answer, explanation and
        // user-answer keys. Java division truncates toward zero, so currentIndex 0 also gives 0.
        Intent intent = new Intent(this, ResultActivity.class);
        int index = (currentIndex - 1) / 10 * 10;
        if (questions != null && optionA != null && optionB != null && optionC != null && optionD != null
                && correctAnswers != null && explanations != null && userAnswers != null) {
            // If any array ends before ten entries are copied, the intent is returned holding only
            // the entries copied so far.
            for (int i = 1; i <= 10; i++) {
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

        // Zeroes the shared static counters, stops speech, opens the level screen and lets the
        // superclass finish this activity.
        answerLocked = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
        stopSpeaking();
        Intent intent = new Intent(getApplicationContext(), math_level.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // This first reset gives the title its starting 1/10 before the arrays are chosen.
        resetQuiz();
        actionBar.setTitle(questionNumber + "/10");

        adContainer = findViewById(R.id.ad_view_container);
        // Hidden until the banner loads, so a failed load leaves no empty strip.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ind_banner_id));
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
        // Banner loading waits for the SDK's initialization callback, which calls loadBannerAd.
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

        // MediaPlayer.create returns null when a player cannot be made, which is why later uses
        // check for null.
        correctSound = MediaPlayer.create(this, R.raw.correct);
        wrongSound = MediaPlayer.create(this, R.raw.wrongaudio);
        // The volume follows the saved sound setting from the start, matching what the sound menu
        // toggle does later.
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
        // The engine initializes asynchronously; onTtsInit runs once it is ready.
        speechEngine = new TextToSpeech(this, this::onTtsInit);

        // Only the first topic's first set is here so far; the other topics have no questions.
        if (math_main.selectedSet == 0) {
            questions = ratioQuestions;
            optionA = ratioOptionA;
            optionB = ratioOptionB;
            optionC = ratioOptionC;
            optionD = ratioOptionD;
            correctAnswers = ratioAnswers;
            explanations = ratioExplanations;
        } else {
            // The chained assignment makes all seven arrays refer to one empty array, so
            // userAnswers is empty too. With no questions, showQuestion, checkAnswer,
            // bookmarkQuestion and sendEmail find currentIndex out of range and do nothing.
            questions = optionA = optionB = optionC = optionD = correctAnswers = explanations = new String[0];
        }
        userAnswers = new String[questions.length];
        // Empty strings mark every question as unanswered, so the isEmpty test in showQuestion
        // needs no null check.
        Arrays.fill(userAnswers, "");

        // The chosen set is the batch of ten from set * 10; batchEnd is its last index.
        resetQuiz();
        // For set 0, currentIndex becomes 0 and batchEnd 9; set 1 would give 10 and 19.
        currentIndex = math_level.selectedSet * 10;
        batchEnd = currentIndex + 9;
        showQuestion();
        questionText.startAnimation(questionAnimation);
    }

    /**
     * Muting sets the player volume to zero rather than stopping playback.
     */
    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0, 0);
        if (wrongSound != null) wrongSound.setVolume(0, 0);
    }

    // UI Updates
    private void showQuestion() {
        // Fills the question and option views only when currentIndex is inside the question array;
        // otherwise the views keep their previous text.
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

            // A question with a stored choice is repainted to show that choice and the correct
            // option.
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length && !userAnswers[currentIndex].isEmpty()) {
                highlightAnswers(userAnswers[currentIndex]); // Highlight based on previous choice
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * Paints the chosen option with true_bg or wrong_bg according to correctAnswers, and if the
     * choice was wrong, also paints the correct option with true_bg. For a choice of b when the
     * answer is c, B gets wrong_bg and C gets true_bg.
     */
    private void highlightAnswers(String answer) {
        // Reset background of all options
        optionLayoutA.setBackgroundResource(R.drawable.bg);
        optionLayoutB.setBackgroundResource(R.drawable.bg);
        optionLayoutC.setBackgroundResource(R.drawable.bg);
        optionLayoutD.setBackgroundResource(R.drawable.bg);

        // Determine which option was selected and update its background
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

        // If the user selected an answer other than the correct answer
        if (!answer.equals(correctAnswers[currentIndex])) {
            // Highlight the correct answer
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

    /**
     * Maps the answer letter at index to its option text, returning an empty string for any letter
     * outside a to d. For question 6 of the ratio set, c maps to 750.
     */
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
     * The explanation panel is shown on every call. Only the first answer to a question, while
     * answerLocked is 0, is stored in userAnswers, counted and followed by disabling the options.
     * Any later call recolours the options and replays the sound without changing the counts.
     */
    private void checkAnswer(String selectedAnswer) {
        if (currentIndex >= questions.length) return;
        // Stops the question being read so the explanation can be spoken instead.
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

        // Answer logic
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
            isCorrect = correctAnswers[currentIndex].equals(selectedAnswer);
            playFeedbackSound(isCorrect);
            highlightAnswers(selectedAnswer);
        }
        answerGiven = true;
        speakExplanation(isCorrect, explanation);
    }

    private void disableOptions() {
        optionLayoutA.setEnabled(false);
        optionLayoutB.setEnabled(false);
        optionLayoutC.setEnabled(false);
        optionLayoutD.setEnabled(false);
    }

    /**
     * Saves the current question to private shared preferences under a key built from
     * R.string.question plus the current time in milliseconds. Each option, the correct answer's
     * text and the explanation are stored under that key plus a resource suffix. Every tap makes a
     * new key, so the button stays disabled until Next re-enables it.
     */
    private void bookmarkQuestion() {
        if (currentIndex >= questions.length) return;
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.math_bookmark_prefs), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String key = getString(R.string.question) + System.currentTimeMillis();
        editor.putString(key, questions[currentIndex]);
        editor.putString(key + getString(R.string.A), optionA[currentIndex]);
        editor.putString(key + getString(R.string.b), optionB[currentIndex]);
        editor.putString(key + getString(R.string.c), optionC[currentIndex]);
        editor.putString(key + getString(R.string.d), optionD[currentIndex]);
        editor.putString(key + getString(R.string.ans), getCorrectAnswerText(currentIndex));
        editor.putString(key + getString(R.string.exp), explanations[currentIndex]);
        // apply writes to disk in the background and does not report failure.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmark));
    }

    private void onBookmarkClicked(View view) {
        bookmarkQuestion();
    }

    /**
     * Each option passes its lowercase letter to checkAnswer, matching the letters stored in
     * correctAnswers.
     */
    private void setOptionListeners() {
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

    /**
     * Stops speech and refreshes the menu, the same steps that stopTextToSpeech performs.
     */
    private void stopSpeaking() {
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
     * Zeroes the static progress state; onCreate calls it before the set's start index is
     * assigned.
     */
    private void resetQuiz() {
        answerLocked = 0;
        batchEnd =0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
    }




    /**
     * The icons reflect the saved settings, so they are refreshed whenever invalidateOptionsMenu
     * rebuilds the menu or a toggle is tapped.
     */
    private void updateSoundIcon(MenuItem soundItem) {
        boolean isSoundEnabled = ThemeSettings.isSoundEnabled(this);
        soundItem.setIcon(isSoundEnabled ? R.drawable.unmute : R.drawable.mute);
    }

    private void updateSpeakIcon(MenuItem speakItem) {
        boolean isTtsEnabled = ThemeSettings.isTtsEnabled(this);
        speakItem.setIcon(isTtsEnabled ? R.drawable.speak : R.drawable.nopeak);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem speakItem = menu.findItem(R.id.action_speak);
        updateSpeakIcon(speakItem);
        MenuItem soundItem = menu.findItem(R.id.action_sound);
        updateSoundIcon(soundItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The players are released and set to null so later null checks skip them, and the speech
        // engine is stopped and shut down to release it.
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

        // Opens the rating address from R.string.RateUS with a view intent.
        if (id == R.id.action_rate_us) {
            Intent rateus_intent = new Intent(Intent.ACTION_VIEW);
            rateus_intent.setData(Uri.parse(getString(R.string.RateUS)));
            startActivity(rateus_intent);
            return true;
        } else if (id == R.id.action_speak) {
            // Flips the saved speech setting; turning it off stops speech, and turning it on reads
            // the current question at once.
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
            // Saves the new sound setting and mutes or unmutes the players to match.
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

        // Speech and feedback sounds are stopped or paused while the screen is hidden, and
        // onResume does not resume the paused players.
        if (speechEngine != null && speechEngine.isSpeaking()) {
            speechEngine.stop();
        }
        // Pause any playing sounds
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
        // When speech is enabled, rereads the explanation text if the current question has been
        // answered, otherwise the question and its options.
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
        // Pauses the sounds and the banner again on stop, as onPause does.
        super.onStop();

        // Pause any playing sounds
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
