package io.element.android.features.messages.impl.link

import dev.zacsweers.metro.internal.Factory

/** Presents the links of a message. */
class LinkPresenter {
    /** Shared factory; the graphs use only class id 0, the link presenter. */
    class MetroFactory(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> LinkPresenter()
            else -> error("No binding for class id $classId")
        }
    }
}
