package io.element.android.features.startchat.impl.root

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.appnav.root.RootPresenter
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.services.analytics.api.AnalyticsService

/** Start-chat screen. */
class StartChatNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    presenter: RootPresenter,
    analyticsService: AnalyticsService,
    inviteFriendsUseCase: DefaultInviteFriendsUseCase,
) : Node(buildContext, plugins = plugins)
