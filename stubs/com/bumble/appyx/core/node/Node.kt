// Stand-in for Appyx's Node (com.bumble.appyx.core.node): a unit of navigation that shows its
// View, with the plugins it was built with, below the parent node that built it; its lifecycle is
// created with it and destroyed when its host lets it go. node {} makes one from a composable.
package com.bumble.appyx.core.node

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

open class Node(val buildContext: BuildContext, @JvmField val plugins: List<Plugin> = emptyList()) : LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.CREATED }

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /** The parent node that built this one, or null for the root. */
    var parent: Node? = null
        internal set

    @Composable
    open fun View(modifier: Modifier) = Unit

    /** Handles the system back press; returns whether it did. */
    open fun handleBackPress(): Boolean = false

    /** Ends this node's lifecycle, which cancels its lifecycleScope. */
    internal fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}

fun node(buildContext: BuildContext, composable: @Composable (Modifier) -> Unit): Node =
    object : Node(buildContext) {
        @Composable
        override fun View(modifier: Modifier) = composable(modifier)
    }
