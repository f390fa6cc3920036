/*
 * Switches between two tabs above the almanac calendar and collapses or expands the calendar to
 * match. Every click marks firstTab as selected with the highlight color and secondTab as
 * unselected on white. Kind 0 collapses the calendar only if it is expanded. Any other kind
 * expands it only if it is collapsed. Each real change reweights the children of the panel's info
 * layout through the presenter, so the rows fit the new calendar height.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import calendar.CalendarController;

import com.ralveria.R;

public final class TabSwitchListener implements View.OnClickListener {
    public final int kind;
    public final TextView firstTab;
    public final HuangLiPresenter owner;
    public final View panel;
    public final TextView secondTab;

    public TabSwitchListener(HuangLiPresenter owner, TextView firstTab, TextView secondTab, View panel, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // The two branches differ only in the direction of the toggle and the weights passed.
        switch (this.kind) {
            case 0:
                HuangLiPresenter huangLiPresenter = this.owner;
                TextView textView = this.firstTab;
                TextView textView_2 = this.secondTab;
                View view_2 = this.panel;
                textView.setSelected(true);
                textView.setBackgroundColor(huangLiPresenter.activity.getResources().getColor(R.color.colorHuang9));
                textView_2.setSelected(false);
                textView_2.setBackgroundColor(huangLiPresenter.activity.getResources().getColor(R.color.colorWhite));
                CalendarController calendarController = huangLiPresenter.activity.calendarController;
                // If the calendar is already collapsed, only the tab colors change and the weights
                // stay as they are.
                boolean expanded = calendarController.options.expanded;
                if (expanded) {
                    calendarController.setExpanded(!expanded);
                    // With two children, weights 0.8 and 1.0 give the first one 0.8/1.8, about
                    // 44%.
                    huangLiPresenter.setChildWeights(view_2, 0.8f, 1.0f);
                    return;
                }
                return;
            // Any kind other than 0 lands here.
            default:
                HuangLiPresenter huangLiPresenter_2 = this.owner;
                TextView textView_3 = this.firstTab;
                TextView textView_4 = this.secondTab;
                View view_3 = this.panel;
                textView_3.setSelected(true);
                textView_3.setBackgroundColor(huangLiPresenter_2.activity.getResources().getColor(R.color.colorHuang9));
                textView_4.setSelected(false);
                textView_4.setBackgroundColor(huangLiPresenter_2.activity.getResources().getColor(R.color.colorWhite));
                CalendarController controller = huangLiPresenter_2.activity.calendarController;
                boolean isExpanded = controller.options.expanded;
                if (!isExpanded) {
                    controller.setExpanded(!isExpanded);
                    // With three children, the weights are 1.0, 1.1 and 1.1, so the first takes
                    // 1.0/3.2, about 31%.
                    huangLiPresenter_2.setChildWeights(view_3, 1.0f, 1.1f);
                    return;
                }
                return;
        }
    }
}
