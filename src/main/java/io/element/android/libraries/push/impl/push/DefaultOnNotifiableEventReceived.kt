/*
 * Holds the notification drawer manager, a coroutine scope and dispatchers. It declares no
 * methods.
 */
package io.element.android.libraries.push.impl.push

class DefaultOnNotifiableEventReceived(
    private val notificationDrawerManager: io.element.android.libraries.push.impl.notifications.DefaultNotificationDrawerManager,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val dispatchers: io.element.android.libraries.core.coroutine.CoroutineDispatchers,
)
