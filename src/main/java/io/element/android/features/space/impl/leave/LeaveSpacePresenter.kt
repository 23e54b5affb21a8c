package io.element.android.features.space.impl.leave

class LeaveSpacePresenter(
    private val classId: Int,
    private val room: io.element.android.libraries.matrix.api.room.BaseRoom,
) {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
