/*
 * Reduces an ANR trace stream to a summary of the app's own main thread that keeps only fixed
 * codes and hashes. read takes a bounded prefix of the stream and walks its lines through a chain
 * of flags: own pid block, matching command line, DALVIK THREADS section, then the main thread
 * header. It then scans that thread's frames until a blank, quoted or dashed line. Matching frames
 * become fixed category codes and hashed SDK identifiers, and the status tells whether the main
 * stack was found, complete and within the limits.
 */
package io.element.android.libraries.androidutils.performance

import java.io.InputStream
import java.security.MessageDigest

internal object AnrTraceSummary {
    /**
     * Reading stops at 256 KiB of raw bytes and scanning stops at 2,048 lines. At most 8 SDK ids
     * are kept, and any single line over 4,096 chars rejects the whole trace.
     */
    private const val MaxChars = 256 * 1024
    private const val MaxJvmLines = 2_048
    private const val MaxFrames = 8
    private const val MaxLineChars = 4096
    /**
     * Must match the whole line: the quoted main name, a numeric priority, tid=1 and one of the
     * listed states.
     */
    private val mainHeader = Regex(
        "\"main\" prio=[0-9]+ tid=1 (Native|Runnable|Blocked|Waiting|TimedWaiting|Suspended|Sleeping)"
    )
    private val frame = Regex("\\s+at ([A-Za-z0-9_.$<>]+)\\([^()]*\\)")

    data class Result(
        /** Completeness and classification state. */
        val status: String,
        /** Fixed symbol categories only; never raw code, paths, URLs, users, or rooms. */
        val codes: Set<String> = emptySet(),
        /**
         * Truncated SHA-256 identifiers for frames in the Matrix Rust SDK namespace
         * (org.gallarel.rustcomponents.sdk) only.
         */
        val sdkIds: List<String> = emptyList(),
    )

    fun read(stream: InputStream, package_: String, ownPid: Int): Result {
        val bytes = ByteArray(MaxChars)
        var size = 0
        while (size < bytes.size) {
            val read = stream.read(bytes, size, minOf(4_096, bytes.size - size))
            if (read < 0) break
            // A read of zero bytes ends with UNREADABLE instead of looping forever; the requested
            // length is always at least 1 here.
            if (read == 0) return Result("UNREADABLE", emptySet())
            size += read
        }
        // Split on '\n' only and drop a trailing '\r' from each line.
        val lines = bytes.decodeToString(0, size).splitToSequence('\n').take(MaxJvmLines + 1)
            .map { it.removeSuffix("\r") }.toList()
        // A full buffer counts as truncated even if the stream ended exactly there. One extra line
        // past 2,048 is kept so that an overflow can be detected.
        val truncated = size == bytes.size || lines.size > MaxJvmLines
        var insideProcess = false
        var appProcess = false
        var insideThreads = false
        var inMain = false
        var completeMain = false
        val codes = mutableSetOf<String>()
        val sdkIds = linkedSetOf<String>()

        for ((index, line) in lines.take(MaxJvmLines).withIndex()) {
            if (line.length > MaxLineChars) return Result("TRUNCATED", emptySet())
            if (line.contains('\u0000')) return Result("NON_TEXT", emptySet())
            if (!inMain) {
                if (line.startsWith("----- pid ")) {
                    // Every pid header resets the flags, and only a header naming this pid exactly
                    // opens the process block.
                    insideProcess = line.startsWith("----- pid $ownPid at ") && line.endsWith(" -----")
                    appProcess = false
                    insideThreads = false
                }
                if (line.startsWith("Cmd line: ")) {
                    appProcess = insideProcess && line == "Cmd line: $package_"
                    insideThreads = false
                }
                if (line.startsWith("----- end")) {
                    insideProcess = false
                    appProcess = false
                    insideThreads = false
                }
                if (appProcess && line.matches(Regex("DALVIK THREADS \\([0-9]+\\):"))) insideThreads = true
                // A main header on the last line read is ignored, since no frame could follow it.
                if (insideThreads && index < lines.size - 1 && mainHeader.matches(line)) inMain = true
                continue
            }

            // Example: if the stack is ended by the empty final element left by a trailing
            // newline, index equals lines.size - 1 and the line is empty, so completeMain is false
            // and the result is INCOMPLETE_MAIN.
            if (line.isEmpty() || line.startsWith('"') || line.startsWith("-----")) {
                // The main stack is complete when it ends before the last line read,
                // or on a non-empty last line of an untruncated trace.
                completeMain = index < lines.size - 1 || (!truncated && line.isNotEmpty())
                break
            }
            frame.matchEntire(line)?.groupValues?.get(1)?.let { symbol ->
                if (symbol.startsWith("org.gallarel.rustcomponents.sdk.") && sdkIds.size < MaxFrames) {
                    // The id is SDK_ID_ plus the hex of the first 8 digest bytes, giving 16
                    // characters. The linked set keeps first-seen order and ignores repeats.
                    sdkIds += MessageDigest.getInstance("SHA-256")
                        .digest(symbol.toByteArray(Charsets.US_ASCII))
                        .take(8)
                        .joinToString("") {
                            "%02x".format(it)
                        }.let { "SDK_ID_$it" }
                }
                when {
                    // The first matching rule wins, so a frame yields at most one code, and an SDK
                    // frame gives SDK_CALL only if no app rule matched.
                    symbol.startsWith("android.content.pm.ShortcutManager.") -> "SHORTCUT_CALL"
                    symbol.startsWith("android.os.BinderProxy.transact") -> "BINDER"
                    symbol.startsWith("io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager.") -> "NOTIFICATION_CLEANUP"
                    symbol.startsWith("io.element.android.features.messages.impl.timeline.retention.BoundedRoomPresentationStore.") -> "PRESENTATION_STORE"
                    symbol.startsWith("io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines\$BorrowedRoom.") -> "RETENTION_OWNER"
                    symbol == "io.element.android.libraries.matrix.impl.room.JoinedRustRoom.destroy" || symbol == "io.element.android.libraries.matrix.impl.room.RustBaseRoom.destroy" -> "ROOM_DISPOSE"
                    symbol.startsWith("io.element.android.appnav.session.MatrixSessionCache.") || symbol == "io.element.android.appnav.RootFlowNode.onBuilt" || symbol == "io.element.android.appnav.RootFlowNode.restoreSavedState" || symbol == "io.element.android.x.initializer.PlatformInitializer.create" || symbol == "io.element.android.x.ElementXApplication.onCreate" || symbol == "io.element.android.libraries.matrix.impl.RustMatrixClient.<init>" -> "STARTUP_RESTORE"
                    symbol.startsWith("org.gallarel.rustcomponents.sdk.") -> "SDK_CALL"
                    else -> null
                }?.let { codes += it }
            }
        }

        return when {
            // Codes and ids are returned only when the main stack completed. A truncated trace
            // without a complete main stack reports TRUNCATED even if the header was found.
            !completeMain && truncated -> Result("TRUNCATED", emptySet())
            !inMain -> Result("NO_MAIN", emptySet())
            !completeMain -> Result("INCOMPLETE_MAIN", emptySet())
            truncated -> Result("MAIN_FOUND_TRUNCATED", codes, sdkIds.toList())
            else -> Result("MAIN_FOUND", codes, sdkIds.toList())
        }
    }
}
