package io.element.android.libraries.designsystem.components

import android.os.Looper
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import io.element.android.x.views
import com.bumble.appyx.core.modality.BuildContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QrLoginUnavailableNodeTest {
    @Test
    fun `the page's close button closes the node`() {
        var closed = 0
        val node = QrLoginUnavailableNode(BuildContext.root(null)) { closed++ }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { node.View(Modifier) }
        shadowOf(Looper.getMainLooper()).idle()

        val texts = activity.window.decorView.views().filterIsInstance<TextView>()
        assertTrue(texts.any { it.text == "Sign-in with a QR code is unavailable" })
        texts.single { it.text == "Close" }.performClick()
        assertEquals(1, closed)
    }
}
