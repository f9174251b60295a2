/*
 * Provides static access to appearance and sound settings stored in the "prefs" preferences file.
 * Each getter first calls ensureDefaults, so the first read of any setting writes a full set of
 * defaults. applyTheme turns three flags into an AppCompatDelegate night mode: following the
 * system wins first, then the time-based auto theme, then the manual night switch. The setters
 * write a single key and do not call ensureDefaults.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.Calendar;

public abstract class ThemeSettings {

    public static void applyTheme(Context context) {
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        boolean isNightMode = sp.getBoolean("themeSetting", false);

        // applyTheme does not call ensureDefaults. Its fallbacks, with auto on and the other two
        // off, match the defaults that method writes.
        boolean isAutoTheme = sp.getBoolean("autoThemeSetting", true);
        if (sp.getBoolean("followSystemTheme", false)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            Log.d("Settings", "Theme set to follow system");
        } else {
            if (isAutoTheme) {
                // Night runs from 18:00 to 05:59 by the device clock. Hour 18 or 5 gives night,
                // and hour 6 gives day. When auto is on, the stored themeSetting is ignored, and
                // the hour is checked only when applyTheme runs.
                int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                isNightMode = hour >= 18 || hour < 6;
            }
            if (isNightMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                Log.d("Settings", "Night mode enabled");
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                Log.d("Settings", "Night mode disabled");
            }
        }
    }

    public static float getFontSize(Context context) {
        // Defaults are written first, so a fresh install reads 16.
        ensureDefaults(context);
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return sp.getFloat("fontSizeSetting", 16f);
    }

    private static void ensureDefaults(Context context) {
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        // A missing firstTime reads as true, so the block runs once, until firstTime false is
        // stored. Because it writes every key, values set through setSoundEnabled or setTtsEnabled
        // before any getter runs are replaced by these defaults.
        if (sp.getBoolean("firstTime", true)) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean("soundSetting", false);
            editor.putBoolean("ttsSetting", false);
            editor.putBoolean("themeSetting", false);
            editor.putBoolean("firstTime", false);
            editor.putBoolean("autoThemeSetting", true);
            editor.putBoolean("followSystemTheme", false);
            editor.putFloat("fontSizeSetting", 16f);
            editor.apply();
        }
    }

    public static boolean isAutoTheme(Context context) {
        ensureDefaults(context);
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return sp.getBoolean("autoThemeSetting", true);
    }

    public static boolean isFollowSystemTheme(Context context) {
        ensureDefaults(context);
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return sp.getBoolean("followSystemTheme", false);
    }

    public static boolean isThemeNight(Context context) {
        ensureDefaults(context);
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return sp.getBoolean("themeSetting", false);
    }

    public static boolean isSoundEnabled(Context context) {
        ensureDefaults(context);
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return sp.getBoolean("soundSetting", false);
    }

    public static boolean isTtsEnabled(Context context) {
        ensureDefaults(context);
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        return sp.getBoolean("ttsSetting", false);
    }

    /**
     * ensureDefaults is not called here, so this write can be replaced if it comes before the
     * first getter call.
     */
    public static void setSoundEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("soundSetting", enabled);
        editor.apply();
    }

    /**
     * ensureDefaults is not called here either, so this write is also replaced if made before the
     * first getter call.
     */
    public static void setTtsEnabled(Context context, boolean enabled) {
        SharedPreferences sp = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ttsSetting", enabled);
        editor.apply();
    }
}
