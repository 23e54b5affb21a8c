package io.element.android.features.home.impl.filters

import dev.zacsweers.metro.internal.Factory

/** The presenter of the room list's filters. */
class RoomListFiltersPresenter {
    /** Id 0 builds the presenter; id 1, a part of the local network permission advisor, comes with it. */
    class MetroFactory(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> RoomListFiltersPresenter()
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }
    }
}
