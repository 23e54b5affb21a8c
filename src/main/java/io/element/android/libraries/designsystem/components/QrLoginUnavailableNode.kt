/*
 * An Appyx node that renders QrLoginUnavailablePage and sends the page's close action to the
 * onClose callback given at construction.
 */
package io.element.android.libraries.designsystem.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node

class QrLoginUnavailableNode(
    buildContext: BuildContext,
    private val onClose: () -> Unit,
) : Node(buildContext) {
    fun close() = onClose()

    @Composable
    override fun View(modifier: Modifier) {
        QrLoginUnavailablePage(
            onClose = ::close,
            modifier = modifier,
        )
    }
}
