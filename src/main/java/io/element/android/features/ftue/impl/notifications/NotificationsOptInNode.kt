/*
 * Appyx node that keeps the notifications opt-in presenter factory and passes its context and
 * plugins to Node.
 */
package io.element.android.features.ftue.impl.notifications

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class NotificationsOptInNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: NotificationsOptInPresenter.Factory.Impl,
) : Node(buildContext, plugins)

