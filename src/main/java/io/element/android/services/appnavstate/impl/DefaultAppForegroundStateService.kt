package io.element.android.services.appnavstate.impl

import android.content.Context

/** Tells whether the app is in the foreground. */
class DefaultAppForegroundStateService(
    private val context: Context,
)
