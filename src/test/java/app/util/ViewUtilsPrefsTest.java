/*
 * Checks three helpers against the Robolectric application: ViewUtils.getThemeColor under a themed
 * context, ViewUtils.findViewByIdRecursive on a three-level hierarchy, and
 * AppPrefs.getPreferences, whose writes show up in the default shared preferences.
 */
package app.util;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralveria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsPrefsTest {
    @Test
    public void themeColorChildLookupAndDefaultPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        Context themed = new ContextThemeWrapper(app, R.style.ThemeOverlay_Lib_CheckBox);
        // The colour resolved through the overlay equals colorPrimary; an attribute that resolves
        // to no colour comes back as 0.
        assertEquals(app.getColor(R.color.colorPrimary), ViewUtils.getThemeColor(themed, 0x7f0400dd));
        assertEquals(0, ViewUtils.getThemeColor(themed, R.attr.buttonTint));

        FrameLayout root = new FrameLayout(app);
        FrameLayout middle = new FrameLayout(app);
        TextView leaf = new TextView(app);
        // The root and the leaf share id 7, yet the leaf is returned: the search checks
        // descendants, not the start view. Starting at the leaf, which has no children, gives
        // null.
        root.setId(7);
        leaf.setId(7);
        middle.addView(leaf);
        root.addView(middle);
        assertSame(leaf, ViewUtils.findViewByIdRecursive(root, 7));
        assertNull(ViewUtils.findViewByIdRecursive(leaf, 7));

        // commit makes the write synchronous, so reading through PreferenceManager straight after
        // shows the same stored value.
        AppPrefs.getPreferences(app).edit().putInt("digits", 3).commit();
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("digits", 0));
    }
}
