/*
 * Zooms the map by zoomDelta as part of the gesture identified by token, using the
 * AnimationOptions given as the second argument. The pivot comes from the optional offset.
 */
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpOffset
import org.maplibre.nativeffi.camera.AnimationOptions
import org.maplibre.nativeffi.map.MapHandle

internal class MlnFfiMapSessionLambda9(
  private val session: MlnFfiMapSession,
  private val token: Long,
  private val zoomDelta: Double,
  private val offset: DpOffset?,
) : (Any?, Any?) -> Any? {
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    val handle = p1 as MapHandle
    // The gesture is activated before the scale starts, so the session already tracks the token
    // when animation begins.
    session.activateGesture(handle, GestureToken(token))
    val pivot = offset?.let { toScreenPoint(it) }
    handle.scaleByAnimated(zoomDelta, pivot, (p2 as AnimationOptions))
    return Unit
  }
}
