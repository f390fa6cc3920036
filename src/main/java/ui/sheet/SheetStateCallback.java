/*
 * Stores a bottom-sheet behavior together with a hideable flag, for use as a WidgetUtils callback;
 * the code shown here does nothing beyond keeping these two values.
 */
package ui.sheet;

import widget.WidgetUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SheetStateCallback implements WidgetUtils.Callback {
    public final BottomSheetBehavior behavior;
    public final boolean hideable;

    public SheetStateCallback(BottomSheetBehavior behavior, boolean hideable) {
        this.behavior = behavior;
        this.hideable = hideable;
    }
}
