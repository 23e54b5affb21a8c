package io.element.android.features.linknewdevice.impl.screens.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.NodeInputs

class ShowQrCodeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: ShowQrCodePresenter.Factory.Impl,
) : Node(buildContext, plugins) {
    /** The inputs that the node must be handed as a plugin. */
    class Inputs : NodeInputs
}
