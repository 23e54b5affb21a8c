package io.element.android.x

import android.app.Application
import io.element.android.features.rageshake.impl.logs.FileLoggerTree
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import timber.log.Timber

/**
 * The app's Application, declared in the manifest.
 */
class ElementXApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // The bug reporter attaches the files that this tree writes.
        Timber.plant(FileLoggerTree(DefaultBugReporter(this).logDirectory()))
    }
}
