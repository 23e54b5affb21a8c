package io.element.android.libraries.troubleshoot.impl

/** Presenter of the notification troubleshooting screen. */
class TroubleshootNotificationsPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
