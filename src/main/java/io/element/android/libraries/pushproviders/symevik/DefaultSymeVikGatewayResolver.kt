package io.element.android.libraries.pushproviders.symevik

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URI

/** Finds the push gateway for a SymeVik endpoint. */
class DefaultSymeVikGatewayResolver(
    private val pushGatewayApiFactory: DefaultPushGatewayApiFactory,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The Matrix push gateway at the endpoint's push server, if that server tells that it holds one; else null. */
    suspend fun getGateway(endpoint: String): String? = withContext(coroutineDispatchers.io) {
        val uri = URI(endpoint)
        val gateway = URI(uri.scheme, uri.rawAuthority, "/_matrix/push/v1/notify", null, null).toString()
        runCatching { pushGatewayApiFactory.create(gateway).isMatrixGateway() }
            .onFailure { Timber.w(it, "No push gateway found at $gateway") }
            .getOrDefault(false)
            .let { found -> gateway.takeIf { found } }
    }
}
