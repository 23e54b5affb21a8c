/*
 * Nests an Impl factory that only stores a delegate factory.
 */
package io.element.android.features.forward.impl

class ForwardMessagesPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

