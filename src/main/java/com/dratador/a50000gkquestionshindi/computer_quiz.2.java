package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import app.settings.SettingsDialog;
import app.settings.ThemeSettings;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

public class computer_quiz extends AppCompatActivity {

    private static final int MENU_TTS = R.id.action_tts;
    private static final int MENU_SOUND = R.id.action_sound;
    private static final int MENU_SETTINGS = R.id.action_settings;
    private static final int MENU_MORE_APPS = R.id.action_more_apps;

    private AdView adView;
    private TextToSpeech speechEngine;
    /**
     * Static, so the value is shared by every instance and outlives this activity while the
     * process lives; it starts at 1.
     */
    public static int questionIndex = 1;
    private boolean speakDisplayedText = false;
    TextView displayText;
    MediaPlayer audioPlayer;
    MediaPlayer soundPlayer;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_quiz, menu);
        // Menu items start out matching the stored settings.
        updateTtsMenuItem(menu.findItem(MENU_TTS));
        updateSoundMenuItem(menu.findItem(MENU_SOUND));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulling after release makes the pause and resume checks skip this player.
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }

        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }

        BaseAdView banner = adView;
        if (banner != null) {
            banner.destroy();
        }

        if (speechEngine != null) {
            speechEngine.stop();
            speechEngine.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == MENU_MORE_APPS) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(getString(R.string.apps_url)));
            startActivity(intent);
            return true;
        } else if (id == MENU_TTS) {
            boolean enabled = ThemeSettings.isTtsEnabled(this);
            ThemeSettings.setTtsEnabled(this, !enabled);
            // enabled holds the setting before the toggle, so true here means speech was just
            // switched off.
            if (enabled) onTtsDisabled();
            else onTtsEnabled();
            updateTtsMenuItem(item);
            return true;
        } else if (id == MENU_SOUND) {
            // Unlike the speech branch, enabled holds the new value after the toggle.
            boolean enabled = !ThemeSettings.isSoundEnabled(this);
            ThemeSettings.setSoundEnabled(this, enabled);
            if (enabled) onSoundEnabled();
            else onSoundDisabled();
            updateSoundMenuItem(item);
            return true;
        } else if (id == MENU_SETTINGS) {
            SettingsDialog.show(this);
            return true;
        }
        // Ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech is cut on pause; onResume speaks again when the setting is on.
        if (speechEngine != null && speechEngine.isSpeaking()) speechEngine.stop();
        if (audioPlayer != null && audioPlayer.isPlaying()) audioPlayer.pause();
        if (soundPlayer != null && soundPlayer.isPlaying()) soundPlayer.pause();
        BaseAdView banner = adView;
        if (banner != null) banner.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        BaseAdView banner = adView;
        if (banner != null) banner.resume();

        if (ThemeSettings.isTtsEnabled(this)) {
            if (speechEngine != null) {
                // displayText must be set before speakDisplayedText becomes true. QUEUE_FLUSH
                // drops pending speech, so repeated resumes never stack utterances.
                String toSpeak = speakDisplayedText ? displayText.getText().toString() : questionNumber();
                speechEngine.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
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
        // The isPlaying checks ensure pause is only called on a player that is playing.
        if (audioPlayer != null && audioPlayer.isPlaying()) audioPlayer.pause();
        if (soundPlayer != null && soundPlayer.isPlaying()) soundPlayer.pause();
        BaseAdView banner = adView;
        if (banner != null) banner.pause();
    }
}
