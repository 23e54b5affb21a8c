package io.element.android.features.preferences.impl.user.editprofile

class EditUserProfilePresenter {
    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }
}
