// Stand-in for Appyx's BaseNavModel (com.bumble.appyx.core.navigation): a navigation model, built
// with its handlers and key, that gives its initial elements; no flow of this build shows one.
package com.bumble.appyx.core.navigation

@Suppress("UNUSED_PARAMETER")
abstract class BaseNavModel<T, S>(
    backPressHandler: Any,
    operationStrategy: Any,
    screenResolver: Any,
    key: String,
    savedStateMap: Map<String, Any?>?,
) {
    abstract val initialElements: List<NavElement<T, S>>
}
