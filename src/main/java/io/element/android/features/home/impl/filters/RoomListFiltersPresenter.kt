package io.element.android.features.home.impl.filters

class RoomListFiltersPresenter {
    class MetroFactory
}
