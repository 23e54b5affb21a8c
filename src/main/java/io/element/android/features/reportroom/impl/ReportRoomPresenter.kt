package io.element.android.features.reportroom.impl

/** Presenters that the optimiser merged into one class, each built from the dependencies its factory hands in. */
class ReportRoomPresenter(private vararg val dependencies: Any?) {
    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }
}
