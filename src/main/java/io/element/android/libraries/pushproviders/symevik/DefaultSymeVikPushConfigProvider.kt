package io.element.android.libraries.pushproviders.symevik

class DefaultSymeVikPushConfigProvider(
    private val pushClientSecret: Any?,
    private val symeVikStore: Any?,
)
