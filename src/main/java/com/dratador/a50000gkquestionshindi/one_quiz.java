/*
 * Shows one chapter's ten questions, starting at one_quiz_main.selectedIndex * 10 and ending at
 * pageLimit, with an adaptive banner ad below. Parallel arrays hold questions, options, correct
 * letters and explanations, all read at the shared static currentQuestion. A tap on an option
 * calls checkAnswer, which records and counts only the first answer per question, colours the
 * options through highlightAnswers and speaks feedback. onNextClick advances once an answer is
 * locked and, on the last question, opens ResultActivity with the intent built by the overridden
 * getIntent. Sound and speech follow ThemeSettings and are stopped or paused as the screen leaves
 * the foreground.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.ActivityNotFoundException;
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

public class one_quiz extends AppCompatActivity {

    // ---------------- Variables ----------------
    private FrameLayout adContainer;
    /**
     * Created in onCreate and added to adContainer, which stays GONE until onAdLoaded makes it
     * visible; it is paused, resumed and destroyed with the activity.
     */
    private AdView adView;
    /**
     * questionAnimation plays on each new question, explanationInAnimation each time an answer
     * reveals the explanation.
     */
    Animation explanationInAnimation, questionAnimation;
    private TextToSpeech textToSpeech;

    TextView questionView, optionAView, optionBView, optionCView, optionDView, titleView, explanationView;
    Button whatsappButton,emailButton, bookmarkButton;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    MediaPlayer correctSound, wrongSound;
    private String[] userAnswers;
    /**
     * Quiz state is public static, so it outlives this instance and other classes can read it:
     * answerLocked is 1 once the current answer is counted, pageLimit is the index of the batch's
     * last question, and currentQuestion indexes every array.
     */
    public static int answerLocked = 0, pageLimit = 0, correctCount = 0, wrongCount = 0, currentQuestion = 0;
    public static int questionNumber = 1;
    /**
     * True after an answer, false after Next; onResume uses it to choose between re-reading the
     * explanation and the question.
     */
    private boolean answerShown = false;

    // ---------------- Questions (the first set; later sets have none) ----------------

    String[] questions = {
            "भारत की राजधानी क्या है?",
            "भारत का राष्ट्रीय पशु कौन सा है?",
            "भारत का राष्ट्रीय पक्षी कौन सा है?",
            "भारत का राष्ट्रीय फूल कौन सा है?",
            "भारत के प्रथम प्रधानमंत्री कौन थे?",
            "भारत के प्रथम राष्ट्रपति कौन थे?",
            "राष्ट्रगान 'जन गण मन' के रचयिता कौन हैं?",
            "भारत की सबसे लंबी नदी कौन सी है?",
            "क्षेत्रफल की दृष्टि से भारत का सबसे बड़ा राज्य कौन सा है?",
            "भारत का संविधान कब लागू हुआ?"
    };
    /**
     * Option texts parallel to questions: index i in each array belongs to question i.
     */
    String[] optionsA = {"मुंबई", "शेर", "मोर", "गुलाब", "सरदार पटेल", "डॉ. राजेंद्र प्रसाद", "बंकिम चंद्र चटर्जी", "यमुना", "मध्य प्रदेश", "15 अगस्त 1947"};
    String[] optionsB = {"नई दिल्ली", "हाथी", "तोता", "कमल", "लाल बहादुर शास्त्री", "डॉ. एस. राधाकृष्णन", "रवींद्रनाथ टैगोर", "गोदावरी", "राजस्थान", "26 नवंबर 1949"};
    String[] optionsC = {"कोलकाता", "बाघ", "कबूतर", "सूरजमुखी", "जवाहरलाल नेहरू", "ज़ाकिर हुसैन", "सरोजिनी नायडू", "ब्रह्मपुत्र", "महाराष्ट्र", "26 जनवरी 1950"};
    String[] optionsD = {"चेन्नई", "गाय", "हंस", "गेंदा", "इंदिरा गांधी", "वी. वी. गिरि", "मुहम्मद इक़बाल", "गंगा", "उत्तर प्रदेश", "2 अक्टूबर 1950"};
    /**
     * Correct letter per question, one of a to d; highlightAnswers and getCorrectOptionText switch
     * on it.
     */
    String[] correctAnswers = {"b", "c", "a", "b", "c", "a", "b", "d", "b", "c"};
    /**
     * "_" marks a missing explanation: checkAnswer then shows the correct option text, and
     * speakFeedback says that no explanation is available.
     */
    String[] descriptions = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    // ---------------- UI Interaction & Features ----------------

    private void shareOnWhatsapp(View view) {
        // The shared text is taken from the TextViews, so it matches the question on screen, and
        // ends with the app link.
        String message = questionView.getText() + "\n[A] " + optionAView.getText() +
                "\n[B] " + optionBView.getText() + "\n[C] " + optionCView.getText() +
                "\n[D] " + optionDView.getText() + "\n\n" + getString(R.string.share_app_link);

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // setPackage limits the share to WhatsApp; if it is not installed, startActivity throws
        // ActivityNotFoundException, which the catch turns into a toast.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each option handler ignores the clicked view and passes its fixed letter to checkAnswer.
     */
    private void onOptionAClick(View view) { checkAnswer("a"); }
    private void onOptionBClick(View view) { checkAnswer("b"); }
    private void onOptionCClick(View view) { checkAnswer("c"); }
    private void onOptionDClick(View view) { checkAnswer("d"); }

    /**
     * Runs after MobileAds initialization; the listener set in onCreate then shows or hides the
     * container depending on the load result.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    // ---------------- Sound & Speech Handling ----------------

    private void muteSounds() {
        // Zero volume silences the players while keeping them prepared; restoreSoundVolume sets
        // them back to full.
        if (correctSound != null) correctSound.setVolume(0f, 0f);
        if (wrongSound != null) wrongSound.setVolume(0f, 0f);
    }

    private void restoreSoundVolume() {
        if (correctSound != null) correctSound.setVolume(1f, 1f);
        if (wrongSound != null) wrongSound.setVolume(1f, 1f);
    }

    private void stopSpeaking() {
        // Stops any utterance and invalidates the options menu, so onCreateOptionsMenu redraws the
        // icons from the current settings.
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void stopSpeakingOnly() {
        // Has the same effect as stopSpeaking; used when an answer or Back should cut off the
        // question being read.
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void playSound(boolean isCorrect) {
        // The setting is checked here as well, so a muted setting blocks playback even where the
        // volume was not changed.
        if (!ThemeSettings.isSoundEnabled(this)) return;

        MediaPlayer mp = isCorrect ? correctSound : wrongSound;
        if (mp != null) mp.start();
    }

    private void speakQuestion() {
        // Does not check the speech setting, so callers decide; QUEUE_FLUSH drops anything still
        // being spoken.
        if (textToSpeech != null) {
            String textToSay = getSpeechText();
            textToSpeech.speak(textToSay, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }
    private void speakFeedback(boolean isCorrect, String description) {
        // Nothing is spoken unless speech is enabled.
        if (ThemeSettings.isTtsEnabled(this)) {
            String feedback = isCorrect ? "Correct answer. " : "Wrong answer. ";
            String explanation = description.equals("_") ? feedback + "व्याख्या उपलब्ध नहीं।" : feedback + "व्याख्या: " + description;
            // Roman numeral suffixes are spelled out longest first, since "-I" also matches the
            // start of "-II" and "-III": "Part-III" becomes "PartThree", whereas replacing "-I"
            // first would give "PartOneII".
            explanation = explanation.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
            textToSpeech.speak(explanation, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    private void resetQuizState() {
        // Clears all static quiz state; onCreate calls it before setting the start index, which it
        // would otherwise overwrite.
        answerLocked = 0;
        pageLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        currentQuestion = 0;
        questionNumber = 1;
    }

    private void bookmarkQuestion() {
        if (currentQuestion >= questions.length) return;
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.SHARED_PREFS), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        long timestamp = System.currentTimeMillis();
        // Each bookmark gets a new key from the current millisecond time, and every field is
        // stored under that key plus a suffix from string resources.
        String uniqueKey = getString(R.string.BOOKMARK_QUESTION) + timestamp;

        editor.putString(uniqueKey, questions[currentQuestion]);
        editor.putString(uniqueKey + getString(R.string.OPTION_A), optionsA[currentQuestion]);
        editor.putString(uniqueKey + getString(R.string.OPTION_B), optionsB[currentQuestion]);
        editor.putString(uniqueKey + getString(R.string.OPTION_C), optionsC[currentQuestion]);
        editor.putString(uniqueKey + getString(R.string.OPTION_D), optionsD[currentQuestion]);
        // The correct option's text is stored rather than its letter.
        editor.putString(uniqueKey + getString(R.string.CORRECT_OPTION), getCorrectOptionText(currentQuestion));
        editor.putString(uniqueKey + getString(R.string.DESCRIPTION), descriptions[currentQuestion]);
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.questionMarked));
    }
    // ---------------- Quiz Logic Functions ----------------

    private void disableOptions() {
        // Disabled containers deliver no clicks until onNextClick enables them again.
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    private void setOptionListeners() {
        optionALayout.setOnClickListener(this::onOptionAClick);
        optionBLayout.setOnClickListener(this::onOptionBClick);
        optionCLayout.setOnClickListener(this::onOptionCClick);
        optionDLayout.setOnClickListener(this::onOptionDClick);
    }

    private void updateSoundIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    private void updateSpeechIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.speach_on : R.drawable.speach_off);
    }

    private void showQuestion() {
        // Does nothing for an index past the bank; otherwise it fills the texts, resets the
        // backgrounds and re-applies a stored answer's colours if userAnswers has one for this
        // index.
        if (currentQuestion < questions.length) {
            questionView.setText(questions[currentQuestion]);
            optionAView.setText(optionsA[currentQuestion]);
            optionBView.setText(optionsB[currentQuestion]);
            optionCView.setText(optionsC[currentQuestion]);
            optionDView.setText(optionsD[currentQuestion]);
            optionALayout.setBackgroundResource(R.drawable.button_normal);
            optionBLayout.setBackgroundResource(R.drawable.button_normal);
            optionCLayout.setBackgroundResource(R.drawable.button_normal);
            optionDLayout.setBackgroundResource(R.drawable.button_normal);
            if (userAnswers != null && currentQuestion >= 0 && currentQuestion < userAnswers.length) {
                if (!userAnswers[currentQuestion].isEmpty()) {
                    highlightAnswers(userAnswers[currentQuestion]);
                }
            }

            // Invalidating the menu makes the sound and speech icons refresh.
            invalidateOptionsMenu();
        }
    }

    // ---------------- Utility Functions ----------------

    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Banner width in dp is the screen width in pixels divided by density: 1080 px at density
        // 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String getSpeechText() {
        // The two resource patterns are removed with replaceAll, so they are read as regular
        // expressions; the four options are then appended with spoken labels.
        String text = questionView.getText().toString()
                .replaceAll(getString(R.string.question_number), "")
                .replaceAll(getString(R.string.speech_remove_pattern), "")
                .trim() +
                ". Option A: " + optionAView.getText().toString() +
                ". Option B: " + optionBView.getText().toString() +
                ". Option C: " + optionCView.getText().toString() +
                ". Option D: " + optionDView.getText().toString();

        // "II" is replaced before "-I", so "Part-II" becomes "Part-Two" and "Part-I" becomes
        // "PartOne".
        return text.replace("II", "Two").replace("-I", "One");
    }

    private String getCorrectOptionText(int index) {
        // Maps the correct letter to its option text, or "" for any letter outside a to d.
        switch (correctAnswers[index]) {
            case "a": return optionsA[index];
            case "b": return optionsB[index];
            case "c": return optionsC[index];
            case "d": return optionsD[index];
            default: return "";
        }
    }

    private void checkAnswer(String selected) {
        if (currentQuestion >= questions.length) return;
        // Stops reading the question before the answer feedback is spoken.
        stopSpeakingOnly();

        String description = descriptions[currentQuestion];
        // A "_" description shows the correct option text instead of an explanation.
        if (description.equals("_")) {
            String correctOptionText = getCorrectOptionText(currentQuestion);
            explanationView.setText("सही उत्तर :-\n" + correctOptionText);
        }else {
            explanationView.setText("व्याख्या :-\n" + descriptions[currentQuestion]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationInAnimation);

        boolean isCorrect;
        // Only the first answer is recorded and scored; later calls for the same question replay
        // the sound and colouring without changing the counts.
        if (answerLocked == 0) {
            answerLocked = 1;
            userAnswers[currentQuestion] = selected;
            isCorrect = correctAnswers[currentQuestion].equals(selected);
            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }
            highlightAnswers(selected);
            disableOptions();
        } else {
            isCorrect = correctAnswers[currentQuestion].equals(selected);
            playSound(isCorrect);
            highlightAnswers(selected);
        }

        // Marks the answer as shown for onResume; the spoken feedback uses the raw description,
        // not the heading shown on screen.
        answerShown = true;
        speakFeedback(isCorrect, description);
    }

    private void highlightAnswers(String selected) {
        // Clears all four backgrounds, colours the chosen option green or red, and then, if it was
        // wrong, colours the correct one green: choosing "a" when "c" is correct leaves A red, C
        // green, and B and D plain.
        optionALayout.setBackgroundResource(R.drawable.button_normal);
        optionBLayout.setBackgroundResource(R.drawable.button_normal);
        optionCLayout.setBackgroundResource(R.drawable.button_normal);
        optionDLayout.setBackgroundResource(R.drawable.button_normal);

        switch (selected) {
            case "a":
                optionALayout.setBackgroundResource(correctAnswers[currentQuestion].equals("a") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "b":
                optionBLayout.setBackgroundResource(correctAnswers[currentQuestion].equals("b") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "c":
                optionCLayout.setBackgroundResource(correctAnswers[currentQuestion].equals("c") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "d":
                optionDLayout.setBackgroundResource(correctAnswers[currentQuestion].equals("d") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
        }

        if (!selected.equals(correctAnswers[currentQuestion])) {
            switch (correctAnswers[currentQuestion]) {
                case "a":
                    optionALayout.setBackgroundResource(R.drawable.button_correct);
                    break;
                case "b":
                    optionBLayout.setBackgroundResource(R.drawable.button_correct);
                    break;
                case "c":
                    optionCLayout.setBackgroundResource(R.drawable.button_correct);
                    break;
                case "d":
                    optionDLayout.setBackgroundResource(R.drawable.button_correct);
                    break;
            }
        }
    }

    // ---------------- Event Handlers & System Callbacks ----------------

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        // Loads the banner only once the ads SDK reports that initialization is complete.
        loadBannerAd();
    }

    private void onBookmarkClick(View view) {
        bookmarkQuestion();
    }

    private void onNextClick(ActionBar supportActionBar,View view) {
        // Moving on needs a locked answer; without one a toast asks for it. The action bar comes
        // from onCreate's lambda so the title can be updated here.
        if (answerLocked != 0) {

            // Below pageLimit the next question of the batch is shown with a cleared explanation,
            // re-enabled options and bookmark, and unlocked state.
            if (currentQuestion < pageLimit) {
                currentQuestion++;
                questionNumber++;
                supportActionBar.setTitle(questionNumber + "/" + 10);
                explanationLayout.setVisibility(View.INVISIBLE);
                explanationView.setText("");
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmark));
                showQuestion();
                // Runs after showQuestion, so any colours it re-applied from userAnswers are
                // cleared and all four options start plain, also when showQuestion skipped an
                // index past the bank.
                optionALayout.setBackgroundResource(R.drawable.button_normal);
                optionBLayout.setBackgroundResource(R.drawable.button_normal);
                optionCLayout.setBackgroundResource(R.drawable.button_normal);
                optionDLayout.setBackgroundResource(R.drawable.button_normal);
                answerLocked = 0;
                answerShown = false;
                questionView.startAnimation(questionAnimation);

                // The new question is read aloud only when speech is enabled; otherwise any speech
                // is stopped.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeaking();
                }
            } else {
                // At pageLimit, the overridden getIntent builds the ResultActivity intent for this
                // batch and this screen finishes.
                if (currentQuestion <= pageLimit + 9) {
                    startActivity(getIntent());
                    finish();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }
    private void onTtsInit(int status) {
        // Called when the asynchronous engine start completes; the first question is spoken here
        // because onCreate shows it before the engine is ready. A missing or unsupported Hindi
        // voice is only logged.
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isTtsEnabled(this)) speakQuestion();
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void emailError(View view) {
        // Nothing is sent for an index past the bank. The body names the mixed-quiz part title at
        // index 0 and the selected chapter title, then the question, its options and the correct
        // letter.
        if (currentQuestion >= correctAnswers.length) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.email) });
        String questionDetails = questionView.getText()+"\n[A] "+ optionAView.getText()
                +"\n[B] "+ optionBView.getText()+"\n[C] "+ optionCView.getText()
                +"\n[D] "+ optionDView.getText() +"\nAns:- "+ correctAnswers[currentQuestion];
        String subject = getString(R.string.error_email_in);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, "मिश्रित सामान्य ज्ञान "+mixed_quiz_main.partTitles[0]+
                " "+one_quiz_main.chapterTitles[one_quiz_main.selectedIndex]+ "\n"+ questionDetails+"\n" +
                "\nExplain About Error:\n");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    // ---------------- Lifecycle & Navigation ----------------

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like Back.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("1/10");

        adContainer = findViewById(R.id.quiz_banner_container);
        // Hidden until a banner loads; a failed load keeps it hidden.
        adContainer.setVisibility(View.GONE);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_ad_unit_id));
        adView.setAdSize(getAdSize());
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
        // initialize runs asynchronously and calls onAdsInitialized, which loads the banner.
        MobileAds.initialize(this, this::onAdsInitialized);

        titleView = findViewById(R.id.quiz_title);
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

        // Must come before the start index below, since it sets currentQuestion to 0.
        resetQuizState();

        float size = ThemeSettings.getFontSize(this);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionAView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionBView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionCView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionDView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
        // Player volume follows the stored sound setting from the start.
        if (ThemeSettings.isSoundEnabled(this)) {
            restoreSoundVolume();
        } else {
            muteSounds();
        }

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_in);
        explanationInAnimation = AnimationUtils.loadAnimation(this, R.anim.explanation_in);
        questionView.startAnimation(questionAnimation);

        setOptionListeners();
        bookmarkButton.setOnClickListener(this::onBookmarkClick);
        whatsappButton.setOnClickListener(this::shareOnWhatsapp);
        emailButton.setOnClickListener(this::emailError);
        // The lambda captures actionBar so onNextClick can update the title.
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        try {
            // If construction throws, the error is logged and textToSpeech stays null.
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        titleView.setText(one_quiz_main.chapterTitles[one_quiz_main.selectedIndex]);

        // One entry per question, "" until answered; getIntent sends them to ResultActivity.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        // For selectedIndex 0 the batch is questions 0 to 9 with pageLimit 9; for selectedIndex 1
        // it is 10 to 19 with pageLimit 19.
        currentQuestion = one_quiz_main.selectedIndex * 10;
        pageLimit = currentQuestion + 9;
        showQuestion();
    }

    /**
     * Returns the ResultActivity intent for the current batch, not the intent that started this
     * screen; onNextClick passes it to startActivity.
     */
    @Override
    public Intent getIntent() {
        Intent intentUserAnswers = new Intent(this, ResultActivity.class);
        // Rounds down to the batch start: on the last question of batch 0, currentQuestion 9 gives
        // (8 / 10) * 10 = 0, and for batch 1, 19 gives 10.
        int index = (currentQuestion - 1) / 10 * 10;

        if (questions == null || optionsA == null || optionsB == null || optionsC == null || optionsD == null
                || correctAnswers == null || descriptions == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intentUserAnswers;
        }

        // Extras are suffixed 1 to 10 while index advances by one per pass through index++ below;
        // the loop stops early once index is past any array, so a short batch sends fewer keys.
        for (int i = 1; i <= 10; i++) {
            if (index >= questions.length || index >= optionsA.length || index >= optionsB.length
                    || index >= optionsC.length || index >= optionsD.length || index >= correctAnswers.length
                    || index >= descriptions.length || index >= userAnswers.length) {
                Log.w("getIntent", "Array lengths are not as expected.");
                break;
            }
            intentUserAnswers.putExtra("QUESTIONS" + i, questions[index]);
            intentUserAnswers.putExtra("OPTION_A" + i, optionsA[index]);
            intentUserAnswers.putExtra("OPTION_B" + i, optionsB[index]);
            intentUserAnswers.putExtra("OPTION_C" + i, optionsC[index]);
            intentUserAnswers.putExtra("OPTION_D" + i, optionsD[index]);
            intentUserAnswers.putExtra("CORRECT_ANSWERS" + i, correctAnswers[index]);
            intentUserAnswers.putExtra("DESCRIPTIONS" + i, descriptions[index]);
            intentUserAnswers.putExtra("USER_ANSWERS" + i, userAnswers[index++]);
        }
        return intentUserAnswers;
    }

    @Override
    public void onBackPressed() {
        // Clears the same static state as resetQuizState, then stops speech, starts the chapter
        // list and lets the default Back handling finish this screen.
        answerLocked = 0;
        pageLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        currentQuestion = 0;
        questionNumber = 1;

        stopSpeakingOnly();
        startActivity(new Intent(getApplicationContext(), one_quiz_main.class));
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Icons reflect the stored settings; the invalidateOptionsMenu calls elsewhere make this
        // run again.
        getMenuInflater().inflate(R.menu.option_menu, menu);
        MenuItem ttsItem = menu.findItem(R.id.menu_tts);
        updateSpeechIcon(ttsItem);
        MenuItem soundItem = menu.findItem(R.id.menu_sound);
        updateSoundIcon(soundItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Fields are nulled after release so the null checks in the pause and stop handlers skip
        // them.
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

        // The engine is stopped and shut down, after which it cannot be used.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_ratingdialog) {
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW);
            // Opens the store link held in string resources.
            myAppLinkToMarket.setData(Uri.parse(getString(R.string.my_market_link)));
            startActivity(myAppLinkToMarket);
            return true;
        }

        if (id == R.id.menu_tts) {
            // enabled holds the value before the toggle: if speech was on it is stopped, and if it
            // was off the current question is read.
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);
            if (enabled) {
                stopSpeaking();
            } else {
                speakQuestion();
            }
            updateSpeechIcon(item);
            return true;
        }

        if (id == R.id.menu_sound) {
            // The new state is stored first, then the players' volume is set to match it.
            boolean newState = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, newState);
            if (newState) {
                restoreSoundVolume();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
            return true;
        }

        if (id == R.id.settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // While the screen is not in the foreground, speech stops and the players and banner
        // pause; onResume resumes the banner and reads the text again.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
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

        // Re-reads the explanation if an answer was shown, otherwise the question and its options.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String textToSpeak;
            if (answerShown) {
                textToSpeak = explanationView.getText().toString();
            } else {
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
        super.onStop();

        // Players and the banner are paused again on stop; speech is not stopped here.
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
