/*
 * An Appyx node built from a build context, plugins and a ReportRoomPresenter; it adds no view or
 * navigation of its own to Node.
 */
package io.element.android.features.lockscreen.impl.setup.biometric

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

class SetupBiometricNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: ReportRoomPresenter,
) : Node(buildContext, plugins = plugins)
