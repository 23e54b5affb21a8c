/*
 * Shows the recovery key setup inside a recovery protection flow. The presenter is made lazily
 * from the Inputs found among the plugins, and its state drives the setup view. Success and back
 * both finish the parent flow, while choosing to enter a key pushes Enter on the parent's back
 * stack.
 */
package io.element.android.features.securebackup.impl.setup

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import com.bumble.appyx.navmodel.backstack.operation.push
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher

/** The recovery key screen, inside the recovery protection flow (its parent). */
class SecureBackupSetupNode internal constructor(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: SecureBackupSetupPresenter.Factory.Impl,
    snackbarDispatcher: SnackbarDispatcher,
) : Node(buildContext, plugins) {
    /** What the flow that opens the setup hands it: whether the user changes the key, or is reminded to protect it. */
    interface Inputs : NodeInputs {
        /**
         * Both default to false, so an empty Inputs object gives the plain setup story.
         */
        val isChangeRecoveryKeyUserStory: Boolean get() = false
        val isProtectionReminder: Boolean get() = false
    }

    /**
     * Lazy, so the presenter is built once per node, on first use during composition.
     */
    private val presenter by lazy {
        // first() throws NoSuchElementException when no Inputs plugin was given; if there are
        // several, the first one wins.
        val inputs = plugins.filterIsInstance<Inputs>().first()
        presenterFactory.create(inputs.isChangeRecoveryKeyUserStory, inputs.isProtectionReminder)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // The cast throws ClassCastException when the parent is not a RecoveryProtectionFlowNode.
        val flow = parent as RecoveryProtectionFlowNode
        Column(modifier = modifier) {
            // present() runs on each recomposition, so the view always gets the latest state.
            SecureBackupSetupView(
                state = presenter.present(),
                onSuccess = flow::onFlowFinished,
                onBackClick = flow::onFlowFinished,
                onEnterRecoveryKey = { flow.backstack.push(RecoveryProtectionFlowNode.Target.Enter) },
            )
        }
    }
}
