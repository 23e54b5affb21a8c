/*
 * Holds seven untyped dependencies, among them the PIN code manager and the biometric
 * authenticator manager, and has no methods that use them.
 */
package io.element.android.features.lockscreen.impl

class DefaultLockScreenService(
    private val lockScreenConfig: Any?,
    private val lockScreenStore: Any?,
    private val pinCodeManager: Any?,
    private val appCoroutineScope: Any?,
    private val sessionObserver: Any?,
    private val appForegroundStateService: Any?,
    private val biometricAuthenticatorManager: Any?,
)
