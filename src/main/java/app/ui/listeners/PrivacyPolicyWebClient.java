/*
 * Intercepts link navigation in the privacy policy web view. URLs with any scheme other than js
 * load normally. A js URL never loads; if its authority is webview, a mail composer opens with a
 * subject built from the app name and the report title.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralveria.ui.activity.PrivacyPolicyActivity;

import com.ralveria.R;

public class PrivacyPolicyWebClient extends WebViewClient {
    public final PrivacyPolicyActivity activity;

    public PrivacyPolicyWebClient(PrivacyPolicyActivity privacyPolicyActivity) {
        this.activity = privacyPolicyActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // Returning false lets the WebView load the page itself, for example an https link.
        if (!"js".equals(uri.getScheme())) {
            return false;
        }
        if ("webview".equals(uri.getAuthority())) {
            try {
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:feedback@mail.example"));
                intent.putExtra("android.intent.extra.SUBJECT", "【" + this.activity.getString(R.string.app_name) + "】" + this.activity.getString(R.string.string_sub_title_report));
                intent.putExtra("android.intent.extra.TEXT", this.activity.getString(R.string.string_sub_title_report) + ":");
                // With no mail app installed this throws; the catch keeps the page usable.
                activity.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
