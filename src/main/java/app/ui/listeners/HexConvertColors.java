package app.ui.listeners;

import android.widget.Button;

import com.ralveria.ui.activity.HexConvertActivity;

public final class HexConvertColors {
    /**
     * colorResId must be a color resource id. Passing a raw color value fails the resource lookup.
     */
    public static void setButtonTextColor(HexConvertActivity activity, int colorResId, Button button) {
        button.setTextColor(activity.getResources().getColor(colorResId));
    }
}
