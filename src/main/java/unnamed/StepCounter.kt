/*
 * Counts steps from the device step-counter sensor and reports them relative to the first reading
 * after registration. One listener is kept in a shared field. register replaces whatever listener
 * was there, and unregister removes it and clears the field, so the two calls work as a pair.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * 运动中的计步：注册手机的计步传感器，把注册之后走的步数报给 SportDataListener
 * （第一次读数作为起点）。
 */
object StepCounter {

    private var sensorListener: SensorEventListener? = null

    @JvmStatic
    fun register(activity: Activity?, listener: SportDataListener) {
        val manager = activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        // Only one listener stays active, and each new registration starts from a fresh baseline.
        sensorListener?.let { manager.unregisterListener(it) }
        val eventListener = object : SensorEventListener {
            private var start = -1

            override fun onSensorChanged(event: SensorEvent) {
                val total = event.values[0].toInt()
                // The first event sets the baseline, so readings of 5000 then 5012 report (0,
                // 5000) and then (12, 5012).
                if (start < 0) start = total
                listener.onStepChanged(total - start, total)
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        }
        sensorListener = eventListener
        manager.registerListener(eventListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    @JvmStatic
    fun unregister(activity: Activity?) {
        // A null activity returns before anything is removed, so the listener stays registered and
        // stays stored.
        val manager = activity?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        sensorListener?.let { manager.unregisterListener(it) }
        sensorListener = null
    }
}
