// Stand-in for spatial-k's length unit (org.maplibre.spatialk), which can't be had.
package org.maplibre.spatialk.units

class Length(val valueInMeters: Double)
