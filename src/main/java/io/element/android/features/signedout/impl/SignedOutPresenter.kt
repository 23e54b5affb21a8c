package io.element.android.features.signedout.impl

/** Presenter of the signed-out screen. */
class SignedOutPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
