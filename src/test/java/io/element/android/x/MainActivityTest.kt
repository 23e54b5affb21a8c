package io.element.android.x

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun `the start shows the startup screen until the session store is read, then the sign-in page`() {
        ShadowChoreographer.setPaused(true)
        val controller = startApp()
        assertEquals(listOf("GoGa", "Loading…"), controller.texts())
        assertTrue(settleUntil { controller.texts().firstOrNull() == "matrix.messenger.example" })
    }
}
