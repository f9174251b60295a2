/*
 * Checks the settings dialog reached from home's menu and the theme rules in ThemeSettings. The
 * first test flips switches and the font seek bar, saves, and reads each choice back through
 * ThemeSettings getters, so it covers the keys the dialog writes and the getters read. The second
 * writes the "prefs" keys directly and checks which night mode applyTheme picks when
 * follow-system, automatic and manual themes are all set.
 */
package com.dratador.a50000gkquestionshindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.settings.ThemeSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void savingTheDialogStoresTheChoicesThatThemeSettingsReadsBack() {
        ActivityController<home> controller = Robolectric.buildActivity(home.class).setup();
        home homeScreen = controller.get();
        // A PopupMenu supplies a real Menu so home's menu can be inflated and its settings item
        // selected.
        Menu menu = new PopupMenu(homeScreen, new android.view.View(homeScreen)).getMenu();
        homeScreen.onCreateOptionsMenu(menu);
        assertTrue(homeScreen.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // defaults: automatic theme on, the rest off, 16 sp
        SwitchCompat followSystem = dialog.findViewById(R.id.sw_follow_system);
        SwitchCompat autoTheme = dialog.findViewById(R.id.sw_auto_theme);
        assertTrue(autoTheme.isChecked());
        ((SwitchCompat) dialog.findViewById(R.id.sw_fullscreen)).setChecked(true);
        ((SwitchCompat) dialog.findViewById(R.id.sw_notifications)).setChecked(true);
        // Turning follow-system on unchecks the automatic theme; the dialog keeps the two apart.
        followSystem.setChecked(true);
        assertFalse(autoTheme.isChecked());
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(22);
        dialog.findViewById(R.id.btnsave).performClick();
        // Idling runs the work posted by saving, such as closing the dialog and recreating home.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(ThemeSettings.isTtsEnabled(homeScreen));
        assertTrue(ThemeSettings.isSoundEnabled(homeScreen));
        assertTrue(ThemeSettings.isFollowSystemTheme(homeScreen));
        assertFalse(ThemeSettings.isAutoTheme(homeScreen));
        assertEquals(22f, ThemeSettings.getFontSize(homeScreen), 0f);
        // saving recreated home under the new theme; none is left alive for the next test
        controller.destroy();
    }

    @Test
    public void followingTheSystemWinsOverTheAutomaticAndTheManualTheme() {
        // Built without setup: only a Context for preferences is needed, so no lifecycle runs.
        Context context = Robolectric.buildActivity(home.class).get();
        // commit writes synchronously, so applyTheme reads these values right away.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("firstTime", false).putBoolean("followSystemTheme", true)
                .putBoolean("autoThemeSetting", true).putBoolean("themeSetting", true).commit();
        // With all three theme flags true, following the system wins.
        ThemeSettings.applyTheme(context);
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // With follow-system and automatic off, the manual themeSetting true gives night mode; the
        // default night mode is process-wide static state.
        context.getSharedPreferences("prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("followSystemTheme", false).putBoolean("autoThemeSetting", false).commit();
        ThemeSettings.applyTheme(context);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
