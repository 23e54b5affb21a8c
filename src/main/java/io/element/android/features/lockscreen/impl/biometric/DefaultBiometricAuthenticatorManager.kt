/*
 * Holds six untyped dependencies, including the lock screen store and config, and defines no
 * methods.
 */
package io.element.android.features.lockscreen.impl.biometric

class DefaultBiometricAuthenticatorManager(
    private val context: Any?,
    private val lockScreenStore: Any?,
    private val lockScreenConfig: Any?,
    private val encryptionDecryptionService: Any?,
    private val secretKeyRepository: Any?,
    private val appCoroutineScope: Any?,
)
