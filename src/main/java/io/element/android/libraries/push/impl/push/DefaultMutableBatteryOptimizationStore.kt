/*
 * Holds the push data store reference and declares no methods.
 */
package io.element.android.libraries.push.impl.push

class DefaultMutableBatteryOptimizationStore(
    private val pushDataStore: Any?,
)
