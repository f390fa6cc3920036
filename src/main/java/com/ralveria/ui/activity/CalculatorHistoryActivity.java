/*
 * Shows every saved calculation as a list with one group per day. onCreate loads all rows, puts
 * them newest first and splits them into parallel lists of day labels and entries. The adapter
 * draws from those lists, and the child click listener receives the same entry lists, so a group
 * and child position from a click picks the matching item. onClick handles the back and clear
 * controls; clearing opens a dialog whose confirm button gets a DialogClickHandler bound to this
 * activity.
 */
package com.ralveria.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import app.ui.adapter.ExpandableHistoryAdapter;
import app.ui.listeners.DialogClickHandler;
import app.ui.listeners.HistoryChildClickListener;
import app.ui.listeners.NoOpDialogClickListener;
import app.ui.listeners.NoOpGroupClickListener;
import app.ui.listeners.TraditionalChineseActivity;

import com.ralveria.R;
import com.ralveria.bean.CalculatorHistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * Saved calculations, newest first, grouped by the day they were entered. A tapped entry is handed
 * back to the calculator; the clear control deletes all of them after a confirmation.
 */
public class CalculatorHistoryActivity extends TraditionalChineseActivity implements View.OnClickListener {
    /**
     * Built once in onCreate from the grouped lists; nothing in this class replaces it later.
     */
    public ExpandableHistoryAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator_history);
        applyLightStatusBar();
        findViewById(R.id.historyBack).setOnClickListener(this);
        findViewById(R.id.historyClear).setOnClickListener(this);

        List<CalculatorHistoryItem> items = LitePal.findAll(CalculatorHistoryItem.class);
        // Rows come back in the order they were saved.
        Collections.reverse(items);
        List<String> groups = new ArrayList<>();
        List<List<CalculatorHistoryItem>> children = new ArrayList<>();
        // The formatted text serves both as the group's header and as the key that decides
        // grouping, so two times fall in one group exactly when they format to the same day
        // string.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        for (CalculatorHistoryItem item : items) {
            String day = format.format(new Date(item.getExpressionTime()));
            // A new group starts only when the day differs from the last group's day, so entries
            // of one day merge only if they are adjacent in the reversed list. Example: two
            // entries from one day and then one from the day before give groups [later day,
            // earlier day] holding 2 and 1 entries.
            if (groups.isEmpty() || !groups.get(groups.size() - 1).equals(day)) {
                groups.add(day);
                children.add(new ArrayList<CalculatorHistoryItem>());
            }
            // The item always lands in the last group, which was either just created or has the
            // same day.
            children.get(children.size() - 1).add(item);
        }

        ExpandableListView listView = findViewById(R.id.historyListView);
        historyAdapter = new ExpandableHistoryAdapter(groups, children);
        listView.setAdapter(historyAdapter);
        // Every group starts expanded, so each entry is visible without tapping a header.
        for (int i = 0; i < groups.size(); i++) {
            listView.expandGroup(i);
        }
        listView.setOnGroupClickListener(NoOpGroupClickListener.INSTANCE);
        // The listener gets the very lists the adapter shows, so its positions index straight into
        // them.
        listView.setOnChildClickListener(new HistoryChildClickListener(this, children));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.historyBack) {
            finish();
        } else if (v.getId() == R.id.historyClear) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.history_clear_message)
                    .setPositiveButton(R.string.history_confirm, new DialogClickHandler(this))
                    .setNegativeButton(R.string.history_cancel, NoOpDialogClickListener.INSTANCE)
                    .show();
        }
    }
}
