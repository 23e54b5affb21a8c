package io.element.android.appnav.room

class RoomFlowNode {
    /**
     * The app classes merged into this factory's class that hold three dependencies (CommandParser
     * ids 1, 6, 11, 15); the node factories read them back by field.
     */
    class MetroFactory(
        @JvmField val client: Any,
        @JvmField val membershipObserver: Any,
        @JvmField val analyticsService: Any,
    )
}
