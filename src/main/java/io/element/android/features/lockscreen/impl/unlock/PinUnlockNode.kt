package io.element.android.features.lockscreen.impl.unlock

import dev.zacsweers.metro.Provider

class PinUnlockNode {
    /**
     * The one provider that an assisted factory reads back by field, `presenterFactory`.
     */
    class MetroFactory(
        @JvmField val presenterFactory: Provider<*>,
    )
}
