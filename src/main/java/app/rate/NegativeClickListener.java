package app.rate;

/** Holds the dialog that is dismissed when the rating reaches the threshold. */
public class NegativeClickListener implements RateDialog.RateDialogBuilder.NegativeListener {

  public final RateDialog dialog;

  /**
   * RateDialog.onRatingChanged creates this listener when none is set, then dismisses the dialog
   * through this field.
   */
  public NegativeClickListener(RateDialog dialog) {
    this.dialog = dialog;
  }
}
