/*
 * Applies one stored number according to classId: ids 0 to 3 each set one bound on a BoundOptions
 * receiver, and any other id returns whether a Length in meters is no greater than that number.
 */
package org.maplibre.compose.map

import org.maplibre.nativeffi.camera.BoundOptions
import org.maplibre.spatialk.units.Length

internal class MlnFfiMapSessionLambda1(private val classId: Int, private val value: Double) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        // Branches 0 to 3 return Unit, and the fallback returns a Boolean. For example, with value
        // 100.0, a Length of 80 m gives true and one of 120 m gives false.
        return when(classId) {
            0 -> {
                (p1 as BoundOptions).minZoom = this.value
                Unit
            }
            1 -> {
                (p1 as BoundOptions).maxPitch = this.value
                Unit
            }
            2 -> {
                (p1 as BoundOptions).maxZoom = this.value
                Unit
            }
            3 -> {
                (p1 as BoundOptions).minPitch = this.value
                Unit
            }
            else -> {
                (p1 as Length).valueInMeters.compareTo(this.value) <= 0
            }
        }
    }
}
