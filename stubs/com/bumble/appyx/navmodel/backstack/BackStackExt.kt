// Stand-in for Appyx's back stack extensions (com.bumble.appyx.navmodel.backstack).
package com.bumble.appyx.navmodel.backstack

import com.bumble.appyx.core.navigation.NavElement

/** The index of the element whose target is active, or -1. */
val <T> List<NavElement<T, BackStack.State>>.activeIndex: Int
    get() = indexOfLast { it.targetState == BackStack.State.ACTIVE }
