package io.element.android.features.rageshake.api.reporter

import java.io.File

interface BugReporter {
    /** The folder that holds the app's log files, which a bug report attaches. */
    fun logDirectory(): File
}
