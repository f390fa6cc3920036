/*
 * Keeps a digit string in the currently selected base and displays its value in bases 2, 8, 10 and
 * 16. Key clicks edit the string. A change of base rewrites the string into the new base and
 * enables only the keys whose digit value is below the base. show() reparses the string after
 * every change, so the four result fields always follow the input.
 */
package com.ralveria.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralveria.R;

import java.math.BigInteger;

import app.ui.listeners.HexConvertColors;
import app.ui.listeners.TraditionalChineseActivity;

/**
 * A number typed in base 2, 8, 10 or 16 on the screen's keypad, shown in all four bases.
 */
public class HexConvertActivity extends TraditionalChineseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Array position equals digit value. onCheckedChanged and onClick both rely on this when they
     * compare an index with the base and turn it into a digit.
     */
    private static final int[] KEY_IDS = {R.id.hexKey0, R.id.hexKey1, R.id.hexKey2, R.id.hexKey3,
            R.id.hexKey4, R.id.hexKey5, R.id.hexKey6, R.id.hexKey7, R.id.hexKey8, R.id.hexKey9,
            R.id.hexKeyA, R.id.hexKeyB, R.id.hexKeyC, R.id.hexKeyD, R.id.hexKeyE, R.id.hexKeyF};

    public int base = 10;
    /**
     * Uppercase digits valid in base, with no leading zero except a lone "0"; empty means no
     * number, and then every result is blank.
     */
    public String input = "";
    public final Button[] keys = new Button[16];
    public TextView inputText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hex_convert_tools);
        applyLightStatusBar();
        inputText = findViewById(R.id.hexInputText);
        for (int i = 0; i < 16; i++) {
            keys[i] = findViewById(KEY_IDS[i]);
            keys[i].setOnClickListener(this);
        }
        findViewById(R.id.hexKeyDelete).setOnClickListener(this);
        findViewById(R.id.hexKeyClear).setOnClickListener(this);
        RadioGroup group = findViewById(R.id.hexBaseGroup);
        group.setOnCheckedChangeListener(this);
        // The listener is attached before this call, so a change of selection made here reaches
        // onCheckedChanged and sets up the keys.
        group.check(R.id.hexBase10);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the three listed radio buttons counts as base 10.
        int newBase = checkedId == R.id.hexBase2 ? 2 : checkedId == R.id.hexBase8 ? 8 : checkedId == R.id.hexBase16 ? 16 : 10;
        // The number typed so far is kept and rewritten in the new base
        if (!input.isEmpty()) {
            // Example: "FF" in base 16 becomes "11111111" when base 2 is picked. BigInteger gives
            // lowercase letters, which are uppercased to keep the invariant.
            input = new BigInteger(input, base).toString(newBase).toUpperCase();
        }
        base = newBase;
        for (int i = 0; i < 16; i++) {
            // Only digits 0 to base-1 can be typed; base 8 enables keys 0 to 7 and greys out 8 to
            // F.
            boolean allowed = i < base;
            keys[i].setEnabled(allowed);
            HexConvertColors.setButtonTextColor(this, allowed ? R.color.tools_key_enabled : R.color.tools_key_disabled, keys[i]);
        }
        show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.hexKeyClear) {
            input = "";
        } else if (id == R.id.hexKeyDelete) {
            if (!input.isEmpty()) input = input.substring(0, input.length() - 1);
        } else {
            // The bound is base, not 16, so a key above the base adds nothing even if it gets a
            // click.
            for (int i = 0; i < base; i++) {
                if (KEY_IDS[i] == id) {
                    // No leading zeros
                    input = input.equals("0") ? Character.toString(Character.toUpperCase(Character.forDigit(i, 16)))
                            : input + Character.toUpperCase(Character.forDigit(i, 16));
                }
            }
        }
        show();
    }

    private void show() {
        inputText.setText(input);
        // BigInteger has no fixed width, so a long input never overflows; it parses in the current
        // base because input is kept valid in it.
        BigInteger value = input.isEmpty() ? null : new BigInteger(input, base);
        ((TextView) findViewById(R.id.hexResult2)).setText(value == null ? "" : value.toString(2));
        ((TextView) findViewById(R.id.hexResult8)).setText(value == null ? "" : value.toString(8));
        ((TextView) findViewById(R.id.hexResult10)).setText(value == null ? "" : value.toString(10));
        ((TextView) findViewById(R.id.hexResult16)).setText(value == null ? "" : value.toString(16).toUpperCase());
    }
}
