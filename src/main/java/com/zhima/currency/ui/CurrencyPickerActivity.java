package com.zhima.currency.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.zhima.currency.R;
import com.zhima.currency.widget.IndexBar;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CurrencySelectAdapter;
import app.ui.listeners.DelegatingSelectionListener;
import dao.CurrencyDao;
import model.Currency;

/**
 * All currencies by code under a header per initial letter; a checked row is shown on the main
 * screen. The index bar moves the list to a letter's header.
 */
public class CurrencyPickerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public IndexBar indexBar;
    public CurrencySelectAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_currency);
        recyclerView = findViewById(R.id.currency_picker_list);
        indexBar = findViewById(R.id.currency_index_bar);

        adapter = new CurrencySelectAdapter(this);
        adapter.items = new ArrayList<>();
        String letter = null;
        for (Currency currency : new CurrencyDao(this).findAll()) {
            String initial = currency.code.substring(0, 1);
            if (!initial.equals(letter)) {
                Currency header = new Currency();
                header.isHeader = true;
                header.headerTitle = initial;
                adapter.items.add(header);
                letter = initial;
            }
            adapter.items.add(currency);
        }
        recyclerView.setAdapter(adapter);
        indexBar.setOnIndexChangedListener(new DelegatingSelectionListener(this));
    }

    /** Moves the list to the header of letter, or of the next letter that has currencies. */
    public void scrollToLetter(String letter) {
        List<Currency> items = adapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader && items.get(i).headerTitle.compareTo(letter) >= 0) {
                recyclerView.scrollToPosition(i);
                return;
            }
        }
    }
}
