package io.element.android.features.securebackup.impl

import dev.zacsweers.metro.internal.Factory

class DefaultSecureBackupEntryPoint {
    /** The graphs' factory: `INSTANCE` builds the secure backup entry point, `INSTANCE$1` the setup entry point. */
    class MetroFactory private constructor(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> DefaultSecureBackupEntryPoint()
            else -> DefaultSecureBackupSetupEntryPoint()
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(0)

            @JvmField
            val `INSTANCE$1` = MetroFactory(1)
        }
    }
}
