/*
 * Adds a horizontal ProgressBar to the WebView as a child view and installs a WebChromeClient that
 * moves the bar and hides it at 100. Calling setWebChromeClient again replaces that client and
 * stops the updates.
 */
package com.ralveria.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top edge, shown while a page loads and hidden once
 * it has loaded.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {
    public final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // Three density-independent pixels in pixels: density 2 gives 6.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // AbsoluteLayout params at x 0, y 0 pin the bar to the top-left, full width.
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any value below 100 shows the bar again, so a new page load brings it back.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
