package io.element.android.libraries.troubleshoot.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.services.analytics.noop.NoopScreenTracker

/** Notification troubleshooting screen. */
class TroubleshootNotificationsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    screenTracker: NoopScreenTracker,
    presenterFactory: TroubleshootNotificationsPresenter.Factory,
) : Node(buildContext)
