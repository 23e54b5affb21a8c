// Stand-in for Compose foundation's background, border, click and progress semantics modifiers
// (androidx.compose.foundation), applied to the decorated View.
package androidx.compose.foundation

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ProgressBar
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.px
import androidx.compose.ui.unit.Dp

fun Modifier.background(color: Color): Modifier = this then Modifier.Element { view, layout ->
    view.setBackgroundColor(color.argb)
    layout.inner = true
}

/** A background of [color] in [shape]. */
fun Modifier.background(color: Color, shape: Shape): Modifier = this then Modifier.Element { view, layout ->
    view.background = GradientDrawable().apply {
        setColor(color.argb)
        cornerRadius = view.px(shape.cornerRadius).toFloat()
    }
    layout.inner = true
}

/** An outline of [width] and [color] along [shape], over the background given before it. */
fun Modifier.border(width: Dp, color: Color, shape: Shape): Modifier = this then Modifier.Element { view, layout ->
    val drawable = view.background as? GradientDrawable ?: GradientDrawable().also { view.background = it }
    drawable.cornerRadius = view.px(shape.cornerRadius).toFloat()
    drawable.setStroke(view.px(width), color.argb)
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
