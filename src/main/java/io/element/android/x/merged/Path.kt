package io.element.android.x.merged

/** Holds the app classes merged under okio's `Path.Companion` name; [classId] tells them apart. */
class Path {
    class Companion(private val classId: Int)
}
