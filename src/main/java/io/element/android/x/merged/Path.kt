package io.element.android.x.merged

/** App classes merged under okio's `Path` name; the graph builds its companion with a class id (16: the Firebase push parser). */
class Path {
    class Companion(private val classId: Int)
}
