package io.element.android.libraries.push.impl

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.push.api.PushService
import io.element.android.libraries.push.impl.test.DefaultTestPush
import io.element.android.libraries.pushproviders.api.PushProvider
import timber.log.Timber

/**
 * Registers each session's pusher with its push provider: the one that the user's push store names,
 * else the first available one by the providers' order.
 */
class DefaultPushService(
    private val pushersManager: io.element.android.x.merged.ConnectionPool,
    private val userPushStoreFactory: io.element.android.libraries.pushstore.impl.DefaultUserPushStoreFactory,
    pushProviders: Set<*>,
    private val getCurrentPushProvider: io.element.android.x.merged.ConnectionPool,
    private val sessionObserver: io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver,
    private val pushClientSecretStore: io.element.android.libraries.pushstore.impl.clientsecret.DataStorePushClientSecretStore,
    private val pushDataStore: io.element.android.libraries.push.impl.store.DefaultPushDataStore,
    private val mutableBatteryOptimizationStore: io.element.android.libraries.push.impl.push.DefaultMutableBatteryOptimizationStore,
    private val serviceWorker: io.element.android.x.merged.Printer,
) : PushService {
    private val pushProviders = pushProviders.filterIsInstance<PushProvider>()

    /** The provider that the session's push store names, if this device has it. */
    fun getCurrentPushProvider(sessionId: SessionId): PushProvider? {
        val name = userPushStoreFactory.getOrCreate(sessionId).getPushProviderName()
        return pushProviders.firstOrNull { it.name == name }
    }

    /** Asks the gateway of the session's pusher to push a test notification; false where the session has no pusher. */
    fun testPush(sessionId: SessionId): Boolean {
        val config = getCurrentPushProvider(sessionId)?.getPushConfig(sessionId) ?: return false
        (pushersManager.delegate as DefaultTestPush).test(config)
        return true
    }

    override suspend fun registerPusherIfConfigured(matrixClient: MatrixClient) {
        val provider = getCurrentPushProvider(matrixClient.sessionId)
            ?: pushProviders.filter { it.isAvailable() }.minByOrNull { it.index }
            ?: return Timber.w("No push provider is available")
        val distributor = provider.getCurrentDistributor(matrixClient.sessionId) ?: provider.getDistributors().firstOrNull()
            ?: return Timber.w("No distributor for the push provider ${provider.name}")
        provider.registerWith(matrixClient, distributor)
            .onSuccess { userPushStoreFactory.getOrCreate(matrixClient.sessionId).setPushProviderName(provider.name) }
            .onFailure { Timber.e(it, "Registering the pusher with ${provider.name} failed") }
    }
}
