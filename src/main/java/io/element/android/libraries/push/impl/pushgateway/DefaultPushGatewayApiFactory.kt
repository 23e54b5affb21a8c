package io.element.android.libraries.push.impl.pushgateway

class DefaultPushGatewayApiFactory
