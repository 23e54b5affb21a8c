/*
 * Checks that one SpeedCapture snapshot reports both room opens, the frame bins and the capture
 * length. The capture reads an injected nanosecond clock, so each duration is exactly the sum of
 * the advances made between calls. The monitor is bound to a Robolectric window and started before
 * any frame is reported, and stopped before the snapshot is read.
 */
package io.element.android.libraries.androidutils.performance

import android.view.FrameMetrics
import io.element.android.libraries.core.performance.SpeedCapture
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.FrameMetricsBuilder
import org.robolectric.shadows.ShadowWindow

@RunWith(RobolectricTestRunner::class)
class SpeedFrameMonitorTest {
    @Test
    fun `the snapshot holds the room opens, the cache hit and the frame bins of the window`() {
        // Nanoseconds; every duration asserted below comes only from the advances made to this
        // value.
        var clock = 1_000_000_000L
        val capture = SpeedCapture(now = { clock })
        capture.configure("26.09.2 goga", 202609210, "abc123", "arm64-v8a")
        val window = ShadowWindow.create(RuntimeEnvironment.getApplication())
        val monitor = SpeedFrameMonitor(capture)
        monitor.bind(window)
        monitor.start()

        val room = Any()
        val cached = capture.beginOpen()
        clock += 3_000_000
        // The cached open loads 3 ms after beginOpen, so its load_ms is 3.
        capture.loaded(cached, room, hit = true)
        clock += 4_000_000
        // modelReady comes 4 ms later, so it is timed from the open's start: 3 + 4 = 7 ms.
        capture.modelReady(room)
        val fetched = capture.beginOpen()
        // The second open loads through the SDK and never reaches modelReady, so its model_ms
        // stays null.
        capture.sdkLoad(fetched)
        clock += 12_000_000
        capture.loaded(fetched, Any(), hit = false)
        listOf(20L, 200L, 8L).forEach { ms ->
            val frame = FrameMetricsBuilder().setMetric(FrameMetrics.DRAW_DURATION, ms * 1_000_000).build()
            // Each report passes one dropped report, so the three frames add up to
            // frame_report_drops 3.
            shadowOf(window).reportOnFrameMetricsAvailable(frame, 1)
        }
        monitor.stop()

        val json = Json.parseToJsonElement(capture.snapshot()).jsonObject
        fun field(name: String) = json.getValue(name).toString()
        assertEquals("\"26.09.2_goga\"", field("version"))
        assertEquals("""[{"n":1,"hit":true,"load_ms":3,"model_ms":7},{"n":2,"hit":false,"load_ms":12,"model_ms":null}]""", field("opens"))
        assertEquals("1", field("home_get_joined_room_calls"))
        assertEquals("\"registered\"", field("frame_api"))
        // The three draw durations of 20, 200 and 8 ms each fall into a different one of eight
        // bins.
        assertEquals("[1,0,1,0,0,0,0,1]", field("frame_counts"))
        assertEquals("3", field("frame_report_drops"))
        assertEquals("false", field("recording"))
        // The clock advanced 3 + 4 + 12 ms in all.
        assertEquals("19", field("capture_ms"))
    }
}
