/*
 * Robolectric tests of the policy page. A boolean extra chooses the privacy page (true) or the
 * terms page (false), and the page sets a title and loads a web address into its WebView. The
 * tests read the title and the last loaded address. They also check how the WebView client handles
 * js links, which decides whether a mail screen is started.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import app.ui.listeners.PrivacyPolicyWebClient;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacyPolicyActivityTest {

    /**
     * The page is built through an explicit intent carrying the key_privacy_terms flag and is run
     * through to resumed.
     */
    private static PrivacyPolicyActivity open(boolean privacy) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyPolicyActivity.class)
                .putExtra("key_privacy_terms", privacy);
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
    }

    @Test
    public void termsPageShowsItsTitleAndUrlAndBackCloses() throws Exception {
        PrivacyPolicyActivity activity = open(false);
        // The page's root view is rendered to a PNG; nothing asserts on the image.
        View root = activity.binding.root;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/policy_page.png"));

        // The expected title is read through a numeric string resource id.
        assertEquals(activity.getString(2131820932), ((TextView) activity.binding.titleView).getText().toString());
        assertEquals("https://policy-three.example/common/gg/terms.html",
                shadowOf(activity.binding.webView).getLastLoadedUrl());
        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void huaweiChannelLoadsItsOwnPrivacyPage() {
        Application app = RuntimeEnvironment.getApplication();
        // The CHANNEL metadata in the package info is changed before the page is built, so the
        // page loads a channel-specific address.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "huawei");
        PrivacyPolicyActivity activity = open(true);
        assertEquals(activity.getString(2131820885), ((TextView) activity.binding.titleView).getText().toString());
        assertEquals("https://policy-two.example/common/hw/privacy.html",
                shadowOf(activity.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void onlyTheJsWebviewLinkOpensAMailAndOtherJsLinksAreSwallowed() {
        PrivacyPolicyActivity activity = open(true);
        PrivacyPolicyWebClient client = (PrivacyPolicyWebClient) shadowOf(activity.binding.webView).getWebViewClient();
        // A plain https link returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(activity.binding.webView, "https://policy-three.example/x.html"));
        // Other js links return true, so the WebView does not load them, yet they start nothing.
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, "js://other"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(activity.binding.webView, "js://webview"));
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        assertEquals(activity.getString(2131820706) + ":", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
