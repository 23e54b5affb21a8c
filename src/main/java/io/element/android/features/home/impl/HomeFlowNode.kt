package io.element.android.features.home.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import io.element.android.features.invite.impl.acceptdecline.DefaultAcceptDeclineInviteView
import io.element.android.features.invite.impl.declineandblock.DefaultDeclineAndBlockEntryPoint
import io.element.android.features.leaveroom.impl.InternalLeaveRoomRenderer
import io.element.android.features.logout.impl.direct.DefaultDirectLogoutView
import io.element.android.features.messages.impl.timeline.retention.RetainedRoomTimelines
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.libraries.deeplink.impl.usecase.DefaultInviteFriendsUseCase
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.services.analytics.api.AnalyticsService
import kotlinx.coroutines.CoroutineScope

class HomeFlowNode internal constructor(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    private val matrixClient: RustMatrixClient,
    private val roomTimelines: RetainedRoomTimelines,
    private val presenter: HomePresenter,
    private val inviteFriendsUseCase: DefaultInviteFriendsUseCase,
    private val analyticsService: AnalyticsService,
    private val acceptDeclineInviteView: DefaultAcceptDeclineInviteView,
    private val directLogoutView: DefaultDirectLogoutView,
    private val reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    private val declineAndBlockEntryPoint: DefaultDeclineAndBlockEntryPoint,
    private val changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    private val leaveRoomRenderer: InternalLeaveRoomRenderer,
    private val coroutineScope: CoroutineScope,
) : Node(buildContext, plugins)

