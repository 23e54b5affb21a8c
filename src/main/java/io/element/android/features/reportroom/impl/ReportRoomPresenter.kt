package io.element.android.features.reportroom.impl

import io.element.android.features.lockscreen.impl.biometric.DefaultBiometricAuthenticatorManager
import io.element.android.features.lockscreen.impl.storage.PreferencesLockScreenStore
import io.element.android.libraries.core.meta.BuildMeta
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService

/** Presenters merged under this name; each constructor is one of them. */
class ReportRoomPresenter {
    /** The biometric setup screen's presenter. */
    constructor(lockScreenStore: PreferencesLockScreenStore, biometricAuthenticatorManager: DefaultBiometricAuthenticatorManager)

    /** The disable-backup screen's presenter. */
    constructor(encryptionService: RustEncryptionService, buildMeta: BuildMeta)

    interface Factory {
        /** The presenter's assisted factory, built by the graph from the presenter's dependencies. */
        class Impl(delegateFactory: Any) : Factory
    }
}
