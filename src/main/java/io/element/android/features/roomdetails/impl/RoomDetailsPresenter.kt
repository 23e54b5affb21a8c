package io.element.android.features.roomdetails.impl

import dev.zacsweers.metro.Provider

class RoomDetailsPresenter {
    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }

    /**
     * Holds thirteen providers that the node factories read back by field; what each yields
     * depends on the graph that built it (the media viewer's dependencies among them).
     */
    class MetroFactory(
        @JvmField val client: Provider<*>,
        @JvmField val notificationSettingsService: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val roomMembersDetailsPresenterFactory: Provider<*>,
        @JvmField val leaveRoomPresenter: Provider<*>,
        @JvmField val roomCallStatePresenter: Provider<*>,
        @JvmField val dispatchers: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val clipboardHelper: Provider<*>,
        @JvmField val appPreferencesStore: Provider<*>,
        @JvmField val sessionPreferencesStore: Provider<*>,
        @JvmField val notificationCleaner: Provider<*>,
        @JvmField val sessionEnterpriseService: Provider<*>,
    )
}
