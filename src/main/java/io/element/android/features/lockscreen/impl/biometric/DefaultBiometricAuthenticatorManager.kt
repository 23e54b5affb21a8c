package io.element.android.features.lockscreen.impl.biometric

class DefaultBiometricAuthenticatorManager
