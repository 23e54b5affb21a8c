package io.element.android.features.poll.impl.data

/** Reads and writes a room's polls. */
class PollRepository {
    interface Factory {
        /** The assisted factory that the graph builds from the class's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
