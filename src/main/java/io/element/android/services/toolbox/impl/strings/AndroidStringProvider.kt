/*
 * Looks up string resources by id through the given Resources, and an id with no resource makes
 * Resources throw.
 */
package io.element.android.services.toolbox.impl.strings

import android.content.res.Resources
import androidx.annotation.StringRes

class AndroidStringProvider(
    private val resources: Resources,
) {
    fun getString(@StringRes resId: Int): String = resources.getString(resId)
}
