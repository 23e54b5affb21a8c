package io.element.android.appnav.session

import dev.zacsweers.metro.Provider

class SyncOrchestrator {
    interface Factory {
        /** The assisted factory; its dependencies come in the slot holder that the graph passes. */
        class Impl(private val delegateFactory: MetroFactory) : Factory
    }

    /**
     * Holds four providers that an assisted factory reads by field name; the app graph gives the
     * sync orchestrator's own dependencies in this order, other graphs reuse the shape.
     */
    class MetroFactory(
        @JvmField val appForegroundStateService: Provider<*>,
        @JvmField val networkMonitor: Provider<*>,
        @JvmField val dispatchers: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
    )
}
