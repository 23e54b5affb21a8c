package io.element.android.appnav.session

import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import io.element.android.appnav.room.RoomFlowNode
import io.element.android.appnav.root.RootPresenter
import io.element.android.features.invite.impl.DefaultDeclineInvite
import io.element.android.features.leaveroom.impl.LeaveRoomPresenter
import io.element.android.features.messages.impl.pinned.DefaultPinnedEventsTimelineProvider
import io.element.android.features.reportroom.impl.ReportRoomPresenter
import io.element.android.features.roommembermoderation.impl.RoomMemberModerationPresenter
import io.element.android.features.startchat.impl.DefaultStartDMAction
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.emoji.impl.DefaultEmojibaseProvider
import io.element.android.libraries.matrix.api.MatrixClientProvider
import io.element.android.libraries.matrix.api.core.SessionId
import io.element.android.libraries.matrix.impl.RustMatrixClient
import io.element.android.libraries.matrix.impl.auth.RustMatrixAuthenticationService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.impl.sync.RustSyncService
import io.element.android.libraries.mediaviewer.impl.local.AndroidLocalMediaFactory
import io.element.android.libraries.push.impl.history.DefaultPushHistoryService
import io.element.android.libraries.pushproviders.symevik.DefaultUnregisterSymeVikUseCase

/** Keeps the logged-in sessions' clients, restoring them through the authentication service. */
class MatrixSessionCache(
    private val authenticationService: RustMatrixAuthenticationService,
    private val analyticsService: Any?,
    private val syncOrchestratorFactory: Any?,
) : MatrixClientProvider {
    private val clients = ConcurrentHashMap<SessionId, RustMatrixClient>()
    private val restoreMutex = Mutex()

    /** The client of [sessionId], if it has been restored. */
    fun getOrNull(sessionId: SessionId): RustMatrixClient? = clients[sessionId]

    /** The client of [sessionId], restored from the session store the first time it is asked for. */
    suspend fun getOrRestore(sessionId: SessionId): Result<RustMatrixClient> = restoreMutex.withLock {
        clients[sessionId]?.let { return Result.success(it) }
        authenticationService.restoreSession(sessionId).onSuccess { clients[sessionId] = it }
    }

    /** Shared factory; the three-provider constructor builds the cache, the others select by classId. */
    class MetroFactory(
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /** Builds MatrixSessionCache. */
        constructor(
            authenticationService: Provider<*>,
            analyticsService: Provider<*>,
            syncOrchestratorFactory: Provider<*>,
        ) : this(authenticationService, analyticsService, syncOrchestratorFactory, -1)

        override fun invoke(): Any = when (classId) {
            -1 -> MatrixSessionCache(first() as RustMatrixAuthenticationService, second(), third())
            1 -> DefaultDeclineInvite(first(), second(), third())
            2 -> LeaveRoomPresenter(first(), second(), third())
            // The logout screen's presenter: the client, its encryption service and the work scheduler.
            3 -> RootPresenter(first()!!, second()!!, third()!!, classId)
            // The pinned events timeline provider: the joined room, the sync service and the dispatchers.
            4 -> DefaultPinnedEventsTimelineProvider(first() as JoinedRoom, second() as RustSyncService, third() as CoroutineDispatchers)
            // The roles and permissions presenter: the room, the dispatchers and analytics.
            6 -> ReportRoomPresenter(first(), second(), third())
            // The room member moderation presenter: the room, the dispatchers and analytics.
            8 -> RoomMemberModerationPresenter(first(), second(), third())
            // The start-DM action: the client, analytics and the session's enterprise service.
            9 -> DefaultStartDMAction(first(), second(), third())
            11 -> DefaultEmojibaseProvider(first() as Context, second(), third())
            // The media viewer's focused gallery data source factory: the joined room, the media items factory and its post-processor.
            13 -> RoomFlowNode.MetroFactory(first()!!, second()!!, third()!!)
            // The local media factory: the app context, the file size formatter and the file extension extractor.
            15 -> AndroidLocalMediaFactory(first(), second(), third())
            16 -> DefaultPushHistoryService(first(), second(), third() as Context)
            17 -> DefaultUnregisterSymeVikUseCase(first() as Context, second(), third())
            else -> error("No binding for class id $classId")
        }
    }
}
