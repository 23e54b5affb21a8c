package io.element.android.features.verifysession.impl.incoming

/** Presenter of an incoming session verification. */
class IncomingVerificationPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
