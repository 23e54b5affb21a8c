/*
 * A bare node built from a build context, plugins and the presenter's assisted factory. It takes
 * the factory but does not keep it.
 */
package io.element.android.features.preferences.impl.notifications.edit

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EditDefaultNotificationSettingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: EditDefaultNotificationSettingPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)
