package io.element.android.features.space.impl.di

/** The graph of a space's screens. */
interface SpaceFlowGraph {
    /** Makes the graph of one space. */
    interface Factory
}
