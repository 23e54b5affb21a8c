/*
 * Builds and displays the child screens of a two-step flow: a backup setup screen and a recovery
 * key entry screen. resolve turns each Target into a node by looking up that node's class in the
 * NodeFactoriesBindings factory map and passing it a list of plugins. The Setup node reuses the
 * SecureBackupSetupNode.Inputs plugin that must already be on this flow node. The Enter node gets
 * a callback that ends the whole flow through onFlowFinished. View renders whatever is on the
 * backstack, sliding between children with a spring animation.
 */
package io.element.android.features.securebackup.impl.setup

import android.os.Parcelable
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.composable.Children
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.navigation.model.permanent.PermanentNavModel
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.BackStack
import com.bumble.appyx.navmodel.backstack.transitionhandler.rememberBackstackSlider
import io.element.android.features.securebackup.impl.enter.SecureBackupEnterRecoveryKeyNode
import io.element.android.libraries.architecture.BaseFlowNode
import io.element.android.libraries.architecture.NodeFactoriesBindings
import io.element.android.libraries.architecture.bindings
import io.element.android.libraries.architecture.overlay.Overlay
import kotlinx.parcelize.Parcelize

class RecoveryProtectionFlowNode(
    backstack: BackStack<Target>,
    buildContext: BuildContext,
    plugins: List<Plugin>,
    overlay: Overlay<Target>,
    permanentNavModel: PermanentNavModel<Target>,
) : BaseFlowNode<RecoveryProtectionFlowNode.Target>(
    backstack = backstack,
    buildContext = buildContext,
    plugins = plugins,
    overlay = overlay,
    permanentNavModel = permanentNavModel,
) {
    /**
     * Targets are Parcelable so the backstack can save and restore them, and each is an
     * argument-free data object.
     */
    sealed interface Target : Parcelable {
        @Parcelize
        data object Setup : Target

        @Parcelize
        data object Enter : Target
    }

    override fun resolve(navTarget: Target, buildContext: BuildContext): Node {
        return when (navTarget) {
            Target.Setup -> {
                // Only the first Inputs plugin is used, and if this node was built without one,
                // resolving Setup throws IllegalStateException.
                val inputs = plugins.filterIsInstance<SecureBackupSetupNode.Inputs>().firstOrNull()
                    ?: error("Make sure to actually pass NodeInputs plugin to your node")
                val nodePlugins = listOf(inputs, object : Plugin {})
                val nodeClass = SecureBackupSetupNode::class
                // Factories are keyed by KClass, so a missing binding throws here, and the cast
                // below throws ClassCastException if the factory returns a different node type.
                val factory = bindings<NodeFactoriesBindings>().nodeFactories()[nodeClass]
                    ?: error("Cannot find NodeFactory for ${nodeClass.java.name}.")
                factory.create(buildContext, nodePlugins) as SecureBackupSetupNode
            }
            Target.Enter -> {
                val nodePlugins = listOf(
                    object : SecureBackupEnterRecoveryKeyNode.Callback {
                        // Finishing key entry ends the entire flow instead of moving to another
                        // target.
                        override fun onDone() = onFlowFinished()
                    }
                )
                val nodeClass = SecureBackupEnterRecoveryKeyNode::class
                val factory = bindings<NodeFactoriesBindings>().nodeFactories()[nodeClass]
                    ?: error("Cannot find NodeFactory for ${nodeClass.java.name}.")
                factory.create(buildContext, nodePlugins) as SecureBackupEnterRecoveryKeyNode
            }
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        Children(
            navModel = backstack,
            transitionHandler = rememberBackstackSlider(
                transitionSpec = { spring(stiffness = 400f) },
            ),
        ) {
            // Each child is drawn by invoking its own composable.
            children<Target> { child -> child() }
        }
    }
}
