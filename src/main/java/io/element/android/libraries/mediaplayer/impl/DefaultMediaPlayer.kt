package io.element.android.libraries.mediaplayer.impl

/** The media player of a room. */
class DefaultMediaPlayer
