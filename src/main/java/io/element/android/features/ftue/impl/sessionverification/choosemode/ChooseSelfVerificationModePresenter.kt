package io.element.android.features.ftue.impl.sessionverification.choosemode

import androidx.compose.runtime.Composable
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.impl.encryption.RustEncryptionService

/** The choose-verification-mode screen's presenter; its screen has no view here, so it presents no state. */
class ChooseSelfVerificationModePresenter(
    private val encryptionService: RustEncryptionService,
    private val directLogoutPresenter: Any?,
) : Presenter<Unit> {
    @Composable
    override fun present() = Unit
}
