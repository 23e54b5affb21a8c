package io.element.android.libraries.mediapickers.impl

import android.content.Context

/** Gives the screens their media, file and camera pickers. */
class DefaultPickerProvider(private val context: Context)
