/*
 * Collects diagnostic records from the newest log files within a time budget and formats those
 * from the latest attempts as report text. Files are read oldest first, only the tail of each, and
 * every line goes through AttachmentDiagnosticParser.parse. A bounded deque keeps the newest 128
 * records, and the result is null when nothing parses.
 */
package io.element.android.features.rageshake.impl.bugreport

import java.io.File
import java.io.RandomAccessFile

internal fun readAttachmentDiagnostics(
    directory: File,
    nanoTime: () -> Long = System::nanoTime,
): String? {
    val deadline = nanoTime() + READ_BUDGET_NANOSECONDS
    val root = directory.canonicalFile
    // Only log files located directly in the log directory, newest few, read oldest first
    val files = root.listFiles().orEmpty()
        .filter { file ->
            file.isFile && (file.name == "logs" || file.name.startsWith("logs.")) &&
                file.canonicalFile.parentFile == root
        }
        .sortedByDescending(File::lastModified)
        .take(MAX_READ_FILES)
        .asReversed()
    val records = ArrayDeque<AttachmentDiagnosticParser.Record>()
    for (file in files) {
        // The budget is checked only between files and between lines, so a file read already
        // started always completes, and records parsed so far are kept.
        if (nanoTime() >= deadline) break
        // Read only the tail of the file, dropping the possibly cut first line
        val text = RandomAccessFile(file, "r").use { input ->
            val length = input.length()
            // At most MAX_READ_BYTES are read, so the Int conversion below cannot overflow.
            val start = (length - MAX_READ_BYTES).coerceAtLeast(0L)
            input.seek(start)
            val bytes = ByteArray((length - start).toInt())
            input.readFully(bytes)
            val value = String(bytes, Charsets.UTF_8)
            // If the tail holds no newline, the whole chunk is dropped.
            if (start > 0L) value.substringAfter('\n', missingDelimiterValue = "") else value
        }
        for (line in text.lineSequence()) {
            if (nanoTime() >= deadline) break
            val record = AttachmentDiagnosticParser.parse(line) ?: continue
            // When the deque is full, the oldest record is evicted, so the newest 128 remain.
            if (records.size == MAX_DIAGNOSTIC_LINES) records.removeFirst()
            records.addLast(record)
        }
    }
    if (records.isEmpty()) return null
    // Keep the records of the most recent attempts only
    val orderedAttempts = records.toList().asReversed()
    // Walks newest first to pick the four most recent distinct pid and attempt pairs; for example,
    // attempts 1 to 6 of one pid select 6, 5, 4 and 3, while the filter below keeps the deque's
    // oldest-first order.
    val selected = orderedAttempts
        .map { record -> record.pid to record.attempt }
        .distinct()
        .take(MAX_ATTEMPTS)
        .toSet()
    val payload = records
        .filter { record -> (record.pid to record.attempt) in selected }
        .joinToString(
            separator = "\n",
            prefix = "GO-GA attachment diagnostics v1\n",
            postfix = "",
            transform = AttachmentDiagnosticParser.Record::text,
        )
    return payload
}

private const val READ_BUDGET_NANOSECONDS = 2_000_000_000L

private const val MAX_READ_FILES = 4

private const val MAX_READ_BYTES = 1024L * 1024L

private const val MAX_DIAGNOSTIC_LINES = 128

private const val MAX_ATTEMPTS = 4
