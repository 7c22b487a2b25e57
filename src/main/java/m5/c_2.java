package m5;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.ArrayDeque;

/**
 * Shake detector on the accelerometer: a is the sensitivity (the acceleration in m/s^2 above
 * which a sample counts as accelerating; 11 is light), d the sensor it is registered on. When
 * at least three quarters of the samples of the last half second, spread over a quarter second
 * or more, are accelerating, the listener hears a shake and the window starts anew.
 */
public final class c_2 implements SensorEventListener {
    private static final long WINDOW_NS = 500_000_000L;
    private static final long MIN_WINDOW_NS = 250_000_000L;

    public int a = 13;
    public final a_2 b;
    public final ArrayDeque<long[]> c = new ArrayDeque<>();
    public Sensor d;

    public c_2(a_2 listener) {
        this.b = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        boolean accelerating = x * x + y * y + z * z > a * a;
        long timestamp = event.timestamp;
        // Samples older than the window are dropped before this one is counted.
        while (!c.isEmpty() && c.peekFirst()[0] < timestamp - WINDOW_NS) {
            c.pollFirst();
        }
        c.addLast(new long[]{timestamp, accelerating ? 1 : 0});
        int acceleratingCount = 0;
        for (long[] sample : c) {
            acceleratingCount += (int) sample[1];
        }
        if (timestamp - c.peekFirst()[0] >= MIN_WINDOW_NS && acceleratingCount >= (c.size() >> 1) + (c.size() >> 2)) {
            c.clear();
            b.refreshWallpaper();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
