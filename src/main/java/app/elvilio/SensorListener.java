/*
 * Copies sensor events into the metrics object of a SensorMonitor, with kind choosing the target:
 * 0 for the accelerometer, 1 for the gyroscope, 3 for the magnetometer, 2 for light, and any other
 * kind for proximity. The three-axis kinds store values 0 to 2 and map the event accuracy to a
 * SensorAccuracy status, while the scalar kinds store only values[0]. Each event overwrites the
 * previous reading, so metrics holds only the latest one. Accuracy-change callbacks do nothing for
 * any kind.
 */
package app.elvilio;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class SensorListener implements SensorEventListener {
    public final int kind;
    public final SensorMonitor this$0;

    private final void onSensorSlot4(Sensor sensor, int accuracy) {
    }

    private final void onSensorSlot3(Sensor sensor, int accuracy) {
    }

    private final void onSensorSlot2(Sensor sensor, int accuracy) {
    }

    private final void onSensorSlot1(Sensor sensor, int accuracy) {
    }

    private final void onSensorSlot0(Sensor sensor, int accuracy) {
    }

    /**
     * The first argument is the monitor and the second is the kind; one class serves every sensor.
     */
    public SensorListener(SensorMonitor sensorMonitor, int i) {
        this.kind = i;
        this.this$0 = sensorMonitor;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        switch (this.kind) {
            case 4:
                break;
            case 3:
                break;
            case 2:
                break;
            case 1:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        switch (this.kind) {
            case 0: {
                SensorValue accelerometer = this.this$0.metrics.accelerometer;
                float[] values = event.values;
                // The event's values array must hold at least three entries here, or the indexing
                // throws.
                accelerometer.x = values[0];
                accelerometer.y = values[1];
                accelerometer.z = values[2];
                int accuracy = event.accuracy;
                // The accuracy maps -1 to NO_CONTACT, 0 to UNRELIABLE, 1 to ACCURACY_LOW, 2 to
                // ACCURACY_MEDIUM and 3 to ACCURACY_HIGH, and any other value falls back to
                // NO_CONTACT. For example, accuracy 2 stores ACCURACY_MEDIUM.
                accelerometer.status = accuracy != -1
                        ? accuracy != 0
                        ? accuracy != 1
                        ? accuracy != 2 ? accuracy != 3 ? SensorAccuracy.NO_CONTACT : SensorAccuracy.ACCURACY_HIGH
                        : SensorAccuracy.ACCURACY_MEDIUM : SensorAccuracy.ACCURACY_LOW : SensorAccuracy.UNRELIABLE : SensorAccuracy.NO_CONTACT;
                return;
            }
            case 1: {
                SensorValue gyroscope = this.this$0.metrics.gyroscope;
                float[] values = event.values;
                gyroscope.x = values[0];
                gyroscope.y = values[1];
                gyroscope.z = values[2];
                int accuracy = event.accuracy;
                // Same accuracy mapping as the accelerometer branch.
                gyroscope.status = accuracy != -1
                        ? accuracy != 0
                        ? accuracy != 1
                        ? accuracy != 2 ? accuracy != 3 ? SensorAccuracy.NO_CONTACT : SensorAccuracy.ACCURACY_HIGH
                        : SensorAccuracy.ACCURACY_MEDIUM : SensorAccuracy.ACCURACY_LOW : SensorAccuracy.UNRELIABLE : SensorAccuracy.NO_CONTACT;
                return;
            }
            case 2:
                // Light and proximity keep just the first value and no accuracy status.
                this.this$0.metrics.light = event.values[0];
                return;
            case 3: {
                SensorValue magnetometer = this.this$0.metrics.magnetometer;
                float[] values = event.values;
                magnetometer.x = values[0];
                magnetometer.y = values[1];
                magnetometer.z = values[2];
                int accuracy = event.accuracy;
                // Same mapping again, so any change to it must be made in all three branches.
                magnetometer.status = accuracy != -1
                        ? accuracy != 0
                        ? accuracy != 1
                        ? accuracy != 2 ? accuracy != 3 ? SensorAccuracy.NO_CONTACT : SensorAccuracy.ACCURACY_HIGH
                        : SensorAccuracy.ACCURACY_MEDIUM : SensorAccuracy.ACCURACY_LOW : SensorAccuracy.UNRELIABLE : SensorAccuracy.NO_CONTACT;
                return;
            }
            default:
                this.this$0.metrics.proximity = event.values[0];
                return;
        }
    }
}
