package app.ui.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.ralveria.bean.CalculatorHistoryItem;
import com.ralveria.ui.activity.CalculatorHistoryActivity;

import java.util.List;

/**
 * items is indexed first by group position and then by child position. Each inner entry must be a
 * CalculatorHistoryItem.
 */
public final class HistoryChildClickListener implements ExpandableListView.OnChildClickListener {
    public final CalculatorHistoryActivity activity;
    public final List items;

    public HistoryChildClickListener(CalculatorHistoryActivity calculatorHistoryActivity, List list) {
        this.activity = calculatorHistoryActivity;
        this.items = list;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i_2, long j) {
        CalculatorHistoryActivity calculatorHistoryActivity = this.activity;
        List list = this.items;
        CalculatorHistoryItem calculatorHistoryItem = (CalculatorHistoryItem) ((List) list.get(i)).get(i_2);
        Intent intent = new Intent();
        intent.putExtra("key_expression_content", calculatorHistoryItem.getExpressionContent());
        intent.putExtra("key_expression_result", calculatorHistoryItem.getExpressionResult());
        // -1 is RESULT_OK. The caller reads the expression and result back from these two extras.
        calculatorHistoryActivity.setResult(-1, intent);
        calculatorHistoryActivity.finish();
        // Returning true marks the click as handled.
        return true;
    }
}
