package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

public class math_quiz extends AppCompatActivity {

    public static int currentMode = 1;
    TextView explanationText;

    MediaPlayer correctSound;
    MediaPlayer secondPlayer;
    private TextToSpeech speechEngine;
    private AdView adView;

    /**
     * Decides whether resuming reads the explanation or the question.
     */
    private boolean answerGiven = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem speakItem = menu.findItem(R.id.action_speak);
        updateSpeakIcon(speakItem);
        MenuItem soundItem = menu.findItem(R.id.action_sound);
        updateSoundIcon(soundItem);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (correctSound != null) {
            correctSound.release();
            // Nulling the player after release makes the later null checks skip it.
            correctSound = null;
        }
        if (secondPlayer != null) {
            secondPlayer.release();
            secondPlayer = null;
        }
        if(adView != null) {
            adView.destroy();
        }

        if (speechEngine != null) {
            // Stop the current utterance before shutting the engine down.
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
            boolean previous = ThemeSettings.isTtsEnabled(this);
            boolean enabled = !previous;
            ThemeSettings.setTtsEnabled(this, enabled);
            // The branch tests the old value. Turning speech off stops any current utterance, and
            // turning it on reads the question at once.
            if (previous) {
                stopTextToSpeech();
            } else {
                speakQuestion();
            }
            updateSpeakIcon(item);
            return true;
        } else if (id == R.id.action_sound) {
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

        // Items not handled here go to the superclass, such as the home or up button.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();

        // Speech is stopped, not paused, because onResume speaks the text again in full.
        if (speechEngine != null && speechEngine.isSpeaking()) {
            speechEngine.stop();
        }
        // Pause any playing sounds
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (secondPlayer != null && secondPlayer.isPlaying()) {
            secondPlayer.pause();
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
        if (ThemeSettings.isTtsEnabled(this) && speechEngine != null) {
            // Resuming restarts speech from the beginning. After an answer it reads the
            // explanation, otherwise the question. QUEUE_FLUSH drops anything still queued.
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
        super.onStop();

        // Pause any playing sounds
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }

        if (secondPlayer != null && secondPlayer.isPlaying()) {
            secondPlayer.pause();
        }
        if (adView != null) {
            adView.pause();
        }
    }
}
