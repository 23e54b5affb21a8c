// Stand-in for Appyx's BaseNavModel (com.bumble.appyx.core.navigation): a navigation model that
// starts from its initial elements and changes them by the operations it accepts.
package com.bumble.appyx.core.navigation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

abstract class BaseNavModel<T, S>(
    val backPressHandler: Any,
    val operationStrategy: Any,
    val screenResolver: Any,
    val key: String,
    savedStateMap: Map<String, Any?>?,
) {
    abstract val initialElements: List<NavElement<T, S>>

    private var current: List<NavElement<T, S>>? by mutableStateOf(null)

    /** The elements now; a change recomposes their readers. */
    val elements: List<NavElement<T, S>> get() = current ?: initialElements

    /** Applies [operation] to the elements, unless it is not applicable to them. */
    fun accept(operation: Operation<T, S>) {
        if (operation.isApplicable(elements)) current = operation(elements)
    }
}
