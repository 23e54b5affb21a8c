/*
 * A node with no view or children of its own, built from a build context, plugins and a joined
 * room that it does not keep.
 */
package io.element.android.features.rolesandpermissions.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.libraries.matrix.api.room.JoinedRoom

class RolesAndPermissionsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    room: JoinedRoom,
) : Node(buildContext, plugins = plugins)
