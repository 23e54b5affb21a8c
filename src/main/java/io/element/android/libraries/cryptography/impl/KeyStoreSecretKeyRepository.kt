package io.element.android.libraries.cryptography.impl

import dev.zacsweers.metro.internal.Factory

/** Keeps the secret keys of the lock screen in the Android key store. */
class KeyStoreSecretKeyRepository {
    /** Id 0 builds the key repository; [INSTANCE] builds the AES service. */
    class MetroFactory(private val classId: Int) : Factory<Any> {
        override fun invoke(): Any = when (classId) {
            0 -> KeyStoreSecretKeyRepository()
            1 -> AESEncryptionDecryptionService()
            else -> throw IllegalArgumentException("No binding for classId $classId")
        }

        companion object {
            @JvmField
            val INSTANCE = MetroFactory(1)
        }
    }
}
