package io.element.android.x.merged

import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** An app class merged under jsoup's `Printer` name. */
class Printer(
    private val bitmapLoader: DefaultNotificationBitmapLoader,
    private val stringProvider: AndroidStringProvider,
    private val notificationCreator: DefaultNotificationCreator,
)
