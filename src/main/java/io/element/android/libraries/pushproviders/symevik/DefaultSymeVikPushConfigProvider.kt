package io.element.android.libraries.pushproviders.symevik

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.pushstore.impl.clientsecret.DefaultPushClientSecret

/** The SymeVik push set-up of each session: the push gateway that its pusher was registered at. */
class DefaultSymeVikPushConfigProvider(
    private val pushClientSecret: DefaultPushClientSecret,
    private val symeVikStore: SharedPreferencesSymeVikStore,
) {
    fun getPushGateway(sessionId: SessionId): String? = symeVikStore.getPushGateway(pushClientSecret.getSecretForUser(sessionId))
}
