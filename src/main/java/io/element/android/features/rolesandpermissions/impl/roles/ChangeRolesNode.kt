/*
 * A bare node: the presenter's assisted factory it takes is not kept, and only the build context
 * and plugins reach Node.
 */
package io.element.android.features.rolesandpermissions.impl.roles

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class ChangeRolesNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: ChangeRolesPresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)
