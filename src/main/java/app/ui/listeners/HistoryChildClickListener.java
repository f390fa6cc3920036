/*
 * Turns a tap on a child row of the calculator history list into a result for whichever screen
 * started the history activity. The tapped item's expression and result go back as intent extras,
 * and the activity then closes.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ralveria.bean.CalculatorHistoryItem;
import com.ralveria.ui.activity.CalculatorHistoryActivity;

import java.util.List;

public final class HistoryChildClickListener implements ExpandableListView.OnChildClickListener {
    public final CalculatorHistoryActivity activity;
    /**
     * A list of lists: the outer index is the group and the inner index is the
     * CalculatorHistoryItem, matching the adapter's layout.
     */
    public final List items;

    public HistoryChildClickListener(CalculatorHistoryActivity calculatorHistoryActivity, List list) {
        this.activity = calculatorHistoryActivity;
        this.items = list;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        // For example, group 1 and child 2 reads items.get(1).get(2); positions out of range throw
        // IndexOutOfBoundsException.
        CalculatorHistoryItem calculatorHistoryItem = (CalculatorHistoryItem) ((List) items.get(groupPosition)).get(childPosition);
        Intent intent = new Intent();
        intent.putExtra("key_expression_content", calculatorHistoryItem.getExpressionContent());
        intent.putExtra("key_expression_result", calculatorHistoryItem.getExpressionResult());
        // The caller reads the expression and result back from these two extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        // Returning true marks the click as handled.
        return true;
    }
}
