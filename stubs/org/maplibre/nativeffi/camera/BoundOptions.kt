// Stand-in for the MapLibre native bindings' camera bounds options, which can't be had.
package org.maplibre.nativeffi.camera

class BoundOptions {
    var minZoom: Double? = null
    var maxZoom: Double? = null
    var minPitch: Double? = null
    var maxPitch: Double? = null
}
