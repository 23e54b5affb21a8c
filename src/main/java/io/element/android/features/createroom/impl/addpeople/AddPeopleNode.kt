/*
 * Appyx node that keeps an invite-people presenter factory and renderer, and hands its build
 * context and plugins unchanged to the base Node.
 */
package io.element.android.features.createroom.impl.addpeople

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invitepeople.impl.DefaultInvitePeoplePresenter
import io.element.android.features.invitepeople.impl.DefaultInvitePeopleRenderer

class AddPeopleNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val presenterFactory: DefaultInvitePeoplePresenter.Factory.Impl,
    private val renderer: DefaultInvitePeopleRenderer,
) : Node(buildContext, plugins)

