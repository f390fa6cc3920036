/*
 * Robolectric tests of the base-conversion screen. Digit and base buttons are clicked in order.
 * The input text and the four result fields for bases 2, 8, 10 and 16 are then read back as one
 * space-joined string. The tests cover conversion, which digit keys each base allows, and editing
 * across base switches.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ralveria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HexConvertActivityTest {
    private final HexConvertActivity activity = Robolectric.buildActivity(HexConvertActivity.class).setup().get();

    private void tap(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private String results() {
        // The input text comes first, then each result after a space, so four empty results give
        // four spaces.
        StringBuilder sb = new StringBuilder(((TextView) activity.findViewById(R.id.hexInputText)).getText());
        for (int id : new int[] {R.id.hexResult2, R.id.hexResult8, R.id.hexResult10, R.id.hexResult16}) {
            sb.append(' ').append(((TextView) activity.findViewById(id)).getText());
        }
        return sb.toString();
    }

    @Test
    public void numberInBase16ShowsInAllFourBases() {
        tap(R.id.hexBase16, R.id.hexKeyF, R.id.hexKeyF);
        assertEquals("FF 11111111 377 255 FF", results());
    }

    @Test
    public void keysTheBaseForbidsAreDisabledAndGreyed() {
        int grey = activity.getColor(R.color.tools_key_disabled);
        int[] bases = {R.id.hexBase2, R.id.hexBase8, R.id.hexBase10, R.id.hexBase16};
        int[] radix = {2, 8, 10, 16};
        for (int b = 0; b < 4; b++) {
            tap(bases[b]);
            for (int digit = 0; digit < 16; digit++) {
                String key = radix[b] + ":" + Integer.toHexString(digit);
                // keys is indexed by digit value, so key i must be usable exactly when i is below
                // the radix; in base 8, keys 8 to F are off. A message such as "8:9" names the
                // failing base and digit.
                assertEquals(key, digit < radix[b], activity.keys[digit].isEnabled());
                assertEquals(key, digit < radix[b], activity.keys[digit].getCurrentTextColor() != grey);
            }
        }
    }

    @Test
    public void switchingBaseKeepsTheNumberAndKeysEdit() {
        // The 9 is not allowed in base 8 and leaves no trace, and the leading 0 does not show, so
        // the input reads 17 octal: 1111 binary, 15 decimal and F hex.
        tap(R.id.hexBase8, R.id.hexKey0, R.id.hexKey1, R.id.hexKey9, R.id.hexKey7);
        assertEquals("17 1111 17 15 F", results());
        // Switching to base 2 rewrites the same number as 1111; appending 1 gives 11111, which is
        // 31, 37 octal and 1F hex.
        tap(R.id.hexBase2, R.id.hexKey1);
        assertEquals("11111 11111 37 31 1F", results());
        // Delete drops the last binary digit, back to 1111, which base 10 then shows as 15.
        tap(R.id.hexKeyDelete, R.id.hexBase10);
        assertEquals("15 1111 17 15 F", results());
        tap(R.id.hexKeyClear);
        assertEquals("    ", results());
    }
}
