/*
 * Turns accelerometer readings into counted shake events for one listener. Each reading is
 * converted to a total g-force. A reading above the threshold counts as a shake unless it comes
 * within the slop window of the previous shake. The count restarts after a pause longer than the
 * timeout, and nothing is reported until a listener is set.
 */
package app.ui.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShakeDetector implements SensorEventListener {

    private int shakeCount;
    private long lastShakeTime;
    private OnShakeListener listener;
    /**
     * The thresholds are static, so every instance shares them.
     */
    private static float shakeThresholdGravity = 2.7F;
    private static int shakeSlopTimeMs = 500;
    private static int shakeTimeoutMs = 3000;

    public static final ShakeDetector.Companion Companion = new ShakeDetector.Companion(null);

    public interface OnShakeListener {
        void onShake(int shakeCount);
    }

    public final void setOnShakeListener(ShakeDetector.OnShakeListener listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        Intrinsics.checkParameterIsNotNull(sensor, "sensor");
    }

    public void onSensorChanged(SensorEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if(this.listener != null) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            float gX = x / SensorManager.GRAVITY_EARTH;
            float gY = y / SensorManager.GRAVITY_EARTH;
            float gZ = z / SensorManager.GRAVITY_EARTH;
            // Magnitude of the acceleration in units of gravity, about 1 for a device at rest; for
            // example x=0, y=0, z=29.4 gives about 3.0 g, above the 2.7 threshold.
            double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
            if(gForce > shakeThresholdGravity) {
                long now = System.currentTimeMillis();
                // Ignore shakes that follow the previous one too closely
                if(lastShakeTime + shakeSlopTimeMs > now) {
                    return;
                }

                // Start counting again after a long pause
                if(lastShakeTime + shakeTimeoutMs < now) {
                    shakeCount = 0;
                }

                // Only accepted shakes move the timestamp, so dropped readings within the slop
                // window do not extend it.
                lastShakeTime = now;
                ++this.shakeCount;
                OnShakeListener currentListener = this.listener;
                if(currentListener == null) {
                    Intrinsics.throwNpe();
                }

                currentListener.onShake(this.shakeCount);
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
