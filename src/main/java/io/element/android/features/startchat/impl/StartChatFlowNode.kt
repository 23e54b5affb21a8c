package io.element.android.features.startchat.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint

/** Flow that starts a chat. */
class StartChatFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    createRoomEntryPoint: DefaultCreateRoomEntryPoint,
) : Node(buildContext, plugins = plugins)
