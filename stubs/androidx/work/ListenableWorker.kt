// Stand-in for AndroidX WorkManager's workers and their factory (Google's Maven is not reachable
// here): the members the app calls. WorkManager.kt runs them.
package androidx.work

import android.content.Context

class Data internal constructor(private val values: Map<String, Any?>) {
    fun getString(key: String): String? = values[key] as? String
}

class WorkerParameters internal constructor(internal val inputData: Data)

abstract class ListenableWorker(@Suppress("UNUSED_PARAMETER") appContext: Context, workerParams: WorkerParameters) {
    val inputData: Data = workerParams.inputData

    internal abstract suspend fun startWork(): Result

    abstract class Result private constructor() {
        class Success internal constructor() : Result()
        class Retry internal constructor() : Result()

        override fun toString(): String = javaClass.simpleName

        companion object {
            @JvmStatic
            fun success(): Result = Success()

            @JvmStatic
            fun retry(): Result = Retry()
        }
    }
}

abstract class CoroutineWorker(appContext: Context, params: WorkerParameters) : ListenableWorker(appContext, params) {
    abstract suspend fun doWork(): Result

    final override suspend fun startWork(): Result = doWork()
}

/** Builds the worker that a request names; the application hands it in through its Configuration. */
abstract class WorkerFactory {
    abstract fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker?
}

class Configuration private constructor(val workerFactory: WorkerFactory?) {
    class Builder {
        private var workerFactory: WorkerFactory? = null

        fun setWorkerFactory(workerFactory: WorkerFactory) = apply { this.workerFactory = workerFactory }

        fun build() = Configuration(workerFactory)
    }

    interface Provider {
        val workManagerConfiguration: Configuration
    }
}
