/*
 * An Appyx node built from a build context, plugins and an AnalyticsSettingsPresenter; it adds no
 * view or navigation of its own to Node.
 */
package io.element.android.features.login.impl.screens.chooseaccountprovider

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.preferences.impl.analytics.AnalyticsSettingsPresenter

class ChooseAccountProviderNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: AnalyticsSettingsPresenter,
) : Node(buildContext, plugins = plugins)
