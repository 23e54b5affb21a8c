package io.element.android.features.logout.impl.direct

import androidx.compose.runtime.Composable
import io.element.android.libraries.architecture.Presenter
import io.element.android.libraries.matrix.api.MatrixClient

/** The direct logout dialog's presenter; its view has no state here, so it presents none. */
class DirectLogoutPresenter(
    private val matrixClient: MatrixClient,
    private val encryptionService: Any?,
) : Presenter<Unit> {
    @Composable
    override fun present() = Unit
}
