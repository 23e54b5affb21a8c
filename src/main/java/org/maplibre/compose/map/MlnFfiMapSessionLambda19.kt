/*
 * Pans the map by the pixel offsets dx and dy on the MapHandle it receives, calling the native
 * move directly. It returns Unit.
 */
package org.maplibre.compose.map

import kotlin.time.Duration
import okio.Options
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle

internal class MlnFfiMapSessionLambda19(
  private val dx: Double,
  private val dy: Double,
  session: MlnFfiMapSession,
) : (Any?) -> Any? {
  override operator fun invoke(p1: Any?): Any? {
    val handle = p1 as MapHandle
    if (Duration.ZERO == Duration.ZERO) {
      // The native library is loaded before the raw C call, and the map pointer is taken from
      // requireLiveHandle. The returned status is passed to Options.check.
      NativeAccess.ensureLoaded()
      Options.check(MaplibreNativeC.mln_map_move_by(handle.requireLiveHandle(), dx, dy))
    } else {
      val options = AnimationOptions()
      options.durationMs = Duration.ZERO.inWholeMilliseconds.toDouble()
      handle.moveByAnimated(dx, dy, options)
    }
    return Unit
  }
}
