package io.element.android.features.reportroom.impl

import dev.zacsweers.metro.internal.Factory

class DefaultReportRoomEntryPoint {
    /** The graphs' factory: builds this class. */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DefaultReportRoomEntryPoint()
    }
}
