package io.element.android.features.rageshake.impl.reporter

/** Gives the URL that bug reports are sent to. */
class DefaultBugReporterUrlProvider(
    private val enterpriseService: Any?,
    private val sessionStore: Any?,
)
