package io.element.android.x.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import io.element.android.libraries.appupdate.AppUpdateWorker
import kotlin.reflect.KClass

/**
 * The worker factory that the application hands to WorkManager: it builds a worker through the
 * factory that the app graph's `workerProviders` keys by the worker's class.
 */
class AppWorkerFactory(private val workerProviders: Map<KClass<*>, Any>) : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        workerProviders.entries.firstOrNull { it.key.java.name == workerClassName }
            ?.let { (it.value as AppUpdateWorker.Factory).create(workerParameters) }
}
