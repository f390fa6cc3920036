/*
 * Lists decimal-place choices from a string array as checkable rows, with at most one checked, and
 * saves the chosen count of fraction digits. checkedMap holds a single entry under key_digits
 * whose value is the checked row index, so a row binds as checked only when its position equals
 * that value. Tapping a row or its checkbox updates that entry, asks the host screen's adapter to
 * redraw, and stores 0, 2, 4 or 8 digits in the default shared preferences. host must be set for
 * the redraw and the save to happen; without it, only the in-memory choice changes.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhima.currency.R;
import com.zhima.currency.ui.PointSettingActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.ui.listeners.DelegatingSelectionListener;
import model.DigitOption;

public class DigitsAdapter extends RecyclerView.Adapter {
    public DelegatingSelectionListener host;
    /**
     * It only ever holds the one key, so containsValue(position) tests whether position is the
     * chosen row.
     */
    public HashMap<String, Integer> checkedMap;
    public Context context;
    public List<DigitOption> options;

    public static class DigitViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public RelativeLayout row;
        public TextView title;

        public DigitViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * checkedRow is a row index, not a digit count. An index outside the array leaves every row
     * unchecked.
     */
    public DigitsAdapter(Context context, int checkedRow) {
        this.context = context;
        this.options = new ArrayList<>();
        List<String> keys = Arrays.asList(context.getResources().getStringArray(R.array.digits_of_decimal));
        for (int i = 0; i < keys.size(); i++) {
            DigitOption item = new DigitOption();
            // 1 marks the row given as checkedRow, and -1 marks every other row.
            item.checked = i == checkedRow ? 1 : -1;
            item.label = keys.get(i);
            this.options.add(item);
        }
        this.checkedMap = new HashMap<>();
        this.checkedMap.put("key_digits", Integer.valueOf(checkedRow));
    }

    @Override
    public int getItemCount() {
        return this.options.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_currency_digits, parent, false);
        DigitViewHolder digitHolder = new DigitViewHolder(view);
        digitHolder.title = (TextView) view.findViewById(R.id.item_currency_digits);
        digitHolder.checkBox = (CheckBox) view.findViewById(R.id.item_currency_checkbox);
        digitHolder.row = (RelativeLayout) view.findViewById(R.id.currency_item_row);
        return digitHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DigitViewHolder holderVH = (DigitViewHolder) holder;
        // The checked state and tag come from checkedMap on every bind, so a recycled box never
        // keeps a previous row's mark.
        holderVH.checkBox.setChecked(this.checkedMap.containsValue(Integer.valueOf(position)));
        holderVH.checkBox.setTag(Boolean.valueOf(this.checkedMap.containsValue(Integer.valueOf(position))));
        holderVH.title.setText(this.options.get(position).label);
        // Passes a tap on the checkbox to the row handler, so both paths save the same way.
        holderVH.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DigitViewHolder) holder).row.performClick();
            }
        });
        holderVH.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DigitsAdapter.this.checkedMap.put("key_digits", Integer.valueOf(position));
                if (DigitsAdapter.this.host != null) {
                    // The listener's target is cast to PointSettingActivity; a target of any other
                    // type throws ClassCastException here.
                    PointSettingActivity host = (PointSettingActivity) DigitsAdapter.this.host.target;
                    // Rebinding every row moves the check mark to the new index.
                    host.digitsAdapter.notifyDataSetChanged();
                    // row index -> number of fraction digits stored in preferences
                    int digits = 0;
                    // Row 2, for example, stores 4 digits. A position past 3 keeps the starting
                    // value 0.
                    switch (position) {
                        case 0:
                            digits = 0;
                            break;
                        case 1:
                            digits = 2;
                            break;
                        case 2:
                            digits = 4;
                            break;
                        case 3:
                            digits = 8;
                            break;
                    }
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host).edit();
                    editor.putInt("key_digits", digits);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so this returns before the save reaches storage.
                    editor.apply();
                }
            }
        });
    }
}
