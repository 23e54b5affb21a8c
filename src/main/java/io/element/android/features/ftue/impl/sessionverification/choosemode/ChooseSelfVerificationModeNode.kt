/*
 * Appyx node that keeps a presenter of any state type and the direct logout view, and hands its
 * build context and plugins unchanged to the base Node.
 */
package io.element.android.features.ftue.impl.sessionverification.choosemode

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.libraries.architecture.Presenter

class ChooseSelfVerificationModeNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: Presenter<*>,
    private val directLogoutView: DefaultDirectLogoutView,
) : Node(buildContext, plugins)

