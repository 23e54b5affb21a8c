/*
 * Holds one snapshot of the map viewport: the camera position, the size in dp, the visible region,
 * its bounding box and an optional projection handle. Being a data class, it compares by all five
 * values.
 */
package org.maplibre.compose.map

import androidx.compose.ui.unit.DpSize
import org.maplibre.compose.camera.CameraPosition
import org.maplibre.compose.util.VisibleRegion
import org.maplibre.nativeffi.map.MapProjectionHandle
import org.maplibre.spatialk.geojson.BoundingBox

internal data class MlnFfiMapSessionMirroredViewport(
  val camera: CameraPosition,
  val size: DpSize,
  val visibleRegion: VisibleRegion,
  val boundingBox: BoundingBox,
  val projection: MapProjectionHandle?,
) {
  /**
   * This prints every field under the shorter name MirroredViewport.
   */
  override fun toString(): String =
    "MirroredViewport(camera=$camera, size=$size, visibleRegion=$visibleRegion" +
      ", boundingBox=$boundingBox, projection=$projection)"
}
