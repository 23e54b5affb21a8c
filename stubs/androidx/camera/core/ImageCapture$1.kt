// Stand-in for Material Components' EdgeTreatment (how a shape's edge is drawn), which the
// optimised build merged under CameraX's `ImageCapture$1` name; [classId] tells the merged
// classes apart (1: the plain edge). Material is not served here.
package androidx.camera.core

class `ImageCapture$1`(private val classId: Int)
