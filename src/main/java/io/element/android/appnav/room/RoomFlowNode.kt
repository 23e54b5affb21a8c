package io.element.android.appnav.room

class RoomFlowNode {
    class MetroFactory
}
