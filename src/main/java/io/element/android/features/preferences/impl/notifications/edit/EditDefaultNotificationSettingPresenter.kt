package io.element.android.features.preferences.impl.notifications.edit

class EditDefaultNotificationSettingPresenter {
    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }
}
