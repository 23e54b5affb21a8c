/*
 * Appyx node for the lock screen settings that holds a LoginModePresenter as its presenter and
 * passes its plugins to Node by name.
 */
package io.element.android.features.lockscreen.impl.settings

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.login.impl.login.LoginModePresenter

class LockScreenSettingsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: LoginModePresenter,
) : Node(buildContext, plugins = plugins)
