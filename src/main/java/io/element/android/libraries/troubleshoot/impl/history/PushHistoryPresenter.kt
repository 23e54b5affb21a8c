package io.element.android.libraries.troubleshoot.impl.history

/** Presenter of the push history screen. */
class PushHistoryPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
