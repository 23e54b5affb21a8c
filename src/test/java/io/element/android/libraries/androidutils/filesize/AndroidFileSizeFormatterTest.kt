package io.element.android.libraries.androidutils.filesize

import org.robolectric.RuntimeEnvironment
import io.element.android.services.toolbox.impl.sdk.DefaultBuildVersionSdkIntProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidFileSizeFormatterTest {
    private val formatter = AndroidFileSizeFormatter(RuntimeEnvironment.getApplication(), DefaultBuildVersionSdkIntProvider())

    @Test
    fun `sizes are shown in 1024-based units`() {
        assertEquals("2.0 KB", formatter.format(2048))
        assertEquals("5.0 MB", formatter.format(5L * 1024 * 1024))
    }

    @Test
    fun `one byte or less is never scaled`() {
        assertEquals("1 B", formatter.format(1))
    }
}
