package io.element.android.libraries.mediaupload.impl

/** How much the media a user sends is compressed, from the session's preferences and the feature flags. */
class DefaultMediaOptimizationConfigProvider(
    private val sessionPreferencesStore: Any?,
    private val featureFlagService: Any?,
)
