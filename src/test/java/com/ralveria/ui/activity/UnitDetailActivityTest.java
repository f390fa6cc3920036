/*
 * Drives the unit converter's detail screen the way a user would: open the main screen, tap a
 * category tile on the second bottom tab, then build the detail activity from the intent that tap
 * starts. Helpers type an amount, read every visible row as a unit-to-result map, and tap a row to
 * make it the current unit. After each step that changes state, the main looper is idled so queued
 * work reaches the views before they are read. Two tests check results for a length category and
 * for a temperature category.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralveria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * NATIVE graphics mode makes drawing produce real pixels for the saved screenshots. The tall
 * screen qualifier leaves room for every detail row to be laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
public class UnitDetailActivityTest {

    /**
     * Renders the view at its current laid-out size into an ARGB bitmap and writes it as a PNG at
     * the given path. A view that has not been laid out has zero width or height, and the bitmap
     * cannot be created.
     */
    private static void save(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps the tile named name in the unit tab's grid and opens the screen it starts. */
    private static UnitDetailActivity openCategory(String name, boolean render) throws Exception {
        // The main activity is set up afresh on each call, so the helper depends on no state from
        // earlier tests.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) main.findViewById(2131296379)).mBottomNavigationTabs.get(1).performClick();
        // The tab click switches fragments through queued main-thread work, so the looper is idled
        // before the fragment is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.getSupportFragmentManager().findFragmentByTag("1").getView();
        if (render) {
            save(page, "/tmp/units_grid.png");
        }
        // The grid is found by its raw id. The loop clicks every tile whose label equals name, so
        // a duplicate label would start more than one activity.
        GridView grid = page.findViewById(2131296587);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View tile = grid.getChildAt(i);
            if (name.equals(((TextView) tile.findViewById(R.id.categoryName)).getText().toString())) {
                tile.findViewById(R.id.categoryGridContainer).performClick();
            }
        }
        // If no tile matched, no activity was started, this is null, and the next line fails.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(UnitDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(name, intent.getStringExtra("title"));
        // The detail screen is built from the captured intent, so it gets the same "title" extra a
        // real launch would carry.
        UnitDetailActivity detail = Robolectric.buildActivity(UnitDetailActivity.class, intent).setup().get();
        assertEquals(name, ((TextView) detail.findViewById(R.id.unitDetailTitle)).getText().toString());
        return detail;
    }

    /**
     * Setting the text alone does not update the rows in the test. Idling lets whatever the text
     * change queued on the main thread run before results are read.
     */
    private static void enter(UnitDetailActivity detail, String amount) {
        detail.amountView.setText(amount);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Unit name to the result its shown row holds. */
    private static Map<String, String> rows(UnitDetailActivity detail) {
        // Measuring and laying out again at the list's own exact size makes the ListView rebind
        // its children to the adapter's current data. Without this, rows could still show values
        // from before the last change.
        ListView list = detail.findViewById(R.id.unitDetailList);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // A LinkedHashMap keeps the rows in on-screen order. Only children that are laid out are
        // read, so a row scrolled out of view is missing from the map.
        Map<String, String> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.unitDetailItemTitle)).getText().toString(),
                    ((TextView) row.findViewById(R.id.unitDetailItemResult)).getText().toString());
        }
        return rows;
    }

    /**
     * Clicks the container of each row whose title equals unit. After idling, both the activity's
     * currentUnit field and the current-unit label must show that unit.
     */
    private static void tap(UnitDetailActivity detail, String unit) {
        ListView list = detail.findViewById(R.id.unitDetailList);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (unit.equals(((TextView) row.findViewById(R.id.unitDetailItemTitle)).getText().toString())) {
                row.findViewById(R.id.unitDetailItemContainer).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unit, detail.currentUnit);
        assertEquals(unit, ((TextView) detail.findViewById(R.id.unitDetailCurrentUnit)).getText().toString());
    }

    @Test
    public void lengthTileListsEveryUnitAndATappedUnitBecomesCurrent() throws Exception {
        // Passing true also saves the tab's grid as a screenshot.
        UnitDetailActivity detail = openCategory("长度", true);
        assertEquals("米", detail.currentUnit);
        enter(detail, "1");
        Map<String, String> rows = rows(detail);
        // With 1 entered in the default unit, each row holds 1 of that unit expressed in its own
        // unit. For example, "千米" reads 0.001, and "尺" reads 3.
        assertEquals(22, rows.size());
        assertEquals("0.001", rows.get("千米"));
        assertEquals("100", rows.get("厘米"));
        assertEquals("3", rows.get("尺"));

        // The amount stays 1 after the tap, so the rows now show 1 of the tapped unit. Its own row
        // reads 1, "米" reads 1000, and "英里" reads 0.6213711922, with ten decimals.
        tap(detail, "千米");
        rows = rows(detail);
        assertEquals("1", rows.get("千米"));
        assertEquals("1000", rows.get("米"));
        assertEquals("0.6213711922", rows.get("英里"));

        tap(detail, "英里");
        // The result scales linearly with the amount: 2.5 × 1609.344 gives the 4023.36 checked
        // next.
        assertEquals("1609.344", rows(detail).get("米"));
        enter(detail, "2.5");
        assertEquals("4023.36", rows(detail).get("米"));
        save(detail.getWindow().getDecorView(), "/tmp/units_detail.png");
        // Clearing the amount blanks the results instead of showing zero.
        enter(detail, "");
        assertEquals("", rows(detail).get("米"));
    }

    @Test
    public void temperatureConvertsWithOffsets() throws Exception {
        // Passing false skips saving the grid screenshot.
        UnitDetailActivity detail = openCategory("温度", false);
        enter(detail, "100");
        Map<String, String> rows = rows(detail);
        assertEquals("212", rows.get("华氏度"));
        assertEquals("373.15", rows.get("开尔文"));
        tap(detail, "华氏度");
        // The temperature scale's offset makes −40 the value where "华氏度" and "摄氏度" agree, so
        // entering −40 in one shows −40 in the other.
        enter(detail, "-40");
        assertEquals("-40", rows(detail).get("摄氏度"));
    }
}
