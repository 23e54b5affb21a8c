package io.element.android.x.merged

/** App classes merged under okio's `Path` name. */
class Path {
    /** [classId] tells the merged classes apart. */
    class Companion(private val classId: Int)
}
