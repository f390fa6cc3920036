/*
 * Stand-in for the bottom-navigation library's tab view: an icon over a title that swaps icon,
 * colour and width when selected.
 */
package com.ashokvarma.bottomnavigation;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomNavigationTab extends LinearLayout {
    final ImageView iconView;
    final TextView labelView;
    final boolean labelOnlyWhenSelected;
    BottomNavigationItem item;
    int position;
    int inactiveWidth;
    int activeWidth;
    boolean selected;

    BottomNavigationTab(Context context, boolean labelOnlyWhenSelected) {
        super(context);
        this.labelOnlyWhenSelected = labelOnlyWhenSelected;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (6 * density);
        setPadding(0, pad, 0, pad);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams((int) (24 * density), (int) (24 * density)));
        labelView = new TextView(context);
        labelView.setTextSize(12);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void bind(BottomNavigationItem item, int position, int inactiveWidth, int activeWidth) {
        this.item = item;
        this.position = position;
        this.inactiveWidth = inactiveWidth;
        this.activeWidth = activeWidth;
        labelView.setText(item.title);
        setLayoutParams(new LinearLayout.LayoutParams(inactiveWidth, LayoutParams.WRAP_CONTENT));
        apply(false);
    }

    /**
     * Icon, colour, label and width change at once with no animation, unlike the library's tabs,
     * which animate selection.
     */
    void apply(boolean selected) {
        this.selected = selected;
        int icon = selected || item.inactiveIconResource == 0 ? item.iconResource : item.inactiveIconResource;
        iconView.setImageResource(icon);
        int color = selected ? item.mActiveColorResource : item.mInActiveColorResource;
        if (color != 0) {
            labelView.setTextColor(getContext().getColor(color));
        }
        labelView.setVisibility(!labelOnlyWhenSelected || selected ? VISIBLE : GONE);
        getLayoutParams().width = selected ? activeWidth : inactiveWidth;
        setSelected(selected);
        requestLayout();
    }
}
