// Stand-in for Appyx's BackStackOnScreenResolver (com.bumble.appyx.navmodel.backstack): handed to a
// navigation model and holding no rule of its own, since the stand-in shows only the active element.
package com.bumble.appyx.navmodel.backstack

object BackStackOnScreenResolver
