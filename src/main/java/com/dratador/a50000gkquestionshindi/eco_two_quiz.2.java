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
import app.settings.SettingsDialog;
import app.settings.ThemeSettings;

public class eco_two_quiz extends AppCompatActivity {

    public static int displayNumber = 1;
    MediaPlayer correctSound;
    private TextToSpeech speech;
    TextView  explanationView;
    MediaPlayer secondPlayer;

    private AdView adView;
    private boolean answerRevealed = false;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131623938, menu);
        MenuItem speechItem = menu.findItem(2131296340);
        // Icons follow the stored settings each time the menu is built.
        updateSpeechIcon(speechItem);
        MenuItem soundItem = menu.findItem(2131296345);
        updateSoundIcon(soundItem);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (correctSound != null) {
            correctSound.release();
            // Nulling after release makes the null checks in onPause and onStop skip a released
            // player.
            correctSound = null;
        }
        if (secondPlayer != null) {
            secondPlayer.release();
            secondPlayer = null;
        }
        if (adView != null) {
            adView.destroy();
        }
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 2131296340) {
            // This is the state before the toggle, so true means speech is being switched off and
            // must stop now.
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);
            if (enabled) {
                stopTextToSpeech();
            } else {
                speakQuestion();
            }
            updateSpeechIcon(item);
            return true;
        }
        if (id == 2131296345) {
            // Unlike the speech branch above, this holds the new state, so true means sounds were
            // just turned on.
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
        if (id == 2131296344) {
            SettingsDialog.show(this);
            return true;
        }
        if (id == 2131296341) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(2131886430)));
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Players are only paused here, not released, so they stay usable after resume; they are
        // freed only in onDestroy.
        if (speech != null) {
            if (speech.isSpeaking()) {
                speech.stop();
            }
        }
        if (correctSound != null) {
            if (correctSound.isPlaying()) {
                correctSound.pause();
            }
        }
        if (secondPlayer != null) {
            if (secondPlayer.isPlaying()) {
                secondPlayer.pause();
            }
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
        if (ThemeSettings.isTtsEnabled(this) && speech != null) {
            String textToSpeak;

            // Once the answer is shown, resuming reads the explanation instead of the question.
            if (answerRevealed) {
                textToSpeak = explanationView.getText().toString();  // Speak the explanation
            } else {
                textToSpeak = buildSpeechText();
            }

            // QUEUE_FLUSH drops anything still queued, so returning to the screen restarts speech
            // rather than adding to it.
            speech.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Speech is not touched here because onPause, which always runs before onStop, already
        // stopped it.
        if (correctSound != null) {
            if (correctSound.isPlaying()) {
                correctSound.pause();
            }
        }
        if (secondPlayer != null) {
            if (secondPlayer.isPlaying()) {
                secondPlayer.pause();
            }
        }
        if (adView != null) {
            adView.pause();
        }
    }


}
