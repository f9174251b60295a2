/*
 * Shows the splash layout full screen and, after 2000 ms, opens home and finishes itself. While
 * visible, it re-runs ThemeSettings.applyTheme from a self-reposting handler task that onResume
 * starts and onPause removes.
 */
package com.dratador.a50000gkquestionshindi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.settings.ThemeSettings;

public class splash extends AppCompatActivity {
    private Handler uiHandler;
    private Runnable refreshRunnable;
    private final Handler splashHandler = new Handler();

    private void navigateToHome() {
        startActivity(new Intent(this, home.class));
        // finish takes the splash off the back stack, so pressing back from home does not return
        // here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever it sets is in place before
        // the layout is inflated.
        ThemeSettings.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        splashHandler.postDelayed(() -> navigateToHome(), 2000);

        uiHandler = new Handler();
        // Re-applies the theme every minute while the screen is visible
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                ThemeSettings.applyTheme(splash.this);
                invalidateOptionsMenu();
                // The runnable reposts itself, so the single post in onResume keeps it repeating
                // until onPause removes it.
                uiHandler.postDelayed(this, 60000L);
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        uiHandler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        uiHandler.post(refreshRunnable);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending 2000 ms navigation so home is not started after this activity is gone.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
