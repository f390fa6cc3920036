/*
 * Stand-in for Material's navigation menu presenter: isBehindStatusBar tells whether the menu lies
 * behind the status bar, and updateTopPadding() pads the menu's top by the status-bar inset then,
 * by nothing otherwise.
 */
package com.google.android.material.internal;

import android.view.View;

public class NavigationMenuPresenter {
    public boolean isBehindStatusBar;
    public int topInset;
    private final View menuView;

    public NavigationMenuPresenter(View menuView) {
        this.menuView = menuView;
    }

    public void updateTopPadding() {
        menuView.setPadding(menuView.getPaddingLeft(), isBehindStatusBar ? topInset : 0, menuView.getPaddingRight(),
                menuView.getPaddingBottom());
    }
}
