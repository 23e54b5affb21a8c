package io.element.android.appnav.room

class RoomFlowNode {
    class MetroFactory {
        /** The app classes merged into this factory's class that hold three dependencies (CommandParser ids 1, 6, 11, 15). */
        constructor(first: Any, second: Any, third: Any)
    }
}
