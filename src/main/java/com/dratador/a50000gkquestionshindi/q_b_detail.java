/*
 * Shows bookmarked quiz questions stored in the "Bookmarks" preferences file, one at a time, and
 * lets the user answer, move between bookmarks and delete them. Each bookmark is a base key whose
 * value is the question text, plus companion keys with suffixes _OptionA to _OptionD for the
 * choices, _OptionE for the correct answer text and _OptionF for an optional explanation. onCreate
 * loads the base keys into a list, and currentIndex walks that list through navigateBy. Choosing
 * an option colours all four options, plays a sound and shows the explanation. Text-to-speech
 * reads questions and feedback in Hindi when enabled in ThemeSettings, and an adaptive banner ad
 * is loaded once the ads SDK has initialised.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

public class q_b_detail extends AppCompatActivity {

    /**
     * Built in code rather than inflated, then added to adContainer, which stays hidden until the
     * listener reports a loaded ad.
     */
    private AdView adView;
    private FrameLayout adContainer;

    /**
     * Both animations are loaded once in onCreate and replayed on each navigation and answer.
     */
    Animation questionAnimation;
    Animation feedbackAnimation;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;

    private TextView questionText, optionAText, optionBText, optionCText, optionDText, explanationText;
    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, explanationLayout;
    private Button deleteButton, previousButton, nextButton;
    private SharedPreferences bookmarkPrefs;
    /**
     * Base bookmark keys only, in the order the map from getAll iterates them. currentIndex
     * indexes this list, and deleteBookmark removes entries from it in step with the stored
     * preferences.
     */
    private List<String> bookmarkKeys;
    private int currentIndex = 0;
    private TextToSpeech tts;
    /**
     * Key of the bookmark on screen, set by showBookmark and used by the delete button.
     */
    private String currentKey;
    /**
     * Last text handed to TTS, either the question with its options or the explanation. onResume
     * speaks it again.
     */
    private String speechText = "";
    /**
     * True once the explanation has been queued, so onResume picks the "description" utterance id
     * instead of "question".
     */
    private boolean speakingDescription = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_q_b_detail);

        // Hides the status bar for the whole activity.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.custom_action_bar);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Initialize ad container and ad view
        adContainer = findViewById(R.id.ad_view_container);
        // Kept GONE so no empty space is reserved before an ad arrives. onAdFailedToLoad sets it
        // back to GONE.
        adContainer.setVisibility(View.GONE);

        // Create a new ad view
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.qbdetail_banner_ad_unit_id));
        adView.setAdSize(getAdSize());

        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }
        });

        // The banner request is sent from the init callback, so no ad is requested before
        // MobileAds has finished initialising.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Initialize MediaPlayer objects
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.success);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        }

        // Initialize the UI components
        questionText = findViewById(R.id.question_text);
        optionAText = findViewById(R.id.option_A_text);
        optionBText = findViewById(R.id.option_B_text);
        optionCText = findViewById(R.id.option_C_text);
        optionDText = findViewById(R.id.option_D_text);
        explanationText = findViewById(R.id.explanation_text);

        optionALayout = findViewById(R.id.option_A_layout);
        optionBLayout = findViewById(R.id.option_B_layout);
        optionCLayout = findViewById(R.id.option_C_layout);
        optionDLayout = findViewById(R.id.option_D_layout);

        explanationLayout = findViewById(R.id.explanation_layout);
        explanationLayout.setVisibility(View.GONE); // Hide initially

        deleteButton = findViewById(R.id.delete_button);
        previousButton = findViewById(R.id.previous_button);
        // Starts disabled and is re-evaluated from currentIndex once the starting bookmark is
        // known.
        previousButton.setEnabled(false);
        nextButton = findViewById(R.id.next_button);

        // Initialize SharedPreferences
        bookmarkPrefs = getSharedPreferences("Bookmarks", MODE_PRIVATE);
        // Must run after bookmarkPrefs is assigned, because loadBookmarkKeys reads from it.
        bookmarkKeys = loadBookmarkKeys();

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_animation);
        feedbackAnimation = AnimationUtils.loadAnimation(this, R.anim.feedback_animation);

        questionText.startAnimation(questionAnimation);

        // Get the bookmark key from the intent
        Intent intent = getIntent();
        String bookmarkKey = intent.getStringExtra("bookmarkKey");

        // The screen needs a starting key. With a null or empty extra it shows a toast and closes
        // without wiring any buttons.
        if (bookmarkKey != null && !bookmarkKey.isEmpty()) {
            try {
                // TextToSpeech starts asynchronously; the Hindi voice is set and the options are
                // read only when onTtsInit is called back.
                tts = new TextToSpeech(this, this::onTtsInit);
            } catch (Exception e) {
                Log.e("TTS", "Error initializing TextToSpeech", e);
            }

            // Places the cursor on the requested bookmark so that previous and next continue from
            // it. For example, with key "k3" at position 2 of five keys, both buttons end up
            // enabled.
            currentIndex = bookmarkKeys.indexOf(bookmarkKey);
            showBookmark(bookmarkKey);
            previousButton.setEnabled(currentIndex > 0);
            nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

            nextButton.setOnClickListener(this::onNextClick);
            previousButton.setOnClickListener(this::onPreviousClick);
            deleteButton.setOnClickListener(this::onDeleteClick);
        } else {
            Toast.makeText(this, "No bookmark key provided", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
    /**
     * Ignores the status and only triggers the banner request.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // Hindi for India is requested. On missing data or an unsupported language the error
            // is logged and nothing is spoken by this callback.
            int result = tts.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                speakAllOptions();
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    /**
     * Companion entries all contain "_Option", so filtering on that substring leaves one key per
     * bookmark. A base key that itself contained "_Option" would be skipped too.
     */
    private List<String> loadBookmarkKeys() {
        List<String> keys = new ArrayList<>();
        Map<String, ?> allEntries = bookmarkPrefs.getAll();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            if (!entry.getKey().contains("_Option")) {
                keys.add(entry.getKey());
            }
        }
        return keys;
    }

    private void showBookmark(String bookmarkKey) {
        // A missing key yields an empty question rather than null.
        String bookmarkValue = bookmarkPrefs.getString(bookmarkKey, "");
        questionText.setText(bookmarkValue);
        currentKey = bookmarkKey;

        bindOptions(bookmarkKey);

        // Clears any background left on the explanation from the previous bookmark. setTextOrHide
        // sets it again when an explanation exists.
        explanationText.setBackground(null);
        speechText = buildSpeechText();
        // The order matters: "-III" is rewritten before "-II" and "-II" before "-I". Otherwise
        // "-I" would match first and turn "-III" into "oneII". The two Hindi abbreviations with a
        // dot are expanded to full words for speech.
        speechText = speechText.replaceAll("-III", "three")
                .replaceAll("-II","two")
                .replaceAll("-I", "one")
                .replaceAll("ई\\.","इसवी")
                .replaceAll("पू\\.", "पूर्व");
        // A new bookmark starts in question mode, so onResume replays the question and not an old
        // explanation.
        speakingDescription = false;
        if (ThemeSettings.isTtsEnabled(this)) {
            tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, "question");
        }
    }

    /**
     * Reads the four choices and the correct answer text. The explanation is bound separately and
     * is hidden when _OptionF is absent.
     */
    private void bindOptions(String key) {
        final String optionA = bookmarkPrefs.getString(key + "_OptionA", "");
        final String optionB = bookmarkPrefs.getString(key + "_OptionB", "");
        final String optionC = bookmarkPrefs.getString(key + "_OptionC", "");
        final String optionD = bookmarkPrefs.getString(key + "_OptionD", "");
        final String correctAnswer = bookmarkPrefs.getString(key + "_OptionE", "");
        setTextOrHide(explanationText, key + "_OptionF");

        optionAText.setText(optionA);
        optionBText.setText(optionB);
        optionCText.setText(optionC);
        optionDText.setText(optionD);


        // The listeners capture this bookmark's option and answer strings. They are replaced on
        // every call, so stale answers from an earlier bookmark are not kept.
        optionALayout.setOnClickListener(v -> onOptionAClick(optionA, correctAnswer, v));
        optionBLayout.setOnClickListener(v -> onOptionBClick(optionB, correctAnswer, v));
        optionCLayout.setOnClickListener(v -> onOptionCClick(optionC, correctAnswer, v));
        optionDLayout.setOnClickListener(v -> onOptionDClick(optionD, correctAnswer, v));
    }

    private void onOptionAClick(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionALayout);
    }

    private void onOptionBClick(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionBLayout);
    }

    private void onOptionCClick(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionCLayout);
    }

    private void onOptionDClick(String selectedAnswer, String correctAnswer, View view) {
        checkAnswer(selectedAnswer, correctAnswer, optionDLayout);
    }

    /**
     * The answer is judged by string equality between the chosen option's text and the _OptionE
     * value, not by letter. For example, options "Delhi","Agra",... with answer "Delhi" make
     * option A correct.
     */
    private void checkAnswer(String selectedAnswer, String correctAnswer, RelativeLayout selectedLayout) {
        boolean isCorrect = selectedAnswer.equals(correctAnswer);

        // Cuts off any question reading still in progress so the feedback is heard at once.
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }

        // Locks the four options after the first choice. navigateBy makes them clickable again.
        optionALayout.setClickable(false);
        optionBLayout.setClickable(false);
        optionCLayout.setClickable(false);
        optionDLayout.setClickable(false);

        // Runs for all four options before the selected one is styled, so the correct option is
        // highlighted even when the user picked a different one.
        updateOptionStyle(optionALayout, optionAText.getText().toString(), correctAnswer);
        updateOptionStyle(optionBLayout, optionBText.getText().toString(), correctAnswer);
        updateOptionStyle(optionCLayout, optionCText.getText().toString(), correctAnswer);
        updateOptionStyle(optionDLayout, optionDText.getText().toString(), correctAnswer);

        String feedbackMessage;
        // The selected layout's background is set after updateOptionStyle, so a wrong pick shows
        // wrong_option_bg over option_bg.
        if (isCorrect) {
            selectedLayout.setBackgroundResource(R.drawable.correct_option_bg);
            if (ThemeSettings.isSoundEnabled(this)) {
                correctSound.start();
            }
            feedbackMessage = "Correct Answer";
        } else {
            selectedLayout.setBackgroundResource(R.drawable.wrong_option_bg);
            if (ThemeSettings.isSoundEnabled(this)) {
                wrongSound.start();
            }
            feedbackMessage = "Wrong Answer";
        }

        explanationLayout.setVisibility(View.VISIBLE);
        explanationLayout.startAnimation(feedbackAnimation);

        if (ThemeSettings.isTtsEnabled(this)) {
            // QUEUE_FLUSH replaces any pending speech with the verdict. The explanation below is
            // queued behind it with QUEUE_ADD.
            tts.speak(feedbackMessage, TextToSpeech.QUEUE_FLUSH, null, "answerFeedback");
        }

        String explanationTextContent = explanationText.getText().toString();
        if (ThemeSettings.isTtsEnabled(this) && !explanationTextContent.isEmpty()) {
            speechText = "व्याख्या :- " + explanationTextContent;
            // Uses the same ordered numeral rewrite as showBookmark, then stores the result in
            // speechText so onResume can replay the explanation.
            speechText = speechText.replaceAll("-III", "three").replaceAll("-II","two").replaceAll("-I", "One").replaceAll("ई\\.","इसवी")
                    .replaceAll("पू\\.", "पूर्व");
            speakingDescription = true;
            tts.speak(speechText, TextToSpeech.QUEUE_ADD, null, "description");
        }
    }

    /**
     * Compares by text, so every option equal to the correct answer gets the correct background.
     * An option whose current drawable shares a constant state with correct_option_bg but is not
     * the answer is turned to wrong_option_bg; the rest fall back to option_bg.
     */
    private void updateOptionStyle(RelativeLayout optionLayout, String optionText, String correctAnswer) {
        if (optionText.equals(correctAnswer)) {
            optionLayout.setBackgroundResource(R.drawable.correct_option_bg);
        } else {
            Drawable background = optionLayout.getBackground();
            Drawable correctOptionDrawable = getResources().getDrawable(R.drawable.correct_option_bg);

            // Drawables loaded from the same resource share a ConstantState, which makes this an
            // identity check on the resource behind the background.
            if (Objects.equals(background.getConstantState(), correctOptionDrawable.getConstantState())) {
                optionLayout.setBackgroundResource(R.drawable.wrong_option_bg);
            } else {
                optionLayout.setBackgroundResource(R.drawable.option_bg);
            }
        }
        explanationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Joins the question and the four labelled options into one utterance. Whole-word Roman
     * numerals are then replaced, longest first.
     */
    private String buildSpeechText() {
        // The first regex strips a leading serial such as "Q_12. " and the second removes
        // bracketed parts. For example, "Q_12. Capital of X? [abc]" becomes "Capital of X?".
        String questionT = questionText.getText().toString().replaceAll("^Q_\\d+\\.\\s*", "").replaceAll("\\[.*?]", "").trim();
        String optionAT = optionAText.getText().toString();
        String optionBT = optionBText.getText().toString();
        String optionCT = optionCText.getText().toString();
        String optionDT = optionDText.getText().toString();
        return (questionT + ". " +
                "Option A: " + optionAT + ". " +
                "Option B: " + optionBT + ". " +
                "Option C: " + optionCT + ". " +
                "Option D: " + optionDT + ".").replaceAll("\\bIII\\b","Three").replaceAll("\\bII\\b","Two")
                .replaceAll("\\bI\\b", "One").replaceAll("ई\\.","इसवी")
                .replaceAll("पू\\.", "पूर्व");
    }

    /**
     * invalidateOptionsMenu makes the system call onCreateOptionsMenu again, which refreshes the
     * speech toggle icon.
     */
    private void speakQuestion() {
        if (tts != null) {
            String speechTextQ = buildSpeechText();
            tts.speak(speechTextQ, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Queues the question and then each non-empty option as separate utterances. The first flushes
     * the queue and the rest are appended, so they play in order A to D.
     */
    private void speakAllOptions() {
        String question = questionText.getText().toString().replaceAll("^Q_\\d+\\.\\s*", "").replaceAll("\\[.*?]", "").trim();
        String optionA = optionAText.getText().toString();
        String optionB = optionBText.getText().toString();
        String optionC = optionCText.getText().toString();
        String optionD = optionDText.getText().toString();

        if (ThemeSettings.isTtsEnabled(this)) {
            if (!question.isEmpty()) {
                tts.speak(question, TextToSpeech.QUEUE_FLUSH, null, "question");
            }
            if (!optionA.isEmpty()) {
                tts.speak("Option A: " + optionA, TextToSpeech.QUEUE_ADD, null, "optionA");
            }
            if (!optionB.isEmpty()) {
                tts.speak("Option B: " + optionB, TextToSpeech.QUEUE_ADD, null, "optionB");
            }
            if (!optionC.isEmpty()) {
                tts.speak("Option C: " + optionC, TextToSpeech.QUEUE_ADD, null, "optionC");
            }
            if (!optionD.isEmpty()) {
                tts.speak("Option D: " + optionD, TextToSpeech.QUEUE_ADD, null, "optionD");
            }
        }
    }

    /**
     * Stops speech without changing the TTS setting, then refreshes the menu icons.
     */
    private void stopTts() {
        if (tts != null) {
            tts.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Uses null as the default so that a stored empty string still counts as present and is shown,
     * while a missing key hides the view.
     */
    private void setTextOrHide(TextView textView, String key) {
        if (textView != null) {
            String text = bookmarkPrefs.getString(key, null);
            if (text != null) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.option_bg);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void onNextClick(View v) {
        navigateBy(1);
    }

    private void onPreviousClick(View v) {
        navigateBy(-1);
    }

    private void onDeleteClick(View v) {
        if (currentKey != null) {
            showDeleteDialog(currentKey);
        } else {
            Toast.makeText(this, "Bookmark key not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inflates a custom layout for the confirmation. Its delete and cancel buttons are wired after
     * show, and both close the dialog.
     */
    private void showDeleteDialog(String key) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.custom_dialog_box, null);
        TextView dialogText = dialogView.findViewById(R.id.dialog_text_delete);
        TextView dialogTitle = dialogView.findViewById(R.id.dialog_title_delete);
        Button deleteBtn = dialogView.findViewById(R.id.dialog_delete_button);
        Button cancelBtn = dialogView.findViewById(R.id.cancel_button);

        dialogTitle.setText(getString(R.string.delete_bookmark_title));
        dialogText.setText(getString(R.string.delete_bookmark_message));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets the custom layout's own shape show without
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.show();
        deleteBtn.setOnClickListener(view -> deleteAndDismiss(key, dialog, view));
        cancelBtn.setOnClickListener(view -> dismissDialog(dialog, view));
    }

    private static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void deleteAndDismiss(String key, AlertDialog dialog, View view) {
        deleteBookmark(key);
        dialog.dismiss();
    }

    /**
     * Moves the cursor by direction and redraws. A direction of 0 only reloads the current
     * bookmark, which deleteBookmark relies on.
     */
    private void navigateBy(int direction) {
        questionText.startAnimation(questionAnimation);
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        // Clickability and the animation are reset before this guard, so they change even when
        // there is nothing to show.
        if (bookmarkKeys == null || bookmarkKeys.isEmpty()) {
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
            return;
        }

        // The result is clamped to the list bounds. For example, index 4 of five keys plus 1 gives
        // 5, which is clamped back to 4.
        currentIndex += direction;

        if (currentIndex < 0) {
            currentIndex = 0;
        } else if (currentIndex >= bookmarkKeys.size()) {
            currentIndex = bookmarkKeys.size() - 1;
        }

        previousButton.setEnabled(currentIndex > 0);
        nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

        // Clears the answer colours from the previous question so updateOptionStyle's background
        // comparison starts from option_bg.
        optionALayout.setBackgroundResource(R.drawable.option_bg);
        optionBLayout.setBackgroundResource(R.drawable.option_bg);
        optionCLayout.setBackgroundResource(R.drawable.option_bg);
        optionDLayout.setBackgroundResource(R.drawable.option_bg);

        explanationLayout.setVisibility(View.GONE);

        showBookmark(bookmarkKeys.get(currentIndex));

        // showBookmark has already queued the question with QUEUE_FLUSH, and speakQuestion flushes
        // again with the same text, so one reading remains.
        if (ThemeSettings.isTtsEnabled(this)) {
            speakQuestion();
        }
    }

    /**
     * Removes the base key and all six companion keys in a single asynchronous apply, then drops
     * the key from the in-memory list.
     */
    private void deleteBookmark(String key) {
        SharedPreferences.Editor editor = bookmarkPrefs.edit();
        editor.remove(key);
        editor.remove(key + "_OptionA");
        editor.remove(key + "_OptionB");
        editor.remove(key + "_OptionC");
        editor.remove(key + "_OptionD");
        editor.remove(key + "_OptionE");
        editor.remove(key + "_OptionF");
        editor.apply();
        bookmarkKeys.remove(key);
        Toast.makeText(this, "Bookmark deleted", Toast.LENGTH_SHORT).show();

        // Closes the screen when no bookmarks remain. Otherwise the index is clamped and the
        // neighbour is shown. For example, deleting index 2 of three keys leaves two, so the index
        // becomes 1.
        if (bookmarkKeys.isEmpty()) {
            finish();
        } else {
            if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1;
            }
            navigateBy(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.q_a_detail_menu, menu);

        MenuItem speechToggle = menu.findItem(R.id.action_tts_toggle);
        updateSpeechIcon(speechToggle);

        MenuItem soundToggle = menu.findItem(R.id.action_sound_toggle);
        updateSoundIcon(soundToggle);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse(getString(R.string.rate_app_url)));
            startActivity(rateIntent);
            return true;
        }

        else if (id == R.id.action_tts_toggle) {
            // The setting is flipped first. The old value then decides the action: on to off stops
            // speech, and off to on reads the question.
            boolean isTtsEnabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !isTtsEnabled);

            if (isTtsEnabled) {
                stopTts();
            } else {
                speakQuestion();
            }

            updateSpeechIcon(item);
            return true;
        }

        else if (id == R.id.action_sound_toggle) {
            // Holds the new value after the flip. Sound is muted by setting the clips' volume, and
            // checkAnswer also skips playback while the setting is off.
            boolean isSoundEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, isSoundEnabled);

            if (isSoundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateSoundIcon(item);
            return true;
        }

        else if (id == R.id.action_settings) {
            SettingsDialog.show(this);
            return true;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Volume 0 silences the clips without releasing them, so unmuteSounds can restore full volume
     * 1 later.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0, 0);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0, 0);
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

    /**
     * Releases the players, the ad view and the TTS engine. Fields are null-checked because
     * creation could have failed or been skipped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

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

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    /**
     * Stops speech and pauses any clip still playing, plus the banner, while the activity is not
     * in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (tts != null && tts.isSpeaking()) {
            tts.stop();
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

        // Replays the last stored speechText, using the utterance id that matches whether it is
        // the question or the explanation.
        if (ThemeSettings.isTtsEnabled(this) && tts != null) {
            String utteranceId = speakingDescription ? "description" : "question";
            tts.speak(speechText, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    /**
     * Pauses the clips and the banner again, covering a stop that does not go through an onPause
     * with playback still running.
     */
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

    /**
     * Converts the screen width from pixels to dp for the adaptive banner. For example, 1080 px at
     * density 2.75 gives 392 dp.
     */
    private AdSize getAdSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Called from the MobileAds init callback. The listener set in onCreate then shows or hides
     * the container.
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
     * Chooses the sound toggle icon from the stored setting, not from the players' current volume.
     */
    private void updateSoundIcon(MenuItem soundToggle) {
        if (ThemeSettings.isSoundEnabled(this)) {
            soundToggle.setIcon(R.drawable.sound_on_icon);
        } else {
            soundToggle.setIcon(R.drawable.sound_off_icon);
        }
    }

    private void updateSpeechIcon(MenuItem speechToggle) {
        if (ThemeSettings.isTtsEnabled(this)) {
            speechToggle.setIcon(R.drawable.sound_icon);
        } else {
            speechToggle.setIcon(R.drawable.speech_muted_icon);
        }
    }

    /**
     * Stops speech after leaving via the up button. Returning true marks the navigation as
     * handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        stopSpeaking();
        return true;
    }

    private void stopSpeaking() {
        if (tts != null) {
            tts.stop();
            invalidateOptionsMenu();
        }
    }
}
