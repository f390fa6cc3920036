/*
 * Stand-in for the bottom-navigation library's fixed tab: its title always shows.
 */
package com.ashokvarma.bottomnavigation;

import android.content.Context;

public class FixedBottomNavigationTab extends BottomNavigationTab {
    public FixedBottomNavigationTab(Context context) {
        super(context, false);
    }
}
