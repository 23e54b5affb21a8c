// Stand-in for Appyx's Node (com.bumble.appyx.core.node): a unit of navigation that shows its
// View; node {} makes one from a composable.
package com.bumble.appyx.core.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext

open class Node(val buildContext: BuildContext) {
    @Composable
    open fun View(modifier: Modifier) = Unit
}

fun node(buildContext: BuildContext, composable: @Composable (Modifier) -> Unit): Node =
    object : Node(buildContext) {
        @Composable
        override fun View(modifier: Modifier) = composable(modifier)
    }
