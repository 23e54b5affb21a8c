package io.element.android.libraries.matrix.impl.spaces

/** The rooms of one space. */
class RustSpaceRoomList
