package io.element.android.features.preferences.impl.about

import dev.zacsweers.metro.Provider

class AboutNode {
    /** Holds the one provider that the node factories read back by field, `updates`. */
    class MetroFactory(
        @JvmField val updates: Provider<*>,
    )
}
