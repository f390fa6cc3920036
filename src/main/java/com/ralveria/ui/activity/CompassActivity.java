/*
 * Turns device orientation into a compass heading. The two sensors are registered only between
 * onResume and onPause. Each event updates the latest copy of its own vector. Once both an
 * accelerometer and a magnetic reading exist, every event from either sensor recomputes the
 * rotation matrix and the azimuth, then updates the degree text and the direction word and turns
 * the dial.
 */
package com.ralveria.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralveria.R;

import app.ui.listeners.TraditionalChineseActivity;

/**
 * Heading from the accelerometer and the magnetic field, shown in degrees, as a direction word and
 * by turning the dial.
 */
public class CompassActivity extends TraditionalChineseActivity implements SensorEventListener {
    public SensorManager sensorManager;
    /**
     * Latest accelerometer and magnetic readings; each stays null until its sensor's first event,
     * and no heading is shown before both are set.
     */
    public float[] gravity;
    public float[] geomagnetic;
    public TextView degreeText;
    public TextView directionText;
    public ImageView dialImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass_tools);
        applyLightStatusBar();
        degreeText = findViewById(R.id.compassDegreeText);
        directionText = findViewById(R.id.compassDirectionText);
        dialImage = findViewById(R.id.compassDialImage);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only listened to while shown
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Copied so the stored reading is this activity's own array and not the event's.
            gravity = event.values.clone();
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.clone();
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when the pair gives no usable matrix; the display then
        // keeps its previous values.
        if (gravity == null || geomagnetic == null || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // orientation[0] is the azimuth in radians between -π and π. Adding 360 and taking the
        // remainder maps the rounded degrees to 0..359: -90 gives 270, and 359.6 rounds to 360 and
        // becomes 0.
        int degree = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        degreeText.setText(getString(R.string.compass_degree, degree));
        // Eight directions of 45° each, north centred on 0°
        directionText.setText(getResources().getStringArray(R.array.compass_directions)[((degree + 22) / 45) % 8]);
        // The dial turns against the heading by the same number of degrees.
        dialImage.setRotation(-degree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
