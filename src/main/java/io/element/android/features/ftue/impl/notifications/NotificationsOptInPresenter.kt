/*
 * Nests an Impl factory whose only state is a delegate factory.
 */
package io.element.android.features.ftue.impl.notifications

class NotificationsOptInPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

