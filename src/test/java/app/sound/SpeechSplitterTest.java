/*
 * Checks SpeechSplitter.split, which turns a number string into the tokens read aloud in Chinese
 * order. Digits are paired with unit characters, a run of inner zeros becomes a single "0",
 * trailing zeros give no token, digits after the point are read one by one, and the sign, point
 * and E are separate tokens. Exponent digits are grouped the same way, so 2E12 reads as 2, E, 1,
 * 拾, 2.
 */
package app.sound;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SpeechSplitterTest {
    private static void reads(String number, String... tokens) {
        // The input string is used as the assertion message; split's result must equal the tokens
        // in order.
        assertEquals(number, Arrays.asList(tokens), new SpeechSplitter(number, null).split());
    }

    @Test
    public void readsNumbersTheChineseWay() {
        reads("0", "0");
        reads("10", "1", "拾");
        reads("1005", "1", "仟", "0", "5");
        reads("1050", "1", "仟", "0", "5", "拾");
        // 120000 is 12 万: the four trailing zeros produce no token at all.
        reads("120000", "1", "拾", "2", "万");
        reads("10203", "1", "万", "0", "2", "佰", "0", "3");
        reads("100000001", "1", "亿", "0", "1");
        reads("123456789", "1", "亿", "2", "仟", "3", "佰", "4", "拾", "5", "万", "6", "仟", "7", "佰", "8", "拾", "9");
        reads("0.05", "0", ".", "0", "5");
        reads("-12.5", "-", "1", "拾", "2", ".", "5");
        reads("1.5E-7", "1", ".", "5", "E", "-", "7");
        reads("2E12", "2", "E", "1", "拾", "2");
    }
}
