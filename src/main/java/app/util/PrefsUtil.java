/*
 * Wraps single reads and writes of the preferences object AppPrefs.getPreferences returns, so
 * callers pass only a context, a key and a default or value.
 */
package app.util;

import android.content.Context;

/**
 * Reads and writes single values in the app's default preferences file.
 */
public class PrefsUtil {
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return AppPrefs.getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory preferences at once and writes the file in the background,
        // so a read right after sees the new value.
        AppPrefs.getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return AppPrefs.getPreferences(context).getInt(key, defaultValue);
    }
}
