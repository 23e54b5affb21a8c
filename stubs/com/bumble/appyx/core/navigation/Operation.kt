// Stand-in for Appyx's Operation (com.bumble.appyx.core.navigation): a change of a navigation
// model's elements, applied only where it is applicable.
package com.bumble.appyx.core.navigation

import android.os.Parcelable

interface Operation<T, S> : (List<NavElement<T, S>>) -> List<NavElement<T, S>>, Parcelable {
    fun isApplicable(elements: List<NavElement<T, S>>): Boolean
}
