package io.element.android.libraries.push.impl.notifications

/** Turns the result of resolving a push into notifications. */
class DefaultNotificationResultProcessor(
    private val pushHistoryService: Any?,
    private val mutableBatteryOptimizationStore: Any?,
    private val fallbackNotificationFactory: Any?,
    private val userPushStoreFactory: Any?,
    private val notificationPart: Any?,
    private val onNotifiableEventReceived: Any?,
    private val elementCallEntryPoint: Any?,
    private val notificationChannels: Any?,
    private val appCoroutineScope: Any?,
    private val dispatchers: Any?,
)
