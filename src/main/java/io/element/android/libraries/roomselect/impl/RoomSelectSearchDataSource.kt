package io.element.android.libraries.roomselect.impl

/** Searches the rooms to select. */
class RoomSelectSearchDataSource {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
