/*
 * Opens the settings tab of MainActivity by clicking the bottom bar's tab at index 3, then tests
 * SettingsFragment. Switch clicks are checked through the PrefsUtil booleans they store and, for
 * the shock switch, through the calculator fragment's vibration. Row clicks are checked through
 * the next intent that Robolectric records. Other cases cover feedback when no activity can handle
 * the mail intent, and the voice row being hidden when DeviceUtil.deviceEnabled is false.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ralveria.ui.activity.MainActivity;
import com.ralveria.ui.activity.PrivacyPolicyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

import app.util.DeviceUtil;
import app.util.PrefsUtil;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsFragmentTest {

    private MainActivity activity;

    private SettingsFragment openSettings() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationBar) activity.findViewById(2131296379)).mBottomNavigationTabs.get(3).performClick();
        // Idling runs the fragment transaction started by the tab click, so the fragment can be
        // found under tag "3".
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().findFragmentByTag("3");
    }

    /**
     * Returns the intent recorded for the click, or null if the row started nothing.
     */
    private Intent click(View row) {
        row.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void switchesPersistAndEveryRowStartsItsPage() throws Exception {
        SettingsFragment settings = openSettings();
        View page = settings.getView();
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/settings_page.png"));

        // Each switch click flips the switch and stores its preference, so both read back as true.
        settings.binding.shockSwitch.performClick();
        settings.binding.voicePlaybackSwitch.performClick();
        assertTrue(PrefsUtil.getBoolean(activity, "key_shock", false));
        assertTrue(PrefsUtil.getBoolean(activity, "key_voice_playback", false));
        CalculatorFragment calculator = (CalculatorFragment) activity.getSupportFragmentManager().findFragmentByTag("0");
        // vibrateIfEnabled now sees key_shock set to true and vibrates for 15 ms.
        calculator.vibrateIfEnabled();
        assertEquals(15, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The second click turns voice playback off; reading it with a default of true proves that
        // false was stored.
        settings.binding.voicePlaybackSwitch.performClick();
        assertFalse(PrefsUtil.getBoolean(activity, "key_voice_playback", true));

        // Privacy and terms open the same activity and differ only in the boolean extra
        // "key_privacy_terms": true for privacy, false for terms.
        Intent privacy = click(settings.binding.privacyLayout);
        assertEquals(PrivacyPolicyActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getBooleanExtra("key_privacy_terms", false));
        assertFalse(click(settings.binding.termsLayout).getBooleanExtra("key_privacy_terms", true));
        assertEquals("market://details?id=" + activity.getPackageName(),
                click(settings.binding.rateLayout).getDataString());
        // Share is wrapped in a chooser; the real send intent sits in EXTRA_INTENT and carries
        // text from a string resource.
        Intent share = click(settings.binding.shareLayout);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(2131820900), shared.getStringExtra(Intent.EXTRA_TEXT));
        // With a mail handler available, feedback starts an ACTION_SENDTO intent with a mailto
        // URI.
        Intent mail = click(settings.binding.feedbackLayout);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void withoutAMailAppFeedbackShowsTheWeChatDialogThatCopiesTheId() {
        SettingsFragment settings = openSettings();
        // checkActivities(true) makes starting an unresolvable intent fail, which sends feedback
        // to its fallback dialog.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        settings.binding.feedbackLayout.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The positive button copies a contact id to the clipboard and closes the dialog; idling
        // lets any posted work finish first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("democontact001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withTheDeviceSwitchOffTheVoiceRowHidesAndVoiceIsStoredOff() {
        // Voice is stored as on before the fragment opens. With deviceEnabled false, the fragment
        // hides the voice row and its divider and stores voice as off. The finally block puts the
        // static back so other tests see the device switch on.
        PrefsUtil.putBoolean(RuntimeEnvironment.getApplication(), "key_voice_playback", true);
        DeviceUtil.deviceEnabled = false;
        try {
            SettingsFragment settings = openSettings();
            assertEquals(View.GONE, settings.binding.voicePlaybackLayout.getVisibility());
            assertEquals(View.GONE, settings.binding.voicePlaybackDivider.getVisibility());
            assertEquals(View.VISIBLE, settings.binding.shockLayout.getVisibility());
            assertFalse(PrefsUtil.getBoolean(activity, "key_voice_playback", true));
        } finally {
            DeviceUtil.deviceEnabled = true;
        }
    }
}
