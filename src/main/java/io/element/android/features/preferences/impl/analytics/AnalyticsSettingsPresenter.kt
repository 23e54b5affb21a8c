package io.element.android.features.preferences.impl.analytics

/**
 * Presenters that the optimiser merged into one class, each built from the dependencies its
 * factory hands in (the analytics settings' class id and dependency; the account provider
 * screen's enterprise service and login mode presenter).
 */
class AnalyticsSettingsPresenter(private vararg val dependencies: Any?)
