/*
 * Covers the currency picker and decimal-places screens, each started from a button on the main
 * screen and built from the intent that button fires. A tap in either screen is saved at once, to
 * the DAO or to preferences. Pausing and resuming the main activity then makes its list show the
 * saved change. The picker test also drives the letter index bar with a touch event and checks
 * where the list scrolls.
 */
package com.zhima.currency;

import static com.zhima.currency.CurrencyJobTest.findText;
import static com.zhima.currency.CurrencyJobTest.shownAmount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.zhima.currency.ui.CurrencyMainActivity;
import com.zhima.currency.ui.CurrencyPickerActivity;
import com.zhima.currency.ui.PointSettingActivity;

import java.util.ArrayList;

import app.util.PrefsUtil;
import dao.CurrencyDao;
import model.Currency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The picker and decimal-places screens, reached from the main screen's entries. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CurrencyScreensTest {
    public final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a Currency with only a code and a rate set, which is enough for saveAll.
     */
    public static Currency rate(String code, double rate) {
        Currency c = new Currency();
        c.code = code;
        c.rate = rate;
        return c;
    }

    /**
     * Saves three rates before the main screen is set up, so its first load already sees them. The
     * caller keeps the controller so it can pause and resume the activity later.
     */
    public ActivityController<CurrencyMainActivity> mainWithRates() {
        ArrayList<Currency> rates = new ArrayList<>();
        rates.add(rate("CNY", 100));
        rates.add(rate("USD", 720));
        rates.add(rate("GBP", 900));
        new CurrencyDao(app).saveAll(rates);
        return Robolectric.buildActivity(CurrencyMainActivity.class).setup();
    }

    @Test
    public void pickerCheckAddsCurrencyAndIndexBarMovesToLetter() {
        ActivityController<CurrencyMainActivity> mc = mainWithRates();
        CurrencyMainActivity main = mc.get();
        // GBP has a rate but is not among the listed currencies, so it has no row yet.
        assertNull(shownAmount(main, "GBP"));
        main.findViewById(R.id.currency_add_button).performClick();
        CurrencyPickerActivity picker = Robolectric.buildActivity(CurrencyPickerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();

        assertEquals("A", picker.adapter.items.get(0).headerTitle);
        assertTrue(findText(picker.recyclerView, "A").isShown());
        // The row is the text's parent. Clicking it toggles that row's checkbox and saves selected
        // = 1 for GBP.
        View gbp = (View) findText(picker.recyclerView, "GBP - 英镑").getParent();
        gbp.performClick();
        assertTrue(((CheckBox) gbp.findViewById(R.id.item_currency_checkbox)).isChecked());
        assertEquals(1, new CurrencyDao(app).findByCode("GBP").selected);
        // Scrolled off and back, the row is bound again and keeps the choice.
        picker.adapter.notifyDataSetChanged();
        assertTrue(((CheckBox) gbp.findViewById(R.id.item_currency_checkbox)).isChecked());
        assertEquals(1, new CurrencyDao(app).findByCode("GBP").selected);

        // Splits the bar into 26 equal slices, one per letter, and touches the middle of slice
        // index 7, the eighth letter.
        float y = picker.indexBar.getHeight() * 7.5f / 26; // the letter H
        long now = SystemClock.uptimeMillis();
        picker.indexBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 4, y, 0));
        // The header view is two levels above its letter text. The scroll offset must equal that
        // header's top, so the H section starts at the top edge.
        View headerH = (View) findText(picker.recyclerView, "H").getParent().getParent();
        assertTrue(picker.recyclerView.getScrollY() > 0);
        assertEquals(headerH.getTop(), picker.recyclerView.getScrollY());

        // Pause and resume make the main screen reload its list, so the newly chosen GBP appears:
        // 100 × 100 / 900 = 11.11.
        mc.pause().resume();
        assertEquals("11.11", shownAmount(main, "GBP"));
    }

    @Test
    public void chosenDecimalPlacesAreShownByTheList() {
        ActivityController<CurrencyMainActivity> mc = mainWithRates();
        CurrencyMainActivity main = mc.get();
        // The default is two decimals: 100 × 100 / 720 shows as 13.89.
        assertEquals("13.89", shownAmount(main, "USD"));
        main.findViewById(R.id.currency_digits_button).performClick();
        PointSettingActivity settings = Robolectric.buildActivity(PointSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View twoPlaces = (View) findText(settings.recyclerView, "2 位小数").getParent();
        View fourPlaces = (View) findText(settings.recyclerView, "4 位小数").getParent();
        assertTrue(((CheckBox) twoPlaces.findViewById(R.id.item_currency_checkbox)).isChecked());

        // The choices act as a single selection. Checking four places unchecks two, and 4 is
        // written under key_digits, where 2 is the default the read falls back to.
        fourPlaces.performClick();
        assertTrue(((CheckBox) fourPlaces.findViewById(R.id.item_currency_checkbox)).isChecked());
        assertFalse(((CheckBox) twoPlaces.findViewById(R.id.item_currency_checkbox)).isChecked());
        assertEquals(4, PrefsUtil.getInt(app, "key_digits", 2));

        // After a reload, the same rate is shown with four decimals.
        mc.pause().resume();
        assertEquals("13.8889", shownAmount(main, "USD"));
    }
}
