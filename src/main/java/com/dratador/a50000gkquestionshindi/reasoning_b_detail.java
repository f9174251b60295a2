/*
 * Shows questions bookmarked in the "reason_Bookmarks" preferences one at a time, lets the user
 * answer each by tapping one of four options, and can delete the shown bookmark. Each bookmark is
 * a preference key holding the question text. Sibling keys suffixed "_OptionA" to "_OptionD" hold
 * the options, "_OptionE" holds the correct answer's text and "_OptionF" holds an explanation.
 * onCreate loads the key list, picks the start index from the "bookmarkKey" extra and calls
 * showBookmark; Next, Previous and delete then reach showBookmark through navigateBookmark.
 * Tapping an option runs handleAnswer, which locks the options and colours, plays and speaks the
 * result, while a Hindi TextToSpeech engine reads questions and an adaptive banner stays hidden
 * until an ad loads.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

import app.settings.ThemeSettings;
import app.settings.SettingsDialog;

/**
 * Navigation, answering and the lifecycle callbacks share the index into bookmarkKeys, the key on
 * screen and the last text handed to TextToSpeech.
 */
public class reasoning_b_detail extends AppCompatActivity {

    private TextView questionView, optionAView, optionBView, optionCView, optionDView, descriptionView;
    private SharedPreferences preferences;
    /**
     * Position of the shown bookmark in bookmarkKeys; it is -1 right after onCreate if the extra's
     * key is not in the list.
     */
    private int currentIndex = 0;
    /**
     * Holds question keys only; loadBookmarkKeys fills it once, deleteBookmark shrinks it, and
     * navigation follows its order.
     */
    private List<String> bookmarkKeys;
    private Button previousButton, nextButton;
    private TextToSpeech textToSpeech;
    /**
     * Text that onResume replays: the question and options after showBookmark, or the explanation
     * after an answer.
     */
    private String lastSpokenText = "";
    /**
     * Picks the utterance id that onResume uses; it becomes true once handleAnswer has queued the
     * explanation.
     */
    private boolean isDescriptionSpoken = false;

    private RelativeLayout optionALayout, optionBLayout, optionCLayout, optionDLayout, descriptionLayout;

    /**
     * Created in onCreate, muted or unmuted by volume from the menu, and released and nulled in
     * onDestroy.
     */
    MediaPlayer correctSound, wrongSound;
    Animation descriptionAnimation, questionAnimation;

    /**
     * Set by showBookmark, so the delete button acts on whatever is on screen even after deletions
     * shift the indexes.
     */
    private String currentBookmarkKey;

    private AdView adView;
    private FrameLayout adContainer;

