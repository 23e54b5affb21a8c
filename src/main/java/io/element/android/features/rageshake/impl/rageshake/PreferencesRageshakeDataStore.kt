package io.element.android.features.rageshake.impl.rageshake

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** Keeps the rageshake settings. */
class PreferencesRageshakeDataStore(
    private val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory,
)
