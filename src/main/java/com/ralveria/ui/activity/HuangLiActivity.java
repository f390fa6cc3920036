/*
 * Shows the almanac screen. The presenter is the calendar view's callback and also receives the
 * tab clicks and the two button clicks, each tagged with an integer. updateDate writes the date
 * header and fills the eight fields from the first calendar.db row whose key is that day. It runs
 * with the current date when the screen opens, and anyone holding this activity can call it again.
 * The database opened in onCreate is closed in onDestroy.
 */
package com.ralveria.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import calendar.CalendarController;

import com.ralveria.R;
import com.ralveria.bean.CalendarDayInfo;

import app.ui.listeners.HuangLiPresenter;
import app.ui.listeners.TabSwitchListener;
import app.ui.listeners.TraditionalChineseActivity;
import app.ui.listeners.ViewClickHandler;
import data.calendar.CalendarDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The almanac: a calendar with month and week tabs, and the picked day's entries from calendar.db.
 */
public class HuangLiActivity extends TraditionalChineseActivity {
    public CalendarController calendarController;
    public HuangLiPresenter presenter;
    public CalendarDatabase calendarDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huangli);
        applyLightStatusBar();

        presenter = new HuangLiPresenter(this);
        calendarDatabase = new CalendarDatabase(this);
        calendarController = findViewById(R.id.calendar_huangli);
        // From here on, events from the calendar view go to the presenter.
        calendarController.callback = presenter;

        TextView monthTab = findViewById(R.id.tab_month_huangli);
        TextView weekTab = findViewById(R.id.tab_week_huangli);
        // The month tab starts selected; the listeners below receive both tabs and the root view.
        monthTab.setSelected(true);
        // The clicked tab goes first; the panel holds layout_info.
        weekTab.setOnClickListener(new TabSwitchListener(presenter, weekTab, monthTab, findViewById(R.id.root_huangli), 0));
        monthTab.setOnClickListener(new TabSwitchListener(presenter, monthTab, weekTab, findViewById(R.id.root_huangli), 1));
        findViewById(R.id.today_huangli).setOnClickListener(new ViewClickHandler(presenter, 1));
        findViewById(R.id.reset_huangli).setOnClickListener(new ViewClickHandler(presenter, 0));

        updateDate(new Date());
    }

    public void updateDate(Date date) {
        ((TextView) findViewById(R.id.date_huangli)).setText(
                toTraditionalIfNeeded(new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(date)));
        // Locale.US keeps the zero-padded year-month-day key in ASCII digits whatever the device
        // locale. Only the first row is used; with no row, info is null and every field shows the
        // "none" text.
        List<CalendarDayInfo> list = calendarDatabase.getDayInfo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
        CalendarDayInfo info = list.isEmpty() ? null : list.get(0);
        showField(R.id.suit_huangli, R.string.suit_huangli, info == null ? null : info.getSuit());
        showField(R.id.avoid_huangli, R.string.avoid_huangli, info == null ? null : info.getAvoid());
        showField(R.id.zrxs_huangli, R.string.zrxs_huangli, info == null ? null : info.getZrxs());
        showField(R.id.wuxing_huangli, R.string.wuxing_huangli, info == null ? null : info.getWuxing());
        showField(R.id.chong_huangli, R.string.chong_huangli, info == null ? null : info.getChong());
        showField(R.id.jsyq_huangli, R.string.jsyq_huangli, info == null ? null : info.getJsyq());
        showField(R.id.xsyj_huangli, R.string.xsyj_huangli, info == null ? null : info.getXsyj());
        showField(R.id.tszf_huangli, R.string.tszf_huangli, info == null ? null : info.getTszf());
    }

    private void showField(int viewId, int labelId, String value) {
        // The label goes on the first line and the value on the second; a null value is written as
        // the none_huangli string.
        String text = getString(labelId) + "\n" + (value == null ? getString(R.string.none_huangli) : value);
        ((TextView) findViewById(viewId)).setText(toTraditionalIfNeeded(text));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed after super.onDestroy(); updateDate must not run after this.
        calendarDatabase.database.close();
    }
}
