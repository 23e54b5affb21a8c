package io.element.android.features.home.impl.search

class RoomListSearchDataSource {
    interface Factory {
        class Impl : Factory
    }
}
