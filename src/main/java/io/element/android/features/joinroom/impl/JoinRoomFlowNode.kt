/*
 * Appyx node for the join-room flow that takes the build context and plugins, plus a client of
 * type TransformScopeImpl, the accept/decline invite view and the decline-and-block entry point.
 * It keeps the last three as private fields and overrides nothing of Node.
 */
package io.element.android.features.joinroom.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.x.merged.TransformScopeImpl

class JoinRoomFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val client: TransformScopeImpl,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    private val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
) : Node(buildContext, plugins)

