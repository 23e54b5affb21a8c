/*
 * Holds ten dependencies, all typed Any?, among them the displayer, the renderer, the navigation
 * state service and the session observer. It declares no methods.
 */
package io.element.android.libraries.push.impl.notifications

class DefaultNotificationDrawerManager(
    private val notificationDisplayer: Any?,
    private val notificationRenderer: Any?,
    private val appNavigationStateService: Any?,
    private val appCoroutineScope: Any?,
    private val matrixClientProvider: Any?,
    private val imageLoaderHolder: Any?,
    private val activeNotificationsProvider: Any?,
    private val lockScreenService: Any?,
    private val sessionObserver: Any?,
    private val dispatchers: Any?,
)
