// Stand-in for Appyx's node host (com.bumble.appyx.core.integration): builds the root node once,
// with a root BuildContext that holds the host's Context, and shows it; the root node is destroyed
// when the host leaves.
package com.bumble.appyx.core.integration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bumble.appyx.core.integrationpoint.IntegrationPoint
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node

fun interface NodeFactory<N : Node> {
    fun create(buildContext: BuildContext): N
}

@Composable
fun <N : Node> NodeHost(integrationPoint: IntegrationPoint, modifier: Modifier = Modifier, factory: NodeFactory<N>) {
    val context = LocalContext.current
    val node = remember(integrationPoint) { factory.create(BuildContext(savedStateMap = null, context = context)) }
    DisposableEffect(node) { onDispose { node.destroy() } }
    node.View(modifier)
}
