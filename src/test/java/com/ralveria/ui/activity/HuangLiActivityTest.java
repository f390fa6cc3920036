/*
 * Robolectric tests of the almanac screen, which pairs a month or week calendar with text fields
 * filled from a bundled day database. The helpers build the activity and drain the main looper.
 * They also tap calendar cells by turning a date into grid coordinates. The tests check the
 * entries for a picked day, the month and week tab layouts, and the today and reset buttons. They
 * also cover database lookups, a failed first copy of the database file, and traditional Chinese
 * output.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import calendar.CalendarController;

import com.ralveria.R;
import com.ralveria.bean.CalendarDayInfo;

import app.ui.listeners.TraditionalChineseActivity;
import data.calendar.CalendarDatabase;

import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A fixed screen size gives the calendar a real width and height, which the tap coordinates below
 * are computed from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class HuangLiActivityTest {

    private HuangLiActivity open() {
        HuangLiActivity activity = Robolectric.buildActivity(HuangLiActivity.class).setup().get();
        // Idling the main looper runs posted work, so the views hold their first data before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap for the calendar's own touch
        // handling; the looper is then drained so the resulting updates land.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the day's cell on the month page that holds it: a title row, a weekday row, six weeks from Sunday. */
    private static void tapDay(CalendarController calendar, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // i is the cell index counted from the Sunday that opens the first week: the weekday
        // offset of the 1st plus the day's offset in the month. March 1 2026 is a Sunday, so March
        // 15 gives i = 14.
        int i = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        // Cells are hit at their centres: column i % 7 and row i / 7, with 2 added for the title
        // and weekday rows, out of 8 rows in the height. For i = 14 this is x = width / 14 and y =
        // 4.5 * height / 8.
        tap(calendar, (i % 7 + 0.5f) * calendar.getWidth() / 7, (i / 7 + 2.5f) * calendar.getHeight() / 8);
    }

    /** Shows March 2026 and taps the given day of it. */
    private static void tapMarchDay(CalendarController calendar, int day) {
        calendar.selectDate(new GregorianCalendar(2026, Calendar.MARCH, 1));
        // refresh applies the selected month, so the page tapped next is March.
        calendar.refresh();
        tapDay(calendar, new GregorianCalendar(2026, Calendar.MARCH, day));
    }

    private static String text(HuangLiActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedDayShowsItsEntries() throws Exception {
        HuangLiActivity activity = open();
        tapMarchDay(activity.calendarController, 15);

        // 15 March 2026 is a Sunday, which matches the weekday on the date line.
        assertEquals("2026年3月15日 星期日", text(activity, R.id.date_huangli));
        assertEquals("宜\n纳财 捕捉 收割 纳畜", text(activity, R.id.suit_huangli));
        assertEquals("忌\n开市 出行 安葬 针灸", text(activity, R.id.avoid_huangli));
        assertEquals("冲煞\n冲马(甲午)煞南", text(activity, R.id.chong_huangli));
        assertEquals("胎神占方\n房床碓外西北", text(activity, R.id.tszf_huangli));

        View root = activity.findViewById(R.id.root_huangli);
        // The whole page is drawn into a bitmap and written as a PNG; nothing asserts on the
        // image, but native graphics mode makes the drawing real.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("/tmp/huangli.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void weekTabCollapsesAndMonthTabExpands() {
        HuangLiActivity activity = open();
        TextView month = (TextView) activity.findViewById(R.id.tab_month_huangli);
        TextView week = (TextView) activity.findViewById(R.id.tab_week_huangli);
        ViewGroup info = (ViewGroup) activity.findViewById(R.id.layout_info);
        int expandedHeight = activity.calendarController.getHeight();
        int huang = activity.getColor(R.color.colorHuang9);

        week.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.calendarController.options.expanded);
        // Collapsed, the calendar keeps 3 of its 8 rows (title, weekday and one week), so its
        // height drops to three eighths of the expanded height.
        assertEquals(expandedHeight * 3 / 8, activity.calendarController.getHeight());
        assertTrue(week.isSelected());
        assertFalse(month.isSelected());
        assertEquals(huang, ((ColorDrawable) week.getBackground()).getColor());
        // The info rows' layout weights change with the mode; only these rows are checked.
        assertEquals(0.8f, ((LinearLayout.LayoutParams) info.getChildAt(0).getLayoutParams()).weight, 0f);
        assertEquals(1.0f, ((LinearLayout.LayoutParams) info.getChildAt(3).getLayoutParams()).weight, 0f);

        month.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.calendarController.options.expanded);
        assertEquals(expandedHeight, activity.calendarController.getHeight());
        assertEquals(huang, ((ColorDrawable) month.getBackground()).getColor());
        assertEquals(1.0f, ((LinearLayout.LayoutParams) info.getChildAt(0).getLayoutParams()).weight, 0f);
        assertEquals(1.1f, ((LinearLayout.LayoutParams) info.getChildAt(2).getLayoutParams()).weight, 0f);
    }

    @Test
    public void todaySelectsTodayAndResetReturnsToTheSelectedMonth() {
        HuangLiActivity activity = open();
        CalendarController calendar = activity.calendarController;
        tapMarchDay(calendar, 15);

        // Today replaces the picked March date; the expected text uses the same date pattern in
        // the Chinese locale.
        activity.findViewById(R.id.today_huangli).performClick();
        Calendar today = Calendar.getInstance();
        String todayText = new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(today.getTime());
        assertEquals(todayText, text(activity, R.id.date_huangli));

        // Page two months on with the title's right arrow, then reset: the page holding today is back.
        tap(calendar, calendar.getWidth() - 5, 5);
        tap(calendar, calendar.getWidth() - 5, 5);
        activity.findViewById(R.id.reset_huangli).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After reset the page holding today is back, so tapping today's cell selects it again; if
        // the page had stayed two months on, the tap would pick a different day.
        tapDay(calendar, today);
        assertEquals(todayText, text(activity, R.id.date_huangli));
    }

    @Test
    public void databaseFindsAShippedDayAndNothingForAMissingOne() {
        HuangLiActivity activity = open();
        CalendarDatabase database = new CalendarDatabase(activity);
        List<CalendarDayInfo> found = database.getDayInfo("2026-12-16");
        // The test's own database instance is closed once read; the activity keeps a separate one
        // in calendarDatabase.
        database.database.close();
        assertEquals(1, found.size());
        assertEquals("金匮 黄道吉日", found.get(0).getZrxs());
        assertEquals("海中金", found.get(0).getWuxing());
        // A date outside the shipped data gives an empty list.
        assertTrue(activity.calendarDatabase.getDayInfo("2030-01-01").isEmpty());

        activity.updateDate(new GregorianCalendar(2030, Calendar.JANUARY, 1).getTime());
        assertEquals("2030年1月1日 星期二", text(activity, R.id.date_huangli));
        // With no entry for the date, the field shows its heading over a placeholder.
        assertEquals("宜\n暂无", text(activity, R.id.suit_huangli));
    }

    @Test
    public void failedFirstCopyLeavesNoFileSoTheNextStartCopiesAgain() {
        Context app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        // These resources hand out a raw stream whose first read succeeds and whose later reads
        // throw, so copying the database fails partway.
        Resources failing = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                // The first block arrives, then reading fails.
                return new FilterInputStream(real.openRawResource(id)) {
                    // Set by the first read; any read after it throws.
                    boolean read;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        if (read) {
                            throw new IOException("read failed");
                        }
                        read = true;
                        return super.read(b, off, len);
                    }
                };
            }
        };
        Context failingContext = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return failing;
            }
        };
        // The failed copy surfaces from the constructor as an Error, and no partly written
        // database file may remain.
        assertThrows(Error.class, () -> new CalendarDatabase(failingContext));
        assertFalse(app.getDatabasePath("calendar.db").exists());

        // With the real resources the copy runs again and the shipped day is found.
        CalendarDatabase database = new CalendarDatabase(app);
        assertEquals(1, database.getDayInfo("2026-12-16").size());
        database.database.close();
    }

    /**
     * The Taiwan traditional Chinese locale keeps the same screen size, so the same tap
     * coordinates hold.
     */
    @Test
    @Config(qualifiers = "zh-rTW-w360dp-h760dp")
    public void traditionalChineseLocaleShowsTraditionalEntries() {
        HuangLiActivity activity = open();
        tapMarchDay(activity.calendarController, 22);

        // 冲牛(辛丑): the ox stays 丑, not 醜.
        String chong = text(activity, R.id.chong_huangli);
        assertTrue(chong, chong.contains("牛(辛丑)") && !chong.contains("冲") && !chong.contains("醜"));
        // Each check passes the displayed text as its message, so a failure shows what the field
        // held.
        assertTrue(text(activity, R.id.zrxs_huangli), text(activity, R.id.zrxs_huangli).contains("黃道"));
        // The public converter maps a single simplified character to its traditional form.
        assertEquals("週", TraditionalChineseActivity.toTraditionalIfNeeded("周"));
    }
}
