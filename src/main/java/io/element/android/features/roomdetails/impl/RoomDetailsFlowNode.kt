/*
 * Builds the room details node from a build context, plugins and fourteen dependencies. These are
 * a joined room, the analytics service and twelve entry points into other features such as
 * messages, calls, media and roles. Only the build context and plugins reach Node. The others are
 * constructor parameters without val, so the node keeps none of them and has no view or children
 * of its own.
 */
package io.element.android.features.roomdetails.impl

import com.bumble.appyx.core.modality.BuildContext
import com.bumble.appyx.core.node.Node
import com.bumble.appyx.core.plugin.Plugin
import dev.zacsweers.metro.Provider
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.knockrequests.impl.list.DefaultKnockRequestsListEntryPoint
import io.element.android.features.messages.impl.DefaultMessagesEntryPoint
import io.element.android.features.poll.impl.history.DefaultPollHistoryEntryPoint
import io.element.android.features.reportroom.impl.DefaultReportRoomEntryPoint
import io.element.android.features.rolesandpermissions.impl.DefaultRolesAndPermissionsEntryPoint
import io.element.android.features.rolesandpermissions.impl.roles.DefaultChangeRoomMemberRolesEntyPoint
import io.element.android.features.roomdetailsedit.impl.DefaultRoomDetailsEditEntryPoint
import io.element.android.features.securityandprivacy.impl.DefaultSecurityAndPrivacyEntryPoint
import io.element.android.features.verifysession.impl.outgoing.DefaultOutgoingVerificationEntryPoint
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.mediaviewer.impl.DefaultMediaGalleryEntryPoint
import io.element.android.libraries.mediaviewer.impl.DefaultMediaViewerEntryPoint
import io.element.android.services.analytics.api.AnalyticsService

/**
 * The nested MetroFactory exposes twelve of these dependencies as providers. JvmField makes them
 * plain public fields with no getters. They follow the constructor's relative order, and the
 * factory never calls them itself. A dependency changed here must be changed in the matching
 * factory field too.
 */
class RoomDetailsFlowNode(
    buildContext: BuildContext,
    plugins: List<Plugin>,
    pollHistoryEntryPoint: DefaultPollHistoryEntryPoint,
    elementCallEntryPoint: DefaultElementCallEntryPoint,
    room: JoinedRoom,
    analyticsService: AnalyticsService,
    messagesEntryPoint: DefaultMessagesEntryPoint,
    knockRequestsListEntryPoint: DefaultKnockRequestsListEntryPoint,
    mediaViewerEntryPoint: DefaultMediaViewerEntryPoint,
    mediaGalleryEntryPoint: DefaultMediaGalleryEntryPoint,
    outgoingVerificationEntryPoint: DefaultOutgoingVerificationEntryPoint,
    reportRoomEntryPoint: DefaultReportRoomEntryPoint,
    changeRoomMemberRolesEntryPoint: DefaultChangeRoomMemberRolesEntyPoint,
    rolesAndPermissionsEntryPoint: DefaultRolesAndPermissionsEntryPoint,
    securityAndPrivacyEntryPoint: DefaultSecurityAndPrivacyEntryPoint,
    roomDetailsEditEntryPoint: DefaultRoomDetailsEditEntryPoint,
) : Node(buildContext, plugins = plugins) {
    /** The node's dependencies, which its assisted factory reads back by field. */
    class MetroFactory(
        @JvmField val elementCallEntryPoint: Provider<*>,
        @JvmField val room: Provider<*>,
        @JvmField val analyticsService: Provider<*>,
        @JvmField val messagesEntryPoint: Provider<*>,
        @JvmField val knockRequestsListEntryPoint: Provider<*>,
        @JvmField val mediaViewerEntryPoint: Provider<*>,
        @JvmField val outgoingVerificationEntryPoint: Provider<*>,
        @JvmField val reportRoomEntryPoint: Provider<*>,
        @JvmField val changeRoomMemberRolesEntryPoint: Provider<*>,
        @JvmField val rolesAndPermissionsEntryPoint: Provider<*>,
        @JvmField val securityAndPrivacyEntryPoint: Provider<*>,
        @JvmField val roomDetailsEditEntryPoint: Provider<*>,
    )
}
