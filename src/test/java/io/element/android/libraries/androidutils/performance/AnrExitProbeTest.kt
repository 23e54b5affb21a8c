/*
 * Feeds fake ApplicationExitInfo records into Robolectric's ActivityManager and checks the JSON
 * that readOwnExitHistory builds from them. A record keeps only a reason name, the exit time, a
 * coarse trace status and lists of categories. Raw stack frames and other processes' records must
 * not appear. The second test adds no records, so it sees an empty history.
 */
package io.element.android.libraries.androidutils.performance

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder

@RunWith(RobolectricTestRunner::class)
class AnrExitProbeTest {
    private val context = RuntimeEnvironment.getApplication()
    private val process = context.applicationInfo.processName

    /**
     * Adds one exit record for the given process with a fixed pid and timestamp; a trace text,
     * when given, becomes the record's trace stream.
     */
    private fun exit(reason: Int, processName: String = process, trace: String? = null) {
        val builder = ApplicationExitInfoBuilder.newBuilder()
            .setProcessName(processName).setReason(reason).setPid(4242).setTimestamp(1_700_000_000_000L)
        trace?.let { builder.setTraceInputStream(it.byteInputStream()) }
        shadowOf(context.getSystemService(ActivityManager::class.java)).addApplicationExitInfo(builder.build())
    }

    @Test
    fun `exit records become privacy-safe json with the trace summarised into categories`() {
        exit(
            ApplicationExitInfo.REASON_ANR,
            trace = """
                ----- pid 4242 at 2026-01-01 10:00:00 -----
                Cmd line: $process
                DALVIK THREADS (2):
                "main" prio=5 tid=1 Blocked
                  at android.os.BinderProxy.transact(Native method)
                  at io.element.android.libraries.matrix.impl.room.JoinedRustRoom.destroy(JoinedRustRoom.kt:10)
                  at org.gallarel.rustcomponents.sdk.Room.destroy(sdk.kt:5)
                  at com.example.private.UserSecret.call(UserSecret.kt:1)

                "worker" prio=5 tid=2 Waiting
                ----- end 4242 -----
            """.trimIndent(),
        )
        // A native crash carries no trace, and the probe reports SKIPPED_NATIVE with empty lists.
        exit(ApplicationExitInfo.REASON_CRASH_NATIVE)
        // This crash belongs to another process, so no JAVA_CRASH entry may appear.
        exit(ApplicationExitInfo.REASON_CRASH, processName = "$process:remote")

        val json = Json.parseToJsonElement(readOwnExitHistory(context)).jsonObject
        // Only past exits were found, hence HISTORICAL_ONLY; the current version code is reported
        // alongside.
        assertEquals("\"HISTORICAL_ONLY\"", json.getValue("status").toString())
        assertEquals("202609210", json.getValue("current_version_code").toString())
        val records = json.getValue("records").toString()
        // The main thread was found, and its frames map in order to binder, room dispose and SDK
        // call. The expected text stops at the SDK_ID_ prefix, so the id after it is not compared.
        val anr = """{"reason":"ANR","exit_time_ms":1700000000000,"trace":"MAIN_FOUND","callsites":["BINDER","ROOM_DISPOSE","SDK_CALL"],"sdk_ids":["SDK_ID_"""
        val native = """{"reason":"NATIVE_CRASH","exit_time_ms":1700000000000,"trace":"SKIPPED_NATIVE","callsites":[],"sdk_ids":[]}"""
        assertTrue(anr in records && native in records)
        // Raw frames and other processes' records never leave the probe.
        assertFalse("UserSecret" in records || "JAVA_CRASH" in records)
    }

    @Test
    fun `an empty history gives no records`() {
        val json = Json.parseToJsonElement(readOwnExitHistory(context)).jsonObject
        // With no exit records the status is NO_RECORDS and the list is empty; the version name is
        // reported even then.
        assertEquals("\"NO_RECORDS\"", json.getValue("status").toString())
        assertEquals("[]", json.getValue("records").toString())
        assertEquals("\"26.09.2-goga.26\"", json.getValue("current_version_name").toString())
    }
}
