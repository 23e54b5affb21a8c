/*
 * Declares the onboarding screen's Appyx node, which stores its presenter factory and adds no
 * behaviour of its own.
 */
package io.element.android.features.login.impl.screens.onboarding

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class OnBoardingNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: OnBoardingPresenter.Factory,
) : Node(buildContext, plugins = plugins)
