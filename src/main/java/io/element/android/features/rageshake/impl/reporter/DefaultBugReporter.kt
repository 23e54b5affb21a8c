package io.element.android.features.rageshake.impl.reporter

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.features.rageshake.api.reporter.BugReporter
import java.io.File

class DefaultBugReporter(
    private val context: Context,
    private val appCoroutineScope: Any? = null,
    private val screenshotHolder: Any? = null,
    private val crashDataStore: Any? = null,
    private val coroutineDispatchers: Any? = null,
    private val okHttpClient: Any? = null,
    private val userAgentProvider: Any? = null,
    private val sessionStore: Any? = null,
    private val buildMeta: Any? = null,
    private val bugReporterUrlProvider: Any? = null,
    private val sdkMetadata: Any? = null,
    private val matrixClientProvider: Any? = null,
    private val tracingService: Any? = null,
) : BugReporter {
    override fun logDirectory(): File = File(context.cacheDir, "logs")

    class MetroFactory(
        private val context: Provider<*>,
        private val appCoroutineScope: Provider<*>,
        private val screenshotHolder: Provider<*>,
        private val crashDataStore: Provider<*>,
        private val coroutineDispatchers: Provider<*>,
        private val okHttpClient: Provider<*>,
        private val userAgentProvider: Provider<*>,
        private val sessionStore: Provider<*>,
        private val buildMeta: Provider<*>,
        private val bugReporterUrlProvider: Provider<*>,
        private val sdkMetadata: Provider<*>,
        private val matrixClientProvider: Provider<*>,
        private val tracingService: Provider<*>,
    ) : Factory<Any> {
        override fun invoke(): Any = DefaultBugReporter(
            context() as Context,
            appCoroutineScope(),
            screenshotHolder(),
            crashDataStore(),
            coroutineDispatchers(),
            okHttpClient(),
            userAgentProvider(),
            sessionStore(),
            buildMeta(),
            bugReporterUrlProvider(),
            sdkMetadata(),
            matrixClientProvider(),
            tracingService(),
        )
    }
}
