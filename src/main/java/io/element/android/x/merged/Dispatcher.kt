/*
 * One class plays several roles, picked by constructor. The four-argument constructor stores its
 * arguments in the four fields, and handle reads them back by casting: the client secret store
 * from runningAsyncCalls, the session cache from runningSyncCalls and the pusher subscriber from
 * executorServiceOrNull. handle maps a client secret to a user id, restores that session's client
 * and registers a pusher for the endpoint and gateway. Any failure along the way becomes a failed
 * Result.
 */
package io.element.android.x.merged

import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.libraries.featureflag.impl.DefaultFeatureFlagService
import io.element.android.libraries.preferences.impl.store.DefaultAppPreferencesStore
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.push.impl.notifications.DefaultActiveNotificationsProvider
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** App classes merged under OkHttp's `Dispatcher` name (the slash-command service among them). */
class Dispatcher {
    /** The four dependencies that the node factories read back by field. */
    @JvmField
    var executorServiceOrNull: Any? = null

    @JvmField
    var readyAsyncCalls: Any? = null

    @JvmField
    var runningAsyncCalls: Any? = null

    @JvmField
    var runningSyncCalls: Any? = null

    constructor(executorServiceOrNull: Any?, readyAsyncCalls: Any?, runningAsyncCalls: Any?, runningSyncCalls: Any?, classId: Int) {
        this.executorServiceOrNull = executorServiceOrNull
        this.readyAsyncCalls = readyAsyncCalls
        this.runningAsyncCalls = runningAsyncCalls
        this.runningSyncCalls = runningSyncCalls
    }

    constructor(appPreferencesStore: DefaultAppPreferencesStore, featureFlagService: DefaultFeatureFlagService, stringProvider: AndroidStringProvider)

    constructor(
        notificationCreator: DefaultNotificationCreator,
        printer: Printer?,
        logoutUseCase: DefaultLogoutUseCase?,
        activeNotificationsProvider: DefaultActiveNotificationsProvider,
        classId: Int,
    )

    /** The SymeVik new-gateway handler. */
    constructor(
        pusherSubscriber: DefaultPusherSubscriber,
        userPushStoreFactory: Any?,
        pushClientSecret: DefaultPushClientSecret,
        matrixClientProvider: Any?,
    ) : this(pusherSubscriber, userPushStoreFactory, pushClientSecret, matrixClientProvider, -1)

    /** The new-gateway handler's work: the pusher of the session of [clientSecret], for [endpoint] at [pushGateway]. */
    suspend fun handle(endpoint: String, pushGateway: String, clientSecret: String): Result<Unit> = runCatching {
        // A secret with no stored user id makes checkNotNull throw IllegalStateException, which
        // runCatching returns as a failure carrying that message.
        val sessionId = checkNotNull((runningAsyncCalls as DefaultPushClientSecret).getUserIdFromSecret(clientSecret)) { "No session for this client secret" }
        // getOrThrow rethrows a failed restore, so a pusher is registered only once the session's
        // client is available.
        val client = (runningSyncCalls as MatrixSessionCache).getOrRestore(sessionId).getOrThrow()
        (executorServiceOrNull as DefaultPusherSubscriber).registerPusher(client, endpoint, pushGateway).getOrThrow()
    }
}
