package io.element.android.features.space.impl.leave

/** Presenters that the optimiser merged into one class; [classId] tells them apart, [dependency] is what each is built from (a room, a service). */
class LeaveSpacePresenter(
    private val classId: Int,
    private val dependency: Any?,
) {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
