/*
 * Runs one ten-question page of a Hindi geography quiz. onCreate points seven parallel arrays at
 * the chosen topic, sets questionIndex to basic_geo_level.selectedLevel times ten and pageLimit
 * nine past it, then showQuestion fills the views. An option tap goes to checkAnswer, which stores
 * only the first pick per question, updates the static counters, and shows, sounds and speaks the
 * result. onNextClick advances until questionIndex reaches pageLimit, then starts the intent from
 * the overridden getIntent, which hands the page to ResultActivity. resetQuizState clears the
 * static state in onCreate and onBackPressed, and onDestroy releases speech, the sound players and
 * the banner.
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
import java.util.Arrays;
import java.util.Locale;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

/**
 * Quiz of one basic geography topic and level, written like eco_one_quiz: ten questions a level, the
 * first answer to each counts, and the tenth opens ResultActivity.
 */
public class basic_geo_quiz extends AppCompatActivity {

    /**
     * Stays GONE until the listener set in onCreate reports a loaded banner, so a failed load
     * takes no layout space.
     */
    private FrameLayout adContainer;
    /**
     * Built in code rather than found in the layout; onPause, onResume and onDestroy forward the
     * lifecycle to it.
     */
    private AdView adView;
    Animation explanationInAnimation, questionAnimation;
    /**
     * Parallel arrays where entry i of each describes question i. onCreate aims them at the
     * topicOne arrays or all at one empty array, so every length matches and one index check
     * covers all seven.
     */
    String[] questions, optionsA, optionsB, optionsC, optionsD, correctAnswers, descriptions;
    /**
     * Stays null if the constructor in onCreate throws. Every method here except onTtsInit, which
     * only runs once the object exists, checks for null first.
     */
    private TextToSpeech textToSpeech;
    TextView questionView, optionAView, optionBView, optionCView, optionDView, titleView, explanationView;
    Button whatsappButton, emailButton, bookmarkButton;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    /**
     * Created once in onCreate and reused for every answer. Muting sets their volume to zero
     * rather than releasing them; onDestroy releases them and sets them to null.
     */
    MediaPlayer correctSound, wrongSound;
    /**
     * One slot per question, holding "" until the first pick and then "a" to "d". showQuestion
     * passes it to highlightAnswers, and getIntent copies it for the result screen.
     */
    private String[] userAnswers;
    /**
     * Static, as in eco_one_quiz: resetQuizState and onBackPressed clear them before a new quiz.
     * basic_geo_level sets questionNumber back to 1 whenever the level list shows again.
     */
    public static int answered = 0, pageLimit = 0, correctCount = 0, wrongCount = 0, questionIndex = 0;
    /**
     * Runs from 1 to 10 within the page whatever the level, while questionIndex holds the absolute
     * array position; here only the action bar title uses it.
     */
    public static int questionNumber = 1;
    /**
     * True from an answer until Next. onResume reads it to choose between reading the explanation
     * and reading the question.
     */
    private boolean answerShown = false;

