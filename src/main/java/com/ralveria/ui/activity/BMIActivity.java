/*
 * Reads height and weight when the calculate button is pressed, rejects missing or non-positive
 * values with a toast, and otherwise computes the index rounded to one decimal and shows it. The
 * category text is picked from the bmi_categories array by the index UnitConverter.bmiCategory
 * returns for that rounded value, so the array's order has to match those indexes.
 */
package com.ralveria.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralveria.R;

import app.ui.listeners.TraditionalChineseActivity;
import units.UnitConverter;

/**
 * Body mass index from a height in centimetres and a weight in kilograms.
 */
public class BMIActivity extends TraditionalChineseActivity implements View.OnClickListener {
    public EditText heightInput;
    public EditText weightInput;
    public TextView valueText;
    public TextView categoryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bmi_tools);
        applyLightStatusBar();
        heightInput = findViewById(R.id.bmiHeightInput);
        weightInput = findViewById(R.id.bmiWeightInput);
        valueText = findViewById(R.id.bmiValueText);
        categoryText = findViewById(R.id.bmiCategoryText);
        // Nothing is computed as the user types; only this button runs onClick, which is why
        // onClick does not check which view was clicked.
        findViewById(R.id.bmiCalculateButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        double height = parse(heightInput);
        double weight = parse(weightInput);
        // An empty, unreadable or zero field computes nothing
        if (height <= 0 || weight <= 0) {
            Toast.makeText(this, R.string.bmi_input_missing, Toast.LENGTH_SHORT).show();
            return;
        }
        // Centimetres to metres: 175 cm gives 1.75 m, so 70 kg yields 70 / 3.0625 ≈ 22.857, which
        // the next line stores as 22.9.
        double meters = height / 100.0;
        // Rounded to the one decimal shown, so the category matches the number on screen
        double bmi = Math.round(weight / (meters * meters) * 10.0) / 10.0;
        valueText.setText(String.valueOf(bmi));
        // A converter is made on every press; the category comes from the rounded bmi, so a value
        // like 24.96 is classified as 25.0.
        int category = new UnitConverter(this, 0).bmiCategory(bmi);
        categoryText.setText(getResources().getStringArray(R.array.bmi_categories)[category]);
    }

    /**
     * Any text Double.parseDouble rejects, an empty field included, comes back as 0, which onClick
     * treats as missing input; negative numbers parse but are rejected there too.
     */
    private static double parse(EditText input) {
        try {
            return Double.parseDouble(input.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
