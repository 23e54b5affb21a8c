package io.element.android.features.preferences.impl.analytics

import io.element.android.features.enterprise.impl.DefaultEnterpriseService

/** Presenters merged under this name: the account provider screen's, from the enterprise service and the login mode presenter. */
class AnalyticsSettingsPresenter(
    private val enterpriseService: DefaultEnterpriseService,
    private val loginModePresenter: Any?,
)
