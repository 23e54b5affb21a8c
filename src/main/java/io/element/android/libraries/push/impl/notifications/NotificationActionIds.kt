package io.element.android.libraries.push.impl.notifications

import io.element.android.libraries.core.meta.BuildMeta

/** The intent actions of the notification buttons, named after this build's application id. */
class NotificationActionIds(
    private val buildMeta: BuildMeta,
)
