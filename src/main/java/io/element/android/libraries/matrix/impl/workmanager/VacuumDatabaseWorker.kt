package io.element.android.libraries.matrix.impl.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** The worker that vacuums the session's database; the app graph keys its worker factory by this class. */
abstract class VacuumDatabaseWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params)
