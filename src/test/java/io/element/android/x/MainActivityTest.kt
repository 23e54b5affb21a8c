package io.element.android.x

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun `launching shows the startup screen`() {
        // Frames come only as the clock advances, or the looping indicator would never let the looper idle.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The logo is decoded off the main thread, then shown at the next frame.
        var logo: ImageView? = null
        repeat(100) {
            if (logo == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                logo = root.views().filterIsInstance<ImageView>().firstOrNull { it.drawable != null }
                Thread.sleep(10)
            }
        }
        assertNotNull(logo)
        val texts = root.views().filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("GoGa", "Loading…"), texts)
        val indicator = root.views().single { it.contentDescription == "Loading…" }
        assertEquals(48 * activity.resources.displayMetrics.density, indicator.width.toFloat())
    }
}
