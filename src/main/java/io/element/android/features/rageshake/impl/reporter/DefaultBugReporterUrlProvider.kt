package io.element.android.features.rageshake.impl.reporter

import io.element.android.appconfig.ServerOrigins

/** Gives the URL that bug reports are sent to. */
class DefaultBugReporterUrlProvider(
    private val enterpriseService: Any?,
    private val sessionStore: Any?,
) {
    fun provide(): String = ServerOrigins.resolve(BUG_REPORT_URL)

    private companion object {
        const val BUG_REPORT_URL = "https://rageshake.messenger.example/api/submit"
    }
}
