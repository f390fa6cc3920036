package com.zhima.currency.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhima.currency.R;

import app.adapter.DigitsAdapter;
import app.ui.listeners.DelegatingSelectionListener;
import app.util.PrefsUtil;

/**
 * Decimal places of the main list: a tapped row of DigitsAdapter stores its digit count under
 * key_digits.
 */
public class PointSettingActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public DigitsAdapter digitsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_point_setting_currency);
        recyclerView = findViewById(R.id.currency_digits_list);
        digitsAdapter = new DigitsAdapter(this, rowOf(PrefsUtil.getInt(this, "key_digits", 2)));
        digitsAdapter.host = new DelegatingSelectionListener(this);
        recyclerView.setAdapter(digitsAdapter);
    }

    /** The row of digits_of_decimal whose tap stores digits (rows 0-3 store 0, 2, 4, 8). */
    public static int rowOf(int digits) {
        switch (digits) {
            case 0:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            default:
                return -1;
        }
    }
}
