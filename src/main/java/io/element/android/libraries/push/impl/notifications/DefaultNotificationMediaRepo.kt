package io.element.android.libraries.push.impl.notifications

import io.element.android.features.lockscreen.impl.unlock.PinUnlockNode

class DefaultNotificationMediaRepo {
    interface Factory {
        /** The assisted factory; its dependencies come in the slot holder that the graph passes. */
        class Impl(private val delegateFactory: PinUnlockNode.MetroFactory) : Factory
    }
}
