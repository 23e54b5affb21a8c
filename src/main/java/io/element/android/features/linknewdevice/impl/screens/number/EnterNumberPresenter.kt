package io.element.android.features.linknewdevice.impl.screens.number

class EnterNumberPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}
