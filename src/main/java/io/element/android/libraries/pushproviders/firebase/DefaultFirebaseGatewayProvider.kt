package io.element.android.libraries.pushproviders.firebase

import io.element.android.features.enterprise.impl.DefaultEnterpriseService

/** The push gateway that Firebase pushers register with, as the enterprise service sets it. */
class DefaultFirebaseGatewayProvider(
    private val enterpriseService: DefaultEnterpriseService,
) {
    fun getFirebaseGateway(): String = BuildConfig.PUSHER_HTTP_URL
}
