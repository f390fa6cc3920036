/*
 * Fills the height (cm) and weight fields of BMIActivity, clicks calculate, and reads the BMI
 * value and category labels. For 175 cm and 70 kg the BMI is 70 / 1.75² = 70 / 3.0625 ≈ 22.86,
 * shown as 22.9. Category boundaries are checked at 18.5, 24 and 28. An empty field or a zero
 * field shows a toast and leaves both labels blank.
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

import units.UnitConverter;

@RunWith(RobolectricTestRunner.class)
public class BMIActivityTest {
    private final BMIActivity activity = Robolectric.buildActivity(BMIActivity.class).setup().get();

    private void calculate(String height, String weight) {
        ((EditText) activity.findViewById(R.id.bmiHeightInput)).setText(height);
        ((EditText) activity.findViewById(R.id.bmiWeightInput)).setText(weight);
        activity.findViewById(R.id.bmiCalculateButton).performClick();
    }

    private String shown() {
        // The two labels are joined with a space, so a screen with nothing computed reads as " ".
        return ((TextView) activity.findViewById(R.id.bmiValueText)).getText() + " "
                + ((TextView) activity.findViewById(R.id.bmiCategoryText)).getText();
    }

    @Test
    public void heightAndWeightGiveBmiAndCategory() {
        calculate("175", "70");
        assertEquals("22.9 正常", shown());
    }

    @Test
    public void categoriesChangeAtTheirBounds() {
        // At 100 cm the BMI equals the weight
        String[][] cases = {{"18.4", "偏瘦"}, {"18.5", "正常"}, {"23.9", "正常"}, {"24", "偏胖"},
                {"27.9", "偏胖"}, {"28", "肥胖"}};
        // The expected value goes through Double.parseDouble and back to a string, so "24" is
        // expected to show as "24.0".
        for (String[] c : cases) {
            calculate("100", c[0]);
            assertEquals(c[0], Double.parseDouble(c[0]) + " " + c[1], shown());
        }
        // Values between the shown bounds belong to the band below the next bound.
        UnitConverter converter = new UnitConverter(activity, 0);
        // bmiCategory returns a band index; 23.95 and 27.95 sit just below the 24 and 28 bounds.
        assertEquals(1, converter.bmiCategory(23.95));
        assertEquals(2, converter.bmiCategory(27.95));
    }

    @Test
    public void emptyOrZeroFieldShowsMessageAndComputesNothing() {
        for (String[] c : new String[][] {{"", "70"}, {"175", "0"}}) {
            // Clearing the toast record makes the check below see only the toast from this
            // attempt.
            ShadowToast.reset();
            calculate(c[0], c[1]);
            assertEquals("请输入大于0的身高和体重", ShadowToast.getTextOfLatestToast());
            assertEquals(" ", shown());
        }
    }
}
