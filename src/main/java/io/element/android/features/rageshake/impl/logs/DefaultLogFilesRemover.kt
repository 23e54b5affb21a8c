package io.element.android.features.rageshake.impl.logs

/** Deletes the log files that the bug reporter keeps. */
class DefaultLogFilesRemover(
    private val bugReporter: Any?,
)
