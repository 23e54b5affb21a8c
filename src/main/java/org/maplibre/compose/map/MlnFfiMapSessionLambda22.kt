/*
 * Adds bearing and pitch deltas to the map's current camera and applies the result at once with
 * jumpTo. When an offset is given, it is used as the screen anchor.
 */
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import kotlin.time.Duration
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.camera.CameraOptions
import org.maplibre.nativeffi.map.MapHandle

internal class MlnFfiMapSessionLambda22(
  session: MlnFfiMapSession,
  private val bearingDelta: Double,
  private val pitchDelta: Double,
  private val offset: DpOffset?,
) : (Any?) -> Any? {
  override operator fun invoke(p1: Any?): Any? {
    val handle = p1 as MapHandle
    val current = handle.camera
    val options = CameraOptions()
    options.bearing = (current.bearing ?: 0.0) + bearingDelta
    // Pitch is clamped to 0–60. For example, current pitch 10 with delta -25 gives -15, which
    // becomes 0.
    options.pitch = ((current.pitch ?: 0.0) + pitchDelta).coerceIn(0.0, 60.0)
    // A null offset leaves the anchor null.
    options.anchor = offset?.let { toScreenPoint(it) }
    if (Duration.ZERO == Duration.ZERO) {
      handle.jumpTo(options)
    } else {
      val transition = AnimationOptions()
      transition.durationMs = Duration.ZERO.inWholeMilliseconds.toDouble()
      handle.easeTo(options, transition)
    }
    return Unit
  }
}
