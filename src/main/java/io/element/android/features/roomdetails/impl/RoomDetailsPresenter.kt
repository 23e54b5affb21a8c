package io.element.android.features.roomdetails.impl

class RoomDetailsPresenter {
    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }
}
