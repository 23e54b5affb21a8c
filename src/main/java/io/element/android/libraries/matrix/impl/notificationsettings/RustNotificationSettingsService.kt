package io.element.android.libraries.matrix.impl.notificationsettings

import io.element.android.libraries.matrix.impl.RustMatrixClient

/** The session's notification settings. */
class RustNotificationSettingsService(private val client: RustMatrixClient)
