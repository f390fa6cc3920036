package app.ui.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import callback.CalendarCallback;

import com.ralveria.R;
import com.ralveria.ui.activity.HuangLiActivity;

import java.util.Calendar;

public class HuangLiPresenter implements CalendarCallback {
    public final HuangLiActivity activity;

    public HuangLiPresenter(HuangLiActivity huangLiActivity) {
        this.activity = huangLiActivity;
    }

    @Override
    public void onDateSelected(Calendar calendar) {
        // A day picked on the calendar shows its almanac entries.
        activity.updateDate(calendar.getTime());
    }

    /**
     * layout_info must be a ViewGroup with at least one child whose params are LinearLayout
     * params. The first child gets firstWeight and every later child gets otherWeight. With three
     * children and 0.8/1.0, the first takes 0.8/2.8, about 29%.
     */
    public final void setChildWeights(View view, float firstWeight, float otherWeight) {
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.layout_info);
        View firstChild = viewGroup.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
        layoutParams.weight = firstWeight;
        // The params are set again so the view picks up the new weight and lays out again.
        firstChild.setLayoutParams(layoutParams);
        for (int i = 1; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            LinearLayout.LayoutParams childParams = (LinearLayout.LayoutParams) child.getLayoutParams();
            childParams.weight = otherWeight;
            child.setLayoutParams(childParams);
        }
    }
}
