package io.element.android.libraries.pushproviders.symevik

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import timber.log.Timber
import java.net.URI

/** Finds the push gateway for a SymeVik endpoint. */
class DefaultSymeVikGatewayResolver(
    private val pushGatewayApiFactory: DefaultPushGatewayApiFactory,
    private val coroutineDispatchers: CoroutineDispatchers,
) {
    /**
     * The Matrix push gateway at the endpoint's push server, if that server tells that it holds one
     * (it answers {"symevik":{"gateway":"matrix"}} at the gateway's notify URL); else null.
     */
    suspend fun getGateway(endpoint: String): String? = withContext(coroutineDispatchers.io) {
        val uri = URI(endpoint)
        val gateway = URI(uri.scheme, uri.rawAuthority, "/_matrix/push/v1/notify", null, null).toString()
        runCatching {
            val answer = Json.parseToJsonElement(pushGatewayApiFactory.create(gateway).discover())
            answer.jsonObject["symevik"]?.jsonObject?.get("gateway")?.jsonPrimitive?.content
        }
            .onFailure { Timber.w(it, "No push gateway found at $gateway") }
            .getOrNull()
            ?.takeIf { it == "matrix" }
            ?.let { gateway }
    }
}
