/*
 * Declares the app error state service, which holds an Android string provider.
 */
package io.element.android.services.apperror.impl

class DefaultAppErrorStateService(
    private val stringProvider: io.element.android.services.toolbox.impl.strings.AndroidStringProvider,
)
