package io.element.android.libraries.pushproviders.symevik

import android.content.Context
import io.element.android.libraries.pushproviders.api.Distributor
import io.element.android.libraries.pushproviders.symevik.registration.EndpointRegistrationHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.symevik.android.connector.SymeVik

/** Registers the app with a SymeVik distributor and waits for its endpoint. */
class DefaultRegisterSymeVikUseCase(
    private val context: Context,
    private val endpointRegistrationHandler: EndpointRegistrationHandler,
) {
    /** Registers the session of [clientSecret] with [distributor]; done once its pusher is on the homeserver. */
    suspend fun execute(distributor: Distributor, clientSecret: String): Result<Unit> = runCatching {
        coroutineScope {
            val done = async(start = CoroutineStart.UNDISPATCHED) {
                endpointRegistrationHandler.state.first { it.clientSecret == clientSecret }
            }
            SymeVik.saveDistributor(context, distributor.value)
            SymeVik.register(context, clientSecret)
            withTimeout(REGISTRATION_TIMEOUT_MILLIS) { done.await() }.result.getOrThrow()
        }
    }

    private companion object {
        const val REGISTRATION_TIMEOUT_MILLIS = 30_000L
    }
}
