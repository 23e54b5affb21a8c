package io.element.android.features.home.impl.roomlist

import androidx.compose.runtime.Composable
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.architecture.Presenter

/** The room list screen's presenter; the room graph hands it its sixteen dependencies in order. */
class RoomListPresenter(
    private val dependencies: List<Any?>,
) : Presenter<Unit> {
    @Composable
    override fun present() = Unit

    class MetroFactory(
        private vararg val dependencies: Provider<*>,
    ) : Factory<Any> {
        override fun invoke(): Any = RoomListPresenter(dependencies.map { it() })
    }
}
