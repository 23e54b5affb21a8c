package io.element.android.x

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun `the start shows the startup screen until the session store is read, then the sign-in page`() {
        ShadowChoreographer.setPaused(true)
        val root = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        fun texts() = root.views().filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("GoGa", "Loading…"), texts())
        assertTrue(settleUntil { texts().firstOrNull() == "matrix.messenger.example" })
    }
}
