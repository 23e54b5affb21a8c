package io.element.android.features.poll.impl.create

import dev.zacsweers.metro.Provider

class CreatePollPresenter {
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
