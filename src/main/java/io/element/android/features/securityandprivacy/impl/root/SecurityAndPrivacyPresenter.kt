package io.element.android.features.securityandprivacy.impl.root

/** Presenter of a room's security and privacy screen. */
class SecurityAndPrivacyPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
