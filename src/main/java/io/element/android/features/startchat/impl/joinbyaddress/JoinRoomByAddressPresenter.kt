package io.element.android.features.startchat.impl.joinbyaddress

/** Presenter of the join-room-by-address screen. */
class JoinRoomByAddressPresenter {
    interface Factory {
        /** Holds the graph's [delegateFactory] that the presenter is built from. */
        class Impl(private val delegateFactory: Any) : Factory
    }
}
