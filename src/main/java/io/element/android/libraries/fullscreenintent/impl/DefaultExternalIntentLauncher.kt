package io.element.android.libraries.fullscreenintent.impl

import android.content.Context

/** Opens the system settings screen for the full screen intent permission, from the application context. */
class DefaultExternalIntentLauncher(
    private val context: Context,
)
