/*
 * Stand-in for Material's navigation menu presenter (c2.h_2): p tells whether the menu lies behind
 * the status bar, and o() pads the menu's top by the status-bar inset then, by nothing otherwise.
 */
package c2;

import android.view.View;

public class h_2 {
    public boolean p;
    public int topInset;
    private final View menuView;

    public h_2(View menuView) {
        this.menuView = menuView;
    }

    public void o() {
        menuView.setPadding(menuView.getPaddingLeft(), p ? topInset : 0, menuView.getPaddingRight(),
                menuView.getPaddingBottom());
    }
}
