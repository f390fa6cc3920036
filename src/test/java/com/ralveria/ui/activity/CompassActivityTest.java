/*
 * Robolectric tests of the compass screen. Fake accelerometer and magnetometer readings are pushed
 * to the activity's registered listeners. The tests then check the heading text, the direction
 * text and the dial rotation the activity shows. They also check that listener registration
 * follows pause and resume. The shared fixture builds the activity, attaches both sensors, then
 * brings it to the visible state.
 */
package com.ralveria.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.widget.TextView;

import com.ralveria.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class CompassActivityTest {
    private final ActivityController<CompassActivity> controller = Robolectric.buildActivity(CompassActivity.class).create();
    private final CompassActivity activity = controller.get();
    /**
     * Field initializers run in declaration order, so this reads activity.sensorManager only after
     * create() has run.
     */
    private final ShadowSensorManager sensors = shadowOf(activity.sensorManager);

    {
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        // Both sensors are added after create but before resume, so whatever the activity
        // registers on resume can find them; the pause test shows that listening follows resume.
        controller.start().resume().visible();
    }

    /** Lying flat, the top edge turned heading degrees clockwise from magnetic north. */
    private String feed(double heading) {
        // Gravity along z alone means the device lies face up, so only the horizontal magnetic
        // components set the heading.
        send(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        double rad = Math.toRadians(heading);
        // A 30-unit horizontal field is rotated by the heading: at 90 the x component is -30 and y
        // is 0; at 315 both are about 21.2.
        send(Sensor.TYPE_MAGNETIC_FIELD, (float) (-30 * Math.sin(rad)), (float) (30 * Math.cos(rad)), -40f);
        return ((TextView) activity.findViewById(R.id.compassDegreeText)).getText() + " "
                + ((TextView) activity.findViewById(R.id.compassDirectionText)).getText();
    }

    private void send(int type, float... values) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(activity.sensorManager.getDefaultSensor(type)).setValues(values).build());
    }

    @Test
    public void readingsGiveHeadingAndDirection() {
        assertEquals("90° 东", feed(90));
        // The dial turns opposite to the heading, so a heading of 90 rotates it to -90.
        assertEquals(-90f, activity.findViewById(R.id.compassDialImage).getRotation(), 0.01f);
    }

    @Test
    public void westOfNorthWrapsAndListeningStopsWhenHidden() {
        assertEquals("270° 西", feed(270));
        // 315 lies between west and north, so the text names the combined direction.
        assertEquals("315° 西北", feed(315));
        controller.pause();
        assertFalse(sensors.hasListener(activity));
        controller.resume();
        assertTrue(sensors.hasListener(activity));
    }
}
