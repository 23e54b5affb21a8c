package io.element.android.libraries.push.impl.battery

/** The room list's battery optimization banner: the push data store, the banner's store and the battery optimization. */
class BatteryOptimizationPresenter(
    private val pushDataStore: Any?,
    private val mutableBatteryOptimizationStore: Any?,
    private val batteryOptimization: Any?,
)
