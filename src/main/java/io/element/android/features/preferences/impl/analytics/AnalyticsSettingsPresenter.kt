package io.element.android.features.preferences.impl.analytics

/** Presenters that the optimiser merged into one class; [classId] tells them apart. */
class AnalyticsSettingsPresenter(
    private val classId: Int,
    private val dependency: Any?,
)
