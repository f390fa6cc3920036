/*
 * Stand-in for Material's BottomAppBar: a Toolbar that counts its running mode-change animations,
 * keeps its mode and menu animators and the menu waiting to be swapped in, and tells where the
 * floating action button sits for an alignment mode.
 */
package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toolbar;

public class BottomAppBar extends Toolbar {
    public static final int FAB_ALIGNMENT_MODE_CENTER = 0;
    public static final int FAB_ALIGNMENT_MODE_END = 1;

    public int animatingModeChangeDependentAnimationsCount;
    public Animator modeAnimator;
    public Animator menuAnimator;
    public int pendingMenuResId;
    /** Distance from the bar's end edge to the centre of an end-aligned button (16dp margin + 28dp half size). */
    private final float fabEndOffset;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        fabEndOffset = 44 * context.getResources().getDisplayMetrics().density;
    }

    /** One running animation has ended. */
    public void dispatchAnimationEnd() {
        animatingModeChangeDependentAnimationsCount--;
    }

    /** Horizontal translation of the button from the bar's centre for the alignment mode. */
    public float getFabTranslationX(int alignmentMode) {
        if (alignmentMode != FAB_ALIGNMENT_MODE_END) {
            return 0;
        }
        float offset = getMeasuredWidth() / 2f - fabEndOffset;
        return getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -offset : offset;
    }
}
