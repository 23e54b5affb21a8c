package io.element.android.features.share.impl

/** Presenter of the share-into-a-room screen. */
class SharePresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
