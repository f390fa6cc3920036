/*
 * Stand-in for AndroidX AppCompat's AlertController (not served here): only its AlertParams, the
 * values an AlertDialog.Builder collects, under the field names the project sets.
 */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {

    public static class AlertParams {
        /** The context the dialog is built in. */
        public final Context a;
        /** Title. */
        public CharSequence d;
        /** Message. */
        public CharSequence f;
        /** Positive button text. */
        public CharSequence g;
        /** Positive button listener. */
        public DialogInterface.OnClickListener h;
        /** Cancelable. */
        public boolean k = true;

        public AlertParams(Context context) {
            a = context;
        }

        void apply(android.app.AlertDialog dialog) {
            if (d != null) {
                dialog.setTitle(d);
            }
            if (f != null) {
                dialog.setMessage(f);
            }
            if (g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            }
            dialog.setCancelable(k);
        }
    }
}
