package io.element.android.features.login.impl.screens.classic

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.x.merged.ObservedTableVersions

class ClassicFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val classicFlowDependency: ObservedTableVersions,
) : Node(buildContext)
