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
        public final Context mContext;
        /** Title. */
        public CharSequence mTitle;
        /** Message. */
        public CharSequence mMessage;
        /** Positive button text. */
        public CharSequence mPositiveButtonText;
        /** Positive button listener. */
        public DialogInterface.OnClickListener mPositiveButtonListener;
        /** Cancelable. */
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            mContext = context;
        }

        void apply(android.app.AlertDialog dialog) {
            if (mTitle != null) {
                dialog.setTitle(mTitle);
            }
            if (mMessage != null) {
                dialog.setMessage(mMessage);
            }
            if (mPositiveButtonText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, mPositiveButtonText, mPositiveButtonListener);
            }
            dialog.setCancelable(mCancelable);
        }
    }
}
