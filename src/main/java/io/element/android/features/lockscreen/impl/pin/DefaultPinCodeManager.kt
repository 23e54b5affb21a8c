/*
 * Holds a keystore secret key repository, an AES encryption service and the preferences lock
 * screen store, and defines no methods.
 */
package io.element.android.features.lockscreen.impl.pin

class DefaultPinCodeManager(
    private val secretKeyRepository: io.element.android.libraries.cryptography.impl.KeyStoreSecretKeyRepository,
    private val encryptionDecryptionService: io.element.android.libraries.cryptography.impl.AESEncryptionDecryptionService,
    private val lockScreenStore: io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore,
)
