// Stand-in for AndroidX WorkManager (Google's Maven is not reachable here): the members the app
// calls. Work is kept in memory for the life of the process. An enqueued periodic request runs
// after its initial delay, then once every period, on a background thread, through the worker
// factory of the application's Configuration.Provider. Its constraints are recorded on the work.
package androidx.work

import android.content.Context
import android.util.Log
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking

class WorkManager private constructor(private val context: Context) {
    private class Work(val request: PeriodicWorkRequest, val tags: Set<String>) {
        @Volatile
        var state = WorkInfo.State.ENQUEUED
        var next: ScheduledFuture<*>? = null
    }

    private val works = mutableMapOf<String, Work>()
    private val executor = Executors.newSingleThreadScheduledExecutor { task -> Thread(task, "WorkManager").apply { isDaemon = true } }

    fun enqueueUniquePeriodicWork(
        uniqueWorkName: String,
        existingPeriodicWorkPolicy: ExistingPeriodicWorkPolicy,
        request: PeriodicWorkRequest,
    ): Operation = synchronized(works) {
        // KEEP leaves a work of that name that is still scheduled as it is.
        if (existingPeriodicWorkPolicy == ExistingPeriodicWorkPolicy.KEEP && uniqueWorkName in works) return Operation()
        val work = Work(request, setOf(request.workerClass.name))
        works[uniqueWorkName] = work
        work.next = executor.scheduleWithFixedDelay({ run(work) }, request.initialDelayMillis, request.repeatIntervalMillis, TimeUnit.MILLISECONDS)
        Operation()
    }

    fun cancelUniqueWork(uniqueWorkName: String): Operation = synchronized(works) {
        works.remove(uniqueWorkName)?.let { work ->
            work.next?.cancel(false)
            work.state = WorkInfo.State.CANCELLED
        }
        Operation()
    }

    fun getWorkInfosByTag(tag: String): Future<List<WorkInfo>> = synchronized(works) {
        CompletableFuture.completedFuture(
            works.values.filter { tag in it.tags }.map { WorkInfo(it.state, it.request.constraints, PeriodicityInfo(it.request.repeatIntervalMillis)) },
        )
    }

    private fun run(work: Work) {
        val factory = (context as? Configuration.Provider)?.workManagerConfiguration?.workerFactory
        val worker = factory?.createWorker(context, work.request.workerClass.name, WorkerParameters(Data(emptyMap())))
        if (worker == null) {
            Log.e("WorkManager", "No worker factory could create ${work.request.workerClass.name}")
            return
        }
        work.state = WorkInfo.State.RUNNING
        try {
            val result = runBlocking { worker.startWork() }
            Log.i("WorkManager", "${work.request.workerClass.name} ended with $result")
        } catch (e: Exception) {
            Log.e("WorkManager", "${work.request.workerClass.name} failed", e)
        } finally {
            // Periodic work is enqueued again for its next period.
            if (work.state == WorkInfo.State.RUNNING) work.state = WorkInfo.State.ENQUEUED
        }
    }

    companion object {
        private val instances = mutableMapOf<Context, WorkManager>()

        @JvmStatic
        fun getInstance(context: Context): WorkManager = synchronized(instances) {
            instances.getOrPut(context.applicationContext) { WorkManager(context.applicationContext) }
        }
    }
}

class Operation internal constructor() {
    /** The work is enqueued or cancelled before the operation is handed back. */
    val result: Future<Unit> = CompletableFuture.completedFuture(Unit)
}

enum class ExistingPeriodicWorkPolicy { KEEP }

enum class NetworkType { NOT_REQUIRED, UNMETERED }

class Constraints private constructor(
    val requiredNetworkType: NetworkType,
    private val batteryNotLow: Boolean,
) {
    fun requiresBatteryNotLow(): Boolean = batteryNotLow

    class Builder {
        private var requiredNetworkType = NetworkType.NOT_REQUIRED
        private var batteryNotLow = false

        fun setRequiredNetworkType(networkType: NetworkType) = apply { requiredNetworkType = networkType }

        fun setRequiresBatteryNotLow(requiresBatteryNotLow: Boolean) = apply { batteryNotLow = requiresBatteryNotLow }

        fun build() = Constraints(requiredNetworkType, batteryNotLow)
    }
}

/** A request that runs its worker again every repeat interval; one-time work is another type. */
class PeriodicWorkRequest private constructor(
    internal val workerClass: Class<out ListenableWorker>,
    internal val repeatIntervalMillis: Long,
    internal val initialDelayMillis: Long,
    internal val constraints: Constraints,
) {
    class Builder(private val workerClass: Class<out ListenableWorker>, repeatInterval: Long, repeatIntervalTimeUnit: TimeUnit) {
        private val repeatIntervalMillis = repeatIntervalTimeUnit.toMillis(repeatInterval)
        private var initialDelayMillis = 0L
        private var constraints = Constraints.Builder().build()

        fun setInitialDelay(duration: Long, timeUnit: TimeUnit) = apply { initialDelayMillis = timeUnit.toMillis(duration) }

        fun setConstraints(constraints: Constraints) = apply { this.constraints = constraints }

        fun build() = PeriodicWorkRequest(workerClass, repeatIntervalMillis, initialDelayMillis, constraints)
    }
}

class PeriodicityInfo internal constructor(val repeatIntervalMillis: Long)

class WorkInfo internal constructor(
    val state: State,
    val constraints: Constraints,
    val periodicityInfo: PeriodicityInfo?,
) {
    enum class State { ENQUEUED, RUNNING, CANCELLED }
}
