/*
 * Declares a class that only keeps the coroutine scope it is built with.
 */
package io.element.android.libraries.pushproviders.symevik

class SymeVikRemovedGatewayThrottler(
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
)
