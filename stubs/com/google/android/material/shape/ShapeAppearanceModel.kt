// Stand-in for Material Components' shape model (com.google.android.material.shape), which is
// not served here: the corners, corner sizes and edges of a shape. The optimised build merged
// Material's CornerTreatment under WorkManager's `ConfigurationKt` name and its EdgeTreatment
// under CameraX's `ImageCapture$1`; the fields keep those types.
package com.google.android.material.shape

import android.graphics.RectF
import androidx.camera.core.`ImageCapture$1`
import androidx.work.ConfigurationKt

class ShapeAppearanceModel {
    var topLeftCorner: ConfigurationKt = RoundedCornerTreatment()
    var topRightCorner: ConfigurationKt = RoundedCornerTreatment()
    var bottomRightCorner: ConfigurationKt = RoundedCornerTreatment()
    var bottomLeftCorner: ConfigurationKt = RoundedCornerTreatment()
    var topLeftCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var topRightCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var bottomRightCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var bottomLeftCornerSize: CornerSize = AbsoluteCornerSize(0f)
    var topEdge: `ImageCapture$1` = `ImageCapture$1`(1)
    var rightEdge: `ImageCapture$1` = `ImageCapture$1`(1)
    var bottomEdge: `ImageCapture$1` = `ImageCapture$1`(1)
    var leftEdge: `ImageCapture$1` = `ImageCapture$1`(1)
}

/** The size of a corner for the bounds of a shape. */
interface CornerSize {
    fun getCornerSize(bounds: RectF): Float
}

/** A corner size in pixels, whatever the bounds. */
class AbsoluteCornerSize(private val size: Float) : CornerSize {
    override fun getCornerSize(bounds: RectF): Float = size
}

/** A corner drawn as a quarter circle. */
class RoundedCornerTreatment : ConfigurationKt()
