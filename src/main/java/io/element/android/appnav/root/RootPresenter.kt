package io.element.android.appnav.root

class RootPresenter {
    class MetroFactory
}
