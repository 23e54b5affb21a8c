package io.element.android.libraries.pushproviders.symevik

import android.content.Context

/** Registers the app with a SymeVik distributor and waits for its endpoint. */
class DefaultRegisterSymeVikUseCase(
    private val context: Context,
    private val endpointRegistrationHandler: Any?,
)
