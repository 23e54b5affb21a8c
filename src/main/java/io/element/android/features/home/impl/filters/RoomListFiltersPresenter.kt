package io.element.android.features.home.impl.filters

import dev.zacsweers.metro.internal.Factory
import io.element.android.x.merged.NioMover

/** The presenter of the room list's filters. */
class RoomListFiltersPresenter {
    /** Id 0 builds the presenter; id 1, the local network permission advisor's host classifier, comes with it. */
    class MetroFactory(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RoomListFiltersPresenter()
            1 -> NioMover()
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
