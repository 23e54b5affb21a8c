package io.element.android.libraries.audio.api

/**
 * Who asks for audio focus. DefaultAudioFocus reads the ordinals: 0 and 2 use voice communication,
 * 1 and 3 media; 0 and 3 stop on a transient loss.
 */
enum class AudioFocusRequester {
    RecordVoiceMessage,
    MediaViewer,
    Call,
    PlayVoiceMessage,
}
