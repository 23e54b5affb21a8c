/*
 * Offers Firebase only when Play services are available. The stored Firebase token and the
 * configured gateway serve both to register a pusher and to report the push config.
 */
package io.element.android.libraries.pushproviders.firebase

import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.push.impl.DefaultPusherSubscriber
import io.element.android.libraries.pushproviders.api.Distributor
import io.element.android.libraries.pushproviders.api.PushConfig
import io.element.android.libraries.pushproviders.api.PushProvider

/**
 * The Firebase push provider: registers and unregisters this device's Firebase push token. It is
 * available only where Google Play services are, which deliver Firebase's pushes.
 */
class FirebasePushProvider(
    private val firebaseStore: SharedPreferencesFirebaseStore,
    private val pusherSubscriber: DefaultPusherSubscriber,
    private val isPlayServiceAvailable: DefaultIsPlayServiceAvailable,
    private val rotateFirebaseSession: Any?,
    private val firebaseGatewayProvider: DefaultFirebaseGatewayProvider,
) : PushProvider {
    /**
     * Index 0 sorts Firebase ahead of any provider with a higher index.
     */
    override val index = 0
    override val name = NAME

    override fun isAvailable() = isPlayServiceAvailable.isAvailable()

    override fun getDistributors() = if (isAvailable()) listOf(Distributor(NAME, NAME)) else emptyList()

    /**
     * The session is not consulted. Whenever Play services are available, the current distributor
     * is the single Firebase one; otherwise it is null.
     */
    override fun getCurrentDistributor(sessionId: SessionId) = getDistributors().firstOrNull()

    override suspend fun registerWith(matrixClient: MatrixClient, distributor: Distributor): Result<Unit> {
        // Without a stored token, registration fails at once, before the pusher subscriber is
        // called.
        val token = firebaseStore.getFcmToken() ?: return Result.failure(IllegalStateException("No Firebase token yet"))
        return pusherSubscriber.registerPusher(matrixClient, token, firebaseGatewayProvider.getFirebaseGateway())
    }

    /**
     * This stays null until a token is stored. The push key is that token, the same for every
     * session.
     */
    override fun getPushConfig(sessionId: SessionId) = firebaseStore.getFcmToken()?.let { PushConfig(firebaseGatewayProvider.getFirebaseGateway(), it) }

    companion object {
        const val NAME = "Firebase"
    }
}
