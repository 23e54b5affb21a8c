package io.element.android.features.lockscreen.impl.unlock

/** Unlocks the app with the PIN or the biometric prompt. */
class PinUnlockHelper(
    private val biometricAuthenticatorManager: Any?,
    private val pinCodeManager: Any?,
)
