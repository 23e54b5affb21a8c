// Stand-in for Appyx's BackStackOnScreenResolver (com.bumble.appyx.navmodel.backstack): the rule
// of which back stack states are on screen, handed to a navigation model.
package com.bumble.appyx.navmodel.backstack

object BackStackOnScreenResolver
