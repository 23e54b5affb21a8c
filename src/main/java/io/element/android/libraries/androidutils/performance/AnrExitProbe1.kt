/*
 * Builds a JSON exit report for the app. It merges the historical exit fields from the API 30
 * reader (or a status-only object on older platforms or when that read throws) with the installed
 * version name and code. A version lookup that throws becomes JSON null.
 */
package io.element.android.libraries.androidutils.performance

import android.content.Context
import android.os.Build
import io.element.android.libraries.androidutils.system.getVersionCodeFromManifest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

internal suspend fun readOwnExitHistory(context: Context): String {
    val versionName = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
            .versionName
            ?.take(80)
    } catch (_: Exception) {
        null
    }
    val versionCode = try {
        getVersionCodeFromManifest(context)
    } catch (_: Exception) {
        null
    }
    val historical = try {
        if (Build.VERSION.SDK_INT < 30) {
            """{"schema":1,"status":"UNSUPPORTED_API"}"""
        } else {
            readExitHistoryApi30(context)
        }
    } catch (_: Exception) {
        """{"schema":1,"status":"UNAVAILABLE"}"""
    }
    // The historical keys are copied first, so the version keys put after them replace any
    // same-named key. A null version name or code is written as JSON null, and historical_version
    // is always null here.
    val element = Json.parseToJsonElement(historical)
    return buildJsonObject {
        element.jsonObject.forEach { (key, value) -> put(key, value) }
        put("current_version_name", versionName)
        put("current_version_code", versionCode)
        put("historical_version", JsonNull)
    }.toString()
}
