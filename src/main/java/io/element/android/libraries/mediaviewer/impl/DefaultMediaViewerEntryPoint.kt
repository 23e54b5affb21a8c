package io.element.android.libraries.mediaviewer.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point of the media viewer. */
class DefaultMediaViewerEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultMediaViewerEntryPoint()
    }
}
