/*
 * Robolectric tests of the privacy consent dialog that the main screen shows on start.
 * shownConsent returns the latest dialog only while it is a showing MessageDialog. tapLink fires
 * the clickable span at a character index of the message and returns the activity that was
 * started. The tests cover the Chinese locale, the links to the terms and privacy pages, agreeing,
 * disagreeing, and the channel metadata that turns the dialog on outside China.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

import app.util.PrefsUtil;
import dialog.MessageDialog;

/**
 * Native graphics allow the rendering below, and mainland Chinese is the default locale.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class PrivacyConsentDialogTest {

    private static MessageDialog shownConsent() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MessageDialog && dialog.isShowing() ? (MessageDialog) dialog : null;
    }

    private static Intent tapLink(MainActivity activity, MessageDialog dialog, int at) {
        Spanned text = (Spanned) dialog.messageView.getText();
        // The spans covering the character at at are fetched and the first one is clicked, as a
        // tap on that link would do.
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(dialog.messageView);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void consentShowsInChinaItsLinksOpenBothPagesAndAgreeStopsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageDialog dialog = shownConsent();
        View window = dialog.getWindow().getDecorView();
        // The dialog window is rendered to a PNG; nothing asserts on the image.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/consent_dialog.png"));

        String text = dialog.messageView.getText().toString();
        // The first bracketed title opens the page with key_privacy_terms false, which is the
        // terms page; the last bracketed title opens the privacy page with the flag true.
        Intent first = tapLink(activity, dialog, text.indexOf('《'));
        assertEquals(PrivacyPolicyActivity.class.getName(), first.getComponent().getClassName());
        assertFalse(first.getBooleanExtra("key_privacy_terms", true));
        assertTrue(tapLink(activity, dialog, text.lastIndexOf('《')).getBooleanExtra("key_privacy_terms", false));

        dialog.findViewById(com.ralveria.R.id.message_dialog_agree).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        // Agreeing stores false under show_policy_dialog_for_once, and the next launch then shows
        // no dialog.
        assertFalse(PrefsUtil.getBoolean(activity, "show_policy_dialog_for_once", true));
        // Recorded dialogs are cleared so the check below sees only what the second launch shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shownConsent());
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void outsideChinaOnlyTheHuaweiChannelShowsItAndDisagreeClosesTheApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(shownConsent());
        Application app = RuntimeEnvironment.getApplication();
        // The channel value is written into the installed package's metadata, which the later
        // launch in this test reads.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", "huawei");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MessageDialog dialog = shownConsent();
        dialog.findViewById(com.ralveria.R.id.message_dialog_disagree).performClick();
        assertFalse(dialog.isShowing());
        // Disagreeing closes the dialog and finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
