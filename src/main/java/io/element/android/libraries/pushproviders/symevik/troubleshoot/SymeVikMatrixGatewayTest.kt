package io.element.android.libraries.pushproviders.symevik.troubleshoot

class SymeVikMatrixGatewayTest(
    private val sessionId: String,
    private val pushGatewayApiFactory: io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory?,
    private val dispatchers: io.element.android.libraries.core.coroutine.CoroutineDispatchers,
    private val symeVikPushConfigProvider: io.element.android.libraries.pushproviders.symevik.DefaultSymeVikPushConfigProvider,
)
