package app.rate;

/** Holds the dialog that is dismissed when the rating stays below the threshold. */
public class LaterClickListener implements RateDialog.RateDialogBuilder.LaterListener {

  public final RateDialog dialog;

  /**
   * RateDialog.onRatingChanged creates this listener when none is set, then dismisses the dialog
   * through this field.
   */
  public LaterClickListener(RateDialog dialog) {
    this.dialog = dialog;
  }
}
