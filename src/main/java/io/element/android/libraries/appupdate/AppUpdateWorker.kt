package io.element.android.libraries.appupdate

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import io.element.android.features.share.impl.ShareNode

internal class AppUpdateWorker(
    params: WorkerParameters,
    context: Context,
    private val updates: AppUpdateService,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // A missing or unrecognised "action" value falls back to PERIODIC rather than failing the
        // work.
        val action = inputData.getString("action")
            ?.let { id -> UpdateAction.entries.firstOrNull { it.name == id } }
            ?: UpdateAction.PERIODIC
        // A false result asks WorkManager to retry later with backoff instead of reporting
        // failure.
        return if (updates.run(action)) {
            Result.success()
        } else {
            Result.retry()
        }
    }

    /** Builds a worker for the work that WorkManager runs; the app graph keys one per worker class. */
    interface Factory {
        fun create(params: WorkerParameters): ListenableWorker

        /**
         * The app graph's worker factories, merged into one class: [classId] selects the worker and
         * [delegateFactory] holds its dependencies.
         */
        class Impl(
            private val classId: Int,
            private val delegateFactory: Any,
        ) : Factory {
            override fun create(params: WorkerParameters): ListenableWorker = when (classId) {
                0 -> {
                    // The graph hands the application context and the update service in this shape.
                    val dependencies = delegateFactory as ShareNode.MetroFactory
                    AppUpdateWorker(params, dependencies.presenterFactory() as Context, dependencies.roomSelectEntryPoint() as AppUpdateService)
                }
                else -> throw IllegalArgumentException("No worker for class id $classId")
            }
        }
    }
}
