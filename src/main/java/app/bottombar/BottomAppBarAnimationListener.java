/*
 * Animator listener for mode-change animations. A start raises the bar's dependent-animation
 * count. An end dispatches the bar's end event and then clears its modeAnimator.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimationListener extends AnimatorListenerAdapter {
	public final BottomAppBar bar;

	public BottomAppBarAnimationListener(BottomAppBar bar) {
		this.bar = bar;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		this.bar.animatingModeChangeDependentAnimationsCount++;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		this.bar.dispatchAnimationEnd();
		this.bar.modeAnimator = null;
	}
}
