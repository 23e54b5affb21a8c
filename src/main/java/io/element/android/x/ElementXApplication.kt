package io.element.android.x

import android.app.Application
import androidx.work.Configuration
import io.element.android.features.rageshake.impl.logs.FileLoggerTree
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.architecture.GraphOwner
import io.element.android.libraries.core.performance.SpeedCapture
import io.element.android.libraries.matrix.impl.RustSdkMetadata
import io.element.android.x.di.AppGraph
import io.element.android.x.di.AppWorkerFactory
import timber.log.Timber

/**
 * The app's Application, declared in the manifest: it builds the app graph at start.
 */
class ElementXApplication : Application(), GraphOwner, Configuration.Provider {
    lateinit var sdkMetadata: RustSdkMetadata
    lateinit var appUpdateService: AppUpdateService

    override lateinit var graph: AppGraph.Impl
        private set

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(AppWorkerFactory(graph.workerProviders)).build()

    override fun onCreate() {
        super.onCreate()
        // The speed evidence (room opens, frame times) records from each start of MainActivity.
        SpeedCapture.current.configure(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE.toLong(), BuildConfig.GIT_REVISION, System.getProperty("os.arch").orEmpty())
        graph = AppGraph.Impl(this)
        graph.inject(this)
        // The bug reporter attaches the files that this tree writes.
        Timber.plant(FileLoggerTree(graph.bugReporter().logDirectory()))
    }
}
