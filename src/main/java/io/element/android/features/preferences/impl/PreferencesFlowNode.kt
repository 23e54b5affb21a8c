package io.element.android.features.preferences.impl

import dev.zacsweers.metro.Provider

class PreferencesFlowNode {
    /** One provider that a node factory reads by field; what it yields depends on the factory's class id. */
    class MetroFactory(
        @JvmField val lockScreenEntryPoint: Provider<*>,
    )
}
