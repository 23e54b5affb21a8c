/*
 * Gives the home screen its session's rooms as a flow. It also houses a seven-provider factory
 * that builds either this data source or a voice recorder. allRooms wraps one call to the room
 * list service in a cold flow moved onto the io dispatcher, so each collection makes a new call
 * and emits exactly one list, with no later updates. The constructor that made the factory fixes
 * its class id: -1 for the data source, 0 for the recorder.
 */
package io.element.android.features.home.impl.datasource

import io.element.android.libraries.core.coroutine.CoroutineDispatchers
import io.element.android.libraries.matrix.api.roomlist.RoomSummary
import io.element.android.libraries.matrix.impl.roomlist.RustRoomListService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import io.element.android.libraries.voicerecorder.impl.di.VoiceRecorderBindingContainer
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/** The home screen's room list of one session. */
class RoomListDataSource(
    private val roomListService: RustRoomListService,
    private val roomListRoomSummaryFactory: Any?,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val notificationSettingsService: Any?,
    private val sessionCoroutineScope: Any?,
    private val dateTimeObserver: Any?,
    private val analyticsService: Any?,
) {
    /** The session's rooms and spaces, read from the room list service off the main thread. */
    fun allRooms(): Flow<List<RoomSummary>> = flow { emit(roomListService.allRooms()) }.flowOn(coroutineDispatchers.io)

    /**
     * Shared factory of seven dependencies; the constructor that the graph calls, chosen by the
     * argument types, decides which binding [invoke] builds.
     */
    class MetroFactory private constructor(
        private val classId: Int,
        private val first: Provider<*>,
        private val second: Provider<*>,
        private val third: Provider<*>,
        private val fourth: Provider<*>,
        private val fifth: Provider<*>,
        private val sixth: Provider<*>,
        private val seventh: Provider<*>,
    ) : Factory<Any> {
        /** Builds the session's room list data source. */
        constructor(
            roomListService: Provider<*>,
            roomListRoomSummaryFactory: Provider<*>,
            coroutineDispatchers: Provider<*>,
            notificationSettingsService: Provider<*>,
            sessionCoroutineScope: Provider<*>,
            dateTimeObserver: Provider<*>,
            analyticsService: Provider<*>,
        ) : this(-1, roomListService, roomListRoomSummaryFactory, coroutineDispatchers, notificationSettingsService, sessionCoroutineScope, dateTimeObserver, analyticsService)

        /** Builds the room's voice recorder. */
        constructor(
            dispatchers: Provider<*>,
            audioReaderFactory: InstanceFactory<*>,
            encoder: DefaultOAuthRedirectUrlProvider.MetroFactory,
            fileManager: MatrixSessionCache.MetroFactory,
            audioConfig: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory,
            fileConfig: VoiceRecorderBindingContainer.ProvidesAudioConfigMetroFactory,
            sessionCoroutineScope: VideoCompressor.MetroFactory,
        ) : this(0, dispatchers, audioReaderFactory, encoder, fileManager, audioConfig, fileConfig, sessionCoroutineScope)

        // Calls the providers again on every invoke, so each call builds a new object. For -1 the
        // first and third values are cast to RustRoomListService and CoroutineDispatchers, which
        // throws ClassCastException if a provider yields another type; the other five are passed
        // on as they are. Any other id ends in error, an IllegalStateException.
        override fun invoke(): Any = when (classId) {
            -1 -> RoomListDataSource(first() as RustRoomListService, second(), third() as CoroutineDispatchers, fourth(), fifth(), sixth(), seventh())
            // Builds the recorder through its no-argument constructor and calls none of the seven
            // providers.
            0 -> DefaultVoiceRecorder()
            else -> error("No binding for class id $classId")
        }
    }
}
