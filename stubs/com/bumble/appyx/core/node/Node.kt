// Stand-in for Appyx's Node (com.bumble.appyx.core.node): a unit of navigation that shows its
// View, with the plugins it was built with, below the parent node that built it; node {} makes one
// from a composable.
package com.bumble.appyx.core.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

open class Node(val buildContext: BuildContext, @JvmField val plugins: List<Plugin> = emptyList()) {
    /** The parent node that built this one, or null for the root. */
    var parent: Node? = null
        internal set

    @Composable
    open fun View(modifier: Modifier) = Unit

    /** Handles the system back press; returns whether it did. */
    open fun handleBackPress(): Boolean = false
}

fun node(buildContext: BuildContext, composable: @Composable (Modifier) -> Unit): Node =
    object : Node(buildContext) {
        @Composable
        override fun View(modifier: Modifier) = composable(modifier)
    }
