package io.element.android.libraries.push.impl.pushgateway

import io.element.android.libraries.network.RetrofitFactory
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds the push gateway's API on the app's Retrofit factory. */
class DefaultPushGatewayApiFactory(
    private val retrofitFactory: RetrofitFactory,
    private val classId: Int,
) {
    /** The API of the push gateway whose notify URL is [url]. */
    fun create(url: String) = PushGatewayApi(retrofitFactory.okHttpClient(), url)
}

/** A push gateway's notify URL, as a Matrix push gateway serves it. */
class PushGatewayApi(private val client: OkHttpClient, private val url: String) {
    /**
     * Whether the push server holds a Matrix gateway at this URL: it answers a GET with
     * {"symevik":{"gateway":"matrix"}}. Throws when it can't be reached.
     */
    fun isMatrixGateway(): Boolean = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        check(response.isSuccessful) { "The push gateway answered ${response.code}" }
        val answer = Json.parseToJsonElement(response.body.string()).jsonObject
        answer["symevik"]?.jsonObject?.get("gateway")?.jsonPrimitive?.content == "matrix"
    }

    /** Asks the gateway to push a test notification, a fake event, to the device of [pushKey]. */
    fun notify(pushKey: String) {
        val body = buildJsonObject {
            putJsonObject("notification") {
                put("event_id", TEST_EVENT_ID)
                putJsonArray("devices") { addJsonObject { put("app_id", "io.element.android.x"); put("pushkey", pushKey) } }
            }
        }
        client.newCall(Request.Builder().url(url).post(body.toString().toRequestBody("application/json".toMediaType())).build()).execute().use { response ->
            check(response.isSuccessful) { "The push gateway answered ${response.code}" }
        }
    }

    companion object {
        /** The event id of the test push. */
        const val TEST_EVENT_ID = "\$THIS_IS_A_FAKE_EVENT_ID"
    }
}
