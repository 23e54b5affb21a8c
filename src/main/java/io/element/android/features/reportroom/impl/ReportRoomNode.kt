package io.element.android.features.reportroom.impl

import dev.zacsweers.metro.Provider

class ReportRoomNode {
    /** Holds the presenter factory that the node factories hand to the node they create. */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
