/*
 * Runs readAttachmentDiagnostics on the IO dispatcher against the bug reporter's log directory and
 * turns IOException and SecurityException into a failed Result. Other exceptions propagate, and a
 * success holds null when no record was found.
 */
package io.element.android.features.rageshake.impl.bugreport

import dev.zacsweers.metro.Inject
import io.element.android.features.rageshake.api.reporter.BugReporter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

@Inject
class AttachmentDiagnosticsReader(
    private val bugReporter: BugReporter,
    private val dispatchers: CoroutineDispatchers,
) {
    suspend fun read(): Result<String?> = withContext(dispatchers.io) {
        try {
            Result.success(readAttachmentDiagnostics(directory = bugReporter.logDirectory()))
        } catch (failure: IOException) {
            Result.failure(failure)
        } catch (failure: SecurityException) {
            Result.failure(failure)
        }
    }
}
