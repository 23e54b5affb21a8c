// Stand-in for Appyx's NavElement (com.bumble.appyx.core.navigation): one target of a navigation
// model, moving from one state to a target state through the operation that moved it last.
package com.bumble.appyx.core.navigation

class NavElement<T, S>(
    val key: T,
    @JvmField val fromState: S,
    @JvmField val targetState: S,
    val operation: Operation<T, S>?,
) {
    fun transitionTo(newTargetState: S, operation: Operation<T, S>): NavElement<T, S> =
        NavElement(key, targetState, newTargetState, operation)
}
