package io.element.android.features.home.impl.search

class RoomListSearchDataSource {
    interface Factory {
        /** The assisted factory that the graphs build from the data source's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
