/*
 * Implements the push provider contract for SymeVik on top of the distributor lister, the register
 * use case and the SymeVik store. The endpoint and gateway are keyed by the session's push client
 * secret, while the chosen distributor is keyed by session id. registerWith records that
 * distributor only after the use case succeeds, and getCurrentDistributor and getPushConfig read
 * the stored values back.
 */
package io.element.android.libraries.pushproviders.symevik

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.pushproviders.api.Distributor
import io.element.android.libraries.pushproviders.api.PushConfig
import io.element.android.libraries.pushproviders.api.PushProvider
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret

/**
 * The SymeVik push provider: registers and unregisters this device's push endpoint. The pusher is
 * put on the homeserver when the distributor's endpoint reaches the app's push service
 * ([VectorSymeVikMessagingReceiver]); registering waits for that.
 */
class SymeVikPushProvider(
    private val symeVikDistributor: DefaultSymeVikDistributor,
    private val registerSymeVikUseCase: DefaultRegisterSymeVikUseCase,
    private val unregisterSymeVikUseCase: Any?,
    private val pushClientSecret: DefaultPushClientSecret,
    private val symeVikStore: SharedPreferencesSymeVikStore,
    private val symeVikPushConfigProvider: Any?,
) : PushProvider {
    override val index = 1
    override val name = NAME

    /**
     * Lists the distributors again on each call.
     */
    override fun isAvailable() = getDistributors().isNotEmpty()

    override fun getDistributors() = symeVikDistributor.getDistributors()

    override fun getCurrentDistributor(sessionId: SessionId): Distributor? {
        val value = symeVikStore.getDistributorValue(sessionId)
        // Null when nothing is stored or the stored value matches no installed distributor.
        return getDistributors().firstOrNull { it.value == value }
    }

    override suspend fun registerWith(matrixClient: MatrixClient, distributor: Distributor): Result<Unit> {
        val clientSecret = pushClientSecret.getSecretForUser(matrixClient.sessionId)
        return registerSymeVikUseCase.execute(distributor, clientSecret)
            .onSuccess { symeVikStore.setDistributorValue(matrixClient.sessionId, distributor.value) }
    }

    override fun getPushConfig(sessionId: SessionId): PushConfig? {
        val clientSecret = pushClientSecret.getSecretForUser(sessionId)
        // Both gateway and endpoint must be stored; if either is missing, the elvis return yields
        // null instead of a partial config.
        return PushConfig(symeVikStore.getPushGateway(clientSecret) ?: return null, symeVikStore.getEndpoint(clientSecret) ?: return null)
    }

    companion object {
        const val NAME = "SymeVik"
    }
}
