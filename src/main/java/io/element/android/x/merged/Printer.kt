package io.element.android.x.merged

import io.element.android.libraries.push.impl.notifications.DefaultNotificationBitmapLoader
import io.element.android.libraries.push.impl.notifications.factories.DefaultNotificationCreator
import io.element.android.services.toolbox.impl.strings.AndroidStringProvider

/** App classes merged under jsoup's `Printer` name. */
class Printer {
    constructor(
        bitmapLoader: DefaultNotificationBitmapLoader,
        stringProvider: AndroidStringProvider,
        notificationCreator: DefaultNotificationCreator,
    )

    /** The push service's worker: the enterprise service, the notification creator and displayer and the session store. */
    constructor(enterpriseService: Any?, notificationCreator: Any?, notificationDisplayer: Any?, sessionStore: Any?)
}
