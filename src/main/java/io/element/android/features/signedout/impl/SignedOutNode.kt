package io.element.android.features.signedout.impl

import dev.zacsweers.metro.Provider

class SignedOutNode {
    /** Holds the presenter factory that the node factories hand to the node they create. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
