package io.element.android.features.roomdetailsedit.impl

/** Entry point that edits a room's details. */
class DefaultRoomDetailsEditEntryPoint
