/*
 * A bare node: only the build context and plugins reach Node, and the presenter factory is not
 * kept.
 */
package io.element.android.features.preferences.impl.user.editprofile

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin

class EditUserProfileNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenterFactory: EditUserProfilePresenter.Factory.Impl,
) : Node(buildContext, plugins = plugins)
