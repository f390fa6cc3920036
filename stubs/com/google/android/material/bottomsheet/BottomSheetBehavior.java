/*
 * Stand-in for Material's BottomSheetBehavior: keeps the sheet's state and moves the sheet view to
 * it (setState): expanded shows all of it, collapsed only the peek height, hidden none.
 */
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    public final View sheet;
    public final int peekHeight;
    public int state = STATE_COLLAPSED;

    public BottomSheetBehavior(View sheet, int peekHeight) {
        this.sheet = sheet;
        this.peekHeight = peekHeight;
    }

    public void setState(int state) {
        this.state = state;
        int height = sheet.getHeight();
        sheet.setTranslationY(state == STATE_EXPANDED ? 0
                : state == STATE_HIDDEN ? height : Math.max(0, height - peekHeight));
    }
}
