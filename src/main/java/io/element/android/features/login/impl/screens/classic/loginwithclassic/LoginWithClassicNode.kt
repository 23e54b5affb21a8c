package io.element.android.features.login.impl.screens.classic.loginwithclassic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class LoginWithClassicNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: LoginWithClassicPresenter.Factory,
) : Node(buildContext)
