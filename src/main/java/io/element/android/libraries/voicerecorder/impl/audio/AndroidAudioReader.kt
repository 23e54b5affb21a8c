package io.element.android.libraries.voicerecorder.impl.audio

/** Reads audio from the device's microphone. */
class AndroidAudioReader {
    /** The factory that the voice recorder gets from the graph. */
    object Factory
}
