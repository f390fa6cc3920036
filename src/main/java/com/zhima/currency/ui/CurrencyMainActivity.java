/*
 * Shows the typed amount converted into each selected currency. refresh() reads the base currency
 * code from preferences and loads that currency and the selected list through CurrencyDao. It then
 * gives the adapter the amount, the base rate and the rows. It runs on every resume, after a row
 * tap and whenever CurrencyDao.CHANGED_URI is notified. Typing only changes the adapter's
 * baseValue and redraws, without touching the database.
 */
package com.zhima.currency.ui;

import android.content.Intent;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhima.currency.R;
import com.zhima.currency.widget.Keypad;

import java.util.ArrayList;

import app.adapter.CurrencyListAdapter;
import app.ui.listeners.ViewClickHandler;
import app.util.AppPrefs;
import dao.CurrencyDao;
import model.Currency;
import util.CurrencyIcons;

/**
 * The amount typed on the keypad is in the base currency (stored under key_base_currency, CNY
 * until a row is tapped); the list shows it converted into every selected currency.
 */
public class CurrencyMainActivity extends AppCompatActivity {
    public EditText amountEdit;
    public Keypad keypad;
    public ListView listView;
    public CurrencyListAdapter adapter;
    public ImageView baseFlag;
    public TextView baseCode;
    public TextView baseName;
    public TextView updateInfo;
    /**
     * Set by each refresh(); null until the first one.
     */
    public Currency base;

    /**
     * The handler uses the main looper, so onChange runs on the UI thread, where refresh() touches
     * views.
     */
    public final ContentObserver ratesObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onChange(boolean selfChange) {
            refresh();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_currency);
        amountEdit = findViewById(R.id.currency_amount_edit);
        keypad = findViewById(R.id.currency_keypad);
        listView = findViewById(R.id.currency_list);
        baseFlag = findViewById(R.id.currency_base_flag);
        baseCode = findViewById(R.id.currency_base_code);
        baseName = findViewById(R.id.currency_base_name);
        updateInfo = findViewById(R.id.currency_update_info);

        adapter = new CurrencyListAdapter(this);
        adapter.items = new ArrayList<>();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // apply() updates the in-memory preferences at once, so the refresh() right after
                // it already reads the new base code.
                AppPrefs.getPreferences(CurrencyMainActivity.this).edit().putString("key_base_currency", adapter.items.get(position).code).apply();
                refresh();
            }
        });

        // The system keyboard stays hidden; the Keypad bound below types into this field instead.
        amountEdit.setShowSoftInputOnFocus(false);
        amountEdit.setOnClickListener(new ViewClickHandler(this));
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The rates and rows stay as the last refresh() left them; only the amount
                // changes.
                adapter.baseValue = amount();
                adapter.notifyDataSetChanged();
            }
        });
        keypad.bindEditText(amountEdit);
        amountEdit.setSelection(amountEdit.length());

        findViewById(R.id.currency_add_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CurrencyMainActivity.this, CurrencyPickerActivity.class));
            }
        });
        findViewById(R.id.currency_digits_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CurrencyMainActivity.this, PointSettingActivity.class));
            }
        });
        // The observer stays registered from here until onDestroy, so changes arriving while
        // another screen is on top also trigger a refresh; the false flag limits it to this exact
        // URI.
        getContentResolver().registerContentObserver(CurrencyDao.CHANGED_URI, false, ratesObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume brings in changes made on the picker or digit-setting
        // screens.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getContentResolver().unregisterContentObserver(ratesObserver);
    }

    /** The typed amount; an empty field or a lone dot counts as 0. */
    public double amount() {
        try {
            // "12." parses as 12; "" and "." throw and give 0.
            return Double.parseDouble(amountEdit.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Reloads the base currency, the selected currencies and their rates from the database. */
    public void refresh() {
        CurrencyDao dao = new CurrencyDao(this);
        // With no stored choice the base is "CNY".
        base = dao.findByCode(AppPrefs.getPreferences(this).getString("key_base_currency", "CNY"));
        baseFlag.setImageResource(CurrencyIcons.getFlagResource(base.code));
        baseCode.setText(base.code);
        baseName.setText(base.getName());
        // A null updateTime shows the no-rates message; otherwise the message is built from the
        // base currency's source and update time.
        updateInfo.setText(base.updateTime == null ? getString(R.string.currency_no_rates) : getString(R.string.currency_update_info, base.source, base.updateTime));
        adapter.baseValue = amount();
        adapter.baseRate = base.rate;
        adapter.items = dao.findSelected();
        adapter.notifyDataSetChanged();
    }
}
