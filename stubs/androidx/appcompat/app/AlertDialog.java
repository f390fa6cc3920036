/*
 * Stand-in for AndroidX AppCompat's AlertDialog (not served here): a framework alert dialog built
 * from the params its Builder holds. Members carry the names the project calls (builder.a the
 * params, builder.a() create).
 */
package androidx.appcompat.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            a = new AlertController.AlertParams(context);
        }

        /** Creates the dialog from the params. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(a.a);
            a.apply(dialog);
            return dialog;
        }
    }
}
