package io.element.android.libraries.push.impl.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/** The worker that fetches pending push notifications; the app graph keys its worker factory by this class. */
abstract class FetchPendingNotificationsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params)
