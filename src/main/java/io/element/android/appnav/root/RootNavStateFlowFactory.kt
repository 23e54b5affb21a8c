package io.element.android.appnav.root

class RootNavStateFlowFactory {
    class MetroFactory
}
