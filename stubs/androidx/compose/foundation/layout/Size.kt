// Stand-in for Compose foundation's size and padding modifiers (androidx.compose.foundation.layout),
// which set the decorated View's layout size, margins and padding.
package androidx.compose.foundation.layout

import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.px
import androidx.compose.ui.unit.Dp

fun Modifier.fillMaxSize(): Modifier = this then Modifier.Element { _, layout ->
    layout.width = ViewGroup.LayoutParams.MATCH_PARENT
    layout.height = ViewGroup.LayoutParams.MATCH_PARENT
    layout.inner = true
}

fun Modifier.fillMaxWidth(): Modifier = this then Modifier.Element { _, layout ->
    layout.width = ViewGroup.LayoutParams.MATCH_PARENT
    layout.inner = true
}

fun Modifier.size(size: Dp): Modifier = size(size, size)

fun Modifier.size(width: Dp, height: Dp): Modifier = this then Modifier.Element { view, layout ->
    layout.width = view.px(width)
    layout.height = view.px(height)
    layout.inner = true
}

fun Modifier.padding(all: Dp): Modifier = this then Modifier.Element { view, layout ->
    view.px(all).let { layout.pad(it, it, it, it) }
}

/** The window already keeps the content clear of the system bars, so this adds no padding. */
fun Modifier.systemBarsPadding(): Modifier = this
