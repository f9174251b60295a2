/*
 * Builds a settings dialog from dialog_layout and fills its switches and seek bar from
 * ThemeSettings and the "prefs" file. The three theme switches are kept so that turning one on
 * turns the other two off. TTS, sound and font size are written as soon as they change. Theme
 * choices are written only on Save, which then applies the theme and recreates the activity.
 */
package app.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.dratador.a50000gkquestionshindi.R;

import java.util.Objects;

/**
 * The class is abstract and has only a static method, so it is used through show without making an
 * instance.
 */
public abstract class SettingsDialog {

    public static void show(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null);
        builder.setView(dialogView);

        SharedPreferences prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A single editor is shared by every listener below, so each apply writes all the changes
        // put into it so far.
        SharedPreferences.Editor editor = prefs.edit();

        SwitchCompat followSystemSwitch = dialogView.findViewById(R.id.sw_follow_system);
        followSystemSwitch.setChecked(ThemeSettings.isFollowSystemTheme(context));

        SwitchCompat autoThemeSwitch = dialogView.findViewById(R.id.sw_auto_theme);
        autoThemeSwitch.setChecked(ThemeSettings.isAutoTheme(context));

        SwitchCompat themeSwitch = dialogView.findViewById(R.id.sw_theme);
        themeSwitch.setChecked(ThemeSettings.isThemeNight(context));

        // The switch with id sw_fullscreen drives the ttsSetting value.
        SwitchCompat ttsSwitch = dialogView.findViewById(R.id.sw_fullscreen);
        ttsSwitch.setChecked(ThemeSettings.isTtsEnabled(context));

        SwitchCompat soundSwitch = dialogView.findViewById(R.id.sw_notifications);
        soundSwitch.setChecked(ThemeSettings.isSoundEnabled(context));

        SeekBar fontSizeBar = dialogView.findViewById(R.id.seekBar);
        TextView fontSizeLabel = dialogView.findViewById(R.id.font_size_label);
        // The size is stored as a float and cut to an int for the bar, so 16.0 shows as 16. Values
        // saved from the bar are always whole numbers.
        int savedFontSize = (int) prefs.getFloat("fontSizeSetting", 16f);
        fontSizeLabel.setText("Font Size: " + savedFontSize);
        fontSizeBar.setProgress(savedFontSize);

        // The listener is attached after setProgress, so loading the saved size does not fire it.
        // The label follows a drag live, but the value is saved only when the touch ends.
        fontSizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                fontSizeLabel.setText("Font Size: " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                editor.putFloat("fontSizeSetting", seekBar.getProgress());
                editor.apply();
            }
        });

        // Turning any theme switch on clears the other two. Turning one off changes nothing, so at
        // most one is on after a user change, and all three may be off. Clearing a switch fires
        // its own listener with false, which does nothing, so the calls do not loop.
        followSystemSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                autoThemeSwitch.setChecked(false);
                themeSwitch.setChecked(false);
            }
        });

        autoThemeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                followSystemSwitch.setChecked(false);
                themeSwitch.setChecked(false);
            }
        });

        themeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                followSystemSwitch.setChecked(false);
                autoThemeSwitch.setChecked(false);
            }
        });

        // Unlike the theme switches, these write at once, so Cancel does not undo a TTS or sound
        // change.
        ttsSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            editor.putBoolean("ttsSetting", isChecked);
            editor.apply();
        });

        soundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            editor.putBoolean("soundSetting", isChecked);
            editor.apply();
        });

        final Dialog dialog = builder.create();
        Button btnCancel = dialogView.findViewById(R.id.btncancel);
        Button btnSave = dialogView.findViewById(R.id.btnsave);

        // requireNonNull throws if the created dialog has no window. Otherwise the window
        // background is made transparent.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // Cancel writes none of the theme switches, but a font size is already saved if the bar
        // was released.
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnSave.setOnClickListener(view -> {
            editor.putBoolean("followSystemTheme", followSystemSwitch.isChecked());
            editor.putBoolean("autoThemeSetting", autoThemeSwitch.isChecked());
            editor.putBoolean("themeSetting", themeSwitch.isChecked());
            // The font size is written again so the saved value matches the bar at Save.
            editor.putFloat("fontSizeSetting", fontSizeBar.getProgress());
            editor.apply();

            // apply updates the in-memory preferences at once, so applyTheme reads the values just
            // put above.
            ThemeSettings.applyTheme(context);

            // The activity is recreated only when the context is an Activity. Otherwise only the
            // default night mode set by applyTheme changes.
            if (context instanceof Activity) {
                ((Activity) context).recreate();
            }

            dialog.dismiss();
        });

        dialog.show();
    }
}
