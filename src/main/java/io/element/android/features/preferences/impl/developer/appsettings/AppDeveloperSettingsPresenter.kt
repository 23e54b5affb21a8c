/*
 * Keeps four dependencies, typed Any?, exactly as they are passed in, with null allowed for each.
 */
package io.element.android.features.preferences.impl.developer.appsettings

class AppDeveloperSettingsPresenter(
    private val featureFlagService: Any?,
    private val rageshakePreferencesPresenter: Any?,
    private val appPreferencesStore: Any?,
    private val buildMeta: Any?,
)
