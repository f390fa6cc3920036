/*
 * Runs one of three click actions picked by kind. Kind 0 resets and redraws the almanac screen's
 * calendar. Kind 1 moves both the almanac content and the calendar selection to the current date.
 * Kind 2 binds the currency screen's keypad to its amount field and puts the cursor at the end.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.EditText;

import com.ralveria.ui.activity.HuangLiActivity;
import com.zhima.currency.ui.CurrencyMainActivity;

import java.util.Calendar;
import java.util.Date;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * kind must be 0 or 1. Any other value reaches the default branch, which casts target to
     * CurrencyMainActivity.
     */
    public ViewClickHandler(HuangLiPresenter huangLiPresenter, int kind) {
        this.kind = kind;
        this.target = huangLiPresenter;
    }

    public ViewClickHandler(CurrencyMainActivity currencyMainActivity) {
        // Fixed at 2, so the default branch handles it, as it would any kind other than 0 or 1.
        this.kind = 2;
        this.target = currencyMainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HuangLiPresenter huangLiPresenter = (HuangLiPresenter) this.target;
                huangLiPresenter.activity.calendarController.reset();
                huangLiPresenter.activity.calendarController.refresh();
                return;
            case 1:
                HuangLiPresenter presenter = (HuangLiPresenter) this.target;
                HuangLiActivity huangLiActivity = presenter.activity;
                Date time = Calendar.getInstance().getTime();
                // The content date is set first, then the calendar's selection is set to today and
                // the calendar is redrawn.
                huangLiActivity.updateDate(time);
                presenter.activity.calendarController.selectDate(Calendar.getInstance());
                presenter.activity.calendarController.refresh();
                return;
            default:
                CurrencyMainActivity currencyMainActivity = (CurrencyMainActivity) this.target;
                currencyMainActivity.keypad.bindEditText(currencyMainActivity.amountEdit);
                EditText editText = currencyMainActivity.amountEdit;
                // Selecting at the text length, for example 5 for "12.50", puts the cursor after
                // the last character.
                editText.setSelection(editText.getText().length());
                return;
        }
    }
}
