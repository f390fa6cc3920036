// Stand-in for the calendar widget library the almanac screen drives: a month grid (expanded) or the
// week of the shown day (collapsed) under a title row with page arrows and a weekday row. A tapped
// day becomes the selection and is handed to the callback; the title's left and right thirds page back
// and forward.
package calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import callback.CalendarCallback;

import java.util.Calendar;

public class CalendarController extends View {
    public static class Options {
        public boolean expanded = true;
    }

    private static final String WEEKDAYS = "日一二三四五六";
    private static final int SELECTED_COLOR = 0xFFF2C14E;

    public final Options options = new Options();
    public CalendarCallback callback;
    private final Calendar selected = Calendar.getInstance();
    // any day of the page on show
    private final Calendar shown = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float rowHeight;

    public CalendarController(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        rowHeight = 36 * density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * density);
    }

    public void setExpanded(boolean expanded) {
        options.expanded = expanded;
        shown.setTimeInMillis(selected.getTimeInMillis());
        refresh();
    }

    public void selectDate(Calendar calendar) {
        selected.setTimeInMillis(calendar.getTimeInMillis());
        shown.setTimeInMillis(calendar.getTimeInMillis());
    }

    /** Brings the page back to the one holding the selected day. */
    public void reset() {
        shown.setTimeInMillis(selected.getTimeInMillis());
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    private int rows() {
        return options.expanded ? 6 : 1;
    }

    /** The Sunday the page starts on. */
    private Calendar pageStart() {
        Calendar start = (Calendar) shown.clone();
        if (options.expanded) start.set(Calendar.DAY_OF_MONTH, 1);
        start.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - start.get(Calendar.DAY_OF_WEEK));
        return start;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (rowHeight * (rows() + 2)), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        float baseline = rowHeight / 2 - (paint.ascent() + paint.descent()) / 2;
        paint.setColor(Color.DKGRAY);
        canvas.drawText(shown.get(Calendar.YEAR) + "年" + (shown.get(Calendar.MONTH) + 1) + "月", getWidth() / 2f, baseline, paint);
        canvas.drawText("‹", cell / 2, baseline, paint);
        canvas.drawText("›", getWidth() - cell / 2, baseline, paint);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEKDAYS.substring(i, i + 1), cell * (i + 0.5f), rowHeight + baseline, paint);
        }
        Calendar today = Calendar.getInstance();
        Calendar day = pageStart();
        for (int i = 0; i < rows() * 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            float x = cell * (i % 7 + 0.5f);
            float top = rowHeight * (i / 7 + 2);
            if (sameDay(day, selected)) {
                paint.setColor(SELECTED_COLOR);
                canvas.drawCircle(x, top + rowHeight / 2, Math.min(cell, rowHeight) * 0.45f, paint);
            }
            if (sameDay(day, today)) paint.setColor(Color.rgb(211, 47, 47));
            else if (options.expanded && day.get(Calendar.MONTH) != shown.get(Calendar.MONTH)) paint.setColor(Color.LTGRAY);
            else paint.setColor(Color.BLACK);
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), x, top + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        int row = (int) (event.getY() / rowHeight);
        if (row == 0) {
            int step = event.getX() < getWidth() / 3f ? -1 : event.getX() > getWidth() * 2 / 3f ? 1 : 0;
            shown.add(options.expanded ? Calendar.MONTH : Calendar.WEEK_OF_YEAR, step);
            refresh();
        } else if (row >= 2 && row < rows() + 2) {
            Calendar day = pageStart();
            day.add(Calendar.DAY_OF_MONTH, (row - 2) * 7 + (int) (event.getX() * 7 / getWidth()));
            selectDate(day);
            refresh();
            if (callback != null) callback.onDateSelected((Calendar) day.clone());
        }
        return true;
    }
}
