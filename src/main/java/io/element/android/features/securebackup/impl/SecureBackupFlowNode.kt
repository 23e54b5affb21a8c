package io.element.android.features.securebackup.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class SecureBackupFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    secureBackupSetupEntryPoint: DefaultSecureBackupSetupEntryPoint,
) : Node(buildContext)