    /**
     * The Up arrow behaves like Back and also cuts off any speech; returning true marks the
     * navigation as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        silenceTts();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_javaquiz);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // setDisplayOptions replaces every display flag with the custom-view flag alone, so
            // the Up flag has to be set after it.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.actionbar_custom_layout);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adContainer = findViewById(R.id.bannerContainer);
        // The container stays hidden until onAdLoaded shows it, so a slow or failed load takes no
        // space.
        adContainer.setVisibility(View.GONE);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.setAdSize(getAdSize());
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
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
        // The ad request waits until the SDK finishes initialising, through onAdsInitialized.
        MobileAds.initialize(this, this::onAdsInitialized);

        // These fields are null on a new instance, so the players are created here.
        if (correctSound == null) {
            correctSound = MediaPlayer.create(this, R.raw.correct);
        }
        if (wrongSound == null) {
            wrongSound = MediaPlayer.create(this, R.raw.wrong);
        }

        questionView = findViewById(R.id.questionTitle);
        optionAView = findViewById(R.id.optionA);
        optionBView = findViewById(R.id.optionB);
        optionCView = findViewById(R.id.optionC);
        optionDView = findViewById(R.id.optionD);
        descriptionView = findViewById(R.id.description);

        optionALayout = findViewById(R.id.option_a);
        optionBLayout = findViewById(R.id.option_b);
        optionCLayout = findViewById(R.id.option_c);
        optionDLayout = findViewById(R.id.option_d);

        descriptionLayout = findViewById(R.id.description_layout);
        descriptionLayout.setVisibility(View.GONE);

        Button deleteButton = findViewById(R.id.btnDeleteBookmark);
        previousButton = findViewById(R.id.Previous);
        // Previous starts disabled until the starting index is known. navigateBookmark recomputes
        // both buttons on every move.
        previousButton.setEnabled(false);
        nextButton = findViewById(R.id.Next);

        // Bookmarks live in this private preferences file, and loadBookmarkKeys needs it assigned
        // first.
        preferences = getSharedPreferences("reason_Bookmarks", MODE_PRIVATE);
        bookmarkKeys = loadBookmarkKeys();

        questionAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        descriptionAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_up);
        questionView.startAnimation(questionAnimation);

        String bookmarkKey = getIntent().getStringExtra("bookmarkKey");
        // Nothing can be shown without a key, so the activity closes; the return also skips
        // creating TTS and wiring the buttons.
        if (bookmarkKey == null || bookmarkKey.isEmpty()) {
            Toast.makeText(this, "No bookmark key provided", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        try {
            // The engine starts asynchronously; onTtsInit sets Hindi and reads the question once
            // the engine is ready.
            textToSpeech = new TextToSpeech(this, this::onTtsInit);
        } catch (Exception e) {
            Log.e("TTS", "Error initializing TextToSpeech", e);
        }

        // Example: with keys [k1,k2,k3], the extra k2 gives index 1 and enables both buttons,
        // while k3 gives 2 and disables Next. A key not in the list gives -1, which leaves
        // Previous disabled, and Next then moves to index 0.
        currentIndex = bookmarkKeys.indexOf(bookmarkKey);
        previousButton.setEnabled(currentIndex > 0);
        nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);
        showBookmark(bookmarkKey);

        nextButton.setOnClickListener(this::onNextClick);
        previousButton.setOnClickListener(this::onPreviousClick);
        deleteButton.setOnClickListener(this::onDeleteClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Icons come from the stored flags each time the menu is built, and invalidateOptionsMenu
        // elsewhere forces a rebuild.
        getMenuInflater().inflate(R.menu.reasoning_b_detail_menu, menu);
        MenuItem ttsMenuItem = menu.findItem(R.id.action_tts_toggle);
        updateTtsIcon(ttsMenuItem);
        MenuItem soundMenuItem = menu.findItem(R.id.action_sound_toggle);
        updateSoundIcon(soundMenuItem);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_rate_us) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            rateIntent.setData(Uri.parse(getString(R.string.playUrl)));
            startActivity(rateIntent);
            return true;
        } else if (id == R.id.action_tts_toggle) {
            // The old value is read first and the stored flag is flipped; the branch then acts on
            // the old value, stopping speech if it was on and otherwise reading the current
            // question.
            boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !ttsEnabled);
            if (ttsEnabled) {
                stopTts();
            } else {
                speakQuestion();
            }
            updateTtsIcon(item);
            return true;
        } else if (id == R.id.action_sound_toggle) {
            // Same flip pattern; changing the volume also silences a sound already playing, and
            // handleAnswer checks the flag again before starting either sound.
            boolean soundEnabled = ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, !soundEnabled);
            if (!soundEnabled) {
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

    /**
     * MobileAds calls this once initialisation completes; the status is ignored and the banner is
     * requested either way.
     */
    private void onAdsInitialized(InitializationStatus initializationStatus) {
        loadBannerAd();
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adView != null) {
            adView.loadAd(adRequest);
        } else {
            Log.e("Banner", "AdView is not initialized.");
        }
    }

    /**
     * Adaptive banners take their width in dp, so the pixel width is divided by the density: 1080
     * px at density 2.75 gives 392 dp, truncated from 392.7.
     */
    private AdSize getAdSize() {
        android.util.DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        float adWidthPixels = displayMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / displayMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    private void onTtsInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // If Hindi data is missing or unsupported, only an error is logged and nothing is read
            // at start-up.
            int result = textToSpeech.setLanguage(new Locale("hi", "IN"));
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Hindi language is not supported or missing data");
            } else {
                Log.d("TTS", "Hindi language initialized successfully");
                // Reads whatever question and options the views hold when the engine reports
                // ready, normally those that showBookmark set in onCreate.
                speakAllOptions();
            }
        } else {
            Log.e("TTS", "Initialization failed");
        }
    }

    private void updateTtsIcon(MenuItem ttsMenuItem) {
        boolean ttsEnabled = ThemeSettings.isTtsEnabled(this);
        ttsMenuItem.setIcon(ttsEnabled ? R.drawable.ic_tts_on : R.drawable.ic_tts_off);
    }

    private void updateSoundIcon(MenuItem item) {
        boolean soundEnabled = ThemeSettings.isSoundEnabled(this);
        item.setIcon(soundEnabled ? R.drawable.ic_sound_on : R.drawable.ic_sound_off);
    }

    /**
     * Volume is set to zero instead of stopping the players, so they stay prepared and can be
     * unmuted.
     */
    private void muteSounds() {
        if (correctSound != null) {
            correctSound.setVolume(0.0f, 0.0f);
        }
        if (wrongSound != null) {
            wrongSound.setVolume(0.0f, 0.0f);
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
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, so the icons match the stored
     * flags.
     */
    private void stopTts() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Moves by direction (+1, -1, or 0 to redraw the current slot after a delete), clamps the
     * index, resets the options to their unanswered look and shows the bookmark at the new index.
     */
    private void navigateBookmark(int direction) {
        questionView.startAnimation(questionAnimation);

        // Re-enables the taps that handleAnswer turned off; this runs before the empty check, so
        // the options unlock even when nothing is shown.
        optionALayout.setClickable(true);
        optionBLayout.setClickable(true);
        optionCLayout.setClickable(true);
        optionDLayout.setClickable(true);

        if (bookmarkKeys != null && !bookmarkKeys.isEmpty()) {
            currentIndex = currentIndex + direction;

            // Example: index 0 with direction -1 gives -1, which is reset to 0; index 2 of three
            // keys with +1 gives 3, which is reset to 2.
            if (currentIndex < 0) {
                currentIndex = 0;
            } else if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1;
            }

            previousButton.setEnabled(currentIndex > 0);
            nextButton.setEnabled(currentIndex < bookmarkKeys.size() - 1);

            optionALayout.setBackgroundResource(R.drawable.option_box);
            optionBLayout.setBackgroundResource(R.drawable.option_box);
            optionCLayout.setBackgroundResource(R.drawable.option_box);
            optionDLayout.setBackgroundResource(R.drawable.option_box);
            // Hides the explanation panel until the next answer shows it again.
            descriptionLayout.setVisibility(View.GONE);

            showBookmark(bookmarkKeys.get(currentIndex));

            // Reading starts over on the new question and flushes anything still queued.
            if (ThemeSettings.isTtsEnabled(this)) {
                speakQuestion();
            }
        } else {
            Toast.makeText(this, "No bookmarks available", Toast.LENGTH_SHORT).show();
        }
    }

    private void onNextClick(View v) {
        navigateBookmark(1);
    }

    private void onPreviousClick(View v) {
        navigateBookmark(-1);
    }

    private void onDeleteClick(View v) {
        // Uses the key set by showBookmark rather than bookmarkKeys.get(currentIndex), so an index
        // of -1 does not matter here.
        String key = currentBookmarkKey;
        if (key != null) {
            showDeleteDialog(key);
        } else {
            Toast.makeText(this, "Bookmark key not found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes the question key and all six suffixed entries in one editor; apply writes them to
     * disk in the background.
     */
    private void deleteBookmark(String bookmarkKey) {
        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(bookmarkKey);
        editor.remove(bookmarkKey + "_OptionA");
        editor.remove(bookmarkKey + "_OptionB");
        editor.remove(bookmarkKey + "_OptionC");
        editor.remove(bookmarkKey + "_OptionD");
        editor.remove(bookmarkKey + "_OptionE");
        editor.remove(bookmarkKey + "_OptionF");

        editor.apply();
        // A String argument selects remove(Object), which drops the first matching key rather than
        // an index.
        bookmarkKeys.remove(bookmarkKey);
        Toast.makeText(this, "Bookmark deleted", Toast.LENGTH_SHORT).show();

        // When no bookmarks are left the activity closes; otherwise the index is clamped and
        // navigateBookmark(0) shows the bookmark that slid into the slot. Example: deleting b at
        // index 1 of [a,b,c] leaves [a,c] and shows c; deleting c at index 2 leaves [a,b], sets
        // the index to 1 and shows b.
        if (bookmarkKeys.isEmpty()) {
            finish();
        } else {
            if (currentIndex >= bookmarkKeys.size()) {
                currentIndex = bookmarkKeys.size() - 1;
            }
            navigateBookmark(0);
        }
    }

    /**
     * Builds a custom dialog from a layout; Delete runs confirmDelete and Cancel only dismisses
     * the dialog.
     */
    private void showDeleteDialog(String bookmarkKey) {
        View dialogView =
                LayoutInflater.from(this)
                        .inflate(R.layout.dialog_reasoning_delete, null);

        TextView title = dialogView.findViewById(R.id.dialogTitle);
        TextView message = dialogView.findViewById(R.id.dialogMessage);
        Button btnDelete = dialogView.findViewById(R.id.btnDelete);
        Button btnCancel = dialogView.findViewById(R.id.btnCancel);

        title.setText(getString(R.string.delete_bookmark_title));
        message.setText(getString(R.string.delete_bookmark_message));

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setView(dialogView);

        androidx.appcompat.app.AlertDialog dialog = builder.create();

        // A transparent window background means only the inflated layout's own background is seen.
        if (dialog.getWindow() != null) {
            dialog.getWindow()
                    .setBackgroundDrawable(
                            new android.graphics.drawable.ColorDrawable(
                                    android.graphics.Color.TRANSPARENT));
        }

        dialog.show();

        // Both listeners capture this bookmark key, so the dialog deletes the key it was opened
        // for.
        btnDelete.setOnClickListener(v -> confirmDelete(bookmarkKey, dialog, v));
        btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));
    }

    /**
     * The delete runs before the dismiss; deleteBookmark may finish the activity when the list
     * becomes empty.
     */
    private void confirmDelete(String bookmarkKey, androidx.appcompat.app.AlertDialog dialog, View v) {
        deleteBookmark(bookmarkKey);
        dialog.dismiss();
    }

    private static void dismissDialog(androidx.appcompat.app.AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void showBookmark(String bookmarkKey) {
        // A missing question key shows an empty question instead of failing.
        String questionText = preferences.getString(bookmarkKey, "");
        questionView.setText(questionText);

        currentBookmarkKey = bookmarkKey;
        loadOptions(bookmarkKey);

        // This runs after loadOptions, so it removes the option_box background that setTextOrHide
        // has just given the description view.
        descriptionView.setBackground(null);

        // Stored so onResume can replay it; isDescriptionSpoken is reset so the question's
        // utterance id is used.
        lastSpokenText = buildSpeechText();
        lastSpokenText = lastSpokenText.replaceAll("\\bI\\b", "One")
                .replaceAll("\\bII\\b", "Two")
                .replaceAll("\\bIII\\b", "Three");

        isDescriptionSpoken = false;
        if (ThemeSettings.isTtsEnabled(this)) {
            // QUEUE_FLUSH cuts off anything still being read from the previous bookmark.
            textToSpeech.speak(lastSpokenText, TextToSpeech.QUEUE_FLUSH, null, "question");
        }
    }

    private void loadOptions(String bookmarkKey) {
        String prefKey = bookmarkKey;

        String optionA = preferences.getString(prefKey + "_OptionA", "");
        String optionB = preferences.getString(prefKey + "_OptionB", "");
        String optionC = preferences.getString(prefKey + "_OptionC", "");
        String optionD = preferences.getString(prefKey + "_OptionD", "");
        // "_OptionE" holds the correct answer's text, which handleAnswer compares with an option's
        // text rather than a letter.
        String correctOption = preferences.getString(prefKey + "_OptionE", "");

        // The explanation goes through setTextOrHide, which hides the view when its key is absent.
        setTextOrHide(descriptionView, prefKey + "_OptionF");

        optionAView.setText(optionA);
        optionBView.setText(optionB);
        optionCView.setText(optionC);
        optionDView.setText(optionD);

        // Each listener captures the option strings read here, and the next showBookmark replaces
        // all four listeners.
        optionALayout.setOnClickListener(v -> onOptionAClick(optionA, correctOption, v));
        optionBLayout.setOnClickListener(v -> onOptionBClick(optionB, correctOption, v));
        optionCLayout.setOnClickListener(v -> onOptionCClick(optionC, correctOption, v));
        optionDLayout.setOnClickListener(v -> onOptionDClick(optionD, correctOption, v));
    }

    private void setTextOrHide(TextView textView, String prefKey) {
        if (textView != null) {
            // A null default tells an absent key (view hidden) apart from a stored empty string
            // (view shown empty).
            String text = preferences.getString(prefKey, null);
            if (text != null) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
                textView.setBackgroundResource(R.drawable.option_box);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void onOptionAClick(String selectedOption, String correctOption, View v) {
        handleAnswer(selectedOption, correctOption, optionALayout);
    }

    private void onOptionBClick(String selectedOption, String correctOption, View v) {
        handleAnswer(selectedOption, correctOption, optionBLayout);
    }

    private void onOptionCClick(String selectedOption, String correctOption, View v) {
        handleAnswer(selectedOption, correctOption, optionCLayout);
    }

    private void onOptionDClick(String selectedOption, String correctOption, View v) {
        handleAnswer(selectedOption, correctOption, optionDLayout);
    }

    /**
     * Decides correctness by text equality and locks the options, so only the first tap counts
     * until navigateBookmark unlocks them. It then marks the correct option, colours the tapped
     * one, and gives sound and spoken feedback.
     */
    private void handleAnswer(String selectedOption, String correctOption, RelativeLayout selectedLayout) {
        boolean isCorrect = selectedOption.equals(correctOption);

        // Stops the question reading so the feedback is not queued behind it.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        optionALayout.setClickable(false);
        optionBLayout.setClickable(false);
        optionCLayout.setClickable(false);
        optionDLayout.setClickable(false);

        // Each option goes through highlightOption first, so the option matching the answer gets
        // correct_answer whichever one was tapped; the tapped layout is then overwritten below.
        // Options with identical text that equals the answer would all be marked correct.
        highlightOption(optionALayout, optionAView.getText().toString(), correctOption);
        highlightOption(optionBLayout, optionBView.getText().toString(), correctOption);
        highlightOption(optionCLayout, optionCView.getText().toString(), correctOption);
        highlightOption(optionDLayout, optionDView.getText().toString(), correctOption);

        String feedback;
        if (isCorrect) {
            selectedLayout.setBackgroundResource(R.drawable.correct_answer);
            if (ThemeSettings.isSoundEnabled(this)) {
                correctSound.start();
            }
            feedback = "Correct Answer";
        } else {
            selectedLayout.setBackgroundResource(R.drawable.wrong_answer);
            if (ThemeSettings.isSoundEnabled(this)) {
                wrongSound.start();
            }
            feedback = "Wrong Answer";
        }

        descriptionLayout.setVisibility(View.VISIBLE);
        descriptionLayout.startAnimation(descriptionAnimation);

        // The feedback flushes the queue and the explanation follows with QUEUE_ADD, so both play
        // in order.
        if (ThemeSettings.isTtsEnabled(this)) {
            textToSpeech.speak(feedback, TextToSpeech.QUEUE_FLUSH, null, "answerFeedback");
        }

        String description = descriptionView.getText().toString();
        if (ThemeSettings.isTtsEnabled(this) && !description.isEmpty()) {
            // Changing lastSpokenText and isDescriptionSpoken makes onResume replay the
            // explanation instead of the question.
            lastSpokenText = "व्याख्या :- " + description;
            isDescriptionSpoken = true;
            textToSpeech.speak(lastSpokenText, TextToSpeech.QUEUE_ADD, null, "description");
        }
    }

    /**
     * The matching option gets correct_answer. Any other option gets wrong_answer if it currently
     * draws correct_answer, which is compared by ConstantState because a freshly loaded Drawable
     * is never the same object; otherwise it gets plain option_box.
     */
    private void highlightOption(RelativeLayout optionLayout, String optionText, String correctOption) {
        if (optionText.equals(correctOption)) {
            optionLayout.setBackgroundResource(R.drawable.correct_answer);
        } else {
            // A wrong option still showing the correct-answer background is switched to the wrong-answer one
            Drawable currentBackground = optionLayout.getBackground();
            boolean hasCorrectBackground =
                    Objects
                            .equals(
                                    currentBackground.getConstantState(),
                                    getResources()
                                            .getDrawable(R.drawable.correct_answer)
                                            .getConstantState());

            optionLayout.setBackgroundResource(
                    hasCorrectBackground ? R.drawable.wrong_answer : R.drawable.option_box);
        }
        // Every call reveals the explanation panel, so it is visible before handleAnswer reaches
        // its own setVisibility.
        descriptionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Every preferences key without "_Option" in it counts as a question key; nothing is sorted,
     * so the order comes from the map that getAll returns.
     */
    private List<String> loadBookmarkKeys() {
        List<String> keys = new ArrayList<>();
        Map<String, ?> allEntries = preferences.getAll();

        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            String key = entry.getKey();
            if (!key.contains("_Option")) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Flushes the queue and reads freshly built question text; the null check covers a
     * TextToSpeech constructor that threw.
     */
    private void speakQuestion() {
        if (textToSpeech != null) {
            String text = buildSpeechText();
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
            invalidateOptionsMenu();
        }
    }

    private void speakAllOptions() {
        // Strips a leading number prefix and any bracketed part: "Q_7. [Set B] Find the odd one"
        // becomes "Find the odd one".
        String questionText =
                questionView.getText()
                        .toString()
                        .replaceAll("^Q_\\d+\\.\\s*", "")
                        .replaceAll("\\[.*?]", "")
                        .trim();

        String optionA = optionAView.getText().toString();
        String optionB = optionBView.getText().toString();
        String optionC = optionCView.getText().toString();
        String optionD = optionDView.getText().toString();

        // Unlike buildSpeechText, each non-empty part is its own utterance: the question flushes
        // the queue, then the options are queued with QUEUE_ADD and blank ones are skipped.
        if (ThemeSettings.isTtsEnabled(this)) {
            if (!questionText.isEmpty()) {
                textToSpeech.speak(questionText, TextToSpeech.QUEUE_FLUSH, null, "question");
            }
            if (!optionA.isEmpty()) {
                textToSpeech.speak("Option A: " + optionA, TextToSpeech.QUEUE_ADD, null, "optionA");
            }
            if (!optionB.isEmpty()) {
                textToSpeech.speak("Option B: " + optionB, TextToSpeech.QUEUE_ADD, null, "optionB");
            }
            if (!optionC.isEmpty()) {
                textToSpeech.speak("Option C: " + optionC, TextToSpeech.QUEUE_ADD, null, "optionC");
            }
            if (!optionD.isEmpty()) {
                textToSpeech.speak("Option D: " + optionD, TextToSpeech.QUEUE_ADD, null, "optionD");
            }
        }
    }

    /**
     * Does the same as stopTts, for onSupportNavigateUp.
     */
    private void silenceTts() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            invalidateOptionsMenu();
        }
    }

    /**
     * Joins the cleaned question and the four options into one string for a single utterance.
     */
    private String buildSpeechText() {
        String questionText =
                questionView.getText()
                        .toString()
                        .replaceAll("^Q_\\d+\\.\\s*", "")
                        .replaceAll("\\[.*?]", "")
                        .trim();
        String optionA = optionAView.getText().toString();
        String optionB = optionBView.getText().toString();
        String optionC = optionCView.getText().toString();
        String optionD = optionDView.getText().toString();

        String text =
                questionText
                        + ". Option A: "
                        + optionA
                        + ". Option B: "
                        + optionB
                        + ". Option C: "
                        + optionC
                        + ". Option D: "
                        + optionD
                        + ".";

        return text.replaceAll("\\bIII\\b", "Three")
                .replaceAll("\\bII\\b", "Two")
                .replaceAll("\\bI\\b", "One");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech and sounds stop with the screen; onResume then starts lastSpokenText again from
        // the beginning rather than continuing.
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

        // Replays from the start, using the utterance id that matches the text last stored.
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            textToSpeech.speak(lastSpokenText, TextToSpeech.QUEUE_FLUSH, null, isDescriptionSpoken ? "description" : "question");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each pause checks isPlaying first, so repeating onPause's work here does nothing if the
        // sounds have already stopped.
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
    protected void onDestroy() {
        super.onDestroy();
        // The players are released and nulled; TTS is stopped before shutdown so queued speech is
        // dropped.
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

        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }
}
