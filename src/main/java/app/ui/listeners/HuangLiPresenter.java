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
     * params. The first child gets f and every later child gets f_2. With three children and
     * 0.8/1.0, the first takes 0.8/2.8, about 29%.
     */
    public final void setChildWeights(View view, float f, float f_2) {
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.layout_info);
        View childAt = viewGroup.getChildAt(0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
        layoutParams.weight = f;
        // The params are set again so the view picks up the new weight and lays out again.
        childAt.setLayoutParams(layoutParams);
        for (int i = 1; i < viewGroup.getChildCount(); i++) {
            View childAt2 = viewGroup.getChildAt(i);
            LinearLayout.LayoutParams layoutParams_2 = (LinearLayout.LayoutParams) childAt2.getLayoutParams();
            layoutParams_2.weight = f_2;
            childAt2.setLayoutParams(layoutParams_2);
        }
    }
}
