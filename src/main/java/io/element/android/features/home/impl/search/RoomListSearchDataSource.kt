package io.element.android.features.home.impl.search

import io.element.android.features.ftue.impl.FtueFlowNode

class RoomListSearchDataSource {
    interface Factory {
        /** The graphs' assisted factory: [delegateFactory] holds the search source's dependencies. */
        class Impl(private val delegateFactory: FtueFlowNode.MetroFactory) : Factory
    }
}
