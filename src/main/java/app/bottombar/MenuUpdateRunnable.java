package app.bottombar;

import android.view.View;
import android.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Finishes a menu update: places the bar's menu for the pending alignment and the FAB state. With
 * the FAB shown at the end, the menu moves to the bar's start edge to leave the end to the FAB;
 * otherwise it goes back to its laid-out place.
 */
public class MenuUpdateRunnable implements Runnable {
    public final BottomAppBar bar;
    public final ActionMenuView menuView;
    public final int alignmentMode;
    public final boolean fabVisible;

    public MenuUpdateRunnable(BottomAppBar bar, ActionMenuView menuView, int alignmentMode, boolean fabVisible) {
        this.bar = bar;
        this.menuView = menuView;
        this.alignmentMode = alignmentMode;
        this.fabVisible = fabVisible;
    }

    @Override
    public void run() {
        float translationX = 0;
        if (fabVisible && alignmentMode == BottomAppBar.FAB_ALIGNMENT_MODE_END) {
            translationX = bar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
                    ? bar.getWidth() - bar.getPaddingRight() - menuView.getRight()
                    : bar.getPaddingLeft() - menuView.getLeft();
        }
        menuView.setTranslationX(translationX);
    }
}
