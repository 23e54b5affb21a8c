package io.element.android.libraries.roomselect.impl

import dev.zacsweers.metro.Provider

class RoomSelectNode {
    /** Holds the presenter factory that the node factories hand to the node they create. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
