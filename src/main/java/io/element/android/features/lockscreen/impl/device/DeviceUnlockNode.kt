/*
 * Appyx node for device unlock that keeps a RootPresenter and a PinUnlockPresenter factory Impl,
 * and otherwise keeps Node's default behaviour.
 */
package io.element.android.features.lockscreen.impl.device

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.lockscreen.impl.unlock.PinUnlockPresenter

class DeviceUnlockNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenter: RootPresenter,
    private val pinUnlockPresenterFactory: PinUnlockPresenter.Factory.Impl,
) : Node(buildContext, plugins)

