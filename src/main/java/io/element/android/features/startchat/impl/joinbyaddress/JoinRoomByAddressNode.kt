package io.element.android.features.startchat.impl.joinbyaddress

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

/** Screen that joins a room by its address. */
class JoinRoomByAddressNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: JoinRoomByAddressPresenter.Factory,
) : Node(buildContext, plugins = plugins)
