package io.element.android.features.space.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.createroom.impl.DefaultCreateRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.space.impl.di.SpaceFlowGraph
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.spaces.RustSpaceService
import kotlinx.coroutines.CoroutineScope

/** Flow of a space's screens. */
class SpaceFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    room: JoinedRoom,
    spaceService: RustSpaceService,
    spaceFlowGraphFactory: SpaceFlowGraph.Factory,
    createRoomEntryPoint: DefaultCreateRoomEntryPoint,
    changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    sessionCoroutineScope: CoroutineScope,
) : Node(buildContext, plugins = plugins)
