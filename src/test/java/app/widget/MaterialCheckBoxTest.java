/*
 * Builds two MaterialCheckBox views from attribute sets: one with an explicit buttonTint and one
 * with useMaterialThemeColors. It checks the tint list each one ends up with, draws both onto a
 * white 200×80 bitmap saved as a PNG, then turns theme colours off on the second box.
 */
package app.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.widget.LinearLayout;

import com.ralveria.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaterialCheckBoxTest {
    /**
     * These state sets let getColorForState pick the checked colour (ON) or the unchecked colour
     * (OFF).
     */
    private static final int[] ON = {android.R.attr.state_enabled, android.R.attr.state_checked};
    private static final int[] OFF = {android.R.attr.state_enabled};

    @Test
    public void takesXmlTintOrThemeColours() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialCheckBox tinted = new MaterialCheckBox(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTint, "#ffe53935").build());
        MaterialCheckBox themed = new MaterialCheckBox(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.useMaterialThemeColors, "true").build());
        tinted.setChecked(true);
        themed.setChecked(true);
        LinearLayout root = new LinearLayout(activity);
        root.addView(tinted);
        root.addView(themed);
        activity.setContentView(root);

        // An explicit tint is kept as given, and the theme-colour flag stays false.
        assertEquals(0xffe53935, tinted.getButtonTintList().getDefaultColor());
        assertFalse(tinted.useMaterialThemeColors);
        ColorStateList fromTheme = themed.getButtonTintList();
        assertEquals(activity.getColor(R.color.colorPrimary), fromTheme.getColorForState(ON, 0));
        // #212121 at 54% over white
        assertEquals(0xff878787, fromTheme.getColorForState(OFF, 0));

        Bitmap bitmap = Bitmap.createBitmap(200, 80, Bitmap.Config.ARGB_8888);
        // 1 << 30 is MeasureSpec.EXACTLY, so the row is measured at exactly 200 × 80 before layout
        // and drawing.
        root.measure(200 | (1 << 30), 80 | (1 << 30));
        root.layout(0, 0, 200, 80);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/lib_checkbox.png"));

        // Turning theme colours off leaves no tint list at all, rather than a default one.
        themed.setUseMaterialThemeColors(false);
        assertNull(themed.getButtonTintList());
    }
}
