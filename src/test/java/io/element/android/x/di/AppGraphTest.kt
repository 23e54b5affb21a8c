package io.element.android.x.di

import androidx.work.Data
import androidx.work.WorkerParameters
import io.element.android.libraries.appupdate.AppUpdateWorker
import io.element.android.x.ElementXApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {
    @Test
    fun `the application's worker factory builds the app's workers through the app graph`() {
        val app = RuntimeEnvironment.getApplication() as ElementXApplication
        // WorkManager asks the application for its worker factory, which builds through the graph.
        val worker = app.workManagerConfiguration.workerFactory!!.createWorker(app, AppUpdateWorker::class.java.name, WorkerParameters(Data(emptyMap())))
        assertTrue(worker is AppUpdateWorker)
        assertNull(app.workManagerConfiguration.workerFactory!!.createWorker(app, "unknown.Worker", WorkerParameters(Data(emptyMap()))))
    }
}
