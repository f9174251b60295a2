package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

public class eco_one_quiz extends AppCompatActivity {

    TextView explanationView;
    /**
     * Static, so the value is shared by every instance of this activity in the process.
     */
    public static int questionNumber = 1;

    // Sound effects
    MediaPlayer correctSound, wrongSound;

    private TextToSpeech textToSpeech;

    private AdView adView;

    private boolean hasAnswered = false;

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
        super.onDestroy();

        // Release sound players
        if (correctSound != null) {
            correctSound.release();
            // Nulling after release makes the null checks elsewhere skip a released player.
            correctSound = null;
        }
        if (wrongSound != null) {
            wrongSound.release();
            wrongSound = null;
        }

        BaseAdView banner = adView;
        if (banner != null) {
            banner.destroy();
        }

        if (textToSpeech != null) {
            // Stop before shutdown so no utterance is still playing when the engine is released.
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
            // This holds the old state: if speech was on, it is now off and stops; otherwise the
            // question is read at once.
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
            // Unlike the speech toggle, this holds the new state.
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

        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }
        // pause() is only valid while playing or paused, so idle or finished players are skipped.
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
        BaseAdView banner = adView;
        if (banner != null) {
            banner.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        BaseAdView banner = adView;
        if (banner != null) {
            banner.resume();
        }

        // Re-speak current text when returning to foreground
        if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
            String textToSpeak;
            // After an answer the explanation is re-read rather than the question, so returning to
            // the app repeats what is currently shown.
            if (hasAnswered) {
                textToSpeak = explanationView.getText().toString();
            } else {
                textToSpeak = getSpeechText();
            }
            // QUEUE_FLUSH drops any queued speech, so this replaces rather than appends.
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

        // This repeats the onPause checks; the isPlaying guard makes a second pass harmless.
        if (correctSound != null && correctSound.isPlaying()) {
            correctSound.pause();
        }
        if (wrongSound != null && wrongSound.isPlaying()) {
            wrongSound.pause();
        }
        BaseAdView banner = adView;
        if (banner != null) {
            banner.pause();
        }
    }
}
