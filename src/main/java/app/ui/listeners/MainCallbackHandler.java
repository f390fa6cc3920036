/*
 * Holds the main activity for the rate dialog builder's feedback and store handler roles; the
 * constructor's int argument is ignored.
 */
package app.ui.listeners;

import app.rate.RateDialog;

import com.ralveria.ui.activity.MainActivity;

public final class MainCallbackHandler implements RateDialog.RateDialogBuilder.FeedbackHandler, RateDialog.RateDialogBuilder.StoreHandler {
    public final MainActivity activity;

    public MainCallbackHandler(MainActivity mainActivity, int unused) {
        this.activity = mainActivity;
    }
}
