package io.element.android.features.verifysession.impl.outgoing

/** Presenter of an outgoing session verification. */
class OutgoingVerificationPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
