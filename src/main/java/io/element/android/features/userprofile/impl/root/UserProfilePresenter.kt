package io.element.android.features.userprofile.impl.root

/** Presenter of a user's profile screen. */
class UserProfilePresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
