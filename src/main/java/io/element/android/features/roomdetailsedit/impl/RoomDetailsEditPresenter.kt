package io.element.android.features.roomdetailsedit.impl

class RoomDetailsEditPresenter {
    class MetroFactory
}
