/*
 * Holds a context, the intent provider, the notification bitmap loader, the client and image
 * loader providers, the lock screen service, the session observer, a coroutine scope and
 * dispatchers. It declares no methods or state of its own, so it only keeps these references.
 */
package io.element.android.libraries.push.impl.notifications.conversations

class DefaultNotificationConversationService(
    private val context: android.content.Context,
    private val intentProvider: io.element.android.x.intent.DefaultIntentProvider,
    private val bitmapLoader: io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader,
    private val clientProvider: io.element.android.libraries.matrix.api.MatrixClientProvider,
    private val imageLoaderHolder: io.element.android.libraries.matrix.ui.media.DefaultImageLoaderHolder,
    private val lockScreenService: io.element.android.features.lockscreen.impl.DefaultLockScreenService,
    private val sessionObserver: io.element.android.libraries.sessionstorage.impl.observer.DefaultSessionObserver,
    private val coroutineScope: kotlinx.coroutines.CoroutineScope,
    private val dispatchers: io.element.android.libraries.core.coroutine.CoroutineDispatchers,
)
