package io.element.android.libraries.mediaplayer.impl

import io.element.android.libraries.mediaplayer.api.MediaPlayer

/** The media player of a room: the context-built player, the session scope and the audio focus. */
class DefaultMediaPlayer(
    private val player: Any?,
    private val sessionCoroutineScope: Any?,
    private val audioFocus: Any?,
) : MediaPlayer
