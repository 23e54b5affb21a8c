/*
 * Rotates and tilts the map as part of a gesture identified by token. Both branches first make
 * that token the session's active gesture on the handle, then animate with the AnimationOptions
 * passed as the second argument.
 */
package org.maplibre.compose.map

import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.map.MapHandle

internal class MlnFfiMapSessionLambda12(
  private val session: MlnFfiMapSession,
  private val token: Long,
  private val bearingDelta: Double,
  private val pitchDelta: Double,
  private val classId: Int,
) : (Any?, Any?) -> Any? {
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    return when (classId) {
      // classId 0 passes the raw bearing and pitch deltas straight to moveByAnimated.
      0 -> {
        (p1 as MapHandle).also { handle -> session.activateGesture(handle, GestureToken(token)) }
          .moveByAnimated(bearingDelta, pitchDelta, (p2 as AnimationOptions))
        Unit
      }
      else -> {
        val map = (p1 as MapHandle).also { handle ->
          session.activateGesture(handle, GestureToken(token))
        }
        val current = map.camera
        val options = CameraOptions()
        // A null current bearing or pitch counts as 0.0, so the deltas are applied as absolute
        // values.
        options.bearing = (current.bearing ?: 0.0) + bearingDelta
        // The result is clamped to 0–60. For example, pitch 50 plus delta 20 gives 70, which
        // becomes 60.
        options.pitch = ((current.pitch ?: 0.0) + pitchDelta).coerceIn(0.0, 60.0)
        map.easeTo(options, (p2 as AnimationOptions))
        Unit
      }
    }
  }
}
