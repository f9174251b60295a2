package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.ThemeSettings;
import app.settings.SettingsDialog;

import com.google.android.gms.ads.AdView;

public class polity_three_quiz extends AppCompatActivity {

	MediaPlayer correctSound, musicPlayer;
	TextView explanationTextView;

	/**
	 * Static, so the value is shared by every instance of this activity and survives the activity
	 * being recreated within the same process.
	 */
	public static int questionNumber = 1;
	private TextToSpeech textToSpeech;
	private AdView adView;

	private boolean answerGiven = false;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.history_menu, menu);
		MenuItem speakerItem = menu.findItem(R.id.toolbar_tts);
		updateSpeakerIcon(speakerItem);
		MenuItem muteItem = menu.findItem(R.id.toolbar_mute);
		updateMuteIcon(muteItem);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (correctSound != null) {
			correctSound.release();
			// Fields are nulled after release so the null checks in the other callbacks skip
			// players that are already released.
			correctSound = null;
		}
		if (musicPlayer != null) {
			musicPlayer.release();
			musicPlayer = null;
		}
		if (adView != null) {
			adView.destroy();
		}
		if (textToSpeech != null) {
			// Stop current speech before shutdown frees the engine.
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.toolbar_rate) {
			Intent rate = new Intent(Intent.ACTION_VIEW);
			rate.setData(Uri.parse(getString(R.string.url_rate_app)));
			startActivity(rate);
			return true;
		} else if (id == R.id.toolbar_tts) {
			boolean enabled = ThemeSettings.isTtsEnabled(this);
			ThemeSettings.setTtsEnabled(this, !enabled);
			// enabled holds the state before the toggle, so true means speech was just switched
			// off and must stop now.
			if (enabled) {
				stopSpeech();
			} else {
				speakQuestion();
			}
			updateSpeakerIcon(item);
			return true;
		} else if (id == R.id.toolbar_mute) {
			boolean currentState = ThemeSettings.isSoundEnabled(this);
			boolean newState = !currentState;
			ThemeSettings.setSoundEnabled(this, newState);
			// newState true means sound has just been switched on.
			if (newState) {
				unmuteSounds();
			} else {
				muteSounds();
			}
			updateMuteIcon(item);
			return true;
		} else if (id == R.id.toolbar_settings) {
			SettingsDialog.show(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stop text to speech
		if (textToSpeech != null && textToSpeech.isSpeaking()) {
			textToSpeech.stop();
		}

		// Pause sounds when paused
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

		// Resume text to speech
		if (ThemeSettings.isTtsEnabled(this) && textToSpeech != null) {
			String textToSpeak;

			// Once an answer is given, resuming speaks the explanation rather than repeating the
			// question.
			if (answerGiven) {
				// If user has answered, read the explanation
				textToSpeak = explanationTextView.getText().toString();
			} else {
				// If user hasn't answered, read the question and options
				textToSpeak = getSpeechText();
			}

			// QUEUE_FLUSH drops any pending utterance, so repeated resumes never stack speech.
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

		// Pause all sounds when app goes to background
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
