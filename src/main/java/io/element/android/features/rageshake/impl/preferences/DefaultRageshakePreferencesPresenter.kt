/*
 * Keeps three constructor dependencies, all typed Any?, and defines no behaviour.
 */
package io.element.android.features.rageshake.impl.preferences

class DefaultRageshakePreferencesPresenter(
    private val rageshake: Any?,
    private val rageshakeDataStore: Any?,
    private val rageshakeFeatureAvailability: Any?,
)
