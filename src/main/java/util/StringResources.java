package util;

import android.content.Context;

/**
 * Compares texts with string resources of the context.
 */
public class StringResources {
    /**
     * True when text is exactly the string that resource id gives in this context.
     */
    public static boolean matches(Context context, int id, String text) {
        return context.getResources().getString(id).equals(text);
    }
}
