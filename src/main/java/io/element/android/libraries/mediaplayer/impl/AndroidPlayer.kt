package io.element.android.libraries.mediaplayer.impl

import android.content.Context

/** The platform player that the media player drives, built from the app context. */
class AndroidPlayer(private val context: Context)
