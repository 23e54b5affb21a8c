// Stand-in for Compose UI's software keyboard controller (androidx.compose.ui.platform): hides the
// input method of the window that hosts the composition.
package androidx.compose.ui.platform

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

interface SoftwareKeyboardController {
    fun hide()
}

object LocalSoftwareKeyboardController {
    val current: SoftwareKeyboardController?
        @Composable
        @ReadOnlyComposable
        get() {
            val activity = LocalContext.current as? Activity ?: return null
            return object : SoftwareKeyboardController {
                override fun hide() {
                    activity.getSystemService(InputMethodManager::class.java)
                        ?.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
                }
            }
        }
}
