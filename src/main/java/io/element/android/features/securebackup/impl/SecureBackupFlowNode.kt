/*
 * Runs secure backup as a flow node whose back stack starts at Setup, its only target. The stack
 * is tied to the build context's saved state map, so it can be restored from there. Resolving
 * Setup asks the setup entry point for a recovery protection flow node, with this node as its
 * parent.
 */
package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import android.os.Parcelable
import com.bumble.appyx.navmodel.backstack.BackStack
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.libraries.architecture.BaseFlowNode
import kotlinx.parcelize.Parcelize

/** Secure backup: the recovery key's setup, through the setup entry point. */
class SecureBackupFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val secureBackupSetupEntryPoint: DefaultSecureBackupSetupEntryPoint,
) : BaseFlowNode<SecureBackupFlowNode.NavTarget>(BackStack(NavTarget.Setup, savedStateMap = buildContext.savedStateMap), buildContext, plugins) {
    /**
     * Parcelable, so back stack entries can be written to saved state.
     */
    sealed interface NavTarget : Parcelable {
        @Parcelize
        data object Setup : NavTarget
    }

    /**
     * Every target gets an Inputs object that keeps the default false values, so the setup runs in
     * neither change-key nor reminder mode.
     */
    override fun resolve(navTarget: NavTarget, buildContext: BuildContext): Node =
        secureBackupSetupEntryPoint.createNode(this, buildContext, object : SecureBackupSetupNode.Inputs {})
}
