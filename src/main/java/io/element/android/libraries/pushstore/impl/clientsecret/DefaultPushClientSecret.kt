package io.element.android.libraries.pushstore.impl.clientsecret

import io.element.android.libraries.matrix.api.core.SessionId
import java.util.UUID

/** The push client secret of each session, kept in the push client secret store. */
class DefaultPushClientSecret(
    private val pushClientSecretStore: DataStorePushClientSecretStore,
) {
    /** The session's secret, made the first time it is asked for. */
    fun getSecretForUser(userId: SessionId): String =
        pushClientSecretStore.getSecret(userId) ?: UUID.randomUUID().toString().also { pushClientSecretStore.setSecret(userId, it) }

    fun getUserIdFromSecret(clientSecret: String): SessionId? = pushClientSecretStore.getUserIdFromSecret(clientSecret)
}
