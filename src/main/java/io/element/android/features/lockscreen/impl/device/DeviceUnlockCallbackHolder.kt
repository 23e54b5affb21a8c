package io.element.android.features.lockscreen.impl.device

class DeviceUnlockCallbackHolder {
    class MetroFactory
}
