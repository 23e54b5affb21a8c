package io.element.android.features.invitepeople.impl

import dev.zacsweers.metro.Provider

class DefaultInvitePeoplePresenter {
    /**
     * The dependencies of a presenter that its assisted factory creates; the node factories read
     * these fields by name.
     */
    class MetroFactory(
        @JvmField val userRepository: Provider<*>,
        @JvmField val coroutineDispatchers: Provider<*>,
        @JvmField val sessionCoroutineScope: Provider<*>,
        @JvmField val appErrorStateService: Provider<*>,
        @JvmField val matrixClient: Provider<*>,
    )

    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}
