package io.element.android.features.home.impl.roomlist

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** The room list screen's presenter; the room graph hands it its sixteen dependencies in order. */
class RoomListPresenter(
    private val dependencies: List<Any?>,
) {
    class MetroFactory(
        private vararg val dependencies: Provider<*>,
    ) : Factory<Any> {
        override fun invoke(): Any = RoomListPresenter(dependencies.map { it() })
    }
}
