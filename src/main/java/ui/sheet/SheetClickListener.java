/*
 * Click action that moves a bottom sheet to the fixed state given at construction, such as
 * expanded or collapsed, and returns true for every click.
 */
package ui.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import action.ViewAction;

public class SheetClickListener implements ViewAction {
    public final BottomSheetBehavior behavior;
    public final int state;

    public SheetClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onClick(View child, ViewAction.Arguments arguments) {
        behavior.setState(state);
        return true;
    }
}
