package io.element.android.features.securebackup.impl

import dev.zacsweers.metro.internal.Factory

/** Entry point of the secure backup screens. */
class DefaultSecureBackupEntryPoint {
    /** [INSTANCE] builds DefaultSecureBackupEntryPoint, [`INSTANCE$1`] builds DefaultSecureBackupSetupEntryPoint. */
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
