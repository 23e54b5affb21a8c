// Stand-in for Appyx's ParentNode (com.bumble.appyx.core.node): a node whose children are built
// from navigation targets by resolve, once each while the target stays in its navigation model;
// the back press goes to the child shown last.
package com.bumble.appyx.core.node

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.plugin.Plugin

abstract class ParentNode<T : Any>(buildContext: BuildContext, plugins: List<Plugin>) : Node(buildContext, plugins) {
    private val children = mutableMapOf<T, Node>()
    private var activeChild: Node? = null

    abstract fun resolve(navTarget: T, buildContext: BuildContext): Node

    /** The child of [navTarget], built on first use; children of targets not in [targets] are dropped. */
    internal fun childNode(navTarget: T, targets: Collection<T>): Node {
        children.keys.retainAll(targets.toSet())
        return children.getOrPut(navTarget) {
            resolve(navTarget, BuildContext(savedStateMap = null, context = buildContext.context)).also { it.parent = this }
        }.also { activeChild = it }
    }

    /** The child shown last handles the back press first. */
    override fun handleBackPress(): Boolean = activeChild?.handleBackPress() == true
}
