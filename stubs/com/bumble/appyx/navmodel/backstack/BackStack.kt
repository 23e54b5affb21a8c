// Stand-in for Appyx's BackStack (com.bumble.appyx.navmodel.backstack): the navigation model of
// a flow, a stack of targets whose last one is active; push, pop and replace change it.
package com.bumble.appyx.navmodel.backstack

import androidx.compose.runtime.mutableStateListOf

class BackStack<T : Any>(initialElement: T, savedStateMap: Map<String, Any?>?) {
    internal val stack = mutableStateListOf(initialElement)

    /** The targets from the root to the active one; a change recomposes its readers. */
    val elements: List<T> get() = stack

    val active: T get() = stack.last()

    /** The states of a back stack element. */
    enum class State { CREATED, ACTIVE, STASHED, DESTROYED }
}
