/*
 * Declares an Appyx node built from a build context, plugins and a presenter, and defines a
 * Callback plugin type with a single onDone method.
 */
package io.element.android.features.securebackup.impl.enter

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.space.impl.leave.LeaveSpacePresenter

class SecureBackupEnterRecoveryKeyNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: LeaveSpacePresenter,
) : Node(buildContext, plugins) {
    /** Told when the recovery key has been entered. */
    interface Callback : Plugin {
        /**
         * Because Callback is a Plugin, an implementation can come in through the node's plugin
         * list.
         */
        fun onDone()
    }
}
