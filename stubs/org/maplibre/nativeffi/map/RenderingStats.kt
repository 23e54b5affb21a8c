// Stand-in for the MapLibre native bindings' frame statistics, which can't be had; only its name is used.
package org.maplibre.nativeffi.map

class RenderingStats
