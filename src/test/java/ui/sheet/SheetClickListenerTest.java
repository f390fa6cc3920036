/*
 * Checks that a SheetClickListener moves its bottom sheet into the state it was built with when
 * clicked, and that its click handler reports the event as handled.
 */
package ui.sheet;

import static org.junit.Assert.*;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class SheetClickListenerTest {
    @Test
    public void clickSetsItsStateOnTheSheet() {
        View sheet = new View(RuntimeEnvironment.getApplication());
        // The sheet is laid out 200 pixels tall, which sets the translation checked for the hidden
        // state.
        sheet.layout(0, 0, 100, 200);
        BottomSheetBehavior behavior = new BottomSheetBehavior(sheet, 50);
        SheetClickListener expand = new SheetClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED);
        SheetClickListener hide = new SheetClickListener(behavior, BottomSheetBehavior.STATE_HIDDEN);

        // Expanding leaves the sheet at its laid-out position, so translationY is 0.
        assertTrue(expand.onClick(sheet, null));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state);
        assertEquals(0f, sheet.getTranslationY(), 0f);
        assertTrue(hide.onClick(sheet, null));
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state);
        // Hidden moves the sheet down by its full 200-pixel height.
        assertEquals(200f, sheet.getTranslationY(), 0f);
    }
}
