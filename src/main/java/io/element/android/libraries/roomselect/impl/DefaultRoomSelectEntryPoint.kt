package io.element.android.libraries.roomselect.impl

/** Entry point of the room-select screen. */
class DefaultRoomSelectEntryPoint
