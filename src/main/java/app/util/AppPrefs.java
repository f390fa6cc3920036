package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access to the app's default shared preferences file.
 */
public class AppPrefs {
    /**
     * Opens the platform's default preferences file name for this package, private to the app.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
