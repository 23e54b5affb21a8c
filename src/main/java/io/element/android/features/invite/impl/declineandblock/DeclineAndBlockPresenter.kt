/*
 * Declares only a Factory interface, whose Impl stores an untyped delegate factory.
 */
package io.element.android.features.invite.impl.declineandblock

class DeclineAndBlockPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

