package io.element.android.features.linknewdevice.impl.screens.number

import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.libraries.matrix.api.MatrixClient

/** The link-new-device root screen's presenter (the node names this class), from the client and the mobile-link handler. */
class EnterNumberPresenter(
    private val matrixClient: MatrixClient,
    private val linkNewMobileHandler: LinkNewMobileHandler,
) {
    interface Factory {
        class Impl(private val delegateFactory: Any) : Factory
    }
}
