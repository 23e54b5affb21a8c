package io.element.android.features.invitepeople.impl

import dev.zacsweers.metro.Provider

class DefaultInvitePeoplePresenter {
    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }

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
}
