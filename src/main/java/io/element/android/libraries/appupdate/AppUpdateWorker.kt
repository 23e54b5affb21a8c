package io.element.android.libraries.appupdate

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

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
}
