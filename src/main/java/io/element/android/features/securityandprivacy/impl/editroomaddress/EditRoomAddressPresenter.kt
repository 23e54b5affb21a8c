package io.element.android.features.securityandprivacy.impl.editroomaddress

/** Presenter of the edit-room-address screen. */
class EditRoomAddressPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
