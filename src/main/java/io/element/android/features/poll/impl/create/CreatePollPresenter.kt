package io.element.android.features.poll.impl.create

import dev.zacsweers.metro.Provider

class CreatePollPresenter {
    interface Factory {
        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }

    /**
     * Holds the providers that the worker factory reads by field name; the app graph gives the
     * database vacuum worker's dependencies.
     */
    class MetroFactory(
        @JvmField val matrixClientProvider: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val context: Provider<*>,
    )
}
