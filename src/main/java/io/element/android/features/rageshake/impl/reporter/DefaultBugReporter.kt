package io.element.android.features.rageshake.impl.reporter

import android.content.Context
import io.element.android.features.rageshake.api.reporter.BugReporter
import java.io.File

class DefaultBugReporter(
    private val context: Context,
) : BugReporter {
    override fun logDirectory(): File = File(context.cacheDir, "logs")

    class MetroFactory
}
