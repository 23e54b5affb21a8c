package io.element.android.libraries.pushproviders.symevik

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.push.impl.pushgateway.DefaultPushGatewayApiFactory

/** Finds the push gateway for a SymeVik endpoint. */
class DefaultSymeVikGatewayResolver(
    private val pushGatewayApiFactory: DefaultPushGatewayApiFactory,
    private val coroutineDispatchers: CoroutineDispatchers,
)
