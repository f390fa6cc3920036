/*
 * Tests the history screen for calculator results, which are stored through LitePal as
 * CalculatorHistoryItem rows. One case works out two results in MainActivity, opens history from
 * the record icon and picks an entry, which is sent back to the calculator. The other cases save
 * rows directly and check grouping by day (newest first, groups expanded), and that clearing asks
 * for confirmation first. Group headers are compared with the current date formatted as
 * yyyy年MM月dd日.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralveria.R;
import com.ralveria.bean.CalculatorHistoryItem;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalculatorHistoryActivityTest {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    private static void press(MainActivity main, int... ids) {
        for (int id : ids) main.findViewById(id).performClick();
    }

    private static CalculatorHistoryActivity open() {
        return Robolectric.buildActivity(CalculatorHistoryActivity.class).setup().get();
    }

    @Test
    public void resultsShowUnderTodayAndAPickedEntryReturnsToTheCalculator() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView expression = main.findViewById(R.id.expressionText);
        TextView result = main.findViewById(R.id.resultText);
        press(main, R.id.key1, R.id.keyPlus, R.id.key2, R.id.keyEnter);
        String first = result.getText().toString();
        press(main, R.id.key3, R.id.keyMul, R.id.key4, R.id.keyEnter);
        String second = result.getText().toString();
        String secondExpression = expression.getText().toString();

        press(main, R.id.recordImage);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CalculatorHistoryActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the low 16 bits of the request code are compared, since a request started from a
        // fragment can carry extra bits above them.
        assertEquals(1, started.requestCode & 0xffff);
        // The history activity is built from the recorded intent, as the real start would do.
        CalculatorHistoryActivity history = Robolectric.buildActivity(CalculatorHistoryActivity.class, started.intent).setup().get();
        ExpandableListView list = history.findViewById(R.id.historyListView);
        // Both results fall under today, newest first: child 0 is the second result and child 1
        // the first.
        assertEquals(1, history.historyAdapter.getGroupCount());
        assertEquals(DAY.format(new Date()), history.historyAdapter.getGroup(0));
        assertEquals(2, history.historyAdapter.getChildrenCount(0));
        assertEquals(second, ((CalculatorHistoryItem) history.historyAdapter.getChild(0, 0)).getExpressionResult());
        assertEquals(first, ((CalculatorHistoryItem) history.historyAdapter.getChild(0, 1)).getExpressionResult());
        assertTrue(list.isGroupExpanded(0));

        View root = history.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/history_screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Clearing the calculator first proves that the text restored below comes from the
        // returned result.
        press(main, R.id.keyClear);
        // In the flat list, position 0 is today's header and position 1 is its first child, the
        // second result.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        assertTrue(history.isFinishing());
        ShadowActivity shadowHistory = shadowOf(history);
        // -1 is RESULT_OK.
        assertEquals(-1, shadowHistory.getResultCode());
        // The result is passed back to MainActivity by hand so the test can check its effect on
        // the calculator.
        shadowOf(main).receiveResult(started.intent, shadowHistory.getResultCode(), shadowHistory.getResultIntent());
        assertEquals(secondExpression, expression.getText().toString());
        assertEquals(second, result.getText().toString());
    }

    @Test
    public void groupsByDayNewestFirstAndGroupsStayOpen() {
        // One row is saved a day ago and one now, so two day groups are expected, with today's
        // first.
        save(System.currentTimeMillis() - 86400000L, "1+1", "2");
        save(System.currentTimeMillis(), "2+2", "4");
        CalculatorHistoryActivity history = open();
        ExpandableListView list = history.findViewById(R.id.historyListView);
        assertEquals(2, history.historyAdapter.getGroupCount());
        assertEquals(DAY.format(new Date()), history.historyAdapter.getGroup(0));
        assertEquals("4", ((CalculatorHistoryItem) history.historyAdapter.getChild(0, 0)).getExpressionResult());
        assertEquals("2", ((CalculatorHistoryItem) history.historyAdapter.getChild(1, 0)).getExpressionResult());
        // Clicking the group header at position 0 leaves the group expanded.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTrue(list.isGroupExpanded(0));
    }

    @Test
    public void clearAsksFirstThenEmptiesListAndStore() {
        save(System.currentTimeMillis(), "5-1", "4");
        CalculatorHistoryActivity history = open();
        history.findViewById(R.id.historyClear).performClick();
        // The negative button keeps everything: one stored row and one group remain after idling.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, LitePal.findAll(CalculatorHistoryItem.class).size());
        assertEquals(1, history.historyAdapter.getGroupCount());

        history.findViewById(R.id.historyClear).performClick();
        // The positive button deletes every stored row and empties both the adapter and the list
        // view.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, LitePal.findAll(CalculatorHistoryItem.class).size());
        assertEquals(0, history.historyAdapter.getGroupCount());
        assertEquals(0, ((ExpandableListView) history.findViewById(R.id.historyListView)).getCount());

        // Back finishes the history activity.
        history.findViewById(R.id.historyBack).performClick();
        assertTrue(history.isFinishing());
    }

    /**
     * The row is written straight to the LitePal store, skipping the calculator.
     */
    private static void save(long time, String content, String result) {
        CalculatorHistoryItem item = new CalculatorHistoryItem();
        item.setExpressionTime(time);
        item.setExpressionContent(content);
        item.setExpressionResult(result);
        item.save();
    }
}
