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

public class july_24_quiz extends androidx.appcompat.app.c_2 {

    public static int currentIndex;
   public static int batchEnd;

    private String[] userAnswers;

    public static int correctCount;
    public static int wrongCount;
    public static int questionNumber = 1;
    public static int answered;
    TextView questionView, optionATextView, optionBTextView, optionCTextView, optionDTextView, emailButton, explanationView;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    Button nextButton, shareButton, bookmarkButton;
    Animation slideInAnimation, questionAnimation;
    MediaPlayer correctSound, wrongSound;
    private TextToSpeech textToSpeech;
    private FrameLayout adContainer;
    private AdView adView;
    private boolean hasAnswered = false;


    private void shareOnWhatsapp(View view) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        String optionA = "[A] " + optionATextView.getText();
        String optionB = "[B] " + optionBTextView.getText();
        String optionC = "[C] " + optionCTextView.getText();
        String optionD = "[D] " + optionDTextView.getText();
        String questionText = questionView.getText() + "\n" + optionA + "\n" + optionB + "\n" + optionC + "\n" + optionD + "\n\n"  + getString(R.string.linkImd);
        sendIntent.putExtra(Intent.EXTRA_TEXT, questionText);
        // The ACTION_SEND intent is bound to the WhatsApp package. If WhatsApp is not installed,
        // startActivity throws and a toast is shown instead.
        try {
            startActivity(sendIntent);
        }catch (ActivityNotFoundException exception){
            Toast.makeText(getApplicationContext(),"Whatsapp app not installed in your phone",Toast.LENGTH_SHORT).show();
        }
    }

    private void onOptionAClicked(View v) {
        selectAnswer("a");
    }

    private void onOptionBClicked(View v) {
        selectAnswer("b");
    }

    private void onOptionCClicked(View v) {
        selectAnswer("c");
    }

    private void onOptionDClicked(View v) {
        selectAnswer("d");
    }



    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }


    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
        }
    }

    private void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void playResultSound(boolean isCorrect) {
        if (!ThemeSettings.isSoundEnabled(this)) return;

        MediaPlayer sound = isCorrect ? correctSound : wrongSound;
        if (sound == null) return;

        sound.start();
    }



    private void speakQuestion() {
        if (textToSpeech != null) {
            String speech = getQuestionSpeech();
            // QUEUE_FLUSH drops any speech still queued or playing. invalidateOptionsMenu makes
            // onCreateOptionsMenu run again, so the icons follow the stored settings.
            textToSpeech.speak(speech, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    private void speakExplanation(boolean isCorrect, String explanation) {
        if (ThemeSettings.isSpeechEnabled(this)) {
            String answerPrefix = isCorrect ? "Correct answer. " : "Wrong answer. ";
            String explanationSpeech = explanation.equals("_")
                    ? answerPrefix + "व्याख्या उपलब्ध नहीं।"
                    : answerPrefix + "व्याख्या: " + explanation;
                            // Longest pattern first. "-I" is a prefix of "-II" and "-III", so
                            // running it first would turn "-III" into "OneII".
                            explanationSpeech = explanationSpeech.replace("-III", "Three"); // Roman numeral III
                            explanationSpeech = explanationSpeech.replace("-II", "Two");    // Roman numeral II
                            explanationSpeech = explanationSpeech.replace("-I", "One");
            textToSpeech.speak(explanationSpeech, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }



    /**
     * The counters are static and outlive any single activity instance. onCreate calls this before
     * the batch's start index is set.
     */
    private void resetQuizState() {
        answered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex = 0;
        questionNumber = 1;
    }

    private void saveBookmark() {
        SharedPreferences prefs = getSharedPreferences(getString(R.string.userPrefUser), MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Keys are unique only per millisecond, so two saves in the same millisecond would
        // overwrite each other. Every field of the bookmark shares this prefix with a different
        // suffix.
        String bookmarkId = getString(R.string.bookItemsKey) + System.currentTimeMillis();
        editor.putString(bookmarkId, questions[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionA_Key), quizItems[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionB_Key), quizEntries[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionC_Key), quizItems2[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_optionD_Key), options[currentIndex]);
        editor.putString(bookmarkId + getString(R.string.note_correct_answer_Key), getAnswerText(currentIndex));
        editor.putString(bookmarkId + getString(R.string.description_key), explanations[currentIndex]);
        // apply() writes to disk asynchronously, so the toast does not wait for the write.
        editor.apply();
        Toast.makeText(this, "Bookmarked!", Toast.LENGTH_SHORT).show();
        // Disabled so the same question cannot be bookmarked twice. onNextClicked re-enables it.
        bookmarkButton.setEnabled(false);
        bookmarkButton.setText(getString(R.string.bookmarkedText));
    }

    private void disableOptions() {
        optionALayout.setEnabled(false);
        optionBLayout.setEnabled(false);
        optionCLayout.setEnabled(false);
        optionDLayout.setEnabled(false);
    }

    private void setOptionClickListeners() {
        optionALayout.setOnClickListener(this::onOptionAClicked);
        optionBLayout.setOnClickListener(this::onOptionBClicked);
        optionCLayout.setOnClickListener(this::onOptionCClicked);
        optionDLayout.setOnClickListener(this::onOptionDClicked);
    }

    private void stopSpeechNow() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1, 1);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1, 1);
        }
    }

    private void updateTtsIcon(MenuItem item) {
        int iconRes = ThemeSettings.isSpeechEnabled(this)
                ? R.drawable.ic_spk_volume_on
                : R.drawable.ic_spk_volume_off;
        item.setIcon(iconRes);
    }

    // ——— UI Helpers ———
    private void showQuestion() {
        // Past the end of the question array, nothing is redrawn.
        if (currentIndex < questions.length) {
            questionView.setText(questions[currentIndex]);
            optionATextView.setText(quizItems[currentIndex]);
            optionBTextView.setText(quizEntries[currentIndex]);
            optionCTextView.setText(quizItems2[currentIndex]);
            optionDTextView.setText(options[currentIndex]);

            // Reset background before restoring any highlighting
            optionALayout.setBackgroundResource(R.drawable.onclicklayout02);
            optionBLayout.setBackgroundResource(R.drawable.onclicklayout02);
            optionCLayout.setBackgroundResource(R.drawable.onclicklayout02);
            optionDLayout.setBackgroundResource(R.drawable.onclicklayout02);

            // If user already answered, re-highlight their selection
            if (userAnswers != null
                    && currentIndex >= 0
                    && currentIndex < userAnswers.length
                    && !userAnswers[currentIndex].isEmpty()) {
                // Restores the red and green marks when a question that already has a stored
                // answer is shown again.
                highlightOptions(userAnswers[currentIndex]);
            }

            invalidateOptionsMenu();
        }


    }

    // ——— Menu Item Updaters ———
    private void updateSoundIcon(MenuItem item) {
        int iconRes = ThemeSettings.isSoundEnabled(this)
                ? R.drawable.ic_sound_unmuted
                : R.drawable.ic_sound_muted;
        item.setIcon(iconRes);
    }

    private AdSize buildAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        // Dividing pixels by density gives the width in dp that the adaptive banner needs.
        // Example: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private String getQuestionSpeech() {
        String questionText = questionView.getText().toString();
        // replaceAll treats both string resources as regular expressions, not literal text.
        questionText = questionText.replaceAll(getString(R.string.questIndex), "");
        questionText = questionText.replaceAll(getString(R.string.year_pattern), "");
        questionText = questionText.trim();
        String speech = questionText
                + ". Option A: " + optionATextView.getText().toString()
                + ". Option B: " + optionBTextView.getText().toString()
                + ". Option C: " + optionCTextView.getText().toString()
                + ". Option D: " + optionDTextView.getText().toString();
        // "II" is replaced before "-I", so "-II" becomes "-Two" and is no longer matched as "-I".
        speech = speech.replace("II", "Two"); // Replace Roman numeral II
        speech = speech.replace("-I", "One");    // Roman numeral I
        return speech;
    }

    /**
     * Returns "" for any key other than "a" to "d".
     */
    private String getAnswerText(int index) {
        switch (answerKeys[index]) {
            case "a": return quizItems[index];
            case "b": return quizEntries[index];
            case "c": return quizItems2[index];
            case "d": return options[index];
            default: return "";
        }
    }

    private void selectAnswer(String optionKey) {
        // 1) बोलती हुई TTS को रोकें
        stopSpeechNow();

        // 2) यहाँ explanationView.setText(...) करें

        String explanation = explanations[currentIndex];
        // "_" marks a question with no explanation, so the correct option's text is shown instead.
        if (explanation.equals("_")) {
            String answer = getAnswerText(currentIndex);
            explanationView.setText("सही उत्तर :-\n" + answer);
        } else {
            explanationView.setText("व्याख्या :-\n" + explanations[currentIndex]);
        }
        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(slideInAnimation);


        boolean isCorrect;

        // Only the first pick on a question is stored in userAnswers and counted. Any later call
        // just replays the sound and highlight without changing the score.
        if (answered == 0) {
            answered = 1;
        userAnswers[currentIndex] = optionKey;
        isCorrect = answerKeys[currentIndex].equals(optionKey);
        if (isCorrect) {
            correctCount++;
            playResultSound(true);
        } else {
            wrongCount++;
            playResultSound(false);
        }
        highlightOptions(optionKey);
        // Options stay disabled until Next re-enables them.
        disableOptions();
}else {
            isCorrect = answerKeys[currentIndex].equals(optionKey);
            playResultSound(isCorrect);
            highlightOptions(optionKey);
        }
        hasAnswered = true;

        // 3) explanation को TTS से speak करें
        speakExplanation(isCorrect, explanation);
    }

    /**
     * All four options are reset first. The pick turns green if it matches answerKeys and red
     * otherwise, and on a wrong pick the correct option is also turned green.
     */
    private void highlightOptions(String selectedOption) {
        optionALayout.setBackgroundResource(R.drawable.onclicklayout02);
        optionBLayout.setBackgroundResource(R.drawable.onclicklayout02);
        optionCLayout.setBackgroundResource(R.drawable.onclicklayout02);
        optionDLayout.setBackgroundResource(R.drawable.onclicklayout02);

        switch (selectedOption) {
            case "a": (answerKeys[currentIndex].equals("a") ? optionALayout : optionALayout).setBackgroundResource(answerKeys[currentIndex].equals("a") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
            case "b": (answerKeys[currentIndex].equals("b") ? optionBLayout : optionBLayout).setBackgroundResource(answerKeys[currentIndex].equals("b") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
            case "c": (answerKeys[currentIndex].equals("c") ? optionCLayout : optionCLayout).setBackgroundResource(answerKeys[currentIndex].equals("c") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
            case "d": (answerKeys[currentIndex].equals("d") ? optionDLayout : optionDLayout).setBackgroundResource(answerKeys[currentIndex].equals("d") ? R.drawable.correctbgc_new : R.drawable.wrongbgc_new); break;
        }

        if (!selectedOption.equals(answerKeys[currentIndex])) {
            switch (answerKeys[currentIndex]) {
                case "a": optionALayout.setBackgroundResource(R.drawable.correctbgc_new); break;
                case "b": optionBLayout.setBackgroundResource(R.drawable.correctbgc_new); break;
                case "c": optionCLayout.setBackgroundResource(R.drawable.correctbgc_new); break;
                case "d": optionDLayout.setBackgroundResource(R.drawable.correctbgc_new); break;
            }
        }
    }


    private void onAdInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }


    private void onBookmarkClicked(View v) {
        saveBookmark();
    }

    private void onNextClicked(androidx.appcompat.app.a_2 actionBar, View v) {
        // 1) currentIndex की सीमा?
        boolean inBounds = currentIndex < batchEnd;

        // 2) अब अगर in-bounds हैं और answered == 1 है, तभी अगला प्रश्न लोड करें
        if (inBounds) {
            // batchEnd is the index of the batch's tenth question, so Next advances only while
            // currentIndex is below it. answered stays 0 until an option is picked, so an
            // unanswered question cannot be skipped.
            if (answered != 0) {
                currentIndex++;
                questionNumber++;
                // The counter text is questionNumber over ten, e.g. "2/10" after the first Next.
                actionBar.v(questionNumber + "/10");

                // Hide the explanation layout
                explanationLayout.setVisibility(View.INVISIBLE);
                // Clear the explanation
                explanationView.setText("");

                // Re-enable every option so the next question is interactive
                optionALayout.setEnabled(true);
                optionBLayout.setEnabled(true);
                optionCLayout.setEnabled(true);
                optionDLayout.setEnabled(true);
                bookmarkButton.setEnabled(true);
                bookmarkButton.setText(getString(R.string.bookmarkText));

                // Show the next question
                showQuestion();


                // Clear any red/green background on options
                optionALayout.setBackgroundResource(R.drawable.onclicklayout02);
                // Cleared after showQuestion, which re-highlights any stored answer. answered is
                // then reset to 0 below, and selectAnswer only records and counts a pick while it
                // is 0.
                optionBLayout.setBackgroundResource(R.drawable.onclicklayout02);
                optionCLayout.setBackgroundResource(R.drawable.onclicklayout02);
                optionDLayout.setBackgroundResource(R.drawable.onclicklayout02);

                // Reset answered flag so that this next question can capture answers
                answered = 0;

                // Slide-in question animation and TTS
                questionView.startAnimation(questionAnimation);
                if (ThemeSettings.isSpeechEnabled(this)) {
                    speakQuestion();
                } else {
                    stopSpeaking();
                }
            } else {

                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();
            }
            }else {
            // Reached on the batch's last question. Once it is answered, the result screen opens
            // through the overridden getIntent() and this activity finishes.
            if (answered != 0) {
            batchEnd = batchEnd + 9;
              if (currentIndex <= batchEnd) {
                  startActivity(getIntent());
                  finish();
              }
            }else{

                Toast.makeText(getApplicationContext(), "Choose Your Answer", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * The TTS engine is ready only after this callback, so the first question is spoken here
     * rather than in onCreate. If Hindi data is missing or unsupported, nothing is spoken.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                if (ThemeSettings.isSpeechEnabled(this)) {
                    speakQuestion();
                }
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void onEmailClicked(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.emailAddress)});
        String optionA = "[A] " + optionATextView.getText();
        String optionB = "[B] " + optionBTextView.getText();
        String optionC = "[C] " + optionCTextView.getText();
        String optionD = "[D] " + optionDTextView.getText();
        // The answer is sent as its key letter, e.g. "Ans:- b", not as the option text.
        String questionText = questionView.getText() + "\n" + optionA + "\n" + optionB + "\n" + optionC + "\n" + optionD + "\n" + "Ans:-" + " " + answerKeys[currentIndex];
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        // The body is prefixed with the label of the list entry this batch came from.
        emailIntent.putExtra(Intent.EXTRA_TEXT, " " + july_24_main.dateLabels[july_24_main.clickedIndex] + " " + "\n" + questionText + "\n\n" + "Explain About Error:" + "\n");
        startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
    }

    @Override
    public boolean b0() {
        onBackPressed();
        return true;
    }
    /**
     * Overridden so every getIntent() call, including startActivity(getIntent()) in onNextClicked,
     * builds a fresh ResultActivity intent rather than returning the intent that started this
     * activity.
     */
    @Override
    public Intent getIntent() {
        Intent intent = new Intent(this, ResultActivity.class);
        // Rounds down to the first index of the batch holding the last question. Example:
        // currentIndex 19 gives (18 / 10) * 10 = 10, currentIndex 9 gives 0, and currentIndex 0
        // also gives 0 because integer division truncates -1 / 10 toward zero. Extras are then
        // keyed 1 to 10 (QUESTIONS1 to QUESTIONS10), and the loop stops early once startIndex
        // passes the end of any array, so a short final batch yields fewer keys.
        int startIndex = ((currentIndex - 1) / 10) * 10; // Calculate start index of the batch

        // Ensure that arrays are not null
        if (questions != null && quizItems != null && quizEntries != null && quizItems2 != null && options != null && answerKeys != null && explanations != null && userAnswers != null) {
            // Loop through the batch (10 items)
            for (int i = 1; i <= 10; i++) {
                // Ensure bounds are within the array length
                if (startIndex >= questions.length || startIndex >= quizItems.length || startIndex >= quizEntries.length || startIndex >= quizItems2.length || startIndex >= options.length || startIndex >= answerKeys.length || startIndex >= explanations.length || startIndex >= userAnswers.length) {
                    Log.w("getIntent", "Array lengths are not as expected.");
                    break; // Avoids out-of-bounds access
                }

                // Add the data to intent
                intent.putExtra("QUESTIONS" + i, questions[startIndex]);
                intent.putExtra("OPTION_A" + i, quizItems[startIndex]);
                intent.putExtra("OPTION_B" + i, quizEntries[startIndex]);
                intent.putExtra("OPTION_C" + i, quizItems2[startIndex]);
                intent.putExtra("OPTION_D" + i, options[startIndex]);
                intent.putExtra("CORRECT_ANSWERS" + i, answerKeys[startIndex]);
                intent.putExtra("DESCRIPTIONS" + i, explanations[startIndex]);
                intent.putExtra("USER_ANSWERS" + i, userAnswers[startIndex]);

                startIndex++; // Move to the next index in the batch
            }
        } else {
            Log.e("getIntent", "One or more arrays are null.");
        }

        return intent;
    }

    @Override
    public void onBackPressed() {
        // The static counters would otherwise carry over into the next quiz opened from the list.
        answered = 0;
        batchEnd = 0;
        correctCount = 0;
        wrongCount = 0;
        currentIndex=0;
        questionNumber=1;
        stopSpeechNow();
        startActivity(new Intent(getApplicationContext(), july_24_main.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        androidx.appcompat.app.a_2 actionBar = T(); actionBar.q(2131493004); T().s(true);
        actionBar.v("1/10");
        adContainer = findViewById(R.id.banner_container1);

        // Kept hidden until onAdLoaded; a failed load leaves it hidden.
        adContainer.setVisibility(View.GONE);

        adView = new com.google.android.gms.ads.AdView(this);
        String placedAdId = getString(R.string.latest_BannerAd);
        adView.setAdUnitId(placedAdId);
        AdSize adSize = buildAdSize();
        adView.setAdSize(adSize);
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                String onFailed = "Loading banner is failed";
                Log.d("Banner", onFailed);
                adContainer.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                String onLoaded = "Banner is loaded";
                Log.d("Banner", onLoaded);
                adContainer.setVisibility(View.VISIBLE);
            }
        });

        // The banner is requested only after the Mobile Ads SDK reports that initialization is
        // complete.
        MobileAds.initialize(this, this::onAdInitialized);



        // Initialize views
        questionView = findViewById(R.id.question_500);
        optionATextView = findViewById(R.id.option_a_text_view);
        optionBTextView = findViewById(R.id.option_b_text_view);
        optionCTextView = findViewById(R.id.option_c_text_view);
        optionDTextView = findViewById(R.id.option_d_text_view);
        emailButton = findViewById(R.id.share);
        explanationView = findViewById(R.id.solution_tv);
        optionALayout = findViewById(R.id.option_a_layout);
        optionBLayout = findViewById(R.id.option_b_layout);
        optionCLayout = findViewById(R.id.option_c_layout);
        optionDLayout = findViewById(R.id.option_d_layout);
        explanationLayout = findViewById(R.id.solution_layout);
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);


        // Reset state
        resetQuizState();


        float size = ThemeSettings.getFontSize(this);
        // सभी TextView पर लागू करें
        questionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionATextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionBTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionCTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        optionDTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        explanationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);

        bookmarkButton = findViewById(R.id.bookmark_button);
        shareButton = findViewById(R.id.social_share);
        nextButton = findViewById(R.id.next_500);

        if (questionView == null || optionATextView == null || optionBTextView == null || optionCTextView == null || optionDTextView == null || emailButton == null || explanationView == null || nextButton == null || shareButton == null || bookmarkButton == null) {
            Log.e("InitializationError", "solution TextView is null");
        }

        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.popcorrect);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.buzzer);
        }

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_1);
        slideInAnimation = AnimationUtils.loadAnimation(this, R.anim.animation_2);

        questionView.startAnimation(questionAnimation);

        // Click listeners
        setOptionClickListeners();


        bookmarkButton.setOnClickListener(this::onBookmarkClicked);

        // One slot per question, filled with "" so showQuestion can test isEmpty without null
        // checks. An empty slot means the question is not yet answered.
        userAnswers = new String[questions.length];
        Arrays.fill(userAnswers, "");

        if (ThemeSettings.isSoundEnabled(this)) {
            unmuteSounds();
        } else {
            // Volume 0 keeps the players loaded, so a later toggle can unmute them.
            muteSounds();
        }

        nextButton.setOnClickListener(v -> onNextClicked(actionBar, v));

        // TextToSpeech setup
        try {
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        emailButton.setOnClickListener(this::onEmailClicked);

        shareButton.setOnClickListener(this::shareOnWhatsapp);

        // Each list entry maps to a block of ten questions: entry 0 starts at index 0, entry 3 at
        // index 30.
        currentIndex = july_24_main.clickedIndex;
        if (currentIndex != 0) {
            currentIndex = currentIndex * 10;
        }

        questionView = findViewById(R.id.question_500);

        showQuestion();

        // Must follow the assignment of currentIndex, since resetQuizState left batchEnd at 0.
        // Example: a start of 30 gives batchEnd 39, covering questions 30 to 39.
        batchEnd = currentIndex + 9;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem ttsItem = menu.findItem(R.id.speak_question);
        updateTtsIcon(ttsItem);
        MenuItem muteItem = menu.findItem(R.id.muted);
        updateSoundIcon(muteItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Players are nulled after release so the null checks elsewhere skip them.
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
        // stop ends any speech still playing before shutdown frees the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.full_version) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.linkImd)));
            startActivity(browserIntent);
            return true;
        } else if (id == R.id.speak_question) {
            // उच्चारण टॉगल
            boolean newSpeakState = !ThemeSettings.isSpeechEnabled(this);
            // Flips the stored setting, then speaks the current question or stops speech to match.
            ThemeSettings.setSpeechEnabled(this, newSpeakState);
            if (newSpeakState) {
                speakQuestion();
            } else {
                stopSpeaking();
            }
            updateTtsIcon(item);
            return true;
        } else if (id == R.id.muted) {
            // साउंड म्यूट / अनम्यूट
            boolean newMute = !ThemeSettings.isSoundEnabled(this);
            // newMute holds the new sound-enabled value, not a mute flag: true unmutes both
            // players.
            ThemeSettings.setSoundEnabled(this, newMute);
            if (newMute) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
            return true;

        } else if (id == R.id.action_font_size) {
            SettingsDialog.showFontSizeDialog(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Speech and sounds are halted when the activity leaves the foreground. onResume starts
        // speech again from the beginning.
        super.onPause();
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
        // After an answer, the explanation text is read again instead of the question.
        if (ThemeSettings.isSpeechEnabled(this) && textToSpeech != null) {
            String textToSpeak = hasAnswered
                    ? explanationView.getText().toString()
                    : getQuestionSpeech();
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
