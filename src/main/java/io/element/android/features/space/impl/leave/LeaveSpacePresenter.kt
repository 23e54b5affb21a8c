package io.element.android.features.space.impl.leave

/** Presenters merged under this name; [classId] tells them apart, and [dependency] is the one each is built from (a room, the session store, the space selection or the encryption service). */
class LeaveSpacePresenter(
    private val classId: Int,
    private val dependency: Any?,
) {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
