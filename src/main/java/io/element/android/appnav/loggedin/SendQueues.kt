package io.element.android.appnav.loggedin

import io.element.android.libraries.matrix.impl.RustMatrixClient
import android.content.Context
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.features.call.impl.DefaultElementCallEntryPoint
import io.element.android.features.home.impl.spaces.HomeSpacesPresenter
import io.element.android.features.invite.impl.DefaultSeenInvitesStoreFactory
import io.element.android.features.licenses.impl.list.LicensesProvider
import io.element.android.features.linknewdevice.impl.LinkNewMobileHandler
import io.element.android.features.linknewdevice.impl.screens.number.EnterNumberPresenter
import io.element.android.features.location.impl.live.service.LiveLocationSharingCoordinator
import io.element.android.features.logout.impl.direct.DirectLogoutPresenter
import io.element.android.features.networkmonitor.impl.DefaultNetworkMonitor
import io.element.android.libraries.androidutils.filesize.AndroidFileSizeFormatter
import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.features.poll.impl.history.PollHistoryPresenter
import io.element.android.features.preferences.impl.userstatus.UserStatusPresenter
import io.element.android.libraries.eventformatter.impl.RoomMembershipContentFormatter
import io.element.android.libraries.imagepacks.DraftImageBindingsStore
import io.element.android.libraries.matrix.api.MatrixClient
import io.element.android.libraries.matrix.api.room.JoinedRoom
import io.element.android.libraries.matrix.ui.media.DefaultLoggedInImageLoaderFactory
import io.element.android.libraries.mediaupload.impl.ImageCompressor
import io.element.android.services.analytics.api.AnalyticsService
import io.element.android.services.toolbox.api.sdk.BuildVersionSdkIntProvider
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import io.element.android.features.joinroom.impl.di.DefaultJoinRoom

/** Keeps the session's send queues running, with the client and its sync service. */
class SendQueues(
    private val matrixClient: MatrixClient,
    private val syncService: Any?,
) {
    /**
     * Shared factory for the bindings built from the context and one dependency; classId selects which.
     * For some ids the graphs pass the client or the room first instead of the context.
     */
    class MetroFactory(
        private val context: Provider<*>,
        private val dependency: Provider<*>,
        private val classId: Int,
    ) : Factory<Any> {
        /** The session's seen-invites store (no class id of its own: -1), from the store factory and the client. */
        constructor(seenInvitesStoreFactory: Provider<*>, client: InstanceFactory<*>) : this(seenInvitesStoreFactory, client, -1)

        override fun invoke(): Any {
            val first = context()
            return when (classId) {
                -1 -> (first as DefaultSeenInvitesStoreFactory).create(dependency() as MatrixClient)
                0 -> SendQueues(first as MatrixClient, dependency())
                1 -> DefaultElementCallEntryPoint(first as Context, dependency())
                // The home screen's spaces presenter, from the client and the seen-invites store.
                2 -> HomeSpacesPresenter(first as RustMatrixClient, dependency())
                3 -> DefaultSeenInvitesStoreFactory(first as Context, dependency())
                // The licenses list's provider, from the context and the coroutine dispatchers.
                5 -> LicensesProvider(first as Context, dependency() as CoroutineDispatchers)
                6 -> EnterNumberPresenter(first as MatrixClient, dependency() as LinkNewMobileHandler)
                7 -> LiveLocationSharingCoordinator(first as Context, dependency())
                // The direct logout presenter, from the client and its encryption service.
                8 -> DirectLogoutPresenter(first as MatrixClient, dependency())
                14 -> DefaultNetworkMonitor(first as Context, dependency() as CoroutineScope)
                // The preferences root screen's user status part, from the client and the emoji picker's presenter factory.
                15 -> UserStatusPresenter(first, dependency())
                17 -> PollHistoryPresenter(first as JoinedRoom, dependency() as AnalyticsService)
                18 -> ImageCompressor(first as Context, dependency() as CoroutineDispatchers)
                21 -> AndroidFileSizeFormatter(first as Context, dependency() as BuildVersionSdkIntProvider)
                // The timeline event formatter's room membership content formatter, from the client and the strings.
                23 -> RoomMembershipContentFormatter(first, dependency())
                25 -> DraftImageBindingsStore(first as Context, dependency() as CoroutineDispatchers)
                // The room's join-room use case, from the client and the analytics.
                26 -> DefaultJoinRoom(first, dependency())
                27 -> DefaultLoggedInImageLoaderFactory(first as Context, dependency() as OkHttpClient)
                else -> error("No binding for class id $classId")
            }
        }
    }
}
