/*
 * Stand-in for the bottom-navigation library's item: one tab's icons, title and colour resources.
 */
package com.ashokvarma.bottomnavigation;

public class BottomNavigationItem {
    final int iconResource;
    final String title;
    int inactiveIconResource;
    /** Colour resource of the selected tab. */
    public int mActiveColorResource;
    /** Colour resource of an unselected tab. */
    public int mInActiveColorResource;

    public BottomNavigationItem(int iconResource, String title) {
        this.iconResource = iconResource;
        this.title = title;
    }

    /** Sets the icon shown while the tab is not selected. */
    public BottomNavigationItem setInactiveIconResource(int inactiveIconResource) {
        this.inactiveIconResource = inactiveIconResource;
        return this;
    }
}
