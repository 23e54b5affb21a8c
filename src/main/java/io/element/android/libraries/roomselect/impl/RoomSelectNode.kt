package io.element.android.libraries.roomselect.impl

class RoomSelectNode {
    class MetroFactory
}
