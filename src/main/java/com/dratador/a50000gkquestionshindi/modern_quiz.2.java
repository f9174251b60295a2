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

public class modern_quiz extends AppCompatActivity
{
    //declaring variables
    public static int currentMode = 1;

    TextView questionView;

    private boolean hasAnswered = false;

    private AdView adView;

    MediaPlayer primaryPlayer;

    MediaPlayer secondaryPlayer;

    private TextToSpeech textToSpeech;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(2131623938, menu);
        // Speech toggle item
        MenuItem speechItem = menu.findItem(2131296340);
        updateSpeechMenuItem(speechItem);
        // Sound toggle item
        MenuItem soundItem = menu.findItem(2131296345);
        updateSoundMenuItem(soundItem);
        return true;

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release audio players
        if (primaryPlayer != null) {
            primaryPlayer.release();
            // Nulling after release keeps the null checks elsewhere from touching a released
            // player.
            primaryPlayer = null;
        }
        if (secondaryPlayer != null) {
            secondaryPlayer.release();
            secondaryPlayer = null;
        }
        // Destroy ad view
        if (adView != null) {
            adView.destroy();
        }
        // Shutdown TTS
        if (textToSpeech != null) {
            // Stop the current utterance before the engine is shut down.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == 2131296344) {
            SettingsDialog.show(this);
            return true;
        }
        if (id == 2131296341) {
            android.content.Intent i = new android.content.Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(getString(2131886430)));
            startActivity(i);
            return true;
        }
        if (id == 2131296340) {
            boolean enabled = ThemeSettings.isSpeechEnabled(this);
            boolean newValue = !enabled;
            // The new value is stored before audio is switched, and the menu item is updated last.
            ThemeSettings.setSpeechEnabled(this, newValue);
            if (newValue) turnOnSpeech(); else turnOffSpeech();
            updateSpeechMenuItem(item);
            return true;
        }
        if (id == 2131296345) {
            boolean enabled = ThemeSettings.isSoundEnabled(this);
            boolean newValue = !enabled;
            ThemeSettings.setSoundEnabled(this, newValue);
            if (newValue) turnOnSound(); else turnOffSound();
            updateSoundMenuItem(item);
            return true;
        }
        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech is cut off while the screen is hidden; onResume starts it again from the
        // beginning.
        if (textToSpeech != null && textToSpeech.isSpeaking()) {
            textToSpeech.stop();
        }

        // The isPlaying check means pause is only called on a player that is actually playing.
        if (primaryPlayer != null && primaryPlayer.isPlaying())
        {
            primaryPlayer.pause();
        }
        if (secondaryPlayer != null && secondaryPlayer.isPlaying())
        {
            secondaryPlayer.pause();
        }
        if (adView != null) adView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) adView.resume();
        // If speech is enabled, speak the current text again
        if (ThemeSettings.isSpeechEnabled(this) && textToSpeech != null) {
            // After an answer, the question view's current text is read again; before one, the
            // text comes from getSpeechText(). QUEUE_FLUSH drops any queued speech, so repeated
            // resumes don't stack copies.
            String text = hasAnswered ? questionView.getText().toString() : getSpeechText();
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // This repeats the onPause step because an activity can be stopped with audio still
        // running.
        if (primaryPlayer != null && primaryPlayer.isPlaying())
        {
            primaryPlayer.pause();
        }
        if (secondaryPlayer != null && secondaryPlayer.isPlaying())
        {
            secondaryPlayer.pause();
        }
        if (adView != null) adView.pause();
    }
}
