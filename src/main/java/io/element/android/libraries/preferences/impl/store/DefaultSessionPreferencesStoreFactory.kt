/*
 * Caches one DefaultSessionPreferencesStore per session id, creating it on the first get.
 */
package io.element.android.libraries.preferences.impl.store

import android.content.Context
import io.element.android.libraries.matrix.api.core.UserId
import kotlinx.coroutines.CoroutineScope

/** Hands each session one preferences store, kept while the session lives. */
class DefaultSessionPreferencesStoreFactory(
    private val context: Context,
    private val sessionObserver: Any?,
) {
    /**
     * Keyed by session user id. Nothing here removes entries, so a repeated get returns the same
     * store.
     */
    private val stores = mutableMapOf<UserId, DefaultSessionPreferencesStore>()

    /**
     * Synchronized so that concurrent first calls for one id cannot create two stores.
     */
    @Synchronized
    fun get(sessionId: UserId, sessionCoroutineScope: CoroutineScope): DefaultSessionPreferencesStore =
        stores.getOrPut(sessionId) { DefaultSessionPreferencesStore() }
}
