package io.element.android.features.roomdetailsedit.impl

class DefaultRoomDetailsEditEntryPoint
