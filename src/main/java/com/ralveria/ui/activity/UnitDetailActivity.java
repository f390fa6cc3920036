package com.ralveria.ui.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralveria.R;
import com.ralveria.bean.UnitDetailItem;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

import app.ui.adapter.UnitDetailAdapter;
import app.ui.listeners.DelegatingSelectionListener;
import app.ui.listeners.TraditionalChineseActivity;
import units.UnitConverter;

/**
 * Converts the entered amount from the current unit into every unit of one category. The "id"
 * extra is the category's converter index, "title" its name. The converter only pairs a unit with
 * the base unit, so each result goes from the current unit into the base and out again.
 */
public class UnitDetailActivity extends TraditionalChineseActivity {
    public String currentUnit;
    public UnitConverter converter;
    public String[] units;
    public UnitDetailAdapter adapter;
    public EditText amountView;
    public TextView currentUnitView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_detail);
        int id = getIntent().getIntExtra("id", 0);
        ((TextView) findViewById(R.id.unitDetailTitle)).setText(getIntent().getStringExtra("title"));

        converter = new UnitConverter(this, id);
        currentUnit = converter.getUnitName();
        TypedArray lists = getResources().obtainTypedArray(R.array.units_by_category);
        units = getResources().getStringArray(lists.getResourceId(id, 0));
        lists.recycle();

        adapter = new UnitDetailAdapter(this);
        adapter.listener = new DelegatingSelectionListener(this);
        ((ListView) findViewById(R.id.unitDetailList)).setAdapter(adapter);

        currentUnitView = findViewById(R.id.unitDetailCurrentUnit);
        amountView = findViewById(R.id.unitDetailAmount);
        amountView.setText("1");
        amountView.setSelection(amountView.length());
        amountView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshResults();
            }
        });
        refreshResults();
    }

    /**
     * Lists every unit with the amount converted from currentUnit; an amount that is no number
     * leaves the results empty.
     */
    public void refreshResults() {
        currentUnitView.setText(currentUnit);
        double amount;
        try {
            amount = Double.parseDouble(amountView.getText().toString());
        } catch (NumberFormatException e) {
            amount = Double.NaN;
        }
        String base = converter.getUnitName();
        double baseValue = converter.convert(currentUnit, base, amount);
        List<UnitDetailItem> items = new ArrayList<>();
        for (String unit : units) {
            String result = Double.isNaN(amount) ? "" : formatResult(converter.convert(base, unit, baseValue));
            items.add(new UnitDetailItem(unit, unit, result));
        }
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Ten significant digits; plain notation from 1e-6 up to 1e15, scientific beyond.
     */
    public static String formatResult(double value) {
        if (Double.isInfinite(value)) {
            return value > 0 ? "∞" : "-∞";
        }
        BigDecimal rounded = new BigDecimal(value).round(new MathContext(10)).stripTrailingZeros();
        if (rounded.signum() == 0) {
            return "0";
        }
        double magnitude = Math.abs(value);
        return magnitude >= 1e-6 && magnitude < 1e15 ? rounded.toPlainString() : rounded.toString();
    }
}
