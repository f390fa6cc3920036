/*
 * Robolectric tests that drive the bar's animation listeners with real ValueAnimators and check
 * the bar state they change: the count of running mode-change animations, the stored animators,
 * the FAB position and visibility, and the pending menu. The main looper is advanced by hand, so
 * posted layout work runs at known points.
 */
package app.bottombar;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralveria.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BottomAppBarListenersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BottomAppBar bar = new BottomAppBar(activity, null);
    private static final int END = BottomAppBar.FAB_ALIGNMENT_MODE_END;

    /**
     * The listener is attached before start, so its start callback sees the animation and raises
     * the bar's count.
     */
    private static ValueAnimator started(Animator.AnimatorListener listener) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addListener(listener);
        animator.start();
        return animator;
    }

    private static void idle() {
        // Runs main-looper tasks due within 100 ms, enough for posted layout passes.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void animationListenersCountAndClearTheirAnimators() {
        bar.modeAnimator = started(new BottomAppBarAnimationListener(bar));
        ValueAnimator menu = started(new BottomAppBarAnimationEndListener(bar));
        bar.menuAnimator = menu;
        assertEquals(2, bar.animatingModeChangeDependentAnimationsCount);
        // Ending clears only the animator whose listener fired; cancelling the menu one then does
        // the same, so a cancel counts as a finish.
        bar.modeAnimator.end();
        assertEquals(1, bar.animatingModeChangeDependentAnimationsCount);
        assertNull(bar.modeAnimator);
        assertSame(menu, bar.menuAnimator);
        menu.cancel();
        assertEquals(0, bar.animatingModeChangeDependentAnimationsCount);
        assertNull(bar.menuAnimator);
    }

    @Test
    public void fabAndMenuListenersPlaceFabAndMenu() {
        bar.getMenu();
        ActionMenuView menuView = (ActionMenuView) bar.getChildAt(0);
        activity.setContentView(bar);
        // The bar must be laid out before the FAB position for END can be nonzero.
        idle();

        FloatingActionButton fab = new FloatingActionButton(activity, null);
        fab.setVisibility(View.INVISIBLE);
        // Set to 1 so the test sees onHidden take one count back, ending at 0.
        bar.animatingModeChangeDependentAnimationsCount = 1;
        new BottomAppBarFabVisibilityListener(bar, END).onHidden(fab);
        assertEquals(bar.getFabTranslationX(END), fab.getTranslationX(), 0f);
        assertTrue(fab.getTranslationX() > 0);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(0, bar.animatingModeChangeDependentAnimationsCount);

        bar.pendingMenuResId = R.menu.bottom_bar_lib;
        // Ending with a pending menu inflates it, here two items, and resets the pending id to 0.
        started(new BottomAppBarMenuAnimationListener(bar, menuView, END, true)).end();
        assertEquals(0, bar.pendingMenuResId);
        assertEquals(2, bar.getMenu().size());
        assertEquals(0f, menuView.getTranslationX(), 0f); // waits for the new menu's layout
        idle();
        assertTrue(menuView.getLeft() > 0);
        // After layout the menu is shifted left by its own left edge, so it sits at the bar's
        // start.
        assertEquals(-menuView.getLeft(), menuView.getTranslationX(), 0f);

        started(new BottomAppBarMenuAnimationListener(bar, menuView, 0, true)).end();
        assertEquals(0f, menuView.getTranslationX(), 0f);
        assertEquals(2, bar.getMenu().size());

        bar.pendingMenuResId = R.menu.bottom_bar_lib;
        menuView.setTranslationX(5);
        // A cancelled animation leaves the pending menu and the menu's translation untouched.
        started(new BottomAppBarMenuAnimationListener(bar, menuView, 0, true)).cancel();
        idle();
        assertEquals(R.menu.bottom_bar_lib, bar.pendingMenuResId);
        assertEquals(5f, menuView.getTranslationX(), 0f);
    }
}
