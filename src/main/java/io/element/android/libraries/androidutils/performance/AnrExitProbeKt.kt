/*
 * Builds a JSON string about how the app's process recently exited, together with the installed
 * version. readOwnExitHistory reads the version name and code, then on API 30 and later hands off
 * to readExitHistoryApi30. That function summarises up to three exit records of the main process
 * and reads at most one non-native trace through AnrTraceSummary. Each failing step becomes a
 * status value in the JSON instead of an exception.
 */
@file:JvmName("AnrExitProbeKt")

package io.element.android.libraries.androidutils.performance

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import androidx.annotation.RequiresApi
import io.element.android.libraries.androidutils.system.getVersionCodeFromManifest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

fun readOwnExitHistory(context: Context): String {
    // The name is cut to 80 characters, and any failure gives null. JsonPrimitive then writes null
    // as JSON null.
    val currentName = try {
        context.packageManager
            .getPackageInfo(context.packageName, 0)
            .versionName
            ?.take(80)
    } catch (exception: Exception) {
        null
    }
    val currentCode: Long? = try {
        getVersionCodeFromManifest(context)
    } catch (exception: Exception) {
        null
    }
    val exitHistory = try {
        // getHistoricalProcessExitReasons exists only from API 30 (R), so older devices get a
        // fixed status and no records.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R) {
            """{"schema":1,"status":"UNSUPPORTED_API"}"""
        } else {
            readExitHistoryApi30(context)
        }
    } catch (exception: Exception) {
        """{"schema":1,"status":"UNAVAILABLE"}"""
    }
    // With the map plus operator, the right side wins on duplicate keys, so these three fields
    // always replace any same-named fields in the history. historical_version is always null here.
    return JsonObject(
        Json.parseToJsonElement(exitHistory).jsonObject + mapOf(
            "current_version_name" to JsonPrimitive(currentName),
            "current_version_code" to JsonPrimitive(currentCode),
            "historical_version" to JsonNull,
        )
    ).toString()
}

/**
 * Produces the same top-level shape as readOwnExitHistory but with no records field and every
 * version field null.
 */
internal fun unavailableResult(status: String): String =
    """{"schema":1,"status":"$status","current_version_name":null,"current_version_code":null,"historical_version":null}"""

@RequiresApi(android.os.Build.VERSION_CODES.R)
private fun readExitHistoryApi30(context: Context): String {
    val activityManager =
        context.getSystemService(ActivityManager::class.java)
            ?: return """{"schema":1,"status":"UNAVAILABLE"}"""
    // Only the first non-native record with a trace gets its trace read.
    var nonNativeTraceRead = false
    // Passing pid 0 and a maximum of 3 requests up to three recent exits of the package. The
    // filter then drops exits from any process other than the app's main process.
    val records = activityManager
        .getHistoricalProcessExitReasons(context.packageName, 0, 3)
        .take(3)
        .filter { it.processName == context.applicationInfo.processName }
        .joinToString(",") { record ->
            val reason = when (record.reason) {
                ApplicationExitInfo.REASON_ANR -> "ANR"
                ApplicationExitInfo.REASON_CRASH -> "JAVA_CRASH"
                ApplicationExitInfo.REASON_CRASH_NATIVE -> "NATIVE_CRASH"
                else -> "OTHER"
            }
            // For example, records [ANR, ANR] give the first one a read trace and the second
            // NOT_READ. A native crash is marked SKIPPED_NATIVE and leaves the flag unset.
            val traceSummary = when {
                record.reason == ApplicationExitInfo.REASON_CRASH_NATIVE ->
                    AnrTraceSummary.Result("SKIPPED_NATIVE")
                nonNativeTraceRead -> AnrTraceSummary.Result("NOT_READ")
                else -> try {
                    val traceStream = record.getTraceInputStream()
                    if (traceStream == null) {
                        AnrTraceSummary.Result("NO_TRACE")
                    } else {
                        // The flag is set before reading, so even if the read throws and this
                        // record becomes UNREADABLE, later records are not read.
                        nonNativeTraceRead = true
                        // use closes the stream after reading. A null summary is reported as
                        // NO_TRACE.
                        traceStream.use { stream ->
                            AnrTraceSummary.read(
                                stream,
                                context.applicationInfo.processName,
                                record.pid,
                            )
                        } ?: AnrTraceSummary.Result("NO_TRACE")
                    }
                } catch (exception: Exception) {
                    AnrTraceSummary.Result("UNREADABLE")
                }
            }
            """{"reason":"$reason","exit_time_ms":${record.timestamp},"trace":"${traceSummary.status}","callsites":[${
                traceSummary.codes.joinToString(",") { """"$it"""" }
            }],"sdk_ids":[${
                traceSummary.sdkIds.joinToString(",") { """"$it"""" }
            }]}"""
        }
    // records is the joined string, so it is empty when no exit matched the main process.
    val status = if (records.isEmpty()) "NO_RECORDS" else "HISTORICAL_ONLY"
    return """{"schema":1,"status":"$status","records":[$records]}"""
}
