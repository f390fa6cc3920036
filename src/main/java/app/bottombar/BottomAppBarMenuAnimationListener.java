/*
 * Finishes a menu animation on a BottomAppBar. Unless the animation was cancelled, it swaps in any
 * pending menu resource. It then runs a MenuUpdateRunnable built from the menu view, alignment
 * mode and FAB visibility captured at construction, either right away or after the next layout
 * pass.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import android.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuAnimationListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;
    public final int alignmentMode;
    public final ActionMenuView menuView;
    public final boolean fabVisible;
    public boolean cancelled;

    public BottomAppBarMenuAnimationListener(BottomAppBar bar, final ActionMenuView menuView, int alignmentMode, boolean fabVisible) {
        this.bar = bar;
        this.menuView = menuView;
        this.alignmentMode = alignmentMode;
        this.fabVisible = fabVisible;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Animator calls onAnimationEnd after onAnimationCancel as well, so this flag is what
        // keeps a cancelled run from touching the menu. It is never reset, which limits the
        // listener to one run.
        if (!this.cancelled) {
            int menuRes = this.bar.pendingMenuResId;
            boolean replacedMenu = menuRes != 0;
            if (menuRes != 0) {
                // Cleared before inflating so the pending resource is consumed only once.
                bar.pendingMenuResId = 0;
                bar.getMenu().clear();
                bar.inflateMenu(menuRes);
            }

            MenuUpdateRunnable action =new MenuUpdateRunnable(bar,menuView,alignmentMode,fabVisible);
            // After a menu swap the view needs a layout pass before the update
            if (replacedMenu) {
                menuView.post(action);
            } else {
                action.run();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }
}
