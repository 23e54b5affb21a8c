// Stand-in for Compose foundation's background, click and progress semantics modifiers
// (androidx.compose.foundation), applied to the decorated View.
package androidx.compose.foundation

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun Modifier.background(color: Color): Modifier = this then Modifier.Element { view, layout ->
    view.setBackgroundColor(color.argb)
    layout.inner = true
}

/** Marks the View as an indeterminate progress indicator for accessibility. */
fun Modifier.progressSemantics(): Modifier = this then Modifier.Element { view, _ ->
    view.accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = ProgressBar::class.java.name
        }
    }
}

/** Runs [onClick] when the View is tapped. */
fun Modifier.clickable(onClick: () -> Unit): Modifier = this then Modifier.Element { view, layout ->
    view.setOnClickListener { onClick() }
    layout.inner = true
}
