package io.element.android.features.login.impl.qrcode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.designsystem.components.QrLoginUnavailableNode

/** Signing in with a QR code, which this app's accounts can't: the page says so, and Close goes back. */
class QrCodeLoginFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
) : Node(buildContext, plugins) {
    @Composable
    override fun View(modifier: Modifier) {
        val unavailableNode = remember { QrLoginUnavailableNode(buildContext) { (parent as? BaseFlowNode<*>)?.handleBackPress() } }
        unavailableNode.View(modifier)
    }

    /** Builds the node; it takes no dependencies from the graph. */
    object MetroFactory {
        operator fun invoke(buildContext: BuildContext, plugins: List<Plugin>): QrCodeLoginFlowNode = QrCodeLoginFlowNode(buildContext, plugins)
    }
}
