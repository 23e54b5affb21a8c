package io.element.android.appnav

class NotLoggedInFlowNode {
    class MetroFactory
}
