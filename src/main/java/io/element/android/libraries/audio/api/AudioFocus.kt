package io.element.android.libraries.audio.api

/**
 * Requests and releases the system's audio focus; onFocusLost runs when another app takes it.
 */
interface AudioFocus {
    fun requestAudioFocus(requester: AudioFocusRequester, onFocusLost: () -> Unit)

    fun releaseAudioFocus()
}
