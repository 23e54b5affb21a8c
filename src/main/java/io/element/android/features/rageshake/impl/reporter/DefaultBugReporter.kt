/*
 * Collects the app's log files and diagnostics into a multipart form and posts it with OkHttp on
 * the IO dispatcher. It throws IOException when the server's reply is not a success. MetroFactory
 * holds thirteen providers and calls each one on every invoke. From the same values, in the same
 * order, it builds either a DefaultBugReporter or, when made through its secondary constructor, a
 * CallScreenPresenter. Untyped constructor values are cast where used, so a value of another type
 * fails at that cast.
 */
package io.element.android.features.rageshake.impl.reporter

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.loggedin.SendQueues
import io.element.android.features.call.impl.ui.CallScreenPresenter
import io.element.android.features.logout.impl.DefaultLogoutUseCase
import io.element.android.features.migration.impl.DefaultMigrationStore
import io.element.android.features.rageshake.api.reporter.BugReporter
import io.element.android.libraries.androidutils.performance.readOwnExitHistory
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.core.performance.SpeedCapture
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException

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
    /**
     * Recomputed on each call under the app cache; the folder may not exist yet.
     */
    override fun logDirectory(): File = File(context.cacheDir, "logs")

    /**
     * Sends the report to the bug report server as a multipart form: the [description], then the
     * log files of the file-logging tree, the [attachmentDiagnostics] (when there are any), the
     * process's exit history and the performance snapshot.
     */
    suspend fun sendBugReport(description: String, attachmentDiagnostics: String?) = withContext((coroutineDispatchers as CoroutineDispatchers).io) {
        // One text/plain type serves every file part, the JSON ones included.
        val text = "text/plain".toMediaType()
        // FORM gives multipart/form-data. The description and package name go first, before any
        // file.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("text", description)
            .addFormDataPart("app", context.packageName)
        // Takes "logs" and "logs.N" files and sorts them by name. For example, logs, logs.2,
        // logs.1 and notes.txt give the parts logs, logs.1 and logs.2, and notes.txt is skipped.
        // listFiles gives null when the folder is missing, and then no log part is added.
        logDirectory().listFiles { file -> file.isFile && (file.name == "logs" || file.name.startsWith("logs.")) }
            ?.sortedBy { it.name }
            ?.forEach { body.addFormDataPart("file", it.name, it.asRequestBody(text)) }
        // A null value adds no part, but an empty string still adds an empty file.
        attachmentDiagnostics?.let { body.addFormDataPart("file", "attachment_diagnostics.txt", it.toRequestBody(text)) }
        // The exit history and the performance snapshot are always attached, under the same "file"
        // field as the logs.
        body.addFormDataPart("file", "exit_history.json", readOwnExitHistory(context).toRequestBody(text))
        body.addFormDataPart("file", "performance.json", SpeedCapture.current.snapshot().toRequestBody(text))
        // execute blocks, which is why this runs on the IO dispatcher, and use closes the
        // response. A reply outside 200 to 299, such as 413, throws "The bug report server
        // answered 413". Network errors throw from execute itself.
        val request = Request.Builder().url((bugReporterUrlProvider as DefaultBugReporterUrlProvider).provide()).post(body.build()).build()
        (okHttpClient as OkHttpClient).newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("The bug report server answered ${response.code}")
        }
    }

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
        /**
         * False for the primary constructor, so invoke builds a DefaultBugReporter.
         */
        private var buildsPreferencesRootPresenter = false

        /** The room graph's shape: the preferences root screen's presenter, merged under this factory. */
        constructor(
            matrixClient: InstanceFactory<*>,
            sessionVerificationService: Provider<*>,
            analyticsService: Provider<*>,
            versionFormatter: DefaultLogoutUseCase.MetroFactory,
            snackbarDispatcher: Provider<*>,
            indicatorService: Provider<*>,
            directLogoutPresenter: Provider<*>,
            buildMetaPart: DefaultMigrationStore.MetroFactory,
            rageshakeFeatureAvailability: Provider<*>,
            featureFlagService: Provider<*>,
            sessionStore: Provider<*>,
            sessionEnterpriseService: Provider<*>,
            clientPart: SendQueues.MetroFactory,
        ) : this(
            matrixClient as Provider<*>, sessionVerificationService, analyticsService, versionFormatter, snackbarDispatcher, indicatorService,
            directLogoutPresenter, buildMetaPart, rageshakeFeatureAvailability, featureFlagService, sessionStore,
            sessionEnterpriseService, clientPart,
        ) {
            // The secondary constructor's thirteen arguments fill the primary slots by position,
            // so the slot names no longer describe them: matrixClient sits in context and
            // clientPart in tracingService.
            buildsPreferencesRootPresenter = true
        }

        /**
         * Each provider is called on every invoke, so every call builds a new object.
         */
        override fun invoke(): Any = if (buildsPreferencesRootPresenter) {
            // The values go in uncast, in slot order. Only the DefaultBugReporter branch casts
            // context to Context, which fails for any other type.
            CallScreenPresenter(
                context(), appCoroutineScope(), screenshotHolder(), crashDataStore(), coroutineDispatchers(), okHttpClient(),
                userAgentProvider(), sessionStore(), buildMeta(), bugReporterUrlProvider(), sdkMetadata(),
                matrixClientProvider(), tracingService(),
            )
        } else DefaultBugReporter(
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
