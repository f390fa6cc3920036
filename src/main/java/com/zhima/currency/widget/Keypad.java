/*
 * Builds a grid of buttons from KEYS and edits the bound EditText's Editable directly on each
 * click, so input goes through the caret and selection. Clicks do nothing until bindEditText has
 * been called.
 */
package com.zhima.currency.widget;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The currency screen's own number pad (the amount field shows no system keyboard). Digits and the
 * dot are written at the caret of the bound field, ⌫ deletes before it, C clears the field.
 */
public class Keypad extends LinearLayout implements View.OnClickListener {
    /**
     * Each inner array is one row; every button gets weight 1, so a row's keys share its width
     * equally and the single 0 spans the whole last row.
     */
    public static final String[][] KEYS = {{"7", "8", "9", "⌫"}, {"4", "5", "6", "C"}, {"1", "2", "3", "."}, {"0"}};

    public EditText editText;

    public Keypad(Context context) {
        this(context, null);
    }

    public Keypad(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (String[] keys : KEYS) {
            LinearLayout row = new LinearLayout(context);
            for (String key : keys) {
                Button button = new Button(context);
                button.setText(key);
                button.setTextSize(22);
                button.setOnClickListener(this);
                row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void bindEditText(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onClick(View v) {
        if (this.editText == null) return;
        String key = ((Button) v).getText().toString();
        Editable text = this.editText.getText();
        int selStart = this.editText.getSelectionStart();
        int selEnd = this.editText.getSelectionEnd();
        // With no selection (-1) edits go to the end; min and max order a selection made
        // backwards.
        int start = selStart < 0 ? text.length() : Math.min(selStart, selEnd);
        int end = selStart < 0 ? text.length() : Math.max(selStart, selEnd);
        if (key.equals("C")) {
            text.clear();
        } else if (key.equals("⌫")) {
            // Backspace removes a selection whole, otherwise the one character before the caret;
            // at position 0 it does nothing.
            if (start < end) text.delete(start, end);
            else if (start > 0) text.delete(start - 1, start);
        } else if (!key.equals(".") || text.toString().indexOf('.') < 0) {
            // A dot is written only while the field has none, so 12.5 stays 12.5; digits replace
            // any selection, e.g. 12.5 with the caret after 12 and key 3 gives 123.5.
            text.replace(start, end, key);
        }
    }
}
