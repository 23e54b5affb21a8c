// Stand-in for Appyx's back stack operations (com.bumble.appyx.navmodel.backstack.operation).
package com.bumble.appyx.navmodel.backstack.operation

import com.bumble.appyx.navmodel.backstack.BackStack

/** Makes [element] the active target, above the current one. */
fun <T : Any> BackStack<T>.push(element: T) {
    stack.add(element)
}

/** Drops the active target; the root stays. Returns whether a target was dropped. */
fun <T : Any> BackStack<T>.pop(): Boolean = (stack.size > 1).also { if (it) stack.removeAt(stack.lastIndex) }

/** Puts [element] in place of the active target. */
fun <T : Any> BackStack<T>.replace(element: T) {
    stack[stack.lastIndex] = element
}
