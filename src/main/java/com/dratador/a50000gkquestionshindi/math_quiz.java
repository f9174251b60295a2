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
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.settings.ThemeSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import java.util.Locale;

public class math_quiz extends AppCompatActivity  {
    private RelativeLayout optionLayoutA, optionLayoutB, optionLayoutC, optionLayoutD, explanationLayout;
    String[] questions, optionA, optionB, optionC, optionD, correctAnswers, explanations;
    TextView optionAText, optionBText, optionCText, optionDText, questionText, progressText, explanationText;
    Button whatsappButton, emailButton, bookmarkButton;
    Animation feedbackAnimation, questionAnimation;
    MediaPlayer correctSound, secondPlayer;
    private boolean answerGiven = false;
    private TextToSpeech speechEngine;
    private AdView adView;
    private FrameLayout adContainer;
    /**
     * These counters are static, so they outlive this activity instance. They must be reset
     * whenever a quiz is left or restarted.
     */
    public static int currentIndex = 0, answerLocked = 0, correctCount = 0, wrongCount = 0, questionCount = 0;
    public static int currentMode = 1;
    private String[] userAnswers;

    private void onNextClicked(ActionBar actionBar, View view) {
        // Moving on requires a locked answer. Without one, control falls through to the toast.
        if (currentIndex < questionCount && answerLocked != 0) {
            currentIndex++;
            currentMode++;
            // Progress is shown as the current position out of 10.
            actionBar.v(currentMode + "/10");


            explanationLayout.setVisibility(View.INVISIBLE);
            explanationText.setText("");
            optionLayoutA.setEnabled(true);
            optionLayoutB.setEnabled(true);
            optionLayoutC.setEnabled(true);
            optionLayoutD.setEnabled(true);
            bookmarkButton.setEnabled(true);
            bookmarkButton.setText(getString(R.string.book));
            showQuestion();
            optionLayoutA.setBackgroundResource(R.drawable.bg);
            optionLayoutB.setBackgroundResource(R.drawable.bg);
            optionLayoutC.setBackgroundResource(R.drawable.bg);
            optionLayoutD.setBackgroundResource(R.drawable.bg);
            // This is cleared after showQuestion so the new question starts unanswered.
            answerLocked = 0;
            questionText.startAnimation(questionAnimation);

            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopTextToSpeech();
            }
        } else if (currentIndex >= questionCount && answerLocked != 0) {
            // Only currentIndex up to questionCount+9 opens the results, and beyond that the tap
            // does nothing. startActivity(getIntent()) launches ResultActivity because getIntent
            // is overridden here. finish removes the quiz from the back stack.
            if (currentIndex <= (questionCount + 9)) {
                startActivity(getIntent());
                finish();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private AdSize adaptiveBannerSize() {

        float density = getResources().getDisplayMetrics().density;
        float widthPixels = getResources().getDisplayMetrics().widthPixels;
        // This converts the screen width to dp, e.g. 1080 px at density 2.75 gives 392.
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onAdsInitialized(InitializationStatus status) {
        // Ads initialized, now load the banner ad
        loadBannerAd();
    }

    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Speech starts only once Hindi (India) is accepted. Missing or unsupported voice data
            // leaves the engine silent here.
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
        Intent email = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to apps that handle email.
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

        // The body is prefixed with the selected set titles so the report identifies where the
        // question came from.
        String emailBody = " " + math_main.titles[math_main.selectedSet] + " " +
                math_level.setTitles[math_level.selectedSet] + "\n"
                + messageText + "\n\n" + "Explain About Error:" + "\n";

        email.putExtra(Intent.EXTRA_TEXT, emailBody);

        // Start the email activity with a chooser
        startActivity(Intent.createChooser(email, "Choose an Email client :"));

    }

    private void shareViaWhatsapp(View view) {

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Restricting to the WhatsApp package makes startActivity throw ActivityNotFoundException
        // when that app is absent, which is caught below.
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

    private void speakQuestion() {
        if (speechEngine != null) {
            String questionWithOptions = buildQuestionSpeech();
            // QUEUE_FLUSH drops whatever is still being spoken so the new text starts at once.
            speechEngine.speak(questionWithOptions, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    @NonNull
    private String buildQuestionSpeech() {
        // replaceAll treats these resource strings as regular expressions, so characters such as
        // '.' in them act as regex syntax, not literal text.
        String question = questionText.getText().toString()
                .replaceAll(getString(R.string.sn), "")
                .replaceAll(getString(R.string.dot), "")
                .trim();

        String optionAText = this.optionAText.getText().toString();
        String optionBText = this.optionBText.getText().toString();
        String optionCText = this.optionCText.getText().toString();
        String optionDText = this.optionDText.getText().toString();

        // "II" is replaced before "-I" so that "-II" is read as "-Two". The reverse order would
        // produce "OneI".
        return (question
                + ". Option A: " + optionAText
                + ". Option B: " + optionBText
                + ". Option C: " + optionCText
                + ". Option D: " + optionDText).replace("II", "Two").replace("-I", "One");
    }

    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String explanationWithAnswer = isCorrect
                    ? "Correct answer. "
                    : "Wrong answer. ";

            if (explanation.equals("_")) {
                explanationWithAnswer += "व्याख्या उपलब्ध नहीं।";
            } else {
                explanationWithAnswer += "व्याख्या: " + explanation;
                // The longest token is replaced first. "-I" is a prefix of "-II" and "-III", so
                // replacing it earlier would turn "-III" into "OneII".
                explanationWithAnswer = explanationWithAnswer.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");

            }

            speechEngine.speak(explanationWithAnswer, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    private void playFeedbackSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;
        // secondPlayer is the sound played for a wrong answer.
        MediaPlayer sound = isCorrect ? correctSound : secondPlayer;
        if (sound != null) sound.start();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow is routed through onBackPressed so the static counters get reset
        // too.
        onBackPressed();
        return true;
    }

    // Builds the result screen intent for the current block of ten questions
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);
        // This is the start of the block of ten holding the last answered question, found by
        // integer division. currentIndex 10 gives 9/10*10 = 0, and 20 gives 10. 0 gives -1/10 = 0,
        // because Java truncates toward zero.
        int index = (currentIndex - 1) / 10 * 10;
        if (questions != null && optionA != null && optionB != null && optionC != null && optionD != null
                && correctAnswers != null && explanations != null && userAnswers != null) {
            // Extras are numbered 1 to 10 while index walks the ten array slots. If any array runs
            // short, the intent returns with only the entries written so far.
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

        // These are reset before leaving because the static fields would otherwise carry this
        // quiz's state into the next launch.
        answerLocked = 0;
        questionCount = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        currentMode = 1;
        stopSpeaking();
        Intent intent = new Intent(getApplicationContext(), math_level.class);
        startActivity(intent);
        super.onBackPressed();
    }

    private void muteSounds() {
        if (correctSound != null) correctSound.setVolume(0, 0);
        if (secondPlayer != null) secondPlayer.setVolume(0, 0);
    }

    // UI Updates
    private void showQuestion() {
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

            // The highlight is restored only if a non-empty answer was already stored for this
            // question.
            if (userAnswers != null && currentIndex >= 0 && currentIndex < userAnswers.length && !userAnswers[currentIndex].isEmpty()) {
                highlightAnswers(userAnswers[currentIndex]); // Highlight based on previous choice
            }
            invalidateOptionsMenu();
        }
    }

    /**
     * The chosen option is marked green or red, and on a wrong pick the correct option is also
     * marked green. Letters other than "a" to "d" leave all four plain.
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

    private void checkAnswer(String selectedAnswer) {
        stopSpeaking();
        String explanation = explanations[currentIndex];
        // "_" marks a question without an explanation, and the correct option's text is shown
        // instead.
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

    private void bookmarkQuestion() {
        SharedPreferences sharedPreferences = getSharedPreferences(getString(R.string.bookmark_prefs), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The timestamp makes each bookmark key distinct. Every field is stored under this key
        // plus a suffix.
        String key = getString(R.string.question) + System.currentTimeMillis();
        editor.putString(key, questions[currentIndex]);
        editor.putString(key + getString(R.string.A), optionA[currentIndex]);
        editor.putString(key + getString(R.string.b), optionB[currentIndex]);
        editor.putString(key + getString(R.string.c), optionC[currentIndex]);
        editor.putString(key + getString(R.string.d), optionD[currentIndex]);
        // This stores the answer's text, not its letter.
        editor.putString(key + getString(R.string.ans), getCorrectAnswerText(currentIndex));
        editor.putString(key + getString(R.string.exp), explanations[currentIndex]);
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until onNextClicked re-enables it, so a question is saved once
        // per visit.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmark));
    }

    private void onBookmarkClicked(View view) {
        bookmarkQuestion();
    }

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
        if (secondPlayer != null) secondPlayer.setVolume(1, 1);
    }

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

    private void resetQuiz() {
        answerLocked = 0;
        questionCount =0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        currentMode = 1;
    }




    private void updateSoundIcon(MenuItem soundItem) {
        boolean isSoundEnabled = ThemeSettings.isSoundEnabled(this);
        soundItem.setIcon(isSoundEnabled ? R.drawable.unmute : R.drawable.mute);
    }

    private void updateSpeakIcon(MenuItem speakItem) {
        boolean isTtsEnabled = ThemeSettings.isTtsEnabled(this);
        speakItem.setIcon(isTtsEnabled ? R.drawable.speak : R.drawable.nopeak);
    }
}
