package io.element.android.x.di

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.call.impl.utils.DefaultCurrentCallService
import io.element.android.features.share.impl.ShareNode
import io.element.android.libraries.appupdate.AppUpdateService
import io.element.android.libraries.appupdate.AppUpdateWorker
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.impl.workmanager.VacuumDatabaseWorker
import io.element.android.services.appnavstate.impl.DefaultAppNavigationStateService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppWorkerFactoryTest {
    @Test
    fun `the worker factory builds the worker that the graph keys by the requested class`() {
        val context: Context = RuntimeEnvironment.getApplication()
        val service = AppUpdateService.MetroFactory(
            InstanceFactory(context),
            InstanceFactory(CoroutineDispatchers(Dispatchers.IO)),
            InstanceFactory(DefaultAppNavigationStateService()),
            InstanceFactory(DefaultCurrentCallService()),
            InstanceFactory(CoroutineScope(SupervisorJob())),
            0,
        ).invoke() as AppUpdateService
        // The shape that the app graph's workerProviders hands out for the update worker.
        val factory = AppWorkerFactory(
            mapOf(AppUpdateWorker::class to AppUpdateWorker.Factory.Impl(0, ShareNode.MetroFactory(InstanceFactory(context), InstanceFactory(service)))),
        )
        val params = WorkerParameters(Data(emptyMap()))

        assertTrue(factory.createWorker(context, AppUpdateWorker::class.java.name, params) is AppUpdateWorker)
        assertNull(factory.createWorker(context, VacuumDatabaseWorker::class.java.name, params))
    }
}
