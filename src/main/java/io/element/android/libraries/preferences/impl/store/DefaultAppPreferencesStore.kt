package io.element.android.libraries.preferences.impl.store

import io.element.android.libraries.core.meta.BuildMeta

/** The app-wide preferences, kept in the preferences data store. */
class DefaultAppPreferencesStore(
    private val buildMeta: BuildMeta,
    private val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory,
)
