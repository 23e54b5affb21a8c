package io.element.android.features.login.impl.login

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory

/** Presenters merged under this name; each constructor is one of them. */
class LoginModePresenter {
    /** The threads list's (the room, the item content factory, the summary and date formatters) or the blocked users' (the client, the feature flags, the clipboard and the snackbar dispatcher). */
    constructor(first: Any, second: Any, third: Any, fourth: Any)

    /** The lock screen settings': the config, the pin code manager, the lock screen store, the biometric manager and the app scope. */
    constructor(lockScreenConfig: Any, pinCodeManager: Any, lockScreenStore: Any, biometricAuthenticatorManager: Any, appCoroutineScope: Any)

    /** Shared factory for several bindings built from four dependencies; classId selects which. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        override fun invoke(): Any = error("No binding for class id $classId")
    }
}
