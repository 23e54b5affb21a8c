/*
 * A bare node built from a build context, plugins and a ReportRoomPresenter. Only the build
 * context and plugins reach Node.
 */
package io.element.android.features.rolesandpermissions.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.reportroom.impl.ReportRoomPresenter

class RolesAndPermissionsNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: ReportRoomPresenter,
) : Node(buildContext, plugins = plugins)
