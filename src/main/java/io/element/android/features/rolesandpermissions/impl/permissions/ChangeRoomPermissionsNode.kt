/*
 * A bare node built from a build context, plugins and a PollHistoryPresenter. Only the first two
 * reach Node; the presenter is not kept.
 */
package io.element.android.features.rolesandpermissions.impl.permissions

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.poll.impl.history.PollHistoryPresenter

class ChangeRoomPermissionsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: PollHistoryPresenter,
) : Node(buildContext, plugins = plugins)
