/*
 * Fills the amount field, presses the convert button and reads the result text, checking each
 * amount against the uppercase wording it must become. The cases cover zeros inside and across
 * digit sections, amounts with only fractional parts, and zero. For invalid input, the screen
 * shows a toast and leaves the previous result in place.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.ralveria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UppercaseActivityTest {
    /**
     * Each test method runs on a new test-class instance, so every test gets its own freshly
     * set-up activity.
     */
    private final UppercaseActivity activity = Robolectric.buildActivity(UppercaseActivity.class).setup().get();

    private String convert(String amount) {
        ((EditText) activity.findViewById(R.id.uppercaseInput)).setText(amount);
        activity.findViewById(R.id.uppercaseConvertButton).performClick();
        return ((TextView) activity.findViewById(R.id.uppercaseResultText)).getText().toString();
    }

    @Test
    public void amountBecomesUppercase() {
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", convert("1234.56"));
    }

    @Test
    public void zerosSectionsJiaoFenAndZheng() {
        // Each pair holds the input and its expected wording. The input doubles as the assertion
        // message, so a failure names the case.
        String[][] cases = {{"100", "壹佰元整"}, {"1001", "壹仟零壹元整"}, {"10010", "壹万零壹拾元整"},
                {"1000001", "壹佰万零壹元整"}, {"100010000", "壹亿零壹万元整"}, {"200000000", "贰亿元整"},
                {"10.05", "壹拾元零伍分"}, {"0.5", "伍角整"}, {"0.07", "柒分"}, {"0", "零元整"}};
        for (String[] c : cases) {
            assertEquals(c[0], c[1], convert(c[0]));
        }
    }

    @Test
    public void invalidInputShowsMessageAndKeepsTheResult() {
        // A valid conversion first leaves a known result on screen. The loop then checks that no
        // bad input replaces it.
        convert("12");
        // The rejected forms are empty input, three decimals, a thirteen-digit integer part, a
        // lone point and a minus sign.
        for (String bad : new String[] {"", "1.234", "1234567890123", ".", "-5"}) {
            // The toast record is cleared before each case, so the message check cannot pass on a
            // toast left over from an earlier case.
            ShadowToast.reset();
            assertEquals(bad, "壹拾贰元整", convert(bad));
            assertEquals("请输入正确的金额，最多12位整数和两位小数", ShadowToast.getTextOfLatestToast());
        }
    }
}
