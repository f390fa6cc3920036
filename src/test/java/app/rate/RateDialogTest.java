/*
 * Tests the rate prompt that MainActivity may show when it starts. Each launch writes a launch
 * count and an install time, some whole days before now, into the rate preferences, then builds
 * the activity. The startup decides whether to show a RateDialog, and shownRateDialog picks it up
 * through ShadowDialog. The tests cover the launch and day thresholds, the alwaysShow override,
 * and what each control does to the dialog, to the started intents and to the stored opt-in flag.
 */
package app.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralveria.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RateDialogTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The long literal keeps the
     * product, and installedDaysAgo × DAY, in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }

    private static MainActivity launch(int launchesBefore, long installedDaysAgo) {
        // commit writes synchronously, so the activity built on the next line already sees these
        // values.
        prefs().edit().putInt("android_rate_launch_times", launchesBefore)
                .putLong("android_rate_install_date", System.currentTimeMillis() - installedDaysAgo * DAY).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RateDialog shownRateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null unless the latest dialog is a RateDialog that is still showing, so a
        // dismissed dialog or a dialog of another type counts as "not shown".
        return dialog instanceof RateDialog && dialog.isShowing() ? (RateDialog) dialog : null;
    }

    @Test
    public void fifthLaunchShowsTheDialogAndRateOpensTheStoreAndStopsLaterPrompts() throws Exception {
        // With 3 earlier launches stored there is no prompt; with 4 stored, making this start the
        // fifth, and 4 days since install, the dialog appears.
        launch(3, 4);
        assertNull(shownRateDialog());

        MainActivity activity = launch(4, 4);
        RateDialog dialog = shownRateDialog();
        assertNotNull(dialog);
        View window = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("/tmp/rate_dialog.png"));

        // Rate dismisses the dialog and starts a view of the store details URI for this package.
        dialog.rateButton.performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Clearing the shadow's record stops the dialog from the earlier launch being mistaken for
        // a new one.
        ShadowDialog.reset();
        // After rating, no prompt appears even with 10 launches and 30 days, well past both
        // thresholds.
        launch(10, 30);
        assertNull(shownRateDialog());
    }

    @Test
    public void showNeedsTheInstallDaysUnlessAlwaysShow() {
        // Nine launches are stored in both cases, so the day count decides: 2 days shows nothing
        // and 3 days shows the dialog.
        launch(9, 2);
        assertNull(shownRateDialog());
        MainActivity activity = launch(9, 3);
        assertNotNull(shownRateDialog());

        // The opt-in flag is stored as false; alwaysShow on the builder still lets show() display
        // the dialog.
        prefs().edit().putBoolean("android_rate_is_agree_show_dialog", false).commit();
        RateDialog.RateDialogBuilder builder = new RateDialog.RateDialogBuilder(activity);
        builder.alwaysShow = true;
        RateDialog always = new RateDialog(activity, builder);
        always.show();
        assertTrue(always.isShowing());
    }

    @Test
    public void feedbackMailsAndOptsOutBlankSubmitShakesCloseAndRatingDismiss() {
        MainActivity activity = launch(4, 4);
        RateDialog dialog = shownRateDialog();
        // Submit with empty feedback keeps the dialog open and starts an animation on the feedback
        // field.
        dialog.submitButton.performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.feedbackEdit.getAnimation());
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());

        dialog.show();
        // Setting a rating of 4 on the bar dismisses the dialog.
        dialog.ratingBar.setRating(4);
        assertFalse(dialog.isShowing());

        dialog.show();
        // Feedback dismisses the dialog, starts an ACTION_SENDTO intent and stores false for the
        // opt-in flag.
        dialog.feedbackButton.performClick();
        assertFalse(dialog.isShowing());
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertFalse(prefs().getBoolean("android_rate_is_agree_show_dialog", true));
    }
}
