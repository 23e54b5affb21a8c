package io.element.android.features.lockscreen.impl.unlock

class PinUnlockPresenter {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}

