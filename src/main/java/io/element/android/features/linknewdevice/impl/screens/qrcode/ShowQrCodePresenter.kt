/*
 * Declares only a Factory, whose Impl stores an untyped delegate factory.
 */
package io.element.android.features.linknewdevice.impl.screens.qrcode

class ShowQrCodePresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

