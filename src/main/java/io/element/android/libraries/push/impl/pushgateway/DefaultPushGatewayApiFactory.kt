package io.element.android.libraries.push.impl.pushgateway

import io.element.android.libraries.network.RetrofitFactory
import okhttp3.OkHttpClient
import okhttp3.Request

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
    /** What the gateway answers to a GET of its notify URL: how a push server tells that it holds a Matrix gateway. */
    fun discover(): String = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
        check(response.isSuccessful) { "The push gateway answered ${response.code}" }
        response.body.string()
    }
}
