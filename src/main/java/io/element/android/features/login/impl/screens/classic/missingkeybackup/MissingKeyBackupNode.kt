/*
 * An Appyx node built from a build context, plugins and an AnalyticsOptInPresenter; it adds no
 * view or navigation of its own to Node.
 */
package io.element.android.features.login.impl.screens.classic.missingkeybackup

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.analytics.impl.AnalyticsOptInPresenter

class MissingKeyBackupNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AnalyticsOptInPresenter,
) : Node(buildContext, plugins = plugins)
