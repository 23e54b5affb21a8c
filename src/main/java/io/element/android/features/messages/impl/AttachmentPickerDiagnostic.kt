/*
 * Writes one Timber info line per stage of an attachment-picker attempt, tagged with an attempt
 * id. begin() starts an attempt; mark() drops events while none is active, and finish() logs its
 * stage and then closes the attempt. Preview stages log only after previewRequested() sets the
 * flag, which begin() and finish() reset.
 */
package io.element.android.features.messages.impl

import android.os.Process
import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber

/** Logs diagnostics for the attachment picker to preview flow. */
object AttachmentPickerDiagnostic {
    private const val TAG = "GoGaAttachDiag"

    /**
     * Incremented before each use, so the first attempt id is 1.
     */
    private val nextId = AtomicInteger()

    private var activeId: Int? = null

    private var previewRequested = false

    fun begin() {
        activeId = nextId.incrementAndGet()
        previewRequested = false
        mark("PICKER_LAUNCH")
    }

    fun mark(
        stage: String,
        count: Int? = null,
        index: Int? = null,
        mimeType: String? = null,
        failure: Throwable? = null,
    ) {
        val id = activeId ?: return
        // With attempt 3, mark("NAV_REQUEST", count = 2) logs "v=1 pid=<pid> attempt=3
        // stage=NAV_REQUEST count=2".
        val details = buildString {
            append("v=1 pid=").append(Process.myPid())
            append(" attempt=").append(id)
            append(" stage=").append(stage)
            count?.let { append(" count=").append(it) }
            index?.let { append(" index=").append(it) }
            // Only the coarse category is logged, so "image/png" appears as "image".
            mimeType?.let { append(" mime=").append(mimeCategory(it)) }
            // Only the exception's class name is logged, not its message.
            failure?.let { append(" error=").append(it.javaClass.simpleName) }
        }
        Timber.tag(TAG).i(details)
    }

    /** Records that a completed picker selection requested the preview route. */
    fun previewRequested(count: Int) {
        previewRequested = true
        mark("NAV_REQUEST", count = count)
    }

    /**
     * Forwards a preview stage only after [previewRequested] has recorded the picker's
     * navigation request.
     */
    fun markPreview(stage: String, failure: Throwable? = null) {
        if (previewRequested) mark(stage, failure = failure)
    }

    fun finish(stage: String) {
        mark(stage)
        // Cleared after mark so the closing stage is still logged under the attempt id.
        activeId = null
        previewRequested = false
    }

    // Collapses a MIME type into a coarse category for logging.
    private fun mimeCategory(mimeType: String): String = when {
        // Checks run in order, ignoring case, so "Application/PDF" gives "pdf" and unmatched types
        // give "other".
        mimeType.startsWith("image/", ignoreCase = true) -> "image"
        mimeType.startsWith("video/", ignoreCase = true) -> "video"
        mimeType.startsWith("audio/", ignoreCase = true) -> "audio"
        mimeType.startsWith("text/", ignoreCase = true) -> "text"
        mimeType.equals("application/pdf", ignoreCase = true) -> "pdf"
        mimeType.equals("application/zip", ignoreCase = true) ||
            mimeType.equals("application/x-zip-compressed", ignoreCase = true) -> "archive"
        mimeType.startsWith("application/vnd.openxmlformats-officedocument.", ignoreCase = true) -> "office"
        mimeType.equals("application/octet-stream", ignoreCase = true) -> "generic"
        else -> "other"
    }
}
