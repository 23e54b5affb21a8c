package io.element.android.libraries.pushproviders.symevik

/** The SymeVik push provider: registers and unregisters this device's push endpoint. */
class SymeVikPushProvider(
    private val symeVikDistributor: Any?,
    private val registerSymeVikUseCase: Any?,
    private val unregisterSymeVikUseCase: Any?,
    private val pushClientSecret: Any?,
    private val symeVikStore: Any?,
    private val symeVikPushConfigProvider: Any?,
)
