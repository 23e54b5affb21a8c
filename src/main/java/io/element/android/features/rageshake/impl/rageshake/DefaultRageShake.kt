/*
 * Exposes a mutable, nullable sensor manager field that starts null.
 */
package io.element.android.features.rageshake.impl.rageshake

import android.hardware.SensorManager

class DefaultRageShake {
    /**
     * Makes the field a plain public Java field, with no getter or setter.
     */
    @JvmField
    var sensorManager: SensorManager? = null
}
