package io.element.android.services.appnavstate.impl

class DefaultActiveRoomsHolder {
    class MetroFactory
}
