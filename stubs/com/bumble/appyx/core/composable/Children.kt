// Stand-in for Appyx's Children composable (com.bumble.appyx.core.composable): shows the child
// node of the navigation model's active target, built by the parent node and kept while its
// target stays; the transition handler is taken but the change is shown without animation.
package com.bumble.appyx.core.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.node.ParentNode
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.BackstackSlider

@Composable
fun <T : Any> ParentNode<T>.Children(
    navModel: BackStack<T>,
    modifier: Modifier = Modifier,
    transitionHandler: BackstackSlider? = null,
    block: @Composable ChildrenScope<T>.() -> Unit,
) {
    val navTarget = navModel.active
    val child = childNode(navTarget, navModel.elements)
    key(child) {
        ChildrenScope(navTarget, ChildRenderer(child, modifier)).block()
    }
}

class ChildrenScope<T : Any>(val navTarget: T, val renderer: ChildRenderer) {
    /** Shows the active child through [block] where its target is a [V]. */
    @Composable
    inline fun <reified V : T> children(block: @Composable (ChildRenderer) -> Unit) {
        if (navTarget is V) block(renderer)
    }
}

/** Shows one child node's View. */
class ChildRenderer(private val node: Node, private val modifier: Modifier) {
    @Composable
    operator fun invoke() = node.View(modifier)
}
