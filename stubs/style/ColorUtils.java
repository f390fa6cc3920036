/*
 * Stand-in for Material's colour helpers: a colour attribute resolved from a view's theme, and one
 * colour laid over another at a given opacity.
 */
package style;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class ColorUtils {
    private ColorUtils() {}

    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme has no colour for attribute 0x" + Integer.toHexString(attr));
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** overlay, its alpha scaled by alpha, composited over background (source over). */
    public static int layer(int background, int overlay, float alpha) {
        float top = Color.alpha(overlay) / 255f * alpha;
        float bottom = Color.alpha(background) / 255f;
        float out = top + bottom * (1 - top);
        if (out == 0) {
            return Color.TRANSPARENT;
        }
        return Color.argb(Math.round(out * 255),
                mix(Color.red(overlay), Color.red(background), top, bottom, out),
                mix(Color.green(overlay), Color.green(background), top, bottom, out),
                mix(Color.blue(overlay), Color.blue(background), top, bottom, out));
    }

    private static int mix(int top, int bottom, float topAlpha, float bottomAlpha, float out) {
        return Math.round((top * topAlpha + bottom * bottomAlpha * (1 - topAlpha)) / out);
    }
}
