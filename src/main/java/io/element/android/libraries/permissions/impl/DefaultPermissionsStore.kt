/*
 * Holds a preferences data store factory and declares no methods or other state.
 */
package io.element.android.libraries.permissions.impl

import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

class DefaultPermissionsStore(
    private val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory,
)
