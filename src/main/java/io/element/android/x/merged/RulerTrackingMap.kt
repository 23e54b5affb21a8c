package io.element.android.x.merged

import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** App class merged under Compose's `RulerTrackingMap` name: the root navigation state flow. */
class RulerTrackingMap(
    private val sessionStore: DatabaseSessionStore,
    private val cacheService: DefaultCacheService,
    private val matrixSessionCache: MatrixSessionCache,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
    private val sessionPreferencesStoreFactory: DefaultSessionPreferencesStoreFactory,
) {
    /**
     * The signed-in session's client whenever the latest stored session changes, or null while
     * there is none or it can't be restored (the account policy refuses it, or the server does).
     */
    fun create(): Flow<RustMatrixClient?> = sessionStore.loggedInStateFlow().map { userId ->
        userId?.let { matrixSessionCache.getOrRestore(SessionId(it)).getOrNull() }
    }
}
