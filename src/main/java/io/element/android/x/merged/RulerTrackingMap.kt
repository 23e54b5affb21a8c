package io.element.android.x.merged

import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.features.preferences.impl.DefaultCacheService
import io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder
import io.element.android.libraries.preferences.impl.store.DefaultSessionPreferencesStoreFactory
import io.element.android.libraries.sessionstorage.impl.DatabaseSessionStore

/** App class merged under Compose's `RulerTrackingMap` name: the root navigation state flow. */
class RulerTrackingMap(
    private val sessionStore: DatabaseSessionStore,
    private val cacheService: DefaultCacheService,
    private val matrixSessionCache: MatrixSessionCache,
    private val imageLoaderHolder: DefaultImageLoaderHolder,
    private val sessionPreferencesStoreFactory: DefaultSessionPreferencesStoreFactory,
)
