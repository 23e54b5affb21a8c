package io.element.android.libraries.roomselect.impl

class DefaultRoomSelectEntryPoint

