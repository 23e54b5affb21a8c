package io.element.android.features.reportroom.impl

/** Presenters that the optimiser merged into one class; [classId] tells them apart. */
class ReportRoomPresenter(
    private val classId: Int,
    private val dependency: Any?,
) {
    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }
}
