package io.element.android.libraries.push.impl.pushgateway

import io.element.android.libraries.network.RetrofitFactory

/** Builds the push gateway's API on the app's Retrofit factory. */
class DefaultPushGatewayApiFactory(
    private val retrofitFactory: RetrofitFactory,
    private val classId: Int,
)
