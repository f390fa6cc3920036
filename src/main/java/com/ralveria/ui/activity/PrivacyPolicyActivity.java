/*
 * Displays a policy page in a web view below a title and a back button. The key_privacy_terms
 * extra picks the page: true or absent gives the privacy page and its title, and false gives the
 * terms page. The URL then depends on a build check first, then on the distribution channel, and
 * otherwise on a default host.
 */
package com.ralveria.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralveria.widget.ProgressWebView;

import databinding.ActivityPrivacyPolicyBinding;
import app.ui.listeners.PrivacyPolicyWebClient;
import app.ui.listeners.TraditionalChineseActivity;
import app.util.DeviceUtil;

public class PrivacyPolicyActivity extends TraditionalChineseActivity implements View.OnClickListener {
    /**
     * Stays true unless the launching intent passes false; it picks both the title and the page.
     */
    public boolean privacyTerms = true;
    public
    ActivityPrivacyPolicyBinding binding;

    public PrivacyPolicyActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacyPolicyBinding.inflate(this.getLayoutInflater());
        LinearLayout root = (LinearLayout) binding.root;
        setContentView(root);

        applyLightStatusBar();

        ((ImageButton) binding.backButton).setOnClickListener(this);

        privacyTerms = getIntent().getBooleanExtra("key_privacy_terms", true);
        if (privacyTerms) {
            ((TextView) binding.titleView).setText(2131820885);
        } else {
            ((TextView) binding.titleView).setText(2131820932);
        }

        // Web init
        WebSettings webSettings = ((ProgressWebView) binding.webView).getSettings();
        // JavaScript and DOM storage are enabled for the page's scripts; zoom is off, and the wide
        // viewport honours the page's viewport meta tag.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        // A cached copy is used even if stale, and the network is used only when no cache exists,
        // so an updated page may not appear while a cached one is present.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultFontSize(14);
        // UTF-8 applies only to pages that declare no encoding.
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        ((ProgressWebView) binding.webView).setWebViewClient(new PrivacyPolicyWebClient(PrivacyPolicyActivity.this));

        String url;
        // The build check takes priority over the channel check; in each branch false selects the
        // terms page and true the privacy page.
        if (DeviceUtil.isAlternateBuild()) {
            url = !privacyTerms? "https://policy-one.example/hybrid/app_terms.html" : "https://policy-one.example/hybrid/app_privacy.html";
        } else if ("huawei".equals(DeviceUtil.getChannel(this))) {
            url = !privacyTerms? "https://policy-two.example/common/hw/terms.html" : "https://policy-two.example/common/hw/privacy.html";
        } else {
            url = !privacyTerms? "https://policy-three.example/common/gg/terms.html" : "https://policy-three.example/common/gg/privacy.html";
        }
        ((ProgressWebView) binding.webView).loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // Only the view with this id finishes the activity, and the back button is the only view
        // registered here.
        if (v.getId() == 2131296356) {
            finish();
        }
    }
}
