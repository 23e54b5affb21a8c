package io.element.android.features.rageshake.impl.bugreport

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import io.element.android.libraries.designsystem.components.async.AsyncActionView
import io.element.android.libraries.designsystem.components.async.AsyncActionViewDefaults
import io.element.android.libraries.designsystem.components.preferences.PreferencePage
import ru.goga.chat.internal.debug.R
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.text.Charsets

@Composable
fun BugReportView(
    state: BugReportState,
    onSdkLogsClick: () -> Unit,
    onAppLogsClick: () -> Unit,
    onSubmitSuccess: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier,
    canContact: Boolean,
) = state.run {
    val eventSink = state.eventSink
    Box(modifier = modifier, contentAlignment =Alignment.TopStart) {
        PreferencePage(
            title = stringResource(R.string.common_report_a_problem),
            onBackClick = onBackClick,
        ) {
            BugReportContent(
                state = state,
                canContact = canContact,
                onSdkLogsClick = onSdkLogsClick,
                onAppLogsClick = onAppLogsClick,
                eventSink = eventSink,
            )
        }
        AsyncActionView(
            async = sending,
            onSuccess = {
                eventSink(BugReportEvents.Hide)
                onSubmitSuccess()
            },
            onErrorDismiss = { eventSink(BugReportEvents.ClearError) },
            progressDialog = {
                AsyncActionViewDefaults.ProgressDialog(progressText = stringResource(R.string.common_sending))
            },
            errorMessage = { it.message ?: it.toString() },
        )
    }
}

private const val ATTACHMENT_DIAGNOSTICS_VERSION = 1
private const val ATTACHMENT_DIAGNOSTIC_MARKER = "[GoGaAttachDiag] "
private const val MAX_ATTACHMENT_DIAGNOSTIC_LINE_LENGTH = 4096
private const val MAX_ATTACHMENT_DIAGNOSTIC_FILES = 4
private const val MAX_ATTACHMENT_DIAGNOSTIC_TAIL_BYTES = 1 * 1024 * 1024
private const val MAX_ATTACHMENT_DIAGNOSTIC_EVENTS = 128
private const val MAX_ATTACHMENT_DIAGNOSTIC_SESSIONS = 4
private const val ATTACHMENT_DIAGNOSTIC_READ_TIMEOUT_NANOS = 2_000_000_000L

@Throws(IOException::class)
internal fun readAttachmentDiagnostics(
    appLogsDirectory: File,
    clock: () -> Long = System::nanoTime,
): String? {
    // The deadline is fixed once for the whole read, measured with the supplied clock.
    val deadline = clock() + ATTACHMENT_DIAGNOSTIC_READ_TIMEOUT_NANOS
    val canonicalDirectory = appLogsDirectory.canonicalFile
    // Takes the four most recently modified log files, then reverses them so reading runs oldest
    // to newest and the newest records end up last.
    val candidates = (canonicalDirectory.listFiles() ?: emptyArray())
        .filter { file ->
            file.isFile &&
                (file.name == "logs" || file.name.startsWith("logs.")) &&
                file.canonicalFile.parentFile == canonicalDirectory
        }
        .sortedByDescending(File::lastModified)
        .take(MAX_ATTACHMENT_DIAGNOSTIC_FILES)
        .asReversed()

    val records = ArrayDeque<AttachmentDiagnosticParser.Record>()
    // Once the time budget is spent, reading stops and the records collected so far are kept
    for (candidate in candidates) {
        if (clock() >= deadline) break
        val lines = RandomAccessFile(candidate, "r").use { file ->
            val length = file.length()
            // Only the last 1 MiB is read, so a 3 MiB file is read from byte 2 MiB onward.
            val start = maxOf(0L, length - MAX_ATTACHMENT_DIAGNOSTIC_TAIL_BYTES)
            file.seek(start)
            // The size fits in an Int because it is at most 1 MiB.
            val bytes = ByteArray((length - start).toInt())
            file.readFully(bytes)
            val tail = bytes.toString(Charsets.UTF_8)
            // Drop the possibly truncated first line of the tail
            if (start > 0L) tail.substringAfter('\n', missingDelimiterValue = "") else tail
        }
        for (line in lines.lineSequence()) {
            if (clock() >= deadline) break
            val record = parseAttachmentDiagnosticLine(line) ?: continue
            // The deque holds at most 128 records, so the oldest are evicted as newer lines
            // arrive.
            if (records.size == MAX_ATTACHMENT_DIAGNOSTIC_EVENTS) {
                records.removeFirst()
            }
            records.addLast(record)
        }
    }
    // Null, not a bare header, means no diagnostic lines were found.
    if (records.isEmpty()) return null
    // Keep the sessions that were seen most recently
    val retainedSessions = records
        .toList()
        .asReversed()
        .map { it.pid to it.attempt }
        .distinct()
        .take(MAX_ATTACHMENT_DIAGNOSTIC_SESSIONS)
        .toSet()
    // Filtering the deque keeps the records in their reading order.
    val retainedRecords = records.filter { it.pid to it.attempt in retainedSessions }
    return retainedRecords.joinToString(
        separator = "\n",
        prefix = "GO-GA attachment diagnostics v$ATTACHMENT_DIAGNOSTICS_VERSION\n",
        transform = AttachmentDiagnosticParser.Record::toString,
    )
}

/**
 * Parses a single log line carrying the attachment diagnostic marker and rebuilds it
 * from the recognised fields only. Returns null for anything malformed.
 */
private fun parseAttachmentDiagnosticLine(line: String): AttachmentDiagnosticParser.Record? {
    // Lines with control characters or longer than 4096 characters are rejected.
    if (line.length > MAX_ATTACHMENT_DIAGNOSTIC_LINE_LENGTH || line.any { it < ' ' }) return null
    val markerIndex = line.indexOf(ATTACHMENT_DIAGNOSTIC_MARKER)
    if (markerIndex < 0) return null
    val payloadStart = markerIndex + ATTACHMENT_DIAGNOSTIC_MARKER.length
    // A second marker makes the payload ambiguous, so the line is dropped.
    if (line.indexOf(ATTACHMENT_DIAGNOSTIC_MARKER, payloadStart) >= 0) return null
    val payload = line.substring(payloadStart).substringBefore(" | spans: ")
    val match = AttachmentDiagnosticParser.pattern.matchEntire(payload) ?: return null
    val groups = match.groupValues
    // Non-numeric, overflowing, zero or negative ids reject the whole line.
    val pid = groups[1].toIntOrNull()?.takeIf { it > 0 } ?: return null
    val attempt = groups[2].toIntOrNull()?.takeIf { it > 0 } ?: return null
    // The record is rebuilt from matched groups only, so other text on the line never reaches the
    // report.
    val text = StringBuilder("v=$ATTACHMENT_DIAGNOSTICS_VERSION pid=$pid attempt=$attempt stage=${groups[3]}")
    groups[4].takeIf { it.isNotEmpty() }?.let { text.append(" count=" + it.toInt()) }
    groups[5].takeIf { it.isNotEmpty() }?.let { text.append(" index=" + it.toInt()) }
    groups[6].takeIf { it.isNotEmpty() }?.let { text.append(" mime=$it") }
    groups[7].takeIf { it.isNotEmpty() }?.let { error ->
        // Exception names outside the known set are not reported verbatim
        val errorClass = error.takeIf { it in AttachmentDiagnosticParser.exceptionClasses } ?: "OtherException"
        text.append(" error=$errorClass")
    }
    return AttachmentDiagnosticParser.Record(pid, attempt, text.toString())
}
