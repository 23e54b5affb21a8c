/*
 * Serves two roles, chosen by classId. Id 0 scales the map's zoom by value around an optional
 * screen pivot. Ids 1 and 2 register an AndroidMlnFfiSurfaceCallback on the surface scope it
 * receives, built from the stored controller and value with mode 0 or 1. The target field is a
 * DpOffset for id 0 and an AndroidMlnFfiSurfaceController otherwise.
 */
package org.maplibre.compose.map

import androidx.compose.foundation.AndroidExternalSurfaceScope
import androidx.compose.ui.unit.DpOffset
import kotlin.time.Duration
import okio.Options
import org.maplibre.compose.mlnffi.AndroidMlnFfiSurfaceCallback
import org.maplibre.compose.mlnffi.AndroidMlnFfiSurfaceController
import org.maplibre.nativeffi.NativeAccess
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.internal.javacpp.MaplibreNativeC
import org.maplibre.nativeffi.map.MapHandle
import org.maplibre.nativeffi.map.ScreenPointScope

internal class MlnFfiMapSessionLambda5(
  private val target: Any?,
  private val value: Double,
  private val classId: Int,
) : (Any?) -> Any? {
  /**
   * This builds the zoom variant: the offset becomes target, the factor becomes value, and classId
   * is 0.
   */
  constructor(offset: DpOffset?, factor: Double, session: MlnFfiMapSession) : this(offset, factor, 0)

  override operator fun invoke(p1: Any?): Any? {
    when (classId) {
      0 -> {
        val offset = target as DpOffset?
        val handle = p1 as MapHandle
        // Without an offset, the pivot is null.
        val pivot = offset?.let { toScreenPoint(it) }
        if (Duration.ZERO == Duration.ZERO) {
          NativeAccess.ensureLoaded()
          // The ScreenPointScope wraps the pivot for the native call and is closed by use once
          // mln_map_scale_by returns, even if the status check throws.
          ScreenPointScope(pivot).use { scope ->
            Options.check(
              MaplibreNativeC.mln_map_scale_by(handle.requireLiveHandle(), value, scope.point),
            )
          }
        } else {
          val options = AnimationOptions()
          options.durationMs = Duration.ZERO.inWholeMilliseconds.toDouble()
          handle.scaleByAnimated(value, pivot, options)
        }
      }
      // Branches 1 and 2 differ only in the last constructor argument passed to
      // AndroidMlnFfiSurfaceCallback.
      1 -> {
        (target as AndroidMlnFfiSurfaceController).also { controller ->
          (p1 as AndroidExternalSurfaceScope).onSurface(AndroidMlnFfiSurfaceCallback(controller, value, 0))
        }
      }
      else -> {
        (target as AndroidMlnFfiSurfaceController).also { controller ->
          (p1 as AndroidExternalSurfaceScope).onSurface(AndroidMlnFfiSurfaceCallback(controller, value, 1))
        }
      }
    }
    return Unit
  }
}
