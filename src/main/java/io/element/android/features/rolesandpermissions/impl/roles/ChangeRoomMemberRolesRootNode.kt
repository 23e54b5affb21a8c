/*
 * A bare node built from a build context, plugins and a DefaultRoomGraphFactory as its entry
 * point, which it does not keep.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.x.di.DefaultRoomGraphFactory

class ChangeRoomMemberRolesRootNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    entryPoint: DefaultRoomGraphFactory,
) : Node(buildContext, plugins = plugins)
