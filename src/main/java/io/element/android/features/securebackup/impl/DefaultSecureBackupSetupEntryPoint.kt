package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import io.element.android.features.securebackup.impl.setup.RecoveryProtectionFlowNode
import io.element.android.features.securebackup.impl.setup.SecureBackupSetupNode
import io.element.android.libraries.architecture.createNode

/** The way into the recovery key setup: the recovery protection flow, for [inputs]. */
class DefaultSecureBackupSetupEntryPoint {
    fun createNode(parentNode: Node, buildContext: BuildContext, inputs: SecureBackupSetupNode.Inputs): Node =
        parentNode.createNode<RecoveryProtectionFlowNode>(buildContext, listOf(inputs))
}
