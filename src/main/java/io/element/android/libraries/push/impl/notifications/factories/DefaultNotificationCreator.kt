/*
 * Holds ten dependencies typed Any?, among them the notification channels, the string provider and
 * the bitmap loader. It declares no methods.
 */
package io.element.android.libraries.push.impl.notifications.factories

class DefaultNotificationCreator(
    private val context: Any?,
    private val notificationChannels: Any?,
    private val stringProvider: Any?,
    private val buildMeta: Any?,
    private val firstPart: Any?,
    private val secondPart: Any?,
    private val thirdPart: Any?,
    private val bitmapLoader: Any?,
    private val fourthPart: Any?,
    private val fifthPart: Any?,
)
