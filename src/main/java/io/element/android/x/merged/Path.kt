package io.element.android.x.merged

import dev.zacsweers.metro.Provider

/** App classes merged under okio's `Path` name; the graph builds its companion with a class id (16: the Firebase push parser). */
class Path {
    class Companion(private val classId: Int) {
        /** The show-QR-code presenter's own factory (its assisted factory's delegate), from the link-new-mobile handler; nothing reads it back. */
        constructor(@Suppress("UNUSED_PARAMETER") linkNewMobileHandler: Provider<*>) : this(-1)
    }
}
