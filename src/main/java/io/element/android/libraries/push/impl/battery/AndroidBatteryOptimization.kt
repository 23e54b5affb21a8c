package io.element.android.libraries.push.impl.battery

/** Asks the system to leave the app out of battery optimization, from the context and the external intent launcher. */
class AndroidBatteryOptimization(
    private val context: Any?,
    private val externalIntentLauncher: Any?,
)
