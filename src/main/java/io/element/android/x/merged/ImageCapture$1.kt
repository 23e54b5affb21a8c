package io.element.android.x.merged

import com.google.android.material.shape.EdgeTreatment

/**
 * App classes merged under CameraX's `ImageCapture$1` name: Material's `EdgeTreatment` (how a shape's
 * edge is drawn); [classId] tells the merged classes apart (1: the plain edge).
 */
class `ImageCapture$1`(private val classId: Int) : EdgeTreatment()
