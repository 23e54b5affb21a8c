package io.element.android.features.call.impl.ui

class CallScreenPresenter {
    class MetroFactory
}
