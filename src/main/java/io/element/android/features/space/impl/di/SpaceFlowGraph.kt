package io.element.android.features.space.impl.di

import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.matrix.impl.spaces.RustSpaceRoomList

/** The graph of a space's screens. */
interface SpaceFlowGraph : NodeFactoriesBindings {
    /** Makes the graph of one space. */
    interface Factory {
        fun create(list: RustSpaceRoomList): SpaceFlowGraph
    }
}
