package io.element.android.features.rageshake.impl.logs

import android.util.Log
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes every log line to the file "logs" in [directory]. A full file is rotated to "logs.1",
 * "logs.1" to "logs.2", and so on; the oldest is dropped.
 */
class FileLoggerTree(private val directory: File) : Timber.Tree() {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    @Synchronized
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE -> "V"
            Log.DEBUG -> "D"
            Log.INFO -> "I"
            Log.WARN -> "W"
            else -> "E"
        }
        val line = buildString {
            append(dateFormat.format(Date())).append(' ').append(level).append(' ')
            tag?.let { append('[').append(it).append("] ") }
            append(message).append('\n')
        }
        try {
            directory.mkdirs()
            val file = File(directory, "logs")
            if (file.length() > MAX_FILE_BYTES) rotate()
            file.appendText(line)
        } catch (_: Exception) {
            // A log line that cannot be written is dropped; logging never fails the app.
        }
    }

    private fun rotate() {
        File(directory, "logs.${MAX_FILES - 1}").delete()
        for (index in MAX_FILES - 2 downTo 1) {
            File(directory, "logs.$index").renameTo(File(directory, "logs.${index + 1}"))
        }
        File(directory, "logs").renameTo(File(directory, "logs.1"))
    }

    private companion object {
        const val MAX_FILE_BYTES = 1024L * 1024L
        const val MAX_FILES = 4
    }
}
