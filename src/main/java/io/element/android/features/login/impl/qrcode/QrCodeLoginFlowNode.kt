package io.element.android.features.login.impl.qrcode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class QrCodeLoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins) {
    /** Builds the node; it takes no dependencies from the graph. */
    object MetroFactory {
        operator fun invoke(buildContext: BuildContext, plugins: List<Plugin>): QrCodeLoginFlowNode = QrCodeLoginFlowNode(buildContext, plugins)
    }
}
