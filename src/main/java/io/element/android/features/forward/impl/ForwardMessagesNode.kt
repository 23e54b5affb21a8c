/*
 * Appyx node that keeps a forward-messages presenter factory and the room-select entry point, and
 * hands its build context and plugins unchanged to the base Node.
 */
package io.element.android.features.forward.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.roomselect.impl.DefaultRoomSelectEntryPoint

class ForwardMessagesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: ForwardMessagesPresenter.Factory.Impl,
    private val roomSelectEntryPoint: DefaultRoomSelectEntryPoint,
) : Node(buildContext, plugins)

