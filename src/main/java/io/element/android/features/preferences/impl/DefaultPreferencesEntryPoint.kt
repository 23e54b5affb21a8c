package io.element.android.features.preferences.impl

/**
 * The preferences entry point that the graphs hand to the login and root flows.
 */
class DefaultPreferencesEntryPoint
