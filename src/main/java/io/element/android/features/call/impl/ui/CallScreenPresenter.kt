package io.element.android.features.call.impl.ui

import dev.zacsweers.metro.Provider

/**
 * Also the preferences root screen's presenter, merged under this name: the client, session verification, analytics,
 * version formatter, snackbar dispatcher, indicator service, direct-logout presenter, a build-meta part, rageshake
 * availability, feature flags, session store, enterprise service and a client part, in the room graph's order.
 */
class CallScreenPresenter(
    private val matrixClient: Any?,
    private val sessionVerificationService: Any?,
    private val analyticsService: Any?,
    private val versionFormatter: Any?,
    private val snackbarDispatcher: Any?,
    private val indicatorService: Any?,
    private val directLogoutPresenter: Any?,
    private val buildMetaPart: Any?,
    private val rageshakeFeatureAvailability: Any?,
    private val featureFlagService: Any?,
    private val sessionStore: Any?,
    private val sessionEnterpriseService: Any?,
    private val clientPart: Any?,
) {
    interface Factory {
        /** The assisted factory that the graph builds from the presenter's own factory. */
        class Impl(private val delegateFactory: Any) : Factory
    }

    /**
     * Two merged shapes: nine providers for the call screen presenter's assisted factory, or the
     * ten values of the notification action handler that the notification receiver is given.
     * Either way it only holds what it is handed, in order.
     */
    class MetroFactory private constructor(
        @JvmField val dependencies: List<Any>,
    ) {
        constructor(
            callWidgetProvider: Provider<*>,
            userAgentProvider: Provider<*>,
            clock: Provider<*>,
            dispatchers: Provider<*>,
            matrixClientsProvider: Provider<*>,
            activeCallManager: Provider<*>,
            appForegroundStateService: Provider<*>,
            appCoroutineScope: Provider<*>,
            widgetMessageSerializer: Provider<*>,
        ) : this(
            listOf(
                callWidgetProvider, userAgentProvider, clock, dispatchers, matrixClientsProvider,
                activeCallManager, appForegroundStateService, appCoroutineScope, widgetMessageSerializer,
            ),
        )

        constructor(
            coroutineScope: Any,
            matrixClientProvider: Any,
            sessionPreferencesStoreFactory: Any,
            notificationDrawerManager: Any,
            actionIds: Any,
            clock: Any,
            onNotifiableEventReceived: Any,
            stringProvider: Any,
            replyMessageExtractor: Any,
            activeRoomsHolder: Any,
        ) : this(
            listOf(
                coroutineScope, matrixClientProvider, sessionPreferencesStoreFactory, notificationDrawerManager,
                actionIds, clock, onNotifiableEventReceived, stringProvider, replyMessageExtractor, activeRoomsHolder,
            ),
        )
    }
}
