package io.element.android.x

import android.app.Application
import io.element.android.features.rageshake.impl.logs.FileLoggerTree
import io.element.android.features.rageshake.impl.reporter.DefaultBugReporter
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import timber.log.Timber

/**
 * The app's Application, declared in the manifest.
 */
class ElementXApplication : Application() {
    lateinit var sdkMetadata: RustSdkMetadata
    lateinit var appUpdateService: AppUpdateService

    override fun onCreate() {
        super.onCreate()
        // The bug reporter attaches the files that this tree writes.
        Timber.plant(FileLoggerTree(DefaultBugReporter(this).logDirectory()))
    }
}
