/*
 * Converts an amount of money into Chinese uppercase numerals. onClick trims the field and passes
 * it to toUppercase; a null result brings up a toast and leaves the previous result on screen.
 * toUppercase checks the format and then walks the integer digits from the left. It writes each
 * non-zero digit with its place unit, adds a section word after each group of four that held a
 * digit, and then appends 元, 角, 分 or 整.
 */
package com.ralveria.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralveria.R;

import app.ui.listeners.TraditionalChineseActivity;

/**
 * Writes an amount of money in Chinese uppercase numerals (1234.56 → 壹仟贰佰叁拾肆元伍角陆分).
 */
public class UppercaseActivity extends TraditionalChineseActivity implements View.OnClickListener {
    /**
     * DIGITS is indexed by digit value, UNITS by position % 4 and SECTIONS by position / 4. Twelve
     * digits reach position 11, so the section index never goes past 2.
     */
    private static final String DIGITS = "零壹贰叁肆伍陆柒捌玖";
    private static final String[] UNITS = {"", "拾", "佰", "仟"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    public EditText input;
    public TextView resultText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uppercase_tools);
        applyLightStatusBar();
        input = findViewById(R.id.uppercaseInput);
        resultText = findViewById(R.id.uppercaseResultText);
        findViewById(R.id.uppercaseConvertButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String result = toUppercase(input.getText().toString().trim());
        if (result == null) {
            Toast.makeText(this, R.string.uppercase_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        resultText.setText(result);
    }

    /**
     * Up to 12 integer digits and 2 decimals; anything else gives null.
     */
    public static String toUppercase(String amount) {
        // Inputs such as "1.", ".5", "-1" or a thirteen-digit number fail here.
        if (!amount.matches("\\d{1,12}(\\.\\d{1,2})?")) {
            return null;
        }
        int dot = amount.indexOf('.');
        // Leading zeros are dropped, so "007" becomes "7" and "000" becomes empty.
        String integer = (dot < 0 ? amount : amount.substring(0, dot)).replaceFirst("^0+", "");
        String fraction = dot < 0 ? "" : amount.substring(dot + 1);
        // A single decimal digit is 角: "1.5" gives jiao 5, fen 0.
        int jiao = fraction.length() > 0 ? fraction.charAt(0) - '0' : 0;
        int fen = fraction.length() > 1 ? fraction.charAt(1) - '0' : 0;

        StringBuilder sb = new StringBuilder();
        // Zeros are held back and written as one 零 before the next non-zero digit
        boolean pendingZero = false;
        boolean sectionHasDigit = false;
        for (int i = 0; i < integer.length(); i++) {
            int digit = integer.charAt(i) - '0';
            // Position counts from the right, starting at 0 for the units digit.
            int position = integer.length() - 1 - i;
            if (digit == 0) {
                pendingZero = true;
            } else {
                if (pendingZero) {
                    sb.append('零');
                    pendingZero = false;
                }
                sb.append(DIGITS.charAt(digit)).append(UNITS[position % 4]);
                sectionHasDigit = true;
            }
            // At the end of a four-digit group the section word is written only if the group had a
            // digit. For 10001, position 4 writes 壹万, positions 3 to 1 leave a zero pending and
            // position 0 writes 零壹, giving 壹万零壹元整.
            if (position % 4 == 0) {
                if (sectionHasDigit) {
                    sb.append(SECTIONS[position / 4]);
                }
                sectionHasDigit = false;
            }
        }
        // sb is empty only when the integer part was zero or all zeros.
        if (sb.length() > 0) {
            sb.append('元');
        } else if (jiao == 0 && fen == 0) {
            // "0" and "0.00" both end here.
            return "零元整";
        }
        if (jiao > 0) {
            sb.append(DIGITS.charAt(jiao)).append('角');
        }
        if (fen > 0) {
            // A zero 角 between 元 and 分 is read as 零
            if (jiao == 0 && sb.length() > 0) {
                sb.append('零');
            }
            sb.append(DIGITS.charAt(fen)).append('分');
        } else {
            // Without 分 the result ends in 整 even after 角: 1.5 gives 壹元伍角整.
            sb.append('整');
        }
        return sb.toString();
    }
}
