package com.ralveria.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.ui.listeners.TraditionalChineseActivity;

import com.ralveria.R;

/**
 * The about page: the app's name and version from the page shipped in its assets.
 */
public class WebViewActivity extends TraditionalChineseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_history);
        applyLightStatusBar();
        ((WebView) findViewById(R.id.aboutWebView)).loadUrl("file:///android_asset/about.html");
    }
}
