/*
 * Stand-in for the bottom-navigation library's bar (its AAR's minified members are what the app
 * calls, so the fields keep those names): a row of tabs, one selected, that tells its listener
 * when a tab is selected.
 */
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class BottomNavigationBar extends FrameLayout {
    /** Mode: 0 default, 1 fixed, 2 shifting, 3 fixed without title, 4 shifting without title. */
    public int a;
    /** Background style: 0 default, 1 static, 2 ripple. */
    public int b;
    public final ArrayList<BottomNavigationItem> d = new ArrayList<>();
    public final ArrayList<BottomNavigationTab> e = new ArrayList<>();
    /** The selected position, -1 for none. */
    public int f = -1;
    /** The position selected first. */
    public int g;
    public OnTabSelectedListener h;
    /** The bar's background colour. */
    public int k = Color.WHITE;
    /** The overlay used by the ripple background style. */
    public final View l;
    /** The container behind the tabs. */
    public final FrameLayout m;
    /** The row that holds the tabs. */
    public final LinearLayout n;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        m = new FrameLayout(context);
        addView(m, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        l = new View(context);
        m.addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        n = new LinearLayout(context);
        n.setOrientation(LinearLayout.HORIZONTAL);
        n.setGravity(Gravity.CENTER);
        m.addView(n, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Sets up one tab for the item and adds it to the row. */
    public void c(boolean titleless, BottomNavigationTab tab, BottomNavigationItem item, int inactiveWidth, int activeWidth) {
        final int position = e.size();
        tab.bind(item, position, inactiveWidth, activeWidth);
        if (titleless) {
            tab.labelView.setVisibility(GONE);
        }
        tab.setOnClickListener(v -> a(position, false, true, true));
        e.add(tab);
        n.addView(tab);
    }

    /** Selects the tab at newPosition and, when asked, tells the listener. */
    public void a(int newPosition, boolean firstTab, boolean callListener, boolean forcedSelection) {
        int oldPosition = f;
        if (oldPosition != newPosition) {
            if (oldPosition >= 0 && oldPosition < e.size()) {
                e.get(oldPosition).apply(false);
            }
            e.get(newPosition).apply(true);
        }
        f = newPosition;
        if (callListener && h != null && (forcedSelection || oldPosition != newPosition)) {
            h.onTabSelected(newPosition);
        }
    }
}
