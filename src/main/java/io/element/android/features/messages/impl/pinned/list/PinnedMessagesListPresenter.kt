package io.element.android.features.messages.impl.pinned.list

class PinnedMessagesListPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
