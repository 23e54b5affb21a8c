// Stand-in for Compose foundation's Box (androidx.compose.foundation.layout): a FrameLayout
// that stacks its children, each placed by the content alignment.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.BoxLayout
import androidx.compose.ui.node.ViewNode

interface BoxScope

private object BoxScopeInstance : BoxScope

@Composable
fun Box(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) = ViewNode(::BoxLayout, modifier, update = {
    set(contentAlignment) { contentGravity = it.gravity }
}) { BoxScopeInstance.content() }
