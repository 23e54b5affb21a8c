package io.element.android.libraries.featureflag.impl

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.preferences.impl.store.DefaultPreferencesDataStoreFactory

/** The feature flags kept in the preferences data store; the feature flag service reads it among its providers. */
class PreferencesFeatureFlagProvider(
    private val buildMeta: BuildMeta,
    private val preferenceDataStoreFactory: DefaultPreferencesDataStoreFactory,
)
