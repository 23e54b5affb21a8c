package io.element.android.libraries.roomselect.impl

/** Presenter of the room-select screen. */
class RoomSelectPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
