package io.element.android.libraries.pushproviders.symevik

import android.content.Context

/** Unregisters this device's SymeVik push endpoint. */
class DefaultUnregisterSymeVikUseCase(
    private val context: Context,
    private val symeVikStore: Any?,
    private val pusherSubscriber: Any?,
)
