package io.element.android.features.home.impl.datasource

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.Factory
import dev.zacsweers.metro.internal.InstanceFactory
import io.element.android.appnav.session.MatrixSessionCache
import io.element.android.libraries.mediaupload.impl.VideoCompressor
import io.element.android.libraries.voicerecorder.impl.DefaultVoiceRecorder
import io.element.android.libraries.voicerecorder.impl.di.VoiceRecorderBindingContainer
import io.element.android.x.oidc.DefaultOAuthRedirectUrlProvider

/** The home screen's list of rooms. */
class RoomListDataSource {
    /**
     * Shared factory of seven dependencies; the constructor that the graph calls, chosen by the
     * argument types, decides which binding [invoke] builds.
     */
    class MetroFactory private constructor(
        private val classId: Int,
        private val dispatchers: Provider<*>,
        private val audioReaderFactory: Provider<*>,
        private val encoder: Provider<*>,
        private val fileManager: Provider<*>,
        private val audioConfig: Provider<*>,
        private val fileConfig: Provider<*>,
        private val sessionCoroutineScope: Provider<*>,
    ) : Factory<Any> {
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

        override fun invoke(): Any = when (classId) {
            0 -> DefaultVoiceRecorder()
            else -> error("No binding for class id $classId")
        }
    }
}
