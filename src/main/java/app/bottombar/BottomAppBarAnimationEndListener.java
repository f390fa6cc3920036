/*
 * Animator listener bound to one BottomAppBar. Each start raises the bar's
 * animatingModeChangeDependentAnimationsCount. Each end calls the bar's dispatchAnimationEnd first
 * and then drops its menuAnimator reference, so every started animation gets one matching end
 * call.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Counterpart listener whose end handler clears bar.menuAnimator rather than bar.modeAnimator.
 */
public class BottomAppBarAnimationEndListener extends AnimatorListenerAdapter {
    public final BottomAppBar bar;

    public BottomAppBarAnimationEndListener(BottomAppBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        this.bar.animatingModeChangeDependentAnimationsCount++;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.bar.dispatchAnimationEnd();
        bar.menuAnimator = null;
    }
}
