/*
 * Runs one ten-question multiple-choice page of a Hindi quiz: it shows a question, takes a tap on
 * one of four options, scores it, colours the chosen and correct options, and reveals the correct
 * answer or an explanation. The active bank is seven parallel arrays picked in onCreate from the
 * selected subject, and the page starts at the selected level times ten, so questionIndex walks
 * from that start up to pageLimit. Progress lives in static counters and flags that onCreate and
 * back navigation reset. Next is refused until checkAnswer sets answered, and after the last
 * question getIntent packs the page and the user's choices into extras for ResultActivity. Sound
 * effects, Hindi text-to-speech, bookmarks in SharedPreferences, sharing, error reports by email
 * and a banner ad all work from the same current question.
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

public class eco_one_quiz extends AppCompatActivity {

    // ---------------- Variables ----------------
    private FrameLayout adContainer;
    /**
     * Created in onCreate and kept hidden inside adContainer until the AdListener reports a loaded
     * ad; paused, resumed and destroyed with the activity lifecycle.
     */
    private AdView adView;
    /**
     * Loaded once in onCreate; questionAnimation replays on every new question and
     * explanationInAnimation each time an answer is checked.
     */
    Animation explanationInAnimation, questionAnimation;
    /**
     * The active question bank as parallel arrays: entry i of each array belongs to the same
     * question, and every method indexes them with questionIndex. onCreate points them at a
     * subject's arrays or at one shared empty array.
     */
    String[] questions, optionsA, optionsB, optionsC, optionsD, correctAnswers, descriptions;
    /**
     * Stays null if construction throws in onCreate, which is why most callers test it before use.
     */
    private TextToSpeech textToSpeech;

    // UI Components
    TextView questionView, optionAView, optionBView, optionCView, optionDView, titleView, explanationView;
    Button whatsappButton,emailButton, bookmarkButton;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    MediaPlayer correctSound, wrongSound;
    /**
     * Holds the letter chosen for each question, or "" while unanswered, with one slot per entry
     * of questions; getIntent sends it to the results screen.
     */
    private String[] userAnswers;
    /**
     * Public static, so these values outlive this instance and are shared by every instance of the
     * class; onCreate and onBackPressed set them back to their starting values. answered is 0 or
     * 1, and pageLimit is the index of the last question on the current page.
     */
    public static int answered = 0, pageLimit = 0, correctCount = 0, wrongCount = 0, questionIndex = 0;
    public static int questionNumber = 1;
    /**
     * Tells onResume whether to re-read the explanation or the question after the activity comes
     * back to the foreground.
     */
    private boolean answerShown = false;

    // ---------------- Questions ----------------

    // Subject 1, level 1 (the first batch of ten). The other subjects and levels have no
    // questions here yet.
    String[] subjectOneQuestions = {
            "भारतीय अर्थव्यवस्था किस प्रकार की अर्थव्यवस्था है?",
            "भारत में योजना आयोग के स्थान पर किस संस्था का गठन किया गया?",
            "नीति आयोग की स्थापना कब हुई?",
            "सकल घरेलू उत्पाद (GDP) में हिस्सेदारी के आधार पर भारतीय अर्थव्यवस्था का सबसे बड़ा क्षेत्र कौन-सा है?",
            "भारत में सबसे अधिक लोगों को रोजगार किस क्षेत्र में मिलता है?",
            "भारत में उदारीकरण, निजीकरण और वैश्वीकरण की नई आर्थिक नीति किस वर्ष लागू हुई?",
            "भारत की पहली पंचवर्षीय योजना कब शुरू हुई?",
            "भारत में 'हरित क्रांति' का संबंध किससे है?",
            "भारत में 'श्वेत क्रांति' का संबंध किससे है?",
            "भारत में वस्तु एवं सेवा कर (GST) कब लागू हुआ?"
    };
    /**
     * The four option columns, the answer letters and the descriptions must all have the same
     * length and order as subjectOneQuestions, because each is read at the same index.
     */
    String[] subjectOneOptionsA = {"पूँजीवादी", "वित्त आयोग", "1 जनवरी, 2015", "प्राथमिक क्षेत्र", "कृषि", "1985", "1947", "दुग्ध उत्पादन", "दूध उत्पादन", "1 अप्रैल, 2017"};
    String[] subjectOneOptionsB = {"समाजवादी", "नीति आयोग", "15 मार्च, 1950", "द्वितीयक क्षेत्र", "उद्योग", "1991", "1950", "खाद्यान्न उत्पादन", "अंडा उत्पादन", "1 जुलाई, 2017"};
    String[] subjectOneOptionsC = {"मिश्रित", "राष्ट्रीय विकास परिषद", "26 जनवरी, 2014", "तृतीयक (सेवा) क्षेत्र", "सेवा", "1995", "1951", "मत्स्य उत्पादन", "कपास उत्पादन", "1 जनवरी, 2018"};
    String[] subjectOneOptionsD = {"साम्यवादी", "भारतीय रिज़र्व बैंक", "1 अप्रैल, 2016", "इनमें से कोई नहीं", "खनन", "2000", "1956", "तिलहन उत्पादन", "मछली उत्पादन", "8 नवंबर, 2016"};
    /**
     * Each entry is the letter "a" to "d" of the correct option; checkAnswer and highlightAnswers
     * compare it with the tapped letter, and getCorrectOptionText maps it back to the option text.
     */
    String[] subjectOneAnswers = {"c", "b", "a", "c", "a", "b", "c", "b", "a", "b"};
    /**
     * "_" marks a question with no explanation; checkAnswer then shows the correct option's text
     * instead, and speakFeedback reads a fixed notice.
     */
    String[] subjectOneDescriptions = {"_", "_", "_", "_", "_", "_", "_", "_", "_", "_"};

    // ---------------- UI Interaction & Features ----------------

    private void shareOnWhatsapp(View view) {
        // The share text is read from the on-screen views rather than the arrays, so it matches
        // exactly what the user currently sees.
        String message = questionView.getText() + "\n[A] " + optionAView.getText() +
                "\n[B] " + optionBView.getText() + "\n[C] " + optionCView.getText() +
                "\n[D] " + optionDView.getText() + "\n\n" + getString(R.string.share_app_link);

        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        // Setting the package limits the chooser to a single app; if that app is missing,
        // startActivity throws ActivityNotFoundException, which the catch below turns into a
        // toast.
        whatsappIntent.setPackage("com.whatsapp");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            startActivity(whatsappIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each option's click handler passes its own letter, so checkAnswer only ever receives "a",
     * "b", "c" or "d".
     */
    private void onOptionAClick(View view) { checkAnswer("a"); }
    private void onOptionBClick(View view) { checkAnswer("b"); }
    private void onOptionCClick(View view) { checkAnswer("c"); }
    private void onOptionDClick(View view) { checkAnswer("d"); }

    /**
     * Runs from the MobileAds initialization callback, so the request goes out only after the SDK
     * is ready.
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
        // Setting the volume to zero leaves the players prepared, so turning sound back on only
        // has to raise the volume; playSound also checks the setting before it starts a player.
        if (correctSound != null) correctSound.setVolume(0f, 0f);
        if (wrongSound != null) wrongSound.setVolume(0f, 0f);
    }

    private void restoreSoundVolume() {
        if (correctSound != null) correctSound.setVolume(1f, 1f);
        if (wrongSound != null) wrongSound.setVolume(1f, 1f);
    }

    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            // Rebuilding the options menu runs onCreateOptionsMenu again, which redraws the speech
            // and sound icons from the stored settings.
            invalidateOptionsMenu();
        }
    }

    private void stopSpeakingOnly() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void playSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;

        // Each player is created once and reused; start on a player that has finished plays the
        // clip again from the beginning.
        MediaPlayer mp = isCorrect ? correctSound : wrongSound;
        if (mp != null) mp.start();
    }

    private void speakQuestion() {
        if (textToSpeech != null) {
            String textToSay = getSpeechText();
            // QUEUE_FLUSH drops anything still being spoken, so a new question always cuts off the
            // previous one.
            textToSpeech.speak(textToSay, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }
    private void speakFeedback(boolean isCorrect, String description) {
        if (ThemeSettings.isTtsEnabled(this)) {
            String feedback = isCorrect ? "Correct answer. " : "Wrong answer. ";
            // The "_" placeholder means there is no explanation, so a fixed notice is read after
            // the verdict instead of the description.
            String explanation = description.equals("_") ? feedback + "व्याख्या उपलब्ध नहीं।" : feedback + "व्याख्या: " + description;
            // The longest suffix is replaced first because "-I" also matches the start of "-II"
            // and "-III"; "भाग-III" becomes "भागThree", whereas doing "-I" first would give
            // "भागOneII".
            explanation = explanation.replace("-III", "Three").replace("-II", "Two").replace("-I", "One");
            textToSpeech.speak(explanation, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * Resets the shared statics to their starting state; onCreate then overwrites questionIndex
     * and pageLimit from the chosen level.
     */
    private void resetQuizState() {
        answered = 0;
        pageLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;
    }

    private void bookmarkQuestion() {
        // Guards the array reads below; with an empty bank or an index past the end, nothing is
        // saved.
        if (questionIndex >= questions.length) return;
        // Save question to SharedPreferences with unique key based on timestamp
        SharedPreferences sharedPref = getSharedPreferences(getString(R.string.SHARED_PREFS), MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        long timestamp = System.currentTimeMillis();
        // The current time in milliseconds makes the key distinct between bookmarks, and each
        // field is stored under that key plus a field suffix taken from string resources.
        String uniqueKey = getString(R.string.BOOKMARK_QUESTION) + timestamp;

        editor.putString(uniqueKey, questions[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_A), optionsA[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_B), optionsB[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_C), optionsC[questionIndex]);
        editor.putString(uniqueKey + getString(R.string.OPTION_D), optionsD[questionIndex]);
        // The correct answer is stored as the option text, not the letter, so the saved entry
        // reads on its own.
        editor.putString(uniqueKey + getString(R.string.CORRECT_OPTION), getCorrectOptionText(questionIndex));
        editor.putString(uniqueKey + getString(R.string.DESCRIPTION), descriptions[questionIndex]);
        editor.apply();

        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // The button stays disabled until onNextClick moves on and re-enables it, which keeps the
        // same question from being saved twice from one view.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.questionMarked));
    }
    // ---------------- Quiz Logic Functions ----------------

    private void disableOptions() {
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
        // Both icons read the stored setting, not a local flag, so they follow changes made
        // through the menu or the settings dialog.
        item.setIcon(ThemeSettings.isSoundEnabled(this) ? R.drawable.sound_on : R.drawable.sound_off);
    }

    private void updateSpeechIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isTtsEnabled(this) ? R.drawable.speach_on : R.drawable.speach_off);
    }

    private void showQuestion() {
        // With an empty bank, or a level whose start lies past the end, nothing is drawn and the
        // views keep their layout text.
        if (questionIndex < questions.length) {
            questionView.setText(questions[questionIndex]);
            optionAView.setText(optionsA[questionIndex]);
            optionBView.setText(optionsB[questionIndex]);
            optionCView.setText(optionsC[questionIndex]);
            optionDView.setText(optionsD[questionIndex]);
            optionALayout.setBackgroundResource(R.drawable.button_normal);
            optionBLayout.setBackgroundResource(R.drawable.button_normal);
            optionCLayout.setBackgroundResource(R.drawable.button_normal);
            optionDLayout.setBackgroundResource(R.drawable.button_normal);
            // A slot that already holds a letter gets its colours back; a fresh question's slot is
            // "", so it stays plain.
            if (userAnswers != null && questionIndex >= 0 && questionIndex < userAnswers.length) {
                if (!userAnswers[questionIndex].isEmpty()) {
                    highlightAnswers(userAnswers[questionIndex]);
                }
            }

            // Refreshes the menu icons for the new question.
            invalidateOptionsMenu();
        }
    }

    // ---------------- Utility Functions ----------------

    private AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Converts the screen width to density-independent pixels for the adaptive banner; for
        // example 1080 px at density 2.75 gives 392 dp after truncation.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String getSpeechText() {
        // Both resource strings are used as regular expressions by replaceAll and are removed from
        // the question text before the options are appended.
        String text = questionView.getText().toString()
                .replaceAll(getString(R.string.question_number), "")
                .replaceAll(getString(R.string.speech_remove_pattern), "")
                .trim() +
                ". Option A: " + optionAView.getText().toString() +
                ". Option B: " + optionBView.getText().toString() +
                ". Option C: " + optionCView.getText().toString() +
                ". Option D: " + optionDView.getText().toString();

        // "II" is replaced before "-I" so that "-II" becomes "-Two" instead of "OneI"; the word
        // "Option" is unaffected because it has no hyphen or capital I.
        return text.replace("II", "Two").replace("-I", "One");
    }

    /**
     * Maps the answer letter at that index to its option text; a letter outside "a" to "d" gives
     * "".
     */
    private String getCorrectOptionText(int index) {
        switch (correctAnswers[index]) {
            case "a": return optionsA[index];
            case "b": return optionsB[index];
            case "c": return optionsC[index];
            case "d": return optionsD[index];
            default: return "";
        }
    }

    private void checkAnswer(String selected) {
        // Taps on an empty or exhausted bank are ignored, so the arrays are never read out of
        // range.
        if (questionIndex >= questions.length) return;
        stopSpeakingOnly();

        // When the description is "_", the panel shows the correct option instead; for the first
        // question, answer "c" gives the text of option C.
        String description = descriptions[questionIndex];
        if (description.equals("_")) {
            String correctOptionText = getCorrectOptionText(questionIndex);
            explanationView.setText("सही उत्तर :-\n" + correctOptionText);
        }else {
            explanationView.setText("व्याख्या :-\n" + descriptions[questionIndex]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(explanationInAnimation);

        boolean isCorrect;
        // Only the first tap on a question updates the score, the stored choice and the enabled
        // state of the options; later taps for the same question only replay the sound and
        // recolour.
        if (answered == 0) {
            answered = 1;
            // Recording the choice lets showQuestion restore the colours if this question is drawn
            // again, and lets getIntent pass it to the results screen.
            userAnswers[questionIndex] = selected;
            isCorrect = correctAnswers[questionIndex].equals(selected);
            if (isCorrect) {
                correctCount++;
                playSound(true);
            } else {
                wrongCount++;
                playSound(false);
            }
            highlightAnswers(selected);
            // Options stay disabled until onNextClick enables them for the next question.
            disableOptions();
        } else {
            isCorrect = correctAnswers[questionIndex].equals(selected);
            playSound(isCorrect);
            highlightAnswers(selected);
        }

        answerShown = true;
        // Called after the sound so the spoken verdict follows the tap; it is silent when
        // text-to-speech is switched off.
        speakFeedback(isCorrect, description);
    }

    /**
     * Clears all four backgrounds first, so at most the chosen and the correct option are
     * coloured: with answer "c" and choice "a", A turns red and C green, while a correct choice
     * turns only that option green.
     */
    private void highlightAnswers(String selected) {
        optionALayout.setBackgroundResource(R.drawable.button_normal);
        optionBLayout.setBackgroundResource(R.drawable.button_normal);
        optionCLayout.setBackgroundResource(R.drawable.button_normal);
        optionDLayout.setBackgroundResource(R.drawable.button_normal);

        switch (selected) {
            case "a":
                optionALayout.setBackgroundResource(correctAnswers[questionIndex].equals("a") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "b":
                optionBLayout.setBackgroundResource(correctAnswers[questionIndex].equals("b") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "c":
                optionCLayout.setBackgroundResource(correctAnswers[questionIndex].equals("c") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
            case "d":
                optionDLayout.setBackgroundResource(correctAnswers[questionIndex].equals("d") ? R.drawable.button_correct : R.drawable.button_wrong);
                break;
        }

        if (!selected.equals(correctAnswers[questionIndex])) {
            switch (correctAnswers[questionIndex]) {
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
        loadBannerAd();
    }

    private void onBookmarkClick(View view) {
        bookmarkQuestion();
    }

    private void onNextClick(ActionBar supportActionBar,View view) {
        // Next only works after an answer; until then it shows a toast and the index stays put.
        if (answered != 0) {

            // Inside the page this moves one question forward; on the page's last index
            // (pageLimit) it ends the page instead.
            if (questionIndex < pageLimit) {
                questionIndex++;
                questionNumber++;
                // The denominator is fixed at 10 because every page holds ten questions.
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
                optionALayout.setBackgroundResource(R.drawable.button_normal);
                optionBLayout.setBackgroundResource(R.drawable.button_normal);
                optionCLayout.setBackgroundResource(R.drawable.button_normal);
                optionDLayout.setBackgroundResource(R.drawable.button_normal);
                // Clearing answered after showQuestion means the next tap counts as a first answer
                // and is scored.
                answered = 0;
                answerShown = false;
                questionView.startAnimation(questionAnimation);

                // With speech on, the new question is read at once; otherwise any speech still
                // running is stopped.
                if (ThemeSettings.isTtsEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeaking();
                }
            } else {
                // Last question of the page: show the results
                if (questionIndex <= pageLimit + 9) {
                    // getIntent is overridden below to build the ResultActivity intent from this
                    // page, so this opens the results and closes the quiz.
                    startActivity(getIntent());
                    finish();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * The TextToSpeech callback runs after construction finishes; the first question is read only
     * if Hindi loads and speech is switched on.
     */
    private void onTtsInit(int status) {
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
        // Guards the array read below, as in bookmarkQuestion.
        if (questionIndex >= correctAnswers.length) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] { getString(R.string.email) });
        String questionDetails = questionView.getText()+"\n[A] "+ optionAView.getText()
                +"\n[B] "+ optionBView.getText()+"\n[C] "+ optionCView.getText()
                +"\n[D] "+ optionDView.getText() +"\nAns:- "+ correctAnswers[questionIndex];
        String subject = getString(R.string.error_email_in);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // The subject and level names come from the static selections of the subject and level
        // screens, so the report names the page the question came from.
        intent.putExtra(Intent.EXTRA_TEXT, "अर्थव्यवस्था "+eco_one_main.subjectNames[eco_one_main.selectedSubject]+
                " "+eco_one_level.levelNames[eco_one_level.selectedLevel]+ "\n"+ questionDetails+"\n" +
                "\nExplain About Error:\n");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }

    // ---------------- Lifecycle & Navigation ----------------

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so it resets the state and returns to the level
        // screen in the same way.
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
        // Matches the title that onNextClick sets for later questions, as question number over 10.
        actionBar.setTitle("1/10");

        adContainer = findViewById(R.id.quiz_banner_container);
        // Hidden until onAdLoaded shows it, so a failed load takes up no space.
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
        // The banner request is made from this callback through onAdsInitialized.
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

        // Clears whatever the static counters held from an earlier quiz before this page starts.
        resetQuizState();

        float size = ThemeSettings.getFontSize(this);
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionAView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionBView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionCView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionDView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        // Both players are created before the volume is set, so the current sound setting applies
        // from the start.
        correctSound = MediaPlayer.create(this, R.raw.correct_answer);
        wrongSound = MediaPlayer.create(this, R.raw.wrong_answer);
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
        // The lambda captures the ActionBar so onNextClick can update the title.
        nextButton.setOnClickListener(v -> onNextClick(actionBar, v));

        try {
            // Construction is wrapped in a try so a failing speech engine leaves textToSpeech null
            // rather than ending onCreate.
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // The questions of the chosen subject; each level is one block of ten.
        if (eco_one_main.selectedSubject == 0) {
            questions = subjectOneQuestions;
            optionsA = subjectOneOptionsA;
            optionsB = subjectOneOptionsB;
            optionsC = subjectOneOptionsC;
            optionsD = subjectOneOptionsD;
            correctAnswers = subjectOneAnswers;
            descriptions = subjectOneDescriptions;
        } else {
            // Chained assignment makes all seven fields refer to one empty array, so every length
            // check sees zero and the quiz shows no question.
            questions = optionsA = optionsB = optionsC = optionsD = correctAnswers = descriptions = new String[0];
        }
        titleView.setText(eco_one_main.subjectNames[eco_one_main.selectedSubject]);

        // One slot per question, filled with "" so showQuestion can test isEmpty without null
        // checks.
        userAnswers = new String[questions.length];
        // Empty strings let showQuestion call isEmpty without null checks.
        Arrays.fill(userAnswers, "");

        // Level 0 starts at index 0, level 3 at index 30; the page ends nine questions later.
        questionIndex = eco_one_level.selectedLevel * 10;
        // Level 0 gives index 0 to 9 and level 3 gives 30 to 39; the first question shown is
        // questionIndex itself.
        pageLimit = questionIndex + 9;
        showQuestion();
    }

    @Override
    public Intent getIntent() {
        Intent intentUserAnswers = new Intent(this, ResultActivity.class);
        // Integer division rounds down to the page start; called on the last index of level 0,
        // index 9 gives 8 / 10 * 10 = 0, and index 39 in level 3 gives 30.
        int index = (questionIndex - 1) / 10 * 10;

        // Overrides Activity.getIntent, so any caller on this activity gets this newly built
        // result intent rather than the launching one.
        if (questions == null || optionsA == null || optionsB == null || optionsC == null || optionsD == null
                || correctAnswers == null || descriptions == null || userAnswers == null) {
            Log.e("getIntent", "One or more arrays are null.");
            return intentUserAnswers;
        }

        // Keys are numbered 1 to 10, such as "QUESTIONS1" and "USER_ANSWERS1"; the loop stops
        // early when the index passes the end of any array, leaving fewer numbered extras.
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
            // The post-increment moves to the next question only after all eight extras for this
            // one are added.
            intentUserAnswers.putExtra("USER_ANSWERS" + i, userAnswers[index++]);
        }
        return intentUserAnswers;
    }

    @Override
    public void onBackPressed() {
        // Clears the same shared state as resetQuizState, so the next visit to the quiz starts
        // from zero.
        answered = 0;
        pageLimit = 0;
        correctCount = 0;
        wrongCount = 0;
        questionIndex = 0;
        questionNumber = 1;

        stopSpeakingOnly();
        // Opens the level screen before super.onBackPressed finishes this activity.
        startActivity(new Intent(getApplicationContext(), eco_one_level.class));
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.option_menu, menu);
        MenuItem ttsItem = menu.findItem(R.id.menu_tts);
        updateSpeechIcon(ttsItem);
        MenuItem soundItem = menu.findItem(R.id.menu_sound);
        updateSoundIcon(soundItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The players are released and set to null so that later null checks in the other methods
        // skip them.
        super.onDestroy();

        // Release sound players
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

        // stop ends the current speech and shutdown frees the engine; the field is not cleared
        // afterward.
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
            myAppLinkToMarket.setData(Uri.parse(getString(R.string.my_market_link)));
            startActivity(myAppLinkToMarket);
            return true;
        }

        if (id == R.id.menu_tts) {
            // The old value is read first: if speech was on, it is now off and speaking stops; if
            // it was off, the current question is read.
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
            // Sound is switched on or off by the volume of the existing players rather than by
            // releasing them, so switching back is immediate.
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

        // Speech is stopped only in onPause; onStop pauses the players and the ad again but does
        // not touch speech.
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

        // Re-speak current text when returning to foreground
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String textToSpeak;
            // After an answer the explanation panel text is read again; before one, the question
            // and options are read.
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

        // Pauses the players and the ad again for the stopped state; onResume resumes the ad but
        // not the players.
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
