package io.element.android.features.lockscreen.impl.unlock

class PinUnlockNode {
    class MetroFactory
}
