package app.ui.listeners;

import android.widget.Button;

import com.ralveria.ui.activity.HexConvertActivity;

public final class HexConvertColors {
    /**
     * i must be a color resource id. Passing a raw color value fails the resource lookup.
     */
    public static void setButtonTextColor(HexConvertActivity hexConvertActivity, int i, Button button) {
        button.setTextColor(hexConvertActivity.getResources().getColor(i));
    }
}
