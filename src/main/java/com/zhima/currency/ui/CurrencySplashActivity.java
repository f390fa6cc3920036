package com.zhima.currency.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zhima.currency.R;

import app.currency.CurrencyRateLoader;

/**
 * Starts the rate refresh, then about a second later opens the currency main screen and finishes.
 * Rates that arrive later refresh the main screen themselves.
 */
public class CurrencySplashActivity extends AppCompatActivity {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_currency);
        // The application context stays usable until the response arrives.
        CurrencyRateLoader.fetchRates(getApplicationContext());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(CurrencySplashActivity.this, CurrencyMainActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
