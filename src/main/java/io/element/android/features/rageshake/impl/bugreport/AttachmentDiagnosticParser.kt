/*
 * Checks log lines that carry the attachment diagnostic marker and rebuilds each one as a
 * normalized record. parse cuts out the text after the marker and drops any " | spans: " suffix.
 * It then matches the rest, whole, against pattern, which is built from stages, and writes back
 * only the validated fields, replacing unknown error names. Any failed check yields null.
 */
package io.element.android.features.rageshake.impl.bugreport

object AttachmentDiagnosticParser {
    data class Record(
        val pid: Int,
        val attempt: Int,
        val text: String,
    )

    /**
     * Allowed stage names, joined with "|" to form the stage alternation in pattern, so a stage
     * outside this set fails the match.
     */
    private val stages = setOf(
        "PICKER_LAUNCH",
        "PICKER_LAUNCH_THROW",
        "PICKER_RESULT",
        "PICKER_CANCEL",
        "FACTORY_START",
        "FACTORY_DONE",
        "FACTORY_THROW",
        "NAV_REQUEST",
        "NAV_PUSH_START",
        "NAV_PUSH_RETURN",
        "NAV_THROW",
        "NAV_RETURN",
        "PREVIEW_CREATE_START",
        "PREVIEW_CREATE_RETURN",
        "PREVIEW_CREATE_THROW",
        "PREVIEW_BUILT",
        "PREVIEW_VIEW",
        "PREVIEW_DONE",
        "PREVIEW_DESTROY",
        "ATTEMPT_END",
    )

    /**
     * Error names kept as they are; any other name that passes the pattern's identifier rule is
     * written as OtherException.
     */
    private val exceptionClasses = setOf(
        "SecurityException",
        "FileNotFoundException",
        "IOException",
        "IllegalArgumentException",
        "IllegalStateException",
        "NullPointerException",
        "RuntimeException",
        "UnsupportedOperationException",
        "IndexOutOfBoundsException",
        "ArrayIndexOutOfBoundsException",
        "ClassCastException",
        "CancellationException",
        "DeadObjectException",
        "BadParcelableException",
        "OutOfMemoryError",
        "AssertionError",
    )

    /**
     * Optional fields must appear in this fixed order, each at most once; an absent group shows up
     * as an empty string in groupValues.
     */
    private val pattern = Regex(
        "v=1 pid=([0-9]{1,10}) " +
            "attempt=([0-9]{1,10}) " +
            "stage=(${stages.joinToString("|")})" +
            "(?: count=([0-9]{1,6}))?" +
            "(?: index=([0-9]{1,6}))?" +
            "(?: mime=(image|video|audio|text|pdf|archive|office|generic|other))?" +
            "(?: error=([A-Za-z][A-Za-z0-9_]{0,79}))?" +
            "(?: \\| AttachmentPickerDiagnostic\\.kt:[0-9]{1,6})?",
    )

    fun parse(line: String): Record? {
        if (line.length > 4096) return null
        // Any control character, tab and newline included, rejects the line.
        if (line.any { character -> character < ' ' }) return null
        // Exactly one marker must be present in the line
        val markerIndex = line.indexOf("[GoGaAttachDiag] ")
        // 17 is the marker's length, so the second search starts just past the first marker and
        // rejects lines holding it twice.
        if (markerIndex < 0 || line.indexOf("[GoGaAttachDiag] ", markerIndex + 17) >= 0) return null
        val payload = line
            .substring(markerIndex + 17)
            .substringBefore(" | spans: ")
        val match = pattern.matchEntire(payload) ?: return null
        // Ten digits can exceed the Int range, in which case toIntOrNull gives null and the line
        // is dropped; zero is rejected as well.
        val pid = match.groupValues[1].toIntOrNull()?.takeIf { value -> value > 0 } ?: return null
        val attempt = match.groupValues[2].toIntOrNull()?.takeIf { value -> value > 0 } ?: return null
        // Rebuild the record from the validated fields only
        val canonical = buildString {
            append("v=1")
            append(" pid=").append(pid)
            append(" attempt=").append(attempt)
            append(" stage=").append(match.groupValues[3])
            // Six digits always fit in an Int, and toInt drops leading zeros, so count=007 becomes
            // count=7.
            match.groupValues[4].takeIf(String::isNotEmpty)?.let { value ->
                append(" count=").append(value.toInt())
            }
            match.groupValues[5].takeIf(String::isNotEmpty)?.let { value ->
                append(" index=").append(value.toInt())
            }
            match.groupValues[6].takeIf(String::isNotEmpty)?.let { value ->
                append(" mime=").append(value)
            }
            match.groupValues[7].takeIf(String::isNotEmpty)?.let { value ->
                val name = if (value in exceptionClasses) value else "OtherException"
                append(" error=").append(name)
            }
        }
        return Record(pid = pid, attempt = attempt, text = canonical)
    }
}
