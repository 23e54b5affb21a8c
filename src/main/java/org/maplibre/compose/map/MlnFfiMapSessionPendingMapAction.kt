package org.maplibre.compose.map

import org.maplibre.nativeffi.map.MapHandle

/** A pending map action and the callback to run if it is abandoned. */
internal class MlnFfiMapSessionPendingMapAction(
  val abandon: () -> Unit,
  val run: (MapHandle) -> Unit,
)
