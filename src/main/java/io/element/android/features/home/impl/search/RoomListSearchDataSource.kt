package io.element.android.features.home.impl.search

import io.element.android.features.ftue.impl.FtueFlowNode

class RoomListSearchDataSource {
    interface Factory {
        /** The assisted factory that the graph builds from the data source's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
