/*
 * A bare node built from a build context, plugins and a DefaultKnockRoom, which it takes but does
 * not keep.
 */
package io.element.android.features.roomaliasresolver.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.joinroom.impl.di.DefaultKnockRoom

class RoomAliasResolverNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    joinRoom: DefaultKnockRoom,
) : Node(buildContext, plugins = plugins)
