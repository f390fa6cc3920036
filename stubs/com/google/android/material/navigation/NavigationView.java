/*
 * Stand-in for Material's NavigationView: a frame holding its menu list (run by its presenter),
 * which draws a scrim over the system-bar insets it was given, the top and the bottom one each only
 * while switched on. It registers NavInsetsListener to switch them after every layout;
 * tmpLocation is the scratch array for its screen location.
 */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.nav.NavInsetsListener;
import com.google.android.material.internal.NavigationMenuPresenter;

public class NavigationView extends FrameLayout {
    public final int[] tmpLocation = new int[2];
    public final NavigationMenuPresenter presenter;
    private final Paint insetPaint = new Paint();
    private int insetTop;
    private int insetBottom;
    private boolean drawTopInsetForeground = true;
    private boolean drawBottomInsetForeground = true;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        insetPaint.setColor(Color.argb(0x44, 0, 0, 0));
        LinearLayout menuView = new LinearLayout(context);
        menuView.setOrientation(LinearLayout.VERTICAL);
        addView(menuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        presenter = new NavigationMenuPresenter(menuView);
        setWillNotDraw(false);
        getViewTreeObserver().addOnGlobalLayoutListener(new NavInsetsListener(this));
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        insetTop = insets.getSystemWindowInsetTop();
        insetBottom = insets.getSystemWindowInsetBottom();
        presenter.topInset = insetTop;
        presenter.updateTopPadding();
        invalidate();
        return insets.consumeSystemWindowInsets();
    }

    public void setDrawTopInsetForeground(boolean drawTopInsetForeground) {
        this.drawTopInsetForeground = drawTopInsetForeground;
        invalidate();
    }

    public void setDrawBottomInsetForeground(boolean drawBottomInsetForeground) {
        this.drawBottomInsetForeground = drawBottomInsetForeground;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (drawTopInsetForeground && insetTop > 0) {
            canvas.drawRect(0, 0, getWidth(), insetTop, insetPaint);
        }
        if (drawBottomInsetForeground && insetBottom > 0) {
            canvas.drawRect(0, getHeight() - insetBottom, getWidth(), getHeight(), insetPaint);
        }
    }
}
