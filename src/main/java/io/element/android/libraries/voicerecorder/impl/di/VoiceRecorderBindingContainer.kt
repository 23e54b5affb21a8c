/*
 * One factory class serves two bindings: each shared instance carries a classId, and invoke builds
 * an AudioConfig for 0 and a VoiceFileConfig for any other id.
 */
package io.element.android.libraries.voicerecorder.impl.di

import dev.zacsweers.metro.internal.Factory
import io.element.android.libraries.voicerecorder.impl.audio.AudioConfig
import io.element.android.libraries.voicerecorder.impl.file.VoiceFileConfig

/** The voice recorder's settings. */
interface VoiceRecorderBindingContainer {
    /** [INSTANCE] builds the audio config, [`INSTANCE$1`] the voice file config. */
    class ProvidesAudioConfigMetroFactory private constructor(private val classId: Int) : Factory<Any> {
        /**
         * Each call builds a new object, and `INSTANCE$1`, with classId 1, takes the else branch.
         */
        override fun invoke(): Any = when (classId) {
            0 -> AudioConfig()
            else -> VoiceFileConfig()
        }

        companion object {
            @JvmField
            val INSTANCE = ProvidesAudioConfigMetroFactory(0)

            @JvmField
            val `INSTANCE$1` = ProvidesAudioConfigMetroFactory(1)
        }
    }
}