    // Topic 1, level 1 (the first batch of ten). The other topics and levels have no questions
    // here yet.
    String[] topicOneQuestions = {
            "'भूगोल' (Geography) शब्द का सर्वप्रथम प्रयोग किसने किया?",
            "'आधुनिक भूगोल का जनक' किसे कहा जाता है?",
            "'कॉसमॉस' पुस्तक के लेखक कौन हैं?",
            "'मानव भूगोल का जनक' किसे कहा जाता है?",
            "'अल्मागेस्ट' ग्रंथ के लेखक कौन हैं?",
            "'संभववाद' की संकल्पना किस भूगोलवेत्ता से संबंधित है?",
            "'नव-निश्चयवाद' (रुको और जाओ निश्चयवाद) का प्रतिपादन किसने किया?",
            "'एंथ्रोपोज्योग्राफी' पुस्तक के लेखक कौन हैं?",
            "'Geography' शब्द किस भाषा से लिया गया है?",
            "पृथ्वी की परिधि की सर्वप्रथम गणना किसने की?"
    };
    /**
     * Option texts aligned by index with topicOneQuestions; the same holds for the B, C and D
     * arrays below.
     */
    String[] topicOneOptionsA = {
            "इरैटोस्थनीज",
            "टॉलेमी",
            "फ्रेडरिक रैटजेल",
            "टॉलेमी",
            "टॉलेमी",
            "फ्रेडरिक रैटजेल",
            "फ्रेडरिक रैटजेल",
            "हम्बोल्ट",
            "यूनानी (ग्रीक)",
            "टॉलेमी"
    };
    String[] topicOneOptionsB = {
            "टॉलेमी",
            "अलेक्जेंडर वॉन हम्बोल्ट",
            "विडाल डी ला ब्लाश",
            "इरैटोस्थनीज",
            "अरस्तू",
            "विडाल डी ला ब्लाश",
            "विडाल डी ला ब्लाश",
            "कार्ल रिटर",
            "लैटिन",
            "इरैटोस्थनीज"
    };
    String[] topicOneOptionsC = {
            "हेरोडोटस",
            "इरैटोस्थनीज",
            "अलेक्जेंडर वॉन हम्बोल्ट",
            "हम्बोल्ट",
            "हेरोडोटस",
            "ग्रिफिथ टेलर",
            "ग्रिफिथ टेलर",
            "विडाल डी ला ब्लाश",
            "अरबी",
            "कोपरनिकस"
    };
    String[] topicOneOptionsD = {
            "अरस्तू",
            "हेरोडोटस",
            "ग्रिफिथ टेलर",
            "फ्रेडरिक रैटजेल",
            "प्लेटो",
            "हम्बोल्ट",
            "कार्ल रिटर",
            "फ्रेडरिक रैटजेल",
            "संस्कृत",
            "अरस्तू"
    };
    /**
     * Letters compared with the letter that each option's click listener passes to checkAnswer.
     */
    String[] topicOneAnswers = {"a", "b", "c", "d", "a", "b", "c", "d", "a", "b"};
    /**
     * "_" marks a question with no explanation. checkAnswer then shows the correct option's text,
     * and speakFeedback reads a fixed Hindi line instead.
     */
    String[] topicOneDescriptions = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    /**
     * Shares what the views show, not the arrays, so the text matches the question on screen.
     * setPackage limits the send to that one app; when the app is absent, startActivity throws
     * ActivityNotFoundException and only a toast appears.
     */
    private void shareOnWhatsapp(View view) {
        String message = questionView.getText() + "\n[A] " + optionAView.getText() +
                "\n[B] " + optionBView.getText() + "\n[C] " + optionCView.getText() +
                "\n[D] " + optionDView.getText() + "\n\n" + getString(R.string.share_app_link);
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);
        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    private void emailError(View view) {
        // Returns early when questionIndex is past the arrays, as with a topic whose arrays are
        // empty, so correctAnswers is never read out of range.
        if (questionIndex >= correctAnswers.length) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.email) });
        String questionDetails = questionView.getText() + "\n[A] " + optionAView.getText()
                + "\n[B] " + optionBView.getText() + "\n[C] " + optionCView.getText()
                + "\n[D] " + optionDView.getText() + "\nAns:- " + correctAnswers[questionIndex];
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.error_email_in));
        // The body names the topic and level through the static selections of the two earlier
        // screens, and gives the answer as a letter rather than as text.
        intent.putExtra(Intent.EXTRA_TEXT, "सामान्य भूगोल " + basic_geo_main.titles[basic_geo_main.selectedTopic] +
                " " + basic_geo_level.levelNames[basic_geo_level.selectedLevel] + "\n" + questionDetails + "\n" +
                "\nExplain About Error:\n");
        // The rfc822 type together with the chooser lets the user pick among mail apps.
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    private void loadBannerAd() {
        // Called only from the MobileAds initialization callback, so the request goes out after
        // the SDK is ready; the listener then decides whether the container shows.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts the screen width to dp, as the adaptive size expects: 1080 pixels at density
        // 3.0 gives 360.
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    // ---------------- Sound & Speech Handling ----------------

    private void setSoundVolume(float volume) {
        // A volume of 0 mutes both players without releasing them, and 1 restores them; onCreate
        // and the sound menu toggle pass one or the other.
        if (correctSound != null) correctSound.setVolume(volume, volume);
        if (wrongSound != null) wrongSound.setVolume(volume, volume);
    }

    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            // Refreshes the options menu so onCreateOptionsMenu redraws the speech and sound icons
            // from the stored settings.
            invalidateOptionsMenu();
        }
    }

    private void playSound(boolean isCorrect) {
        // The setting is checked on every play as well as through the volume, so a disabled sound
        // never starts a player.
        if (!ThemeSettings.isSoundEnabled(this)) return;
        MediaPlayer mp = isCorrect ? correctSound : wrongSound;
        if (mp != null) mp.start();
    }

    private void speakQuestion() {
        if (textToSpeech != null) {
            // QUEUE_FLUSH drops whatever is still being read, so the new question replaces it
            // instead of waiting behind it.
            textToSpeech.speak(getSpeechText(), TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    private void speakFeedback(boolean isCorrect, String description) {
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String feedback = isCorrect ? "Correct answer. " : "Wrong answer. ";
            String explanation = description.equals("_") ? feedback + "व्याख्या उपलब्ध नहीं।" : feedback + "व्याख्या: " + description;
            // Longest suffix first: "-I" is a prefix of "-II" and "-III", so the reverse order
            // would turn "-III" into "OneII" instead of "Three".
            explanation = explanation.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
            textToSpeech.speak(explanation, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    private String getSpeechText() {
        // replaceAll treats both resource strings as regular expressions, removing their matches
        // before the options are appended.
        String text = questionView.getText().toString()
                .replaceAll(getString(R.string.question_number), "")
                .replaceAll(getString(R.string.speech_remove_pattern), "")
                .trim() +
                ". Option A: " + optionAView.getText() +
                ". Option B: " + optionBView.getText() +
                ". Option C: " + optionCView.getText() +
                ". Option D: " + optionDView.getText();
        // Spells Roman numerals for the voice: "-II" first becomes "-Two", and a remaining "-I"
        // becomes "One".
        return text.replace("II", "Two").replace("-I", "One");
    }

    /**
     * Set as the TextToSpeech listener in onCreate. It switches to Hindi (India) and reads the
     * first question only when that language loads and speech is enabled; any failure is only
     * logged.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    // ---------------- Quiz Logic ----------------

    private void resetQuizState() {
        // The counters are static and outlive the activity, so each new page must start from zero.
        // onCreate calls this before it sets questionIndex from the level.
        answered = 0;
        pageLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;
    }

    private void bookmarkQuestion() {
        // No bookmark is made when questionIndex is past the arrays.
        if (questionIndex >= questions.length) return;
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.SHARED_PREFS), MODE_PRIVATE).edit();
        // The current time in milliseconds makes a new key for each bookmark; every field is
        // stored under that key plus a suffix taken from the string resources.
        String uniqueKey = getString(R.string.BOOKMARK_QUESTION) + System.currentTimeMillis();
        editor.putString(uniqueKey, questions[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_A), optionsA[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_B), optionsB[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_C), optionsC[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_D), optionsD[questionIndex]);
        // Stores the text of the correct option, not its letter.
        editor.putString(uniqueKey + getString(R.string.CORRECT_OPTION), getCorrectOptionText(questionIndex));
        editor.putString(uniqueKey + getString(R.string.DESCRIPTION), descriptions[questionIndex]);
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until onNextClick re-enables it for the next question.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.questionMarked));
    }

    private void setOptionsEnabled(boolean enabled) {
        // Turned off after the first pick, so further taps on the disabled layouts do not reach
        // checkAnswer; onNextClick turns them back on.
        optionALayout.setEnabled(enabled);
        optionBLayout.setEnabled(enabled);
        optionCLayout.setEnabled(enabled);
        optionDLayout.setEnabled(enabled);
    }

    private RelativeLayout optionLayout(String option) {
        // Any letter other than "a", "b" or "c" falls to option D.
        switch (option) {
            case "a": return optionALayout;
            case "b": return optionBLayout;
            case "c": return optionCLayout;
            default: return optionDLayout;
        }
    }

    private String getCorrectOptionText(int index) {
        // Maps the stored letter to its option text; an unknown letter gives an empty string.
        switch (correctAnswers[index]) {
            case "a": return optionsA[index];
            case "b": return optionsB[index];
            case "c": return optionsC[index];
            case "d": return optionsD[index];
            default: return "";
        }
    }

    private void showQuestion() {
        // An index past the arrays leaves the views as they are, which is what happens for topics
        // whose arrays are empty.
        if (questionIndex < questions.length) {
            questionView.setText(questions[questionIndex]);
            optionAView.setText(optionsA[questionIndex]);
            optionBView.setText(optionsB[questionIndex]);
            optionCView.setText(optionsC[questionIndex]);
            optionDView.setText(optionsD[questionIndex]);
            // Re-applies the stored pick. On a fresh question the slot is "", so all four options
            // return to plain.
            highlightAnswers(userAnswers[questionIndex]);
            invalidateOptionsMenu();
        }
    }

    /**
     * Resets the four options, then colours the pick red or green and, on a wrong pick, the right
     * one green. An empty pick leaves all four plain.
     */
    private void highlightAnswers(String selected) {
        optionALayout.setBackgroundResource(R.drawable.button_normal);
        optionBLayout.setBackgroundResource(R.drawable.button_normal);
        optionCLayout.setBackgroundResource(R.drawable.button_normal);
        optionDLayout.setBackgroundResource(R.drawable.button_normal);
        if (selected.isEmpty()) return;
        boolean isCorrect = selected.equals(correctAnswers[questionIndex]);
        optionLayout(selected).setBackgroundResource(isCorrect ? R.drawable.button_correct : R.drawable.button_wrong);
        if (!isCorrect) optionLayout(correctAnswers[questionIndex]).setBackgroundResource(R.drawable.button_correct);
    }

    private void checkAnswer(String selected) {
        // Nothing is checked when no question is shown.
        if (questionIndex >= questions.length) return;
        stopSpeaking();
        String description = descriptions[questionIndex];
        // "_" means no explanation, so the panel shows the correct option's text instead.
        if (description.equals("_")) {
            explanationView.setText("सही उत्तर :-\n" + getCorrectOptionText(questionIndex));
        } else {
            explanationView.setText("व्याख्या :-\n" + description);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationInAnimation);

        // Only the first answer to a question is counted and stored.
        boolean isCorrect = correctAnswers[questionIndex].equals(selected);
        // answered is static and stays 1 until onNextClick, so a repeat tap leaves userAnswers and
        // both counts unchanged. Example: picking "b" and then "a" on a question whose answer is
        // "a" counts one wrong.
        if (answered == 0) {
            answered = 1;
            userAnswers[questionIndex] = selected;
            if (isCorrect) correctCount++; else wrongCount++;
            setOptionsEnabled(false);
        }
        // Sound, colours and spoken feedback follow every tap, repeat or not; only the score is
        // fixed by the first tap.
        playSound(isCorrect);
        highlightAnswers(selected);
        answerShown = true;
        speakFeedback(isCorrect, description);
    }

    /**
     * Example: level 2 gives questionIndex 20 and pageLimit 29. Nine answered Next taps move it to
     * 29, with the title at 10/10; the tenth tap, once that question is answered, opens the
     * results. Without an answer, only a toast shows.
     */
    private void onNextClick(ActionBar supportActionBar, View view) {
        if (answered == 0) {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        } else if (questionIndex < pageLimit) {
            questionIndex++;
            questionNumber++;
            // The denominator is fixed at 10, the page size used throughout.
            supportActionBar.setTitle(questionNumber + "/" + 10);
            explanationLayout.setVisibility(View.INVISIBLE);
            explanationView.setText("");
            setOptionsEnabled(true);
            bookmarkButton.setEnabled(true);
            bookmarkButton.setText(getString(R.string.bookmark));
            showQuestion();
            // Cleared after showQuestion so that the next checkAnswer counts again.
            answered = 0;
            answerShown = false;
            questionView.startAnimation(questionAnimation);
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            } else {
                stopSpeaking();
            }
        } else {
            // Last question of the page: show the results
            startActivity(getIntent());
            finish();
        }
    }

    // ---------------- Lifecycle & Navigation ----------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: views are found before any handler can use them, the level offset is
        // applied after resetQuizState, and showQuestion runs last, once the arrays are chosen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_quiz);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow goes through onSupportNavigateUp to onBackPressed, so both paths reset the
        // static state.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("1/10");

        adContainer = findViewById(R.id.quiz_banner_container);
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
        MobileAds.initialize(this, initializationStatus -> loadBannerAd());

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

        resetQuizState();

        float size = ThemeSettings.getFontSize(this);
        // One font size from the settings, in sp, is applied to the question, the four options and
        // the explanation.
        for (TextView textView : new TextView[] {questionView, optionAView, optionBView, optionCView, optionDView, explanationView}) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        }

        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
        // Applies the stored sound setting before any answer can play.
        setSoundVolume(ThemeSettings.isSoundEnabled(this) ? 1f : 0f);

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_in);
        explanationInAnimation = AnimationUtils.loadAnimation(this, R.anim.explanation_in);
        questionView.startAnimation(questionAnimation);

        optionALayout.setOnClickListener(v -> checkAnswer("a"));
        optionBLayout.setOnClickListener(v -> checkAnswer("b"));
        optionCLayout.setOnClickListener(v -> checkAnswer("c"));
        optionDLayout.setOnClickListener(v -> checkAnswer("d"));
        bookmarkButton.setOnClickListener(v -> bookmarkQuestion());
        whatsappButton.setOnClickListener(this::shareOnWhatsapp);
        emailButton.setOnClickListener(this::emailError);
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        try {
            // If construction throws, textToSpeech stays null and speech is skipped wherever it is
            // used.
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // The questions of the chosen topic; each level is one block of ten.
        if (basic_geo_main.selectedTopic == 0) {
            questions = topicOneQuestions;
            optionsA = topicOneOptionsA;
            optionsB = topicOneOptionsB;
            optionsC = topicOneOptionsC;
            optionsD = topicOneOptionsD;
            correctAnswers = topicOneAnswers;
            descriptions = topicOneDescriptions;
        } else {
            // Other topics share one empty array across all seven fields, so showQuestion shows
            // nothing and checkAnswer, bookmarkQuestion and emailError return early.
            questions = optionsA = optionsB = optionsC = optionsD = correctAnswers = descriptions = new String[0];
        }
        // The title comes from the topic list of basic_geo_main, indexed by the same selection.
        titleView.setText(basic_geo_main.titles[basic_geo_main.selectedTopic]);
        userAnswers = new String[questions.length];
        // "" marks an unanswered question; highlightAnswers and getIntent both see this value
        // until a pick is made.
        Arrays.fill(userAnswers, "");

        // Each level is a block of ten: level 0 covers indexes 0 to 9, and level 3 covers 30 to
        // 39.
        questionIndex = basic_geo_level.selectedLevel * 10;
        pageLimit = questionIndex + 9;
        showQuestion();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }

    /**
     * Overridden as in eco_one_quiz: the result screen's intent with the current page's ten
     * questions and answers, keyed 1 to 10.
     */
    @Override
    public Intent getIntent() {
        Intent intentUserAnswers = new Intent(this, ResultActivity.class);
        // Before onCreate has set the arrays, an intent with no extras is returned.
        if (questions == null || userAnswers == null) return intentUserAnswers;
        // Finds the start of the page that holds the last question. At the end of level 0
        // questionIndex is 9, and (9 - 1) / 10 * 10 = 0; at the end of level 1 it is 19, giving
        // 10. Integer division does the rounding down.
        int index = (questionIndex - 1) / 10 * 10;
        // Stops after ten entries or at the end of the arrays, whichever comes first.
        for (int i = 1; i <= 10 && index < questions.length; i++, index++) {
            intentUserAnswers.putExtra("QUESTIONS" + i, questions[index]);
            intentUserAnswers.putExtra("OPTION_A" + i, optionsA[index]);
            intentUserAnswers.putExtra("OPTION_B" + i, optionsB[index]);
            intentUserAnswers.putExtra("OPTION_C" + i, optionsC[index]);
            intentUserAnswers.putExtra("OPTION_D" + i, optionsD[index]);
            intentUserAnswers.putExtra("CORRECT_ANSWERS" + i, correctAnswers[index]);
            intentUserAnswers.putExtra("DESCRIPTIONS" + i, descriptions[index]);
            intentUserAnswers.putExtra("USER_ANSWERS" + i, userAnswers[index]);
        }
        return intentUserAnswers;
    }

    @Override
    public void onBackPressed() {
        // Clears the static state before leaving so the next page starts from zero, then opens the
        // level list and lets the default handling close this screen.
        resetQuizState();
        stopSpeaking();
        startActivity(new Intent(getApplicationContext(), basic_geo_level.class));
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        // Icons are drawn from the stored settings each time invalidateOptionsMenu rebuilds the
        // menu.
        menu.findItem(R.id.menu_tts).setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.speach_on : R.drawable.speach_off);
        menu.findItem(R.id.menu_sound).setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menu_ratingdialog) {
            // Opens the store page named in a string resource.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.my_market_link))));
            return true;
        }
        if (id == R.id.menu_tts) {
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);
            // enabled holds the old value: turning speech off stops it, and turning it on reads
            // the current question at once.
            if (enabled) stopSpeaking(); else speakQuestion();
            item.setIcon(enabled ? R.drawable.speach_off : R.drawable.speach_on);
            return true;
        }
        if (id == R.id.menu_sound) {
            boolean newState = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, newState);
            // Muting goes through the volume, so the players stay ready.
            setSoundVolume(newState ? 1f : 0f);
            item.setIcon(newState ? R.drawable.sound_on : R.drawable.sound_off);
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
        // Speech stops, and the sounds and banner pause, when the screen leaves the foreground;
        // nothing here restarts the sound players.
        if (textToSpeech != null && textToSpeech.isSpeaking()) textToSpeech.stop();
        if (correctSound != null && correctSound.isPlaying()) correctSound.pause();
        if (wrongSound != null && wrongSound.isPlaying()) wrongSound.pause();
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
        // Runs on the first start as well as on every return from the background.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            // After an answer the explanation is read again rather than the question.
            String textToSpeak = answerShown ? explanationView.getText().toString() : getSpeechText();
            textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onDestroy() {
        // Players are released and set to null so the null checks elsewhere skip them; speech is
        // stopped before shutdown.
        super.onDestroy();
        if (correctSound != null) {
            correctSound.release();
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }
        if (adView != null) adView.destroy();
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
