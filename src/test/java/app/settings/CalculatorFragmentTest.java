/*
 * Drives the calculator tab of MainActivity by clicking keys in the basic or scientific panel and
 * reading the expression and result text views. The tests cover the live preview, Enter, carrying
 * on from a result, error text, replacing operators, the dot and percent rules, the scientific
 * panel with degree mode and the inverse key, and vibration tied to the "key_shock" preference.
 * CalculatorEngine.degreeMode is static, so it is reset before and after each test to stop one
 * test's angle mode leaking into the next.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.CalculatorEngine;
import app.util.PrefsUtil;

import com.ralveria.R;
import com.ralveria.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {
    private MainActivity main;
    /**
     * tap looks up keys only inside this panel; the scientific test points it at the other panel
     * after switching.
     */
    private View panel;

    @Before
    public void openCalculatorTab() {
        // This is set before the activity is built, so the calculator starts in radians.
        CalculatorEngine.degreeMode = false;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        panel = main.findViewById(R.id.basicView);
    }

    @After
    public void radians() {
        CalculatorEngine.degreeMode = false;
    }

    private void tap(int... ids) {
        // Keys are clicked in the given order, and each id is looked up in the current panel.
        for (int id : ids) panel.findViewById(id).performClick();
    }

    private String expression() {
        return ((TextView) main.findViewById(R.id.expressionText)).getText().toString();
    }

    private String result() {
        return ((TextView) main.findViewById(R.id.resultText)).getText().toString();
    }

    @Test
    public void keysBuildExpressionWithLivePreviewAndEnterShowsResult() {
        tap(R.id.key1, R.id.key2, R.id.keyPlus, R.id.key3);
        // After 12+3 the result already shows 15, before Enter is pressed.
        assertEquals("15", result());
        tap(R.id.keyMul, R.id.key4);
        assertEquals("12+3×4", expression());
        // × binds tighter than +, so 12+3×4 = 12+12 = 24.
        assertEquals("24", result());
        tap(R.id.keyEnter);
        assertEquals("24", result());
        // After Enter the result text is 32 sp; scaledDensity turns that into the pixel size that
        // getTextSize reports.
        assertEquals(32f * main.getResources().getDisplayMetrics().scaledDensity,
                ((TextView) main.findViewById(R.id.resultText)).getTextSize(), 0.01f);
        // a digit after a result starts a new expression; an operator continues from the result
        tap(R.id.key5);
        assertEquals("5", expression());
        // Enter makes 5 the result, Minus carries on to "5-", Del removes the 1, and 2 gives 5-2 =
        // 3.
        tap(R.id.keyEnter, R.id.keyMinus, R.id.key1, R.id.keyDel, R.id.key2);
        assertEquals("5-2", expression());
        assertEquals("3", result());
        tap(R.id.keyClear);
        assertEquals("", expression());
        assertEquals("", result());
    }

    @Test
    public void invalidExpressionShowsErrorTextAndContinuesFromZero() {
        // 1÷0 shows the error string. The following Plus then starts from 0, giving "0+7" = 7.
        tap(R.id.key1, R.id.keyDiv, R.id.key0, R.id.keyEnter);
        assertEquals(main.getString(2131820700), result());
        tap(R.id.keyPlus, R.id.key7, R.id.keyEnter);
        assertEquals("0+7", expression());
        assertEquals("7", result());
    }

    @Test
    public void operatorReplacementDotAndPercentRules() {
        // The second dot is ignored and a leading dot gets a 0, so the expression is "0.5".
        tap(R.id.keyDot, R.id.keyDot, R.id.key5);
        assertEquals("0.5", expression());
        // The operator keys end up as "0.5+-2": + takes the place of ×, % adds nothing after an
        // operator, and − after + becomes the sign of 2, so 0.5 + (−2) = −1.5.
        tap(R.id.keyMul, R.id.keyPlus, R.id.keyPer, R.id.keyMinus, R.id.key2);
        assertEquals("0.5+-2", expression());
        assertEquals("-1.5", result());
        // Percent turns −2 into −0.02, so the preview becomes 0.5 − 0.02 = 0.48.
        tap(R.id.keyPer);
        assertEquals("0.48", result());
        // On an empty expression + and × are dropped and − is kept as a sign, giving "-3".
        tap(R.id.keyClear, R.id.keyPlus, R.id.keyMul, R.id.keyMinus, R.id.key3);
        assertEquals("-3", expression());
    }

    @Test
    public void scientificPanelWithDegreeModeAndInverseKey() {
        // Switch shows the scientific panel and hides the basic one, so panel is pointed at
        // sciView for the taps that follow.
        tap(R.id.keySwitch);
        panel = main.findViewById(R.id.sciView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.basicView).getVisibility());
        // Rad toggles degree mode and shows a toast naming the new mode.
        tap(R.id.keyRad);
        assertTrue(CalculatorEngine.degreeMode);
        assertEquals(main.getString(2131820655), ShadowToast.getTextOfLatestToast());
        // In degrees sin(30) = 0.5; the closing bracket pairs with the one the sin key opens.
        tap(R.id.keySin, R.id.key3, R.id.key0, R.id.keyRBracket, R.id.keyEnter);
        assertEquals("0.5", result());
        // Inverse swaps the sin key to another drawable, and the expression below shows that the
        // key then inserts arcsin.
        tap(R.id.keyInverse);
        assertEquals(2131624129, shadowOf(((ImageView) panel.findViewById(R.id.keySin)).getDrawable()).getCreatedFromResId());
        // arcsin(1) is 90 in degrees; in this state the √ key appends ^2, so 90² = 8100.
        tap(R.id.keySin, R.id.key1, R.id.keyRBracket, R.id.keySqrt, R.id.keyEnter);
        assertEquals("arcsin(1)^2", expression());
        assertEquals("8100", result());
        // With inverse off again, π followed by the factorial key gives "π!", which shows the
        // error text because π is not a whole number.
        tap(R.id.keyInverse, R.id.keyPi, R.id.keyFac);
        assertEquals("π!", expression());
        tap(R.id.keyEnter);
        assertEquals(main.getString(2131820700), result());
        // Rad switches back to radians: cos(π) = −1, and its reciprocal 1/−1 is still −1.
        tap(R.id.keyRad, R.id.keyCos, R.id.keyPi, R.id.keyRBracket, R.id.keyRecip, R.id.keyEnter);
        assertFalse(CalculatorEngine.degreeMode);
        assertEquals(main.getString(2131820886), ShadowToast.getTextOfLatestToast());
        assertEquals("-1", result());
        // Switching again shows the basic panel once more.
        tap(R.id.keySwitch);
        assertEquals(View.VISIBLE, main.findViewById(R.id.basicView).getVisibility());
    }

    @Test
    public void keysAndResultsVibrateWithTheShockSetting() {
        Vibrator vibrator = (Vibrator) main.getSystemService("vibrator");
        tap(R.id.key1);
        // key_shock has not been set, so a key press does not vibrate.
        assertFalse(shadowOf(vibrator).isVibrating());
        PrefsUtil.putBoolean(main, "key_shock", true);
        tap(R.id.key2);
        // Each key press vibrates for 15 ms. Resetting the shadow afterwards means the next
        // reading comes only from Enter.
        assertEquals(15, shadowOf(vibrator).getMilliseconds());
        ShadowVibrator.reset();
        tap(R.id.keyEnter);
        assertEquals(15, shadowOf(vibrator).getMilliseconds());
    }
}
