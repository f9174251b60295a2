package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

public class world_his_quiz extends AppCompatActivity {

    TextView explanationView;
    private TextToSpeech textToSpeech;
    private boolean answerSubmitted = false;
    private AdView adView;
    /**
     * Static, so all instances share this value and it outlives any single activity for as long as
     * the class stays loaded.
     */
    public static int questionNumber = 1;
    MediaPlayer correctSound, musicPlayer;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        final MenuInflater inflate = getMenuInflater();
        inflate.inflate(R.menu.common_main_menu, menu);

        // Both icons are set from the stored settings each time the menu is built.
        final MenuItem ttsItem = menu.findItem(R.id.menuVoice);
        updateThemeIcon(ttsItem);
        final MenuItem soundItem = menu.findItem(R.id.menuSound);
        updateSoundIcon(soundItem);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Release correctSound MediaPlayer
        if (correctSound != null) {
            // Nulled after release so the null checks in onPause and onStop skip a released
            // player.
            correctSound.release();
            correctSound = null;
        }

        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
        // Destroy ad view
        if (adView != null) {
            adView.destroy();
        }
        // Destroy TTS
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.menuRateUs) {
            // Rate Us
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.rate_us_url)));
            startActivity(intent);
            return true;
        }
        if (id == R.id.menuVoice) {
            // Toggle TTS
            final boolean isEnabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !isEnabled);
            if (isEnabled) {
                stopSpeech();
            } else {
                speakQuestion();
            }
            updateThemeIcon(item);
            return true;
        }
        if (id == R.id.menuSound) {
            // Toggle Sound
            final boolean isEnabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, isEnabled);
            if (isEnabled) {
                unmuteSounds();
            } else {
                muteSounds();
            }
            updateSoundIcon(item);
            return true;
        }
        if (id == R.id.menuSettings) {
            SettingsDialog.show(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech is cut on pause, and onResume restarts it from the beginning rather than
        // continuing.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }

        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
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

        // Read either the question or explanation after returning
        if (ThemeSettings.isTtsEnabled(this)) {
            // Nothing is spoken while the engine is still null.
            if (textToSpeech != null) {
                // The explanation is read once an answer is submitted, otherwise the question;
                // QUEUE_FLUSH drops any speech still queued.
                String textToSpeak = answerSubmitted ? explanationView.getText().toString() :
                        buildQuestionText();
                textToSpeech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
            }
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

        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }

        if (adView != null) {
            adView.pause();
        }
    }
}
