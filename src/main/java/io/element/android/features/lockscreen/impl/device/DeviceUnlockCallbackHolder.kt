package io.element.android.features.lockscreen.impl.device

import dev.zacsweers.metro.internal.Factory

class DeviceUnlockCallbackHolder {
    /**
     * The app graph's factory for the device-unlock callback holder.
     */
    object MetroFactory : Factory<Any> {
        override fun invoke(): Any = DeviceUnlockCallbackHolder()
    }
}
