/*
 * Shows one saved question from the "hindi_Bookmarks" preferences file, lets the user answer it,
 * marks the right and wrong options, reveals the explanation, and can read the text aloud in
 * Hindi. Each bookmark is a base key holding the question text plus six keys made from it by the
 * suffixes _OptionA to _OptionD (option texts), _OptionE (correct answer text) and _OptionF
 * (explanation). onCreate loads the base keys into bookmarkKeys and shows the one named by the
 * "bookmarkKey" extra. Previous, Next and delete all go through moveToBookmark, which clamps
 * currentIndex and calls showBookmark. showBookmark and checkAnswer record the last spoken text in
 * spokenText, which onResume speaks again. A banner ad fills a container that stays hidden until
 * an ad loads.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class hindi_b_detail extends AppCompatActivity {

    /**
     * Created in onCreate but loaded only from the MobileAds init callback; paused, resumed and
     * destroyed with the activity lifecycle.
     */
    private AdView bannerAd;
    /**
     * Kept GONE until the ad listener reports a loaded ad, and set GONE again on a failed load, so
     * no blank space shows.
     */
    private FrameLayout adContainer;
    private TextView questionView;
    private TextView optionAView;
    private TextView optionBView;
    private TextView optionCView;
    private TextView optionDView;
    private TextView explanationView;
    private RelativeLayout optionALayout;
    private RelativeLayout optionBLayout;
    private RelativeLayout optionCLayout;
    private RelativeLayout optionDLayout;
    private RelativeLayout explanationLayout;
    private Button previousButton;
    private Button nextButton;
    /**
     * Every bookmark read and the removal in deleteBookmark use this one preferences file.
     */
    private SharedPreferences bookmarkPrefs;
    /**
     * Base keys in the order the map from getAll() iterates, so Previous and Next follow that
     * order, not any saved order.
     */
    private List<String> bookmarkKeys;
    /**
     * Position of the shown bookmark in bookmarkKeys; moveToBookmark clamps it to the list bounds
     * after each move.
     */
    private int currentIndex = 0;
    Animation questionAnimation;
    Animation descriptionAnimation;
    MediaPlayer correctSound;
    MediaPlayer wrongSound;
    private TextToSpeech tts;
    /**
     * Last text sent to speech, replayed by onResume: the question from showBookmark, or the
     * labelled explanation from checkAnswer.
     */
    private String spokenText = "";
    /**
     * True after checkAnswer has queued the explanation; onResume uses it only to pick the
     * utterance id.
     */
    private boolean speakingExplanation = false;
    /**
     * Base key of the bookmark on screen, set by showBookmark; the delete button passes it to the
     * confirmation dialog.
     */
    private String currentKey;
    /**
     * Sets up in this order: ad, sounds, views, preferences and key list, then checks the intent
     * extra. A missing or empty extra finishes the activity before TTS is created or any click
     * listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_b_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.action_bar_title_view);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Ad container setup
        adContainer = findViewById(R.id.banner_container);
        adContainer.setVisibility(View.GONE);

        // Banner Ad
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.banner_ad_unit_id));
        bannerAd.setAdSize(buildAdSize());
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Banner", "Loading banner failed");
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Banner", "Banner loaded");
                adContainer.setVisibility(View.VISIBLE);
            }
        });
        // loadBannerAd runs from this callback, so the ad request waits until SDK initialization
        // completes.
        MobileAds.initialize(this, this::onAdsInitialized);

        // Two preloaded players for answer feedback; checkAnswer starts one when sound is on, and
        // onDestroy releases both.
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.success);
        }

        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        }

        // Initialize views
        questionView = findViewById(R.id.questionTitle);
        optionAView = findViewById(R.id.option_a);
        optionBView = findViewById(R.id.option_b);
        optionCView = findViewById(R.id.option_c);
        optionDView = findViewById(R.id.option_d);
        explanationView = findViewById(R.id.explanation);
        optionALayout = findViewById(R.id.option_a_layout);
        optionBLayout = findViewById(R.id.option_b_layout);
        optionCLayout = findViewById(R.id.option_c_layout);
        optionDLayout = findViewById(R.id.option_d_layout);
        explanationLayout = findViewById(R.id.explanation_layout);
        // The explanation stays hidden until an option is tapped; moveToBookmark hides it again on
        // each move.
        explanationLayout.setVisibility(View.GONE);

        Button deleteBookmark = findViewById(R.id.delete_button);

        previousButton = findViewById(R.id.previous_button);
        // Previous starts disabled; onCreate sets both buttons from the starting index, and
        // moveToBookmark clamps the index and sets them again on every move.
        previousButton.setEnabled(false);
        nextButton = findViewById(R.id.next_button);

        bookmarkPrefs = getSharedPreferences("hindi_Bookmarks", Context.MODE_PRIVATE);
        // Built once here; deleteBookmark removes from this in-memory list as well as from the
        // preferences.
        bookmarkKeys = loadBookmarkKeys();

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.question_animation);
        descriptionAnimation = AnimationUtils.loadAnimation(this, R.anim.feedback_animation);

        questionView.startAnimation(questionAnimation);

        String receivedKey = getIntent().getStringExtra("bookmarkKey");
        if (receivedKey == null || receivedKey.isEmpty()) {
            Toast.makeText(this, "No bookmark key provided", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Initialization is asynchronous; onTtsInit runs later, sets Hindi and reads the question
        // and options that showBookmark has already put into the views.
        try {
            tts = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // indexOf gives -1 when the key is not among the loaded base keys; Previous is then
        // disabled, and one Next press clamps the index to 0.
        currentIndex = bookmarkKeys.indexOf(receivedKey);
        previousButton.setEnabled(currentIndex > 0);
        nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);
        showBookmark(receivedKey);

        nextButton.setOnClickListener(this::onNextClicked);
        previousButton.setOnClickListener(this::onPreviousClicked);
        deleteBookmark.setOnClickListener(this::onDeleteBookmarkClicked);
    }
    /**
     * Runs the back action first and then stops any speech in progress.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        stopSpeaking();
        return true;
    }

    /**
     * Shifts currentIndex by offset (1 for Next, -1 for Previous, 0 to redraw after a delete),
     * clamps it, resets the option state left by checkAnswer, and shows the bookmark at the new
     * index.
     */
    private void moveToBookmark(int offset) {
        questionView.startAnimation(questionAnimation);
        // Needed because checkAnswer makes the options unclickable once an answer is chosen.
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        if (bookmarkKeys == null || bookmarkKeys.isEmpty()) {
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
            return;
        }

        currentIndex += offset;

        // Clamp example: with 3 keys at index 2, offset 1 gives 3, which becomes 2; at index 0,
        // offset -1 gives -1, which becomes 0.
        if (currentIndex < 0) {
            currentIndex = 0;
        } else if (currentIndex >= bookmarkKeys.size()) {
            currentIndex = bookmarkKeys.size() - 1;
        }

        previousButton.setEnabled(currentIndex > 0);
        nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

        // Clears the green and red highlights from the last answer so the next question starts
        // neutral.
        optionALayout.setBackgroundResource(R.drawable.default_background);
        optionBLayout.setBackgroundResource(R.drawable.default_background);
        optionCLayout.setBackgroundResource(R.drawable.default_background);
        optionDLayout.setBackgroundResource(R.drawable.default_background);
        explanationLayout.setVisibility(View.GONE);

        showBookmark(bookmarkKeys.get(currentIndex));

        // showBookmark has already spoken the question with QUEUE_FLUSH; this call flushes that
        // and speaks buildQuestionText again, with no utterance id.
        if (ThemeSettings.isTtsEnabled(this)) {
            speakQuestion();
        }
    }

    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    /**
     * On a missing or unsupported Hindi voice it only logs and speaks nothing; on success
     * speakAllParts checks the user's TTS setting itself.
     */
    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                speakAllParts();
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }


    private void onNextClicked(View view) {
        moveToBookmark(1);
    }

    private void onPreviousClicked(View view) {
        moveToBookmark(-1);
    }

    /**
     * currentKey stays null only if showBookmark has not run, so the toast covers that case.
     */
    private void onDeleteBookmarkClicked(View view) {
        if (currentKey != null) {
            showDeleteDialog(currentKey);
        } else {
            Toast.makeText(this, "Bookmark key not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Icons are set from the stored settings; the invalidateOptionsMenu calls in the speech
     * methods make the menu build again so the icons follow changes.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.quiz_menu, menu);
        updateVoiceIcon(menu.findItem(R.id.menu_speech));
        updateSoundIcon(menu.findItem(R.id.menu_sound));
        return true;
    }

    /**
     * Releases both players and nulls them so later null checks skip them, then destroys the ad
     * and shuts down the speech engine.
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

        if (bannerAd != null) {
            bannerAd.destroy();
        }

        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.menu_more_apps) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.share_app_link)));
            startActivity(intent);
            return true;
        }

        // Holds the value before the toggle: if speech was on, it is stopped; if it was off, the
        // question is read at once.
        if (itemId == R.id.menu_speech) {
            boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);

            ThemeSettings.setTtsEnabled(this, !ttsEnabled);

            if (ttsEnabled) {
                stopTts();
            } else {
                speakQuestion();
            }

            updateVoiceIcon(item);
            return true;
        }

        if (itemId == R.id.menu_sound) {
            // Holds the new value after the toggle, unlike the speech branch: true means unmute.
            boolean soundEnabled = !ThemeSettings.isSoundEnabled(this);

            ThemeSettings.setSoundEnabled(this, soundEnabled);

            if (soundEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }

            updateSoundIcon(item);
            return true;
        }

        if (itemId == R.id.menu_settings) {
            SettingsDialog.show(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops speech and pauses feedback sounds and the ad so nothing plays while the screen is
        // not in front.
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }

        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }

        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }

        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (bannerAd != null) {
            bannerAd.resume();
        }

        // Restarts spokenText from the beginning with QUEUE_FLUSH, so returning to the screen
        // repeats the question or the explanation, not the point where speech stopped.
        if (ThemeSettings.isTtsEnabled(this) && tts != null) {
            // Only the utterance id changes with speakingExplanation. spokenText is set by
            // showBookmark, and by checkAnswer while TTS is on.
            tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null, speakingExplanation ? "description" : "question");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Pauses the same items as onPause; both guard against players released in onDestroy.
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }

        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }

        if (bannerAd != null) {
            bannerAd.pause();
        }
    }

    private static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * deleteBookmark may finish the activity when the last bookmark is removed; the dialog is
     * dismissed after that.
     */
    private void confirmDeleteBookmark(String key, AlertDialog dialog, View view) {
        deleteBookmark(key);
        dialog.dismiss();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (bannerAd != null) {
            bannerAd.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Volume 0 keeps the players usable; checkAnswer also checks the sound setting before starting
     * them.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0.0f, 0.0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0.0f, 0.0f);
        }
    }

    /**
     * Rebuilds the menu after stopping so the speech icon matches the setting.
     */
    private void stopTts() {
        if (tts != null) {
            tts.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Flushes any queued speech and reads the question with all four options as one utterance.
     */
    private void speakQuestion() {
        if (tts != null) {
            String textToSpeak = buildQuestionText();
            tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    /**
     * Strips a leading "Q_<digits>." prefix and every bracketed part from the question; for
     * example "Q_12. Capital? [2019]" becomes "Capital?". The question flushes the queue and each
     * non-empty option is queued after it. Unlike buildQuestionText, roman numerals are left as
     * they are.
     */
    private void speakAllParts() {
        String questionText = questionView.getText().toString()
                .replaceAll("^Q_\\d+\\.\\s*", "")
                .replaceAll("\\[.*?]", "")
                .trim();

        String optionA = optionAView.getText().toString();
        String optionB = optionBView.getText().toString();
        String optionC = optionCView.getText().toString();
        String optionD = optionDView.getText().toString();

        if (ThemeSettings.isTtsEnabled(this)) {
            if (!questionText.isEmpty()) {
                tts.speak(questionText, TextToSpeech.QUEUE_FLUSH, null, "question");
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
     * Used for the explanation: when its key is absent the view is hidden, and when present the
     * text is set and shown on the default background.
     */
    private void bindOptionText(TextView textView, String storageKey) {
        if (textView != null) {
            String content = bookmarkPrefs.getString(storageKey, null);
            if (content != null) {
                textView.setText(content);
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.default_background);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a custom-layout dialog; Yes deletes the key captured here and No only closes the
     * dialog.
     */
    private void showDeleteDialog(String key) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.bookmark_delete_dialog, null);

        TextView titleTextView = dialogView.findViewById(R.id.dialog_title);
        TextView messageTextView = dialogView.findViewById(R.id.dialog_message);
        Button yesButton = dialogView.findViewById(R.id.btnYes);
        Button noButton = dialogView.findViewById(R.id.btnNo);

        titleTextView.setText(getString(R.string.delete_bookmark_title));
        messageTextView.setText(getString(R.string.delete_bookmark_message));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();

        yesButton.setOnClickListener(v -> confirmDeleteBookmark(key, dialog, v));
        noButton.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * Stops speech and rebuilds the menu.
     */
    private void stopSpeaking() {
        if (tts != null) {
            tts.stop();
            invalidateOptionsMenu();
        }
    }

    private void unmuteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(1.0f, 1.0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(1.0f, 1.0f);
        }
    }

    /**
     * The correct answer is matched by exact text, not by letter: if _OptionE holds the same
     * string as option B, B turns green. Any other option turns red only if it currently shows the
     * correct-answer drawable, found by comparing ConstantState with a freshly loaded copy;
     * otherwise it returns to default.
     */
    private void highlightOption(RelativeLayout optionLayout, String optionText, String correctAnswer) {
        if (optionText.equals(correctAnswer)) {
            optionLayout.setBackgroundResource(R.drawable.correct_answer_background);
        } else {
            Drawable currentBackground = optionLayout.getBackground();
            boolean isWrongClicked = Objects.equals(currentBackground.getConstantState(),
                    getResources().getDrawable(R.drawable.correct_answer_background).getConstantState());

            optionLayout.setBackgroundResource(isWrongClicked
                    ? R.drawable.incorrect_answer_background // wrong
                    : R.drawable.default_background); // normal
        }

        explanationLayout.setVisibility(View.VISIBLE);
    }


    private void updateVoiceIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isTtsEnabled(this)
                ? R.drawable.speech_on
                : R.drawable.speech_off);
    }

    private void updateSoundIcon(MenuItem item) {
        item.setIcon(ThemeSettings.isSoundEnabled(this)
                ? R.drawable.sound_on
                : R.drawable.sound_off);
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example 1080 px at
     * density 3.0 gives 360 dp.
     */
    private AdSize buildAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Removes the base key and its six suffixed keys in one apply, then drops the key from the
     * list. Example: 3 keys with index 2 deleted leaves 2 keys, and index 2 is clamped to 1;
     * deleting index 0 keeps 0, which now holds the next key. An empty list closes the screen.
     */
    private void deleteBookmark(String currentKey) {
        SharedPreferences.Editor editor = bookmarkPrefs.edit();
        editor.remove(currentKey);
        editor.remove(currentKey + "_OptionA");
        editor.remove(currentKey + "_OptionB");
        editor.remove(currentKey + "_OptionC");
        editor.remove(currentKey + "_OptionD");
        editor.remove(currentKey + "_OptionE");
        editor.remove(currentKey + "_OptionF");
        editor.apply();

        bookmarkKeys.remove(currentKey);

        Toast.makeText(this, "Bookmark deleted", Toast.LENGTH_SHORT).show();

        if (bookmarkKeys.isEmpty()) {
            finish();
        } else {
            if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1;
            }
            moveToBookmark(0);
        }
    }

    /**
     * A missing question key shows an empty string. currentKey is set before binding so the delete
     * button targets this bookmark.
     */
    private void showBookmark(String currentKey) {
        String bookmarkText = bookmarkPrefs.getString(currentKey, "");
        questionView.setText(bookmarkText);

        this.currentKey = currentKey;
        bindOptionsAndListeners(currentKey);
        explanationView.setBackground(null);

        String fullQuestion = buildQuestionText();
        // \b stops these patterns from matching inside longer words or inside III, so each
        // standalone numeral becomes its English word.
        fullQuestion = fullQuestion
                .replaceAll("\\bI\\b", "One")
                .replaceAll("\\bII\\b", "Two")
                .replaceAll("\\bIII\\b", "Three");

        // Resets the replay state to the question, so onResume reads the question until an answer
        // is chosen.
        spokenText = fullQuestion;
        speakingExplanation = false;
        if (ThemeSettings.isTtsEnabled(this)) {
            tts.speak(fullQuestion, TextToSpeech.QUEUE_FLUSH, null, "question");
        }
    }

    /**
     * Missing option keys give empty strings. Each lambda captures this bookmark's option texts
     * and correct answer, and showing another bookmark replaces the listeners.
     */
    private void bindOptionsAndListeners(String currentKey) {
        String optionA = bookmarkPrefs.getString(currentKey + "_OptionA", "");
        String optionB = bookmarkPrefs.getString(currentKey + "_OptionB", "");
        String optionC = bookmarkPrefs.getString(currentKey + "_OptionC", "");
        String optionD = bookmarkPrefs.getString(currentKey + "_OptionD", "");
        String correctAnswer = bookmarkPrefs.getString(currentKey + "_OptionE", "");

        bindOptionText(this.explanationView, currentKey + "_OptionF");

        optionAView.setText(optionA);
        optionBView.setText(optionB);
        optionCView.setText(optionC);
        optionDView.setText(optionD);

        optionALayout.setOnClickListener(v -> onOptionAClicked(optionA, correctAnswer, v));
        optionBLayout.setOnClickListener(v -> onOptionBClicked(optionB, correctAnswer, v));
        optionCLayout.setOnClickListener(v -> onOptionCClicked(optionC, correctAnswer, v));
        optionDLayout.setOnClickListener(v -> onOptionDClicked(optionD, correctAnswer, v));
    }

    private String buildQuestionText() {
        String question = questionView.getText().toString()
                .replaceAll("^Q_\\d+\\.\\s*", "")
                .replaceAll("\\[.*?]", "")
                .trim();

        String optionA = optionAView.getText().toString();
        String optionB = optionBView.getText().toString();
        String optionC = optionCView.getText().toString();
        String optionD = optionDView.getText().toString();

        return (question + ". Option A: " + optionA + ". Option B: " + optionB + ". Option C: " + optionC + ". Option D: " + optionD + ".")
                .replaceAll("\\bIII\\b", "Three")
                .replaceAll("\\bII\\b", "Two")
                .replaceAll("\\bI\\b", "One");
    }

    /**
     * Any key containing "_Option" counts as bookmark data and is skipped, so a base key that
     * itself contains "_Option" would never be listed.
     */
    private List<String> loadBookmarkKeys() {
        List<String> keys = new ArrayList<>();

        for (Map.Entry<String, ?> entry : bookmarkPrefs.getAll().entrySet()) {
            String key = entry.getKey();
            if (!key.contains("_Option")) {
                keys.add(key);
            }
        }

        return keys;
    }

    /**
     * The result comes from exact string equality between the tapped option's text and _OptionE.
     * Options stay locked after the first tap until moveToBookmark unlocks them. Speech plays the
     * feedback with QUEUE_FLUSH, then queues the explanation with a Hindi label and saves it as
     * spokenText for onResume.
     */
    private void checkAnswer(String selectedAnswer, String correctAnswer, RelativeLayout selectedLayout) {
        boolean isCorrect = selectedAnswer.equals(correctAnswer);
        String feedback = isCorrect ? "Correct Answer" : "Wrong Answer";

        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }

        optionALayout.setClickable(false);
        optionBLayout.setClickable(false);
        optionCLayout.setClickable(false);
        optionDLayout.setClickable(false);

        highlightOption(optionALayout, optionAView.getText().toString(), correctAnswer);
        highlightOption(optionBLayout, optionBView.getText().toString(), correctAnswer);
        highlightOption(optionCLayout, optionCView.getText().toString(), correctAnswer);
        highlightOption(optionDLayout, optionDView.getText().toString(), correctAnswer);

        if (isCorrect) {
            selectedLayout.setBackgroundResource(R.drawable.correct_answer_background);
            if (ThemeSettings.isSoundEnabled(this)) {
                correctSound.start();
            }
        } else {
            selectedLayout.setBackgroundResource(R.drawable.incorrect_answer_background);
            if (ThemeSettings.isSoundEnabled(this)) {
                wrongSound.start();
            }
        }

        explanationLayout.setVisibility(View.VISIBLE);

        explanationLayout.startAnimation(descriptionAnimation);

        if (ThemeSettings.isTtsEnabled(this)) {
            tts.speak(feedback, TextToSpeech.QUEUE_FLUSH, null, "answerFeedback");
        }

        String explanationText = explanationView.getText().toString();
        if (ThemeSettings.isTtsEnabled(this) && !explanationText.isEmpty()) {
            spokenText = "व्याख्या :- " + explanationText;
            speakingExplanation = true;
            tts.speak(spokenText, TextToSpeech.QUEUE_ADD, null, "description");
        }
    }

    /**
     * Each handler passes the option text captured when the bookmark was bound, plus that option's
     * layout; the clicked View is not used.
     */
    private void onOptionAClicked(String optionA, String correctAnswer, View view) {
        checkAnswer(optionA, correctAnswer, optionALayout);
    }

    private void onOptionBClicked(String optionB, String correctAnswer, View view) {
        checkAnswer(optionB, correctAnswer, optionBLayout);
    }

    private void onOptionCClicked(String optionC, String correctAnswer, View view) {
        checkAnswer(optionC, correctAnswer, optionCLayout);
    }

    private void onOptionDClicked(String optionD, String correctAnswer, View view) {
        checkAnswer(optionD, correctAnswer, optionDLayout);
    }
}
