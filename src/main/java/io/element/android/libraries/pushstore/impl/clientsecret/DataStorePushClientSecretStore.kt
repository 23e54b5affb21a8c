/*
 * Maps each session's user id to its push client secret in one preferences store, and can look the
 * mapping up in reverse.
 */
package io.element.android.libraries.pushstore.impl.clientsecret

import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.api.core.UserId

/** Keeps the push client secret of each session. */
class DataStorePushClientSecretStore(
    private val preferencesDataStoreFactory: io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory,
) {
    /**
     * Created on first access, not at construction.
     */
    private val store by lazy { preferencesDataStoreFactory.create("push_client_secret_store") }

    fun getSecret(userId: SessionId): String? = store.getString(userId.value, null)

    fun setSecret(userId: SessionId, clientSecret: String) {
        store.edit().putString(userId.value, clientSecret).apply()
    }

    /**
     * Scans every entry and takes the first whose value equals the secret; null when none matches.
     */
    fun getUserIdFromSecret(clientSecret: String): SessionId? =
        store.all.entries.firstOrNull { it.value == clientSecret }?.key?.let(::UserId)
}
