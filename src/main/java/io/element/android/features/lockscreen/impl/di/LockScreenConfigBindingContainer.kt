/*
 * Provides LockScreenConfig to the graph through one factory that builds a new config on every
 * invoke.
 */
package io.element.android.features.lockscreen.impl.di

import dev.zacsweers.metro.internal.Factory
import io.element.android.features.lockscreen.impl.LockScreenConfig

/** The lock screen's configuration binding. */
object LockScreenConfigBindingContainer {
    class ProvidesLockScreenConfigMetroFactory private constructor() : Factory<LockScreenConfig> {
        override fun invoke(): LockScreenConfig = LockScreenConfig()

        companion object {
            @JvmField
            val INSTANCE = ProvidesLockScreenConfigMetroFactory()
        }
    }
}
