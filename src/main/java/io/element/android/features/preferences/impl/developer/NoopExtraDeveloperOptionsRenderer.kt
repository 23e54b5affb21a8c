package io.element.android.features.preferences.impl.developer

class NoopExtraDeveloperOptionsRenderer {
    class MetroFactory
}
