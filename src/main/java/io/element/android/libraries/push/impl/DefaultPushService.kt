package io.element.android.libraries.push.impl

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.push.api.PushService

/**
 * Stand-in for pusher registration: no screen or store of this build chooses a push provider for a
 * session, and the providers (Firebase, SymeVik) reach no push gateway here, so there is none to register with.
 */
class DefaultPushService(
    private val pushersManager: io.element.android.x.merged.ConnectionPool,
    private val userPushStoreFactory: io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory,
    private val pushProviders: Set<*>,
    private val getCurrentPushProvider: io.element.android.x.merged.ConnectionPool,
    private val sessionObserver: io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver,
    private val pushClientSecretStore: io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore,
    private val pushDataStore: io.element.android.libraries.push.impl.store.DefaultPushDataStore,
    private val mutableBatteryOptimizationStore: io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore,
    private val serviceWorker: io.element.android.x.merged.Printer,
) : PushService {
    override suspend fun registerPusherIfConfigured(matrixClient: MatrixClient) = Unit
}
