/*
 * Checks that tapping the about image on the main screen starts the web-view activity. It then
 * checks that this activity loads the bundled about page, and that the page text contains the
 * app's name and its installed version name.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralveria.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    @Test
    public void aboutImageOpensTheAboutPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.aboutImage).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        WebViewActivity about = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        // The shadow reports the last URL the WebView was told to load, without rendering
        // anything.
        String url = shadowOf((WebView) about.findViewById(R.id.aboutWebView)).getLastLoadedUrl();
        assertEquals("file:///android_asset/about.html", url);
        String page;
        // Stripping the asset URL prefix leaves the file's path within the assets, which the
        // AssetManager can open.
        try (InputStream in = about.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // With "\\A" as the delimiter, the Scanner returns the whole stream as a single token.
            // An empty file would make next() throw.
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(page.contains(about.getString(R.string.app_name)));
        assertTrue(page.contains(about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName));
    }
}
