/*
 * Stand-in for Material's theme overlay helper: when the view's attributes or default style name a
 * theme overlay (attr themeOverlay), the context is wrapped so its theme has the overlay applied.
 */
package overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import com.ralveria.R;

public final class ThemeOverlayWrapper {
    private ThemeOverlayWrapper() {}

    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {R.attr.themeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        a.recycle();
        return overlay == 0 ? context : new ContextThemeWrapper(context, overlay);
    }
}
