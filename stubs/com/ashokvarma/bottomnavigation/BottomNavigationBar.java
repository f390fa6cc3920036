/*
 * Stand-in for the bottom-navigation library's bar: a row of tabs, one selected, that tells its
 * listener when a tab is selected.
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
    public int mMode;
    /** Background style: 0 default, 1 static, 2 ripple. */
    public int mBackgroundStyle;
    public final ArrayList<BottomNavigationItem> mBottomNavigationItems = new ArrayList<>();
    public final ArrayList<BottomNavigationTab> mBottomNavigationTabs = new ArrayList<>();
    /** The selected position, -1 for none. */
    public int mSelectedPosition = -1;
    /** The position selected first. */
    public int mFirstSelectedPosition;
    public OnTabSelectedListener mTabSelectedListener;
    /** The bar's background colour. */
    public int mBackgroundColor = Color.WHITE;
    /** The overlay used by the ripple background style. */
    public final View mBackgroundOverlay;
    /** The container behind the tabs. */
    public final FrameLayout mContainer;
    /** The row that holds the tabs. */
    public final LinearLayout mTabContainer;

    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContainer = new FrameLayout(context);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mBackgroundOverlay = new View(context);
        mContainer.addView(mBackgroundOverlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabContainer.setGravity(Gravity.CENTER);
        mContainer.addView(mTabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Sets up one tab for the item and adds it to the row. */
    public void setUpTab(boolean titleless, BottomNavigationTab tab, BottomNavigationItem item, int inactiveWidth, int activeWidth) {
        final int position = mBottomNavigationTabs.size();
        tab.bind(item, position, inactiveWidth, activeWidth);
        if (titleless) {
            tab.labelView.setVisibility(GONE);
        }
        tab.setOnClickListener(v -> selectTabInternal(position, false, true, true));
        mBottomNavigationTabs.add(tab);
        mTabContainer.addView(tab);
    }

    /** Selects the tab at newPosition and, when asked, tells the listener. */
    public void selectTabInternal(int newPosition, boolean firstTab, boolean callListener, boolean forcedSelection) {
        int oldPosition = mSelectedPosition;
        if (oldPosition != newPosition) {
            if (oldPosition >= 0 && oldPosition < mBottomNavigationTabs.size()) {
                mBottomNavigationTabs.get(oldPosition).apply(false);
            }
            mBottomNavigationTabs.get(newPosition).apply(true);
        }
        mSelectedPosition = newPosition;
        if (callListener && mTabSelectedListener != null && (forcedSelection || oldPosition != newPosition)) {
            mTabSelectedListener.onTabSelected(newPosition);
        }
    }
}
