package io.element.android.libraries.indicator.impl

class DefaultIndicatorService {
    class MetroFactory
}
