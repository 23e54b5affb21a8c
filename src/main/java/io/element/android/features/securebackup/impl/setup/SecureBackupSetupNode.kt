package io.element.android.features.securebackup.impl.setup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.architecture.NodeInputs
import io.element.android.libraries.designsystem.utils.snackbar.SnackbarDispatcher

class SecureBackupSetupNode internal constructor(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: SecureBackupSetupPresenter.Factory.Impl,
    snackbarDispatcher: SnackbarDispatcher,
) : Node(buildContext, plugins) {
    /** What the flow that opens the setup hands it. */
    interface Inputs : NodeInputs
}
