/*
 * Holds a string provider, the foreground state service and the client provider. It declares no
 * methods.
 */
package io.element.android.libraries.push.impl.notifications

class DefaultCallNotificationEventResolver(
    private val stringProvider: io.element.android.services.toolbox.impl.strings.AndroidStringProvider,
    private val appForegroundStateService: io.element.android.services.appnavstate.impl.DefaultAppForegroundStateService,
    private val clientProvider: io.element.android.libraries.matrix.api.MatrixClientProvider,
)
