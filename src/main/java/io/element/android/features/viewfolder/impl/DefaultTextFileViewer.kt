package io.element.android.features.viewfolder.impl

import dev.zacsweers.metro.internal.Factory

class DefaultTextFileViewer {
    /** Passed as a value (the object itself) wherever the graph needs this binding. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultTextFileViewer()
    }
}
