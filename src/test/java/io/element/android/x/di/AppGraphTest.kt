package io.element.android.x.di

import android.content.Context
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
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
        val factory = app.workManagerConfiguration.workerFactory
        lateinit var params: WorkerParameters
        val worker = TestListenableWorkerBuilder.from(app, AppUpdateWorker::class.java).setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                factory.createWorker(appContext, workerClassName, workerParameters.also { params = it })
        }).build()
        assertTrue(worker.javaClass == AppUpdateWorker::class.java)
        assertNull(factory.createWorker(app, "unknown.Worker", params))
    }
}
