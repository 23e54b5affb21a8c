/*
 * Routes an incoming push. The gateway's test event signals the diagnostic handler, and any other
 * push is matched to a session through its client secret and logged. MetroFactory builds the
 * handler from twelve providers, or builds a NotificationSettingsPresenter instead when it is made
 * through its secondary constructor. The handler keeps its dependencies typed Any? and casts the
 * ones it uses at call time.
 */
package io.element.android.libraries.push.impl.push

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.preferences.impl.notifications.NotificationSettingsPresenter
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.push.impl.pushgateway.PushGatewayApi
import io.element.android.libraries.push.impl.troubleshoot.DiagnosticPushHandler
import io.element.android.libraries.pushproviders.api.PushData
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import timber.log.Timber

/** Handles a push: the troubleshooter's test push goes to its [diagnosticPushHandler]; another is for the session that its client secret names. */
class DefaultPushHandler(
    private val pushDataStoreCounter: Any?,
    private val pushClientSecret: Any?,
    private val buildMeta: Any?,
    private val diagnosticPushHandler: Any?,
    private val pushHistoryService: Any?,
    private val userPushStoreFactory: Any?,
    private val analyticsService: Any?,
    private val systemClock: Any?,
    private val workManagerScheduler: Any?,
    private val syncPendingNotificationsRequestBuilderFactory: Any?,
    private val notificationResultProcessor: Any?,
    private val coroutineDispatchers: Any?,
) {
    /**
     * Suspends while emitting to the diagnostic handler's state. Each early return ends the
     * handling of that push.
     */
    suspend fun handle(pushData: PushData) {
        // A push whose event id equals TEST_EVENT_ID came from the troubleshooter's notify call,
        // so it signals the diagnostic handler and stops there. The cast throws if the injected
        // object is not a DiagnosticPushHandler.
        if (pushData.eventId == PushGatewayApi.TEST_EVENT_ID) return (diagnosticPushHandler as DiagnosticPushHandler).state.emit(Unit)
        // Maps the push's client secret back to the session user id. An unknown secret yields
        // null, and the push is dropped with a warning.
        val sessionId = (pushClientSecret as DefaultPushClientSecret).getUserIdFromSecret(pushData.clientSecret)
            ?: return Timber.w("A push for an unknown client secret")
        // Only logs the session, event, room and unread count.
        Timber.d("A push for $sessionId: event ${pushData.eventId} in room ${pushData.roomId}, ${pushData.unread} unread")
    }

    /**
     * Provider-based factory: each invoke builds a new instance and calls each needed provider
     * once.
     */
    class MetroFactory(
        private val pushDataStoreCounter: Provider<*>,
        private val pushClientSecret: Provider<*>,
        private val buildMeta: Provider<*>,
        private val diagnosticPushHandler: Provider<*>,
        private val pushHistoryService: Provider<*>,
        private val userPushStoreFactory: Provider<*>,
        private val analyticsService: Provider<*>,
        private val systemClock: Provider<*>,
        private val workManagerScheduler: Provider<*>,
        private val syncPendingNotificationsRequestBuilderFactory: Provider<*>,
        private val notificationResultProcessor: Provider<*>,
        private val coroutineDispatchers: Provider<*>,
    ) : Factory<Any> {
        /**
         * Stays false for the primary constructor. Only the secondary constructor sets it, and
         * invoke reads it to choose what to build.
         */
        private var buildsNotificationSettingsPresenter = false

        /**
         * The session and room graphs' shape: the notification settings screen's presenter, merged under this
         * factory. That presenter takes none of the twelve dependencies, so none is asked.
         */
        constructor(
            notificationSettingsService: Provider<*>,
            userPushStoreFactory: Provider<*>,
            matrixClient: InstanceFactory<*>,
            pushService: Provider<*>,
            systemNotificationsEnabledProvider: Provider<*>,
            fullScreenIntentPermissionsPresenter: Provider<*>,
            appPreferencesStore: Provider<*>,
            notificationChannels: Provider<*>,
            firstContextPart: VideoCompressor.MetroFactory,
            secondContextPart: VideoCompressor.MetroFactory,
            stringProvider: Provider<*>,
            sessionCoroutineScope: Provider<*>,
        ) : this(
            notificationSettingsService, userPushStoreFactory, matrixClient as Provider<*>, pushService, systemNotificationsEnabledProvider,
            fullScreenIntentPermissionsPresenter, appPreferencesStore, notificationChannels, firstContextPart, secondContextPart,
            stringProvider, sessionCoroutineScope,
        ) {
            // Runs after the primary constructor has stored the twelve providers and initialised
            // the flag to false, so the flag flips only for this shape.
            buildsNotificationSettingsPresenter = true
        }

        /**
         * Calls the providers only when building a handler, so the presenter branch asks none of
         * them.
         */
        override fun invoke(): Any = if (buildsNotificationSettingsPresenter) NotificationSettingsPresenter() else DefaultPushHandler(
            pushDataStoreCounter(),
            pushClientSecret(),
            buildMeta(),
            diagnosticPushHandler(),
            pushHistoryService(),
            userPushStoreFactory(),
            analyticsService(),
            systemClock(),
            workManagerScheduler(),
            syncPendingNotificationsRequestBuilderFactory(),
            notificationResultProcessor(),
            coroutineDispatchers(),
        )
    }
}
