package io.element.android.features.analytics.impl

import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.services.analytics.api.AnalyticsService

class AnalyticsOptInPresenter(
    private val buildMeta: BuildMeta,
    private val analyticsService: AnalyticsService?,
) {
    /** The missing key backup screen's presenter, built from the build meta alone. */
    constructor(buildMeta: BuildMeta) : this(buildMeta, null)
}
