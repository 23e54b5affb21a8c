package io.element.android.features.preferences.impl.about

import dev.zacsweers.metro.Provider

class AboutNode {
    /**
     * The one provider that a node's assisted factory reads back by field, `updates`; what it
     * yields depends on the class id of the factory that receives it.
     */
    class MetroFactory(
        @JvmField val updates: Provider<*>,
    )
}
